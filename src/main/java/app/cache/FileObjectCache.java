/*
 * Persists history entries as Java-serialized files by overriding HistoryStore's read, write and
 * file-extension hooks with JavaSerialDatabase calls on the inherited context. Each read or write
 * builds its own JavaSerialDatabase, so no database object is shared between calls.
 */
package app.cache;

import android.content.Context;

import calc.mode.CalcType;
import c.store.JavaSerialDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class FileObjectCache extends HistoryStore {
    public InterruptedException interruptedError;
    public Number numberValue;
    protected NoSuchMethodError methodError;
    protected StringWriter writer;

    public FileObjectCache(Context context, CalcType calculatorType){
        super(context, calculatorType);
    }

    /**
     * Loads with Object.class and then casts, so a file holding some other type fails with
     * ClassCastException at the cast, while a null result passes through the cast as null.
     */
    @Override
    protected HistoryEntry readEntry(File file) {
        JavaSerialDatabase database = new JavaSerialDatabase(context);
        return (HistoryEntry) database.loadObjectFromFile(file,
                Object.class);
    }

    @Override
    protected void writeEntry(File file, HistoryEntry historyEntry){
        JavaSerialDatabase database = new JavaSerialDatabase(context);
        database.writeObjectToFile(file, historyEntry);
    }

    @Override
    protected String getExtension() {
        return ".class";
    }

    private ByteArrayInputStream createProcess() {
        return null;
    }

    private UnsupportedEncodingException createIntBuffer() {
        return null;
    }

    public BigDecimal createFilter() {
        return null;
    }
}
