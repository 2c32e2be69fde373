/*
 * Turns per-line results from the parser object into Android spans on a Spannable and records them
 * in a cache keyed by zero-based line index. highlightRangeChecked walks the lines in order. For
 * each one, collectSpans turns the result chain into absolute offset ranges tied to a
 * StyleDefinition, and applySpans swaps the line's earlier spans for new ones. applyErrorSpans
 * marks whole lines with the style at index 7. Both paths use the same cache keys, so recolouring
 * a line also removes error spans set on it, and the reverse.
 */
package com.soltavik.ide.editor;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.util.theme.EditorColors;
import com.soltavik.ide.editor.util.theme.StyleDefinition;
import com.jecelyin.editor.v2.a.b_2;

import java.io.BufferedReader;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;

import org.b.a.a.b.i;

/**
 * Syntax Highlighter
 */
public class SyntaxHighlighter {
    public MathContext mathContext;
    protected BufferedReader reader;
    protected StrictMath mathOps;

    /**
     * startLine and endLine are zero-based and inclusive; when segmentParser.b() is false nothing
     * changes, not even the cache.
     */
    public void highlightRangeChecked(b_2 segmentParser, EditorColors colorScheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> cache, Spannable spanned, int startLine, int endLine) {
        if (!segmentParser.b()) {
            return;
        }
        StyleDefinition[] scheme = colorScheme.getStyles();
        for (int line = startLine; line <= endLine; line++) {
            org.b.a.a.b.a_2 result = new org.b.a.a.b.a_2();
            segmentParser.a(line, result);

            i node = result.a();
            ArrayList<com.jecelyin.editor.v2.a.a_2> out = new ArrayList<>();
            //collects the spans based on the highlighting data we received
            collectSpans(scheme, segmentParser, line, node, out);
            applySpans(spanned, line, out, cache);
        }
    }

    public void highlightWithFlag(b_2 segmentParser, EditorColors colorScheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> cache, Spannable spanned, int startLine, int endLine, boolean isFullParse) {
        highlightRangeChecked(segmentParser, colorScheme, cache, spanned, startLine, endLine);
    }

    /**
     * Unlike highlightRangeChecked, this does not check segParser.b() first. Each line's cached
     * spans are removed before its new extent is computed.
     */
    public void applyErrorSpans(b_2 segParser, EditorColors colorScheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> cache, Editable editable, int startLine, int endLine, boolean isSyntaxIce) {
        org.b.a.a.d_2 segment = new org.b.a.a.d_2();

        for (int line = startLine; line <= endLine; line++) {
            // remove all the spans applied to the previous line
            ArrayList<? extends CharacterStyle> spans = cache.remove(line);
            if (spans != null) {
                for (CharacterStyle span : spans) {
                    editable.removeSpan(span);
                }
            }


            segParser.a(line, segment);
            int startIndex = segment.b;
            int endIndex = segment.b + segment.c;

            if (!isSyntaxIce) {
                // Trims whitespace at both ends: if start is 0, the length is 6, and the
                // characters at 0, 1 and 5 are whitespace, the range narrows to 2..5.
                while (startIndex < endIndex && Character.isWhitespace(segment.charAt(startIndex))) {
                    startIndex++;
                }
                while (startIndex < endIndex && Character.isWhitespace(segment.charAt(endIndex - 1))) {
                    endIndex--;
                }
            }

            // Empty or all-whitespace lines get no span and no cache entry, since their old entry
            // was already removed above.
            if (startIndex >= endIndex) {
                continue;
            }

            int lineOffset = segParser.a().b(line);
            ArrayList<CharacterStyle> newSpans = new ArrayList<>(2);
            // One style supplies both font and colour; a scheme with fewer than 8 entries throws
            // ArrayIndexOutOfBoundsException here.
            StyleDefinition errorStyle = colorScheme.getStyles()[7];


            org.b.a.a.a.a_2 font = errorStyle.getFont();
            if (font != null) {
                // Added whenever a font exists, even when its style value is normal, unlike
                // applySpans, which skips normal.
                StyleSpan boldSpan = new StyleSpan(font.a());
                newSpans.add(boldSpan);
                // Offsets are line start plus the trimmed indices; EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside the span.
                editable.setSpan(boldSpan, lineOffset + startIndex, lineOffset + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ErrorSpan es = new ErrorSpan(errorStyle.getForegroundColor());
            newSpans.add(es);
            editable.setSpan(es, lineOffset + startIndex, lineOffset + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Caching both spans under the line lets the next pass over it, here or in applySpans,
            // remove them.
            cache.put(line, newSpans);
        }
    }

    /**
     * Absolute offsets are the line's start plus node.c, and plus node.d for the end: with line
     * start 40, c 3 and d 5 the range is 43..48. A range that starts where the previous kept range
     * ends and has an equal style extends it instead of adding a new one, so 43..48 and 48..50 in
     * one style become 43..50.
     */
    private void collectSpans(StyleDefinition[] scheme, b_2 segmentParser, int line, i startNode, ArrayList<com.jecelyin.editor.v2.a.a_2> spans) {
        int startOffset = segmentParser.a().b(line);

        // 127 marks the end of the token list
        for (i node = startNode; node.b != 127; ) {
            int absStartOffset = node.c + startOffset;
            int absEndOffset = node.c + startOffset + node.d;
            // node.b indexes the scheme directly, so a value outside its bounds throws.
            StyleDefinition color = scheme[node.b];

            // Advancing before the null-style check keeps a skipped node from looping forever,
            // since the for header has no update step.
            node = node.f;

            //ignore ignored values
            if (color == null) {
                continue;
            }
            com.jecelyin.editor.v2.a.a_2 last;
            if (spans.isEmpty()) {
                last = new com.jecelyin.editor.v2.a.a_2(absStartOffset, absEndOffset, color);
            } else {
                last = spans.get(spans.size() - 1);
                if (last.c.equals(color) && last.b == absStartOffset) {
                    last.b = absEndOffset;
                    continue;
                }

                last = new com.jecelyin.editor.v2.a.a_2(absStartOffset, absEndOffset, color);
            }
            spans.add(last);
        }
    }

    /**
     * Removes the line's cached spans, sets the new ones and caches them, storing even an empty
     * list so the next pass has nothing stale to remove.
     */
    private void applySpans(Spannable spanned, int line, ArrayList<com.jecelyin.editor.v2.a.a_2> newSpans, HashMap<Integer, ArrayList<? extends CharacterStyle>> cache) {
        // remove all the spans applied to the previous line
        ArrayList<CharacterStyle> spans = (ArrayList<CharacterStyle>) cache.remove(line);
        if (spans != null) {
            for (CharacterStyle span : spans) {
                spanned.removeSpan(span);
            }
        }

        int maxLength = spanned.length();
        spans = new ArrayList<>(newSpans.size());
        for (com.jecelyin.editor.v2.a.a_2 h : newSpans) {
            // An end past the text is clamped: with length 100 and end 120 the span ends at 100;
            // ranges left empty or inverted are logged and skipped.
            if (h.b > maxLength) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", h.b, maxLength);
                h.b = maxLength;
            }

            if (h.a >= h.b) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", h.a, h.b);
                continue;
            }

            //Apply and add a removal span
            ForegroundColorSpan fcs = new ForegroundColorSpan(h.c.getForegroundColor());
            spanned.setSpan(fcs, h.a, h.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(fcs);

            // A StyleSpan is only added for a non-normal font, and a background only for a
            // non-zero colour, which as an ARGB int is fully transparent.
            if (h.c.getFont() != null && h.c.getFont().a() != Typeface.NORMAL) {
                StyleSpan ss = new StyleSpan(h.c.getFont().a());
                spanned.setSpan(ss, h.a, h.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(ss);
            }

            if (h.c.getBackgroundColor() != 0) {
                BackgroundColorSpan bcs = new BackgroundColorSpan(h.c.getBackgroundColor());
                spanned.setSpan(bcs, h.a, h.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(bcs);
            }
        }

        cache.put(line, spans);
    }
}
