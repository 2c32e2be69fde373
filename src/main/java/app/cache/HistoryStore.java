package app.cache;

import android.content.Context;

import app.pair.error.PairException;
import calc.mode.CalcType;

import com.soltavik.common.purchase.FeatureCheck;

import java.io.File;
import java.io.FileFilter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps one file per entry, named h_<time><extension>, in filesDir/history/<mode key in lower
 * case>.
 */
public abstract class HistoryStore implements HistoryList {
    //file name prefix of each entry
    private static final String PREFIX = "h_";

    //folder in app data folder
    private static final String TAG = "history";
    //the dir containing serialized files
    private final File directory;
    protected final Context context;

    /**
     * Cursor for previous and next; always in 0..size()-1 after they run.
     */
    private int index = 0;//used for seek
    private FilterOutputStream stream;
    private Runtime runtime;

    HistoryStore(Context context, CalcType mode) {
        this.context = context;
        File baseDir = new File(this.context.getFilesDir(), "history");
        // Each mode gets its own directory, so stores for different modes never see each other's
        // files.
        directory = new File(baseDir, mode.getKey().toLowerCase());
        directory.mkdirs();
    }

    private void sortFiles(File[] files) {
        // Names compare as strings, so order is by time only while all times have the same number
        // of digits. For example, h_99.json sorts after h_100.json.
        Arrays.sort(files, new Comparator() {
            public int compareFiles(File lhs, File rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareFiles((File) o1, (File) o2);
            }
        });
    }

    private FileFilter createFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Only files with this store's extension count; other files in the directory are
                // ignored.
                return pathname.getAbsolutePath().endsWith(getExtension());
            }
        };
    }

    /**
     * Get
     *
     * @param index - index
     * @return - the history entry at the index
     */
    public HistoryEntry getEntry(int index) {
        final File[] files = directory.listFiles(createFilter());
        // An index past the end returns null; a negative index throws.
        if (files.length <= index) {
            return null;
        }
        sortFiles(files);
        File item = files[index];

        // Unreadable files are printed and reported as null.
        try {
            return readEntry(item);
        } catch (IOException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private IntBuffer createIntBuffer() {
        return null;
    }

    private Process createProcess() {
        return null;
    }

    private IllegalMonitorStateException createMonitorError() {
        return null;
    }

    protected abstract HistoryEntry readEntry(File item) throws IOException, PairException;

    /**
     * Read all entries from file
     *
     * @return - main query list, read from the disk
     */
    @Override
    public ArrayList<HistoryEntry> getEntries() {
        ArrayList<HistoryEntry> entryArrayList = new ArrayList<>();
        if (!directory.exists()) {
            return entryArrayList;
        }
        // Entries come back oldest first. A file that fails to read is skipped, so the list can be
        // shorter than size().
        final File[] files = directory.listFiles(createFilter());
        if (files != null) {
            sortFiles(files);
            for (File item : files) {
                try {
                    final HistoryEntry entry = readEntry(item);
                    entryArrayList.add(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return entryArrayList;
    }

    protected abstract void writeEntry(File o, HistoryEntry entry) throws IOException;

    @Override
    public void add(Object object) throws IOException {
        addEntry((HistoryEntry) object);
    }

    /**
     * Remove history entry from the database
     *
     * @param entry - the entry
     * @return - true if remove successfully
     */
    public boolean remove(HistoryEntry entry) {
        Long time = entry.getTime();
        // Rebuilds the file name from the entry's time. An entry whose time changed after writing
        // is not found and returns false.
        File file = new File(directory, PREFIX + time + getExtension());
        return file.exists() && file.delete();
    }

    /**
     * the count item in the history
     *
     * @return - the count item of the file list
     */
    @Override
    public int size() {
        File[] files = directory.listFiles(createFilter());
        if (files == null) {
            return 0;
        } else {
            return files.length;
        }
    }

    /**
     * add a new entry to the file list.
     *
     * @param entry - the entry to add
     * @throws IOException
     */
    public void addEntry(HistoryEntry entry) throws IOException {
        // skip when the newest entry in the history is the same
        if (this.size() > 0 && entry.equals(getEntry(size() - 1))) {
            return;
        }
        // The name comes from the time, so a second entry with the same time overwrites the first
        // file.
        writeEntry(new File(directory, PREFIX + entry.getTime() + getExtension()), entry);
        // Deletes the oldest files until the count fits. For example, 21 files with a maximum of
        // 20 removes one.
        while (size() > getMaxSize()) {
            removeAt(0);
        }
        // Points the cursor at the newest entry.
        index = size() - 1;
    }

    /**
     * delete file at position put in
     *
     * @param index the position contain the file want to delete
     * @return true if delete successfully
     */
    @Override
    public boolean removeAt(int index) {
        File[] objects = directory.listFiles(createFilter());
        boolean status = false;
        if (objects == null)
            return false;
        sortFiles(objects);
        // An index outside the listed files throws ArrayIndexOutOfBoundsException.
        File file = objects[index];
        if (file.exists()) {
            status = file.delete();
        }
        return status;
    }

    /**
     * remove the entry from the history
     *
     * @param o - the entry to remove
     * @return - true if removed successfully
     */
    @Override
    public boolean contains(Object o) {
        // Tests for the entry's file, named from its time.
        return new File(directory, PREFIX + ((HistoryEntry) o).getTime() + getExtension()).exists();
    }

    @Override
    public Object get(int index) {
        return getEntry(index);
    }

    protected abstract String getExtension();

    @Override
    public void clear() {
        File[] files = directory.listFiles(createFilter());
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        index = 0;
    }

    public HistoryEntry previous() {
        if (this.size() == 0)
            return null;
        // Wraps around: from index 0 with 5 entries it moves to 4.
        index = (index - 1 + this.size()) % this.size();
        return getEntry(index);
    }

    public HistoryEntry next() {
        if (this.size() == 0)
            return null;
        // Wraps around: from index 4 with 5 entries it moves to 0.
        index = (index + 1) % this.size();
        return getEntry(index);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getMaxSize() {
        // Premium users keep up to 1000 entries, others 20.
        if (FeatureCheck.isPremium(context)) {
            return 1000;
        } else {
            return 20;
        }
    }

    @Override
    public void resetIndex() {
        this.index = 0;
    }

    @Override
    public Object nextObject() {
        return next();
    }

    @Override
    public Object previousObject() {
        return previous();
    }
}
