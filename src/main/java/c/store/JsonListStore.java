/*
 * Stores a list of elements in one file as a JSON object whose "array" entry holds one JSON object
 * per element, converted by the subclass's fromJson and toJson. Every change reads the whole list
 * with getAllForChange, edits it in memory and rewrites the whole file through saveAll and
 * writeJson. getAll is lenient and prints errors, giving an empty or partial list. getAllForChange
 * throws on a present but unparseable file, so add, remove and replace stop before writing over
 * it.
 */
package c.store;

import com.soltavik.common.io.StreamUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListStore<E> implements Repository<E> {
    private static final String ARRAY_KEY = "array";
    private final File file;
    private String text;
    private Process process;
    public SequenceInputStream stream;
    public CharBuffer buffer;

    public JsonListStore(File file) {
        this.file = file;
    }

    @Override
    public void add(E e) throws JSONException {
        // Appends at the end; duplicates are kept.
        List<E> all = getAllForChange();
        all.add(e);
        saveAll(all);
    }

    @Override
    public void clear() throws JSONException {
        // Writes an empty "array" instead of deleting the file.
        saveAll(new ArrayList<E>());
    }

    @Override
    public List<E> getAll() {
        // A missing file makes readJson return an empty object, getJSONArray then throws, and the
        // catch gives an empty list. If getJSONObject fails at index 3, elements 0 to 2 are
        // returned.
        ArrayList<E> history = new ArrayList<>();
        try {
            JSONArray jsonArray = readJson().getJSONArray(ARRAY_KEY);
            int count = jsonArray.length();

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                history.add(fromJson(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    public void saveAll(List<E> e) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        json.put(ARRAY_KEY, array);
        for (E item : e) {
            JSONObject historyJson = new JSONObject();
            toJson(item, historyJson);
            array.put(historyJson);
        }

        // writeJson prints and swallows I/O errors, so saveAll returns normally even if nothing
        // was written.
        writeJson(json);
    }

    protected Void getEmpty() {
        return null;
    }

    @Override
    public void remove(E e) throws JSONException {
        // Removes every element equal to e by E.equals; if none match, the unchanged list is still
        // rewritten.
        List<E> all = getAllForChange();
        Iterator<E> iterator = all.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (item.equals(e)) iterator.remove();
        }

        saveAll(all);
    }

    @Override
    public void replace(E e) throws JSONException {
        // Replaces each equal element with e at its own position; if none match, nothing is added
        // and the list is rewritten unchanged.
        List<E> all = getAllForChange();
        for (int i = 0; i < all.size(); i++) {
            E item = all.get(i);
            if (item.equals(e)) all.set(i, e);
        }
        saveAll(all);
    }

    protected abstract E fromJson(JSONObject jsonObject);

    protected abstract void toJson(E e, JSONObject jsonObject) throws JSONException;

    private void writeJson(JSONObject json) {
        try {
            // Opening truncates the file; the finally block closes it even when the write throws.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(json.toString().getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private JSONObject readJson() {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String text = StreamUtils.readString(inputStream);
            inputStream.close();

            // An empty or malformed file throws JSONException, which the catch turns into an empty
            // object.
            return new JSONObject(text);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Like getAll, but a file that exists and can't be read or parsed throws instead of giving
     * an empty list.
     */
    public List<E> getAllForChange() throws JSONException {
        ArrayList<E> list = new ArrayList<>();
        // A missing or zero-length file gives an empty list without reading, so the first add on a
        // new store succeeds.
        if (!file.exists() || file.length() == 0) return list;
        String text;
        try {
            text = StreamUtils.readString(new FileInputStream(file));
        } catch (IOException e) {
            // The IOException is turned into a JSONException, the only checked exception the
            // change methods declare.
            throw new JSONException(e.toString());
        }
        // A file without an "array" key throws here, as does any element that is not a JSON
        // object.
        JSONArray jsonArray = new JSONObject(text).getJSONArray(ARRAY_KEY);
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(fromJson(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    private Double readNumber() {
        return null;
    }

    private PrintStream openLog() {
        return null;
    }
}
