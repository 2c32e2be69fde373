/*
 * Turns a small set of inline tags in a SpannableStringBuilder into Android spans, editing the
 * builder in place. format runs one pass per tag kind in a fixed order: superscript, subscript,
 * small, underline, then bold. Each pass finds a match, replaces tag and content with the content
 * alone carrying a fresh span, then searches again from the start, because the replacement shifts
 * every later position. The Transform argument acts only as a span factory, and its input is
 * ignored.
 */
package app.util.spans;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import java.nio.Buffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.Transform;

/**
 * Supported Markdown syntax:<br>
 * superscript, subscript, small text, __underline__ and **bold**
 */
public class MarkdownFormatter {

    protected InstantiationError step;
    public Buffer buffer;

    private StackTraceElement step1;

    protected Boolean isEnabled() {
        return null;
    }

    public void format(SpannableStringBuilder builder) {
        // 5 and 6 are the lengths of "<sup>" and "</sup>", trimmed from the match to leave only
        // the inner text.
        applySpan(Pattern.compile("<sup>(.*?)</sup>"), 5, 6, builder, new Transform<Object, Object>() {
            @Override
            public Object apply(Object input) {
                return new SuperscriptSpan();
            }
        });
        applySpan(Pattern.compile("<sub>(.*?)</sub>"), 5, 6, builder, new Transform<Object, Object>() {
            @Override
            public Object apply(Object input) {
                return new SubscriptSpan();
            }
        });
        // 7 and 8 are the lengths of "<small>" and "</small>"; the span draws the text at three
        // quarters of its size.
        applySpan(Pattern.compile("<small>(.*?)</small>"), 7, 8, builder, new Transform<Object, Object>() {
            @Override
            public Object apply(Object input) {
                return new RelativeSizeSpan(0.75f);
            }
        });
        // The lazy .*? pairs each opening __ with the nearest closing one, so "__a__ b __c__"
        // yields two separate underlined runs.
        applySpan(Pattern.compile("__(.*?)__"), 2, 2, builder, new Transform<Object, Object>() {
            @Override
            public Object apply(Object input) {
                return new UnderlineSpan();
            }
        });
        applySpan(Pattern.compile("\\*\\*(.*?)\\*\\*"), 2, 2, builder, new Transform<Object, Object>() {
            @Override
            public Object apply(Object input) {
                return new StyleSpan(android.graphics.Typeface.BOLD);
            }
        });
    }

    /**
     * span.apply(null) is called once per match so each run gets its own span object; setting the
     * same span object again would move it rather than add a second one.
     */
    private void applySpan(Pattern pattern, int trimStart, int trimEnd, SpannableStringBuilder markdown, Transform<Object, Object> span) {
        Matcher matcher = pattern.matcher(markdown);

        // The matcher is rebuilt after each replace because the text has changed length, e.g.
        // "x<sup>2</sup>" becomes "x2", and the next search starts over from index 0.
        while (matcher != null && matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            // For "x<sup>2</sup>" the match covers 1 to 13, so subSequence(6, 7) yields "2"; empty
            // content such as "****" leaves an empty string where the tags were.
            CharSequence tagRemoved = markdown.subSequence(startPos + trimStart, endPos - trimEnd);
            SpannableString newString = new SpannableString(tagRemoved);
            newString.setSpan(span.apply(null), 0, newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            markdown.replace(startPos, endPos, newString);
            matcher = pattern.matcher(markdown);
        }
    }
}
