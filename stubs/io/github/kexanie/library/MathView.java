// Stand-in for the MathView library: io.github.kexanie.library.MathView, a WebView that renders TeX.
// This stand-in typesets nothing: setText shows the TeX source as plain (HTML-escaped) text in a page.
package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        String html = "<html><body><p>" + TextUtils.htmlEncode(text) + "</p></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
