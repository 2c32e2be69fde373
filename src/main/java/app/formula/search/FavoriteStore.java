/*
 * Keeps a list of favourite formulas in a file in the app's files directory, storing each group's
 * resolved text with a separator between entries. Both add and remove read the whole file, change
 * the list of texts, and rewrite the file. The public search reloads the stored texts and walks
 * the given group tree once per text, collecting groups whose text matches exactly. isFavorite
 * reads only an in-memory map that add and search fill and remove clears. So after a restart,
 * search has to run before isFavorite reports true for stored entries.
 */
package app.formula.search;

import android.content.Context;
import android.text.TextUtils;

import app.model2.MessageGroup;

import com.soltavik.common.io.StreamUtils;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.PrintWriter;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FavoriteStore {
    private static final String SEPARATOR = "\u2764";
    private static final String FILE_NAME = "favorite_formulas.txt";
    public NotSerializableException lastError;
    public CharArrayWriter buffer;
    /**
     * Marks the groups this instance has seen as favourites, through add or a search match. It is
     * never saved, and a missing key means not favourite.
     */
    private HashMap<MessageGroup, Boolean> stringBooleanHashMap = new HashMap<>();
    private Context context;
    public PrintWriter writer;

    public FavoriteStore(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole file on each call, because FileOutputStream without append truncates it.
     * The text is encoded in the platform default charset.
     */
    private void writeFile(String content) throws IOException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(content.getBytes());
        } finally {
            fos.close();
        }
    }

    public ReadOnlyBufferException stubReadOnly() {
        return null;
    }

    /**
     * Walks the tree depth-first. A matching group is added and its children are still searched,
     * so a parent and a child can both match. An exception thrown at this level is caught here and
     * skips the rest of this level's loop.
     */
    private void search(List<MessageGroup> messageGroups, String keySearch, List<MessageGroup> results) {
        try {
            for (MessageGroup messageGroup : messageGroups) {
                if (messageGroup.resolveText(context).equals(keySearch)) {
                    results.add(messageGroup);
                    stringBooleanHashMap.put(messageGroup, true);
                }
                search(messageGroup.getChildren(), keySearch, results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected InstantiationError stubError() {
        return null;
    }

    /**
     * Any failure, including a file that does not exist yet, gives an empty array. A fresh install
     * therefore starts from an empty list.
     */
    private String[] readFile() {
        try {
            File file = new File(context.getFilesDir(), FILE_NAME);
            FileInputStream fis = new FileInputStream(file);
            String str = StreamUtils.readString(fis);
            return str.split(SEPARATOR);
        } catch (Exception e) {
            return new String[]{};
        }
    }

    /**
     * Runs one full tree walk for each stored text, so results follow the stored order. If the
     * same text is stored twice, the matching group appears twice.
     */
    public ArrayList<MessageGroup> search(List<MessageGroup> groups) {
        ArrayList<MessageGroup> result = new ArrayList<>();
        try {
            String[] files = readFile();
            for (String s : files) {
                search(groups, s, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void clear() {
        try {
            writeFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without checking for duplicates. For example, stored texts x and y plus a new z are
     * written back as x, separator, y, separator, z.
     */
    public void add(MessageGroup messageGroup) {
        try {
            String[] files = readFile();
            String[] arr = new String[files.length + 1];
            System.arraycopy(files, 0, arr, 0, files.length);
            arr[arr.length - 1] = messageGroup.resolveText(context);

            writeFile(TextUtils.join(SEPARATOR, arr));
            stringBooleanHashMap.put(messageGroup, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove(MessageGroup messageGroup) {
        try {
            String[] files = readFile();
            ArrayList<String> arr = new ArrayList<>(Arrays.asList(files));
            // ArrayList.remove(Object) drops only the first equal text, so any later duplicates
            // stay in the file.
            arr.remove(messageGroup.resolveText(context));
            writeFile(TextUtils.join(SEPARATOR, arr));
            stringBooleanHashMap.remove(messageGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(MessageGroup messageGroup) {
        final Boolean b = stringBooleanHashMap.get(messageGroup);
        return b != null && b;
    }

}
