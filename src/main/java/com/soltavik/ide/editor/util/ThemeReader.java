package com.soltavik.ide.editor.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.soltavik.ide.editor.util.theme.EditorColors;
import com.soltavik.ide.editor.util.theme.StyleDefinition;
import com.soltavik.ide.storage.source.AssetFileSource;
import com.soltavik.common.io.StreamUtils;

import org.b.a.a.a.a_2;
import org.b.a.a.b.i;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads an editor theme from a VS Code colour theme file in assets/themes/vscode:
 * <pre>
 * {
 *   "name": "Light",
 *   "colors": {"editor.background": "#ffffff", "editor.foreground": "#000000",
 *              "editorGroup.border": "#e7e7e7"},
 *   "tokenColors": [
 *     {"scope": "comment", "settings": {"foreground": "#008000", "fontStyle": "italic"}},
 *     {"scope": ["string", "constant.numeric"], "settings": {"foreground": "#a31515"}}
 *   ]
 * }
 * </pre>
 * A colour is #rgb, #rrggbb or #rrggbbaa. Each token id of the syntax engine has a TextMate scope;
 * it takes the settings of the rule whose scope selector matches it most closely ("constant"
 * matches "constant.numeric"). A token no rule matches is drawn in the editor's text colour.
 */
public class ThemeReader {
    private static final String FOLDER = "themes/vscode/";

    /** The scope of each token id the syntax engine marks. */
    private static final String[] SCOPES = new String[i.ID_COUNT];

    static {
        SCOPES[i.COMMENT1] = "comment";
        SCOPES[i.DIGIT] = "constant.numeric";
        SCOPES[i.FUNCTION] = "entity.name.function";
        SCOPES[i.INVALID] = "invalid";
        SCOPES[i.KEYWORD1] = "support.function";
        SCOPES[i.KEYWORD2] = "constant.language";
        SCOPES[i.LABEL] = "variable.parameter";
        SCOPES[i.LITERAL1] = "string";
        SCOPES[i.OPERATOR] = "keyword.operator";
    }

    public static EditorColors read(Context context, String file) throws IOException, JSONException {
        AssetFileSource source = new AssetFileSource(context.getAssets(), FOLDER + file);
        JSONObject theme = new JSONObject(StreamUtils.readString(source.openInputStream()));

        JSONObject colors = theme.optJSONObject("colors");
        if (colors == null) {
            colors = new JSONObject();
        }
        int textColor = parseColor(colors.optString("editor.foreground", "#000000"));
        int backgroundColor = parseColor(colors.optString("editor.background", "#ffffff"));
        int separatorColor = colors.has("editorGroup.border")
                ? parseColor(colors.getString("editorGroup.border")) : textColor;

        JSONArray rules = theme.optJSONArray("tokenColors");
        StyleDefinition[] styles = new StyleDefinition[i.END];
        for (int id = 0; id < SCOPES.length; id++) {
            if (SCOPES[id] == null) {
                continue;
            }
            JSONObject settings = findSettings(rules, SCOPES[id]);
            if (settings == null) {
                styles[id] = new StyleDefinition(textColor, 0, null);
                continue;
            }
            int foreground = settings.has("foreground") ? parseColor(settings.getString("foreground")) : textColor;
            int background = settings.has("background") ? parseColor(settings.getString("background")) : 0;
            styles[id] = new StyleDefinition(foreground, background, parseFont(settings.optString("fontStyle", "")));
        }
        return new EditorColors(theme.optString("name", file), textColor, backgroundColor, separatorColor, styles);
    }

    /** The settings of the rule whose selector is the longest prefix (by dotted parts) of scope. */
    private static JSONObject findSettings(JSONArray rules, String scope) throws JSONException {
        if (rules == null) {
            return null;
        }
        JSONObject best = null;
        int bestLength = -1;
        for (int k = 0; k < rules.length(); k++) {
            JSONObject rule = rules.getJSONObject(k);
            JSONObject settings = rule.optJSONObject("settings");
            Object selectors = rule.opt("scope");
            if (settings == null || selectors == null) {
                continue;
            }
            String[] list;
            if (selectors instanceof JSONArray) {
                JSONArray array = (JSONArray) selectors;
                list = new String[array.length()];
                for (int s = 0; s < list.length; s++) {
                    list[s] = array.getString(s);
                }
            } else {
                list = selectors.toString().split(",");
            }
            for (String selector : list) {
                selector = selector.trim();
                boolean matches = scope.equals(selector)
                        || (scope.startsWith(selector) && scope.charAt(selector.length()) == '.');
                if (matches && selector.length() > bestLength) {
                    best = settings;
                    bestLength = selector.length();
                }
            }
        }
        return best;
    }

    private static a_2 parseFont(String fontStyle) {
        int style = Typeface.NORMAL;
        if (fontStyle.contains("bold")) {
            style |= Typeface.BOLD;
        }
        if (fontStyle.contains("italic")) {
            style |= Typeface.ITALIC;
        }
        return style == Typeface.NORMAL ? null : new a_2(style);
    }

    /** #rgb, #rrggbb or #rrggbbaa (VS Code puts the alpha last) as an Android colour. */
    private static int parseColor(String text) {
        String hex = text.trim().substring(1);
        if (hex.length() == 3) {
            hex = new String(new char[]{hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2)});
        }
        if (hex.length() == 8) {
            hex = hex.substring(6) + hex.substring(0, 6);
        }
        return Color.parseColor("#" + hex);
    }
}
