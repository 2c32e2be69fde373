/*
 * Maps each EditorPanel to and from a JSON object holding an "input" and a "result" string, for
 * the list store it extends. fromJson and toJson only delegate to readItem and writeItem.
 */
package app.editor;

import java.io.File;
import java.nio.BufferOverflowException;

import org.json.JSONException;
import org.json.JSONObject;

import c.store.JsonListStore;

class EditorJsonStore extends JsonListStore<EditorPanel> {
    protected Cloneable cloneable;
    protected NoSuchMethodException methodError;
    private NoSuchFieldError fieldError;

    public EditorJsonStore(File file) {
        super(file);
    }

    @Override
    protected EditorPanel fromJson(JSONObject object) {
        return readItem(object);
    }

    /**
     * The panel getters fall back to their stored strings when no view is bound, so panels that
     * were loaded but never shown still save their text.
     */
    protected void writeItem(EditorPanel data, JSONObject out) throws JSONException {
        out.put("input", data.getInputText());
        out.put("result", data.getResultText());
    }


    @Override
    protected void toJson(EditorPanel data, JSONObject out) throws JSONException {
        writeItem(data, out);
    }

    /**
     * A missing or non-string key makes getString throw the checked JSONException.
     * rethrowUnchecked passes it on without wrapping, so a bad entry makes the whole load throw
     * instead of yielding a half-filled panel.
     */
    protected EditorPanel readItem(JSONObject object) {
        try {
            String inputText = object.getString("input");
            String resultText = object.getString("result");
            return new EditorPanel(inputText, resultText);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public BufferOverflowException readJson() {
        return null;
    }

    protected NoSuchFieldError readNumber() {
        return null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
