package com.tool.calculator.casio.programmable.programming;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltavik.common.io.StreamUtils;

import java.io.IOException;

/**
 * Shows a Markdown document from the assets: headings, paragraphs, list items, code blocks,
 * `code`, **bold**, *italic* and [links](url).
 */
public class MarkdownView extends TextView {

    public MarkdownView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows the document at the asset path, or the error when it cannot be read. */
    public void loadAsset(String path) {
        try {
            String markdown = StreamUtils.readString(getContext().getAssets().open(path));
            setText(Html.fromHtml(toHtml(markdown)));
        } catch (IOException e) {
            setText(e.getMessage());
        }
    }

    private static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        boolean code = false;
        for (String line : markdown.replace("\r\n", "\n").split("\n", -1)) {
            if (line.trim().startsWith("```")) {
                code = !code;
                continue;
            }
            String text = TextUtils.htmlEncode(line);
            if (code) {
                html.append("<tt>").append(text.replace(" ", "&nbsp;")).append("</tt><br>");
                continue;
            }
            int level = 0;
            while (level < line.length() && level < 6 && line.charAt(level) == '#') {
                level++;
            }
            if (level > 0 && line.length() > level && line.charAt(level) == ' ') {
                html.append("<h").append(level).append('>').append(inline(text.substring(level + 1)))
                        .append("</h").append(level).append('>');
            } else if (line.trim().isEmpty()) {
                html.append("<br>");
            } else if (line.startsWith("- ") || line.startsWith("* ")) {
                html.append("&#8226; ").append(inline(text.substring(2))).append("<br>");
            } else {
                html.append(inline(text)).append("<br>");
            }
        }
        return html.toString();
    }

    private static String inline(String text) {
        return text.replaceAll("`([^`]+)`", "<tt>$1</tt>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("\\*(.+?)\\*", "<i>$1</i>")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)]+)\\)", "<a href=\"$2\">$1</a>");
    }
}
