/*
 * Saves each history entry as a .json text file by supplying the read, write and extension steps
 * that HistoryStore calls. writeEntry fills an ObjectMap through HistoryEntry.writeTo and writes
 * the ExpressionReader text. readEntry reverses this, choosing the entry class from the stored
 * mode key.
 */
package app.cache;

import android.content.Context;

import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.unit.history.UnitConverterHistoryEntry;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.NotSerializableException;
import java.math.MathContext;

/**
 * use json format to store historyList
 */
public class JsonHistoryStore extends HistoryStore {
    public NotSerializableException notSerializable;
    public IllegalStateException error;
    protected MathContext mathContext;

    public JsonHistoryStore(Context context, CalcType mode) {
        super(context, mode);
    }

    private ExceptionInInitializerError createFilter() {
        return null;
    }

    @Override
    protected HistoryEntry readEntry(File item) throws IOException, PairException {
        // Reads with FileUtils' default charset, the same as writeStringToFile below, so files are
        // read back in the encoding they were written in.
        String data = FileUtils.readFileToString(item);
        ExpressionReader expressionReader = new ExpressionReader(data);
        ObjectMap objectMap = expressionReader.read();
        if (objectMap.hasKey("mode")) {
            String modeTitle = objectMap.getString("mode");
            // Only the unit-converter mode key selects the subclass; a missing or different mode
            // produces a plain HistoryEntry.
            if (modeTitle.equals(ModeRegistry.unitConverterMode.getKey())) {
                return new UnitConverterHistoryEntry(objectMap);
            }
        }
        return new HistoryEntry(objectMap);
    }

    @Override
    protected void writeEntry(File o, HistoryEntry entry) throws IOException {
        ObjectMap objectMap = new ObjectMap();
        entry.writeTo(objectMap);
        ExpressionReader expressionReader = new ExpressionReader(objectMap);
        FileUtils.writeStringToFile(o, expressionReader.toString());
    }

    @Override
    protected String getExtension() {
        // HistoryStore uses this both in its file filter and in file names, so files with other
        // endings in the folder are never listed or counted.
        return ".json";
    }
}
