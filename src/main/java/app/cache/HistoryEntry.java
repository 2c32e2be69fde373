/*
 * Holds one history record: input and output expression lists, the calculator mode and a creation
 * time in milliseconds. An entry is built either from expressions, stamped with the current time,
 * or from an ObjectMap read from storage. writeTo writes the same keys (mode, time, input, output)
 * back, with TokenWriter and TokenParser converting the expressions to and from nested maps.
 * Ordering goes by time, while equality compares only input and output, which lets the store skip
 * a new entry that repeats the newest one.
 */
package app.cache;

import java.io.DataInputStream;
import java.io.Serializable;

import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import app.serial.TokenParser;
import app.serial.TokenWriter;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;

public class HistoryEntry implements Serializable, Cloneable, Comparable {
    protected DataInputStream stream;
    public ClassCastException legacyField;
    private ExpressionList input;
    private ExpressionList output;
    /**
     * Stays COMPUTE when a constructor gets no mode or the stored map has no mode key.
     */
    private CalcType mode = CalcMode.COMPUTE;
    private Long time;

    /**
     * Wraps both lists in new ExpressionList objects, whereas the three-argument constructor keeps
     * the caller's lists as given.
     */
    public HistoryEntry(ExpressionList input, ExpressionList output) {
        this.input = new ExpressionList(input);
        this.output = new ExpressionList(output);
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(ExpressionList input, ExpressionList output, CalcType mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(ObjectMap objectMap) {
        objectMap.requireKeys("time", "input", "output");
        TokenParser parser = new TokenParser();
        if (objectMap.hasKey("mode")) {
            String modeKey = objectMap.getString("mode");
            // Replaces the COMPUTE default only when the map has a mode key.
            mode = ModeRegistry.findByName(modeKey);
        }
        this.time = objectMap.getLong("time");
        this.input = parser.parse(objectMap.getMap("input"));
        this.output = parser.parse(objectMap.getMap("output"));
    }

    private CharSequence createCharSequence() {
        return null;
    }

    public int compareEntry(HistoryEntry other) {
        // Orders entries by creation time, oldest first.
        return this.time.compareTo(other.getTime());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMode(CalcType mode) {
        this.mode = mode;
    }

    public void writeTo(ObjectMap objectMap) {
        if (mode != null) {
            objectMap.put("mode", mode.getKey());
        }

        TokenWriter tokenWriter = new TokenWriter();
        // The store also names each file from this time (h_ + time + extension), so two entries
        // with the same millisecond share a file.
        objectMap.put("time", time);
        ObjectMap inputMap = new ObjectMap();
        tokenWriter.write(input, inputMap);
        objectMap.put("input", inputMap);
        ObjectMap outputMap = new ObjectMap();
        tokenWriter.write(output, outputMap);
        objectMap.put("output", outputMap);
    }


    public void setInput(ExpressionList input) {
        this.input = input;
    }

    public void setOutput(ExpressionList output) {
        this.output = output;
    }

    @Override
    public int compareTo(Object another) {
        HistoryEntry o = (HistoryEntry) another;
        return compareEntry(o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryEntry that = (HistoryEntry) o;
        // Mode and time are ignored, so entries with equal expressions count as equal even if they
        // were saved at different times or in different modes.
        return getInput().compareWith(that.getInput()) == 0
                && getOutput().compareWith(that.getOutput()) == 0;
    }

    public Long getTime() {
        return time;
    }

    public CalcType getMode() {
        return mode;
    }

    public ExpressionList getInput() {
        return input.duplicate();
    }

    public ExpressionList getOutput() {
        return output.duplicate();
    }

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + time +
                '}';
    }
}
