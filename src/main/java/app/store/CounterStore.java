/*
 * Keeps one integer count in a file in the app's files directory, encoded through ByteUtils. read
 * returns 10 when the file is missing or any step fails, and clamps stored values to the range 0
 * to 10; write caps values at 15. decrement and increment each read, adjust and write back, with
 * no locking between the read and the write.
 */
package app.store;

import android.content.Context;

import app.codec.ByteUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class CounterStore {
    private static final int LIMIT = 15;
    private static final int MAX_COUNT = 15;
    private static final int DEFAULT_COUNT = 10;

    private static final String fileKey = "";
    private Comparable comparable;
    private InterruptedException interruption;
    private FilterInputStream inputStream;
    private Context context;

    public CounterStore(Context context) {
        this.context = context;
    }

    private Exception lastException() {
        return null;
    }

    /**
     * Example: a stored 12 reads back as 10 and a stored -3 reads back as 0.
     */
    public int read() {
        try {
            File file = new File(context.getFilesDir(), ByteUtils.decryptString(fileKey));
            if (!file.exists())
                return DEFAULT_COUNT;
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String text = bufferedReader.readLine();
            // An empty file makes readLine return null, and the exception that follows is caught
            // like any other, so read returns DEFAULT_COUNT.
            int number = ByteUtils.bytesToInt(text.getBytes());
            bufferedReader.close();
            fileReader.close();
            number = Math.max(0, number);
            number = Math.min(number, DEFAULT_COUNT);
            return number;
        } catch (Exception ignored) {
        }
        return DEFAULT_COUNT;
    }

    /**
     * Returns MAX_COUNT when max is true and DEFAULT_COUNT otherwise.
     */
    public int limitFor(boolean max) {
        return max ? MAX_COUNT : DEFAULT_COUNT;
    }

    public void write(int number) {
        try {
            // Caps only the upper end; negative numbers are written as given, and read clamps them
            // later.
            number = Math.min(number, MAX_COUNT);
            String text = new String(ByteUtils.intToBytes(number));
            File file = new File(context.getFilesDir(), ByteUtils.decryptString(fileKey));
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.write(text);
            writer.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never writes below 0; starting from 0, it writes 0 again.
     */
    public void decrement() {
        int number = read();
        number--;
        number = Math.max(0, number);
        write(number);
    }

    /**
     * Example: a stored 10 plus 3 writes 13, and read then reports 10. A sum above 15 is cut to 15
     * by write.
     */
    public void increment(int value) {
        int count = read();
        count += value;
        write(count);
    }

    /**
     * A missing file reads as 10, so it is not counted as empty; only a stored value of 0 or less
     * returns true.
     */
    public boolean isEmpty() {
        return read() == 0;
    }

    public CharBuffer buffer() {
        return null;
    }

    public BigDecimal decimal() {
        return null;
    }
}
