/*
 * Persists calculator state as one file per value under the app's files directory in "vars".
 * saveAll writes the single variables, the five matrix slots, the five vector slots and the two
 * stat tables in that order, and restoreAll reads them back in the same order into the same shared
 * objects. writeValue picks the format from the value's type, and readValue from the class it is
 * asked for, so each load must request the type that was saved. Write failures are logged and
 * dropped. Read failures propagate from the load methods and are caught per value by the restore
 * methods.
 */
package c.store;

import android.content.Context;
import app.formula.MathEvaluator;
import app.math.matrix.MatrixFactory;
import math.stat.StatFactory;
import app.symbol.Expression;
import app.symbol.Variables;
import c.f.d.vector.VectorFactory;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Saves and restores calculator variables as files in the app's "vars" directory.
 * Expressions and matrices are stored as text, other values with Java serialization.
 */
public class JavaSerialDatabase {
    private static final String LOG_TAG = "JavaSerialDatabase";
    private static final String VAR_PREFIX = "var_";
    private static final String CLASS_SUFFIX = ".class";

    private static final String MATRIX_A_FILE = "mat_a.ncalc";
    private static final String MATRIX_B_FILE = "mat_b.ncalc";
    private static final String MATRIX_C_FILE = "mat_c.ncalc";
    private static final String MATRIX_D_FILE = "mat_d.ncalc";
    private static final String MATRIX_ANS_FILE = "mat_ans.ncalc";

    private static final String VECTOR_A_FILE = "vec_a.ncalc";
    private static final String VECTOR_B_FILE = "vec_b.ncalc";
    private static final String VECTOR_C_FILE = "vec_c.ncalc";
    /**
     * Only the file name differs: writeValue still picks the format from the value type, so this
     * vector, an ArrayExpression, is stored as text like the others.
     */
    private static final String VECTOR_D_FILE = "vec_d" + CLASS_SUFFIX;
    private static final String VECTOR_ANS_FILE = "vec_ans.ncalc";

    private static final String STAT_1_FILE = "stat_1" + CLASS_SUFFIX;
    private static final String STAT_2_FILE = "stat_2" + CLASS_SUFFIX;
    /**
     * The trailing separator still resolves to the directory when passed to new File(filesDir,
     * ...).
     */
    private static final String VARS_DIR = "vars" + File.separator;

    private final Context context;

    public JavaSerialDatabase(Context context) {
        this.context = context;
    }

    /**
     * The format is chosen by the requested class, not by the file contents, so it must match what
     * writeValue wrote. ExpressionList (or a type it is, such as List) and ArrayExpression are read
     * as text, and anything else with Java deserialization.
     */
    private <T> T readValue(InputStream inputStream, Class<T> clazz) throws IOException, ClassNotFoundException {
        if (clazz.isAssignableFrom(ExpressionList.class)) {
            // The cast is unchecked, so a mismatched result fails with ClassCastException at the
            // caller's assignment, not here.
            return (T) MathEvaluator.fromText(StreamUtils.readString(inputStream));
        } else if (clazz.equals(ArrayExpression.class)) {
            return (T) MathEvaluator.fromArrayText(StreamUtils.readString(inputStream));
        } else {
            // Closing the ObjectInputStream also closes the passed stream; the caller's
            // try-with-resources then closes it a second time.
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            Object o = objectInputStream.readObject();
            objectInputStream.close();
            return (T) o;
        }
    }

    private void writeValue(OutputStream outputStream, Object value) throws IOException {
        // Must stay in step with readValue: ExpressionList and ArrayExpression go out as
        // MathEvaluator text, anything else through ObjectOutputStream, which needs a Serializable
        // value.
        if (value instanceof ExpressionList)
            outputStream.write(MathEvaluator.serialize((ExpressionList) value).getBytes());
        else if (value instanceof ArrayExpression)
            outputStream.write(MathEvaluator.serializeArray((ArrayExpression) value).getBytes());
        else {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(value);
            objectOutputStream.flush();
            objectOutputStream.close();
        }
    }

    /**
     * Creates the vars directory on every call and ignores whether mkdirs succeeded; the returned
     * File may not exist yet. Example: "mat_a.ncalc" resolves to filesDir/vars/mat_a.ncalc.
     */
    private File resolveFile(String name) {
        File filesDir = context.getFilesDir();
        File varsDir = new File(filesDir, VARS_DIR);
        varsDir.mkdirs();
        return new File(varsDir, name);
    }

    public ExpressionList loadComplex(String name) {
        return loadObjectByName(name, ExpressionList.class);
    }

    public <T> T loadObjectByName(String name, Class<T> clazz) {
        return loadObjectFromFile(resolveFile(name), clazz);
    }

    /**
     * Any Throwable, including FileNotFoundException for a missing file and
     * ClassNotFoundException, is rethrown unchanged though neither is declared; the restore
     * methods catch Exception and so still catch them.
     */
    public <T> T loadObjectFromFile(File file, Class<T> clazz) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return readValue(fileInputStream, clazz);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only gives the compiler a complete exit
            // path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown as-is without a throws clause.
        throw (T) thrown;
    }

    /**
     * synchronized on this instance, so saveAll and restoreAll on the same object never
     * interleave.
     */
    public synchronized void saveAll() {
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, "saveAllVariable() called");
        saveSingleVariables();
        saveMatrices();
        saveVectors();
        saveStats();
    }

    private void saveSingleVariables() {
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, "saveSingleVariable() called");
        // Keys must be Strings or the cast fails; key "x" is written to "var_x.class", in the
        // format chosen by the value's type.
        for (Map.Entry entry : Variables.entries()) {
            writeVariable(VAR_PREFIX + (String) entry.getKey() + CLASS_SUFFIX, entry.getValue());
        }
    }

    /**
     * FileOutputStream truncates the file on open, so a failed write leaves it empty or partial;
     * the error is printed, not thrown.
     */
    public void writeObjectToFile(File file, Object object) {
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            writeValue(outputStream, object);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Serialize node to file.
     */
    public void writeVariable(String fileName, Object object) {
        // Failures are logged only in debug builds; otherwise the caller gets no signal that the
        // file was not written.
        try (FileOutputStream outputStream = new FileOutputStream(resolveFile(fileName))) {
            writeValue(outputStream, object);
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.error(LOG_TAG, "writeObject: Write failed", e);
            }
        }
    }

    public ArrayExpression loadMatrix(String name) {
        return loadObjectByName(name, ArrayExpression.class);
    }

    public synchronized void restoreAll() {
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, "restoreAlLVariable() called");
        restoreSingleVariables();
        restoreMatrices();
        restoreVectors();
        restoreStats();
    }

    private void saveStats() {
        // restoreStats reads these with loadMatrix, which expects the text format. That holds only
        // if getMatrix returns an ArrayExpression.
        writeVariable(STAT_1_FILE, StatFactory.createSingleVar().getMatrix());
        writeVariable(STAT_2_FILE, StatFactory.createPaired().getMatrix());
    }

    /**
     * Each table has its own try, so a missing stat_1 file does not stop stat_2 from being
     * restored.
     */
    private void restoreStats() {
        try {
            StatFactory.createSingleVar().setAssociative(loadMatrix(STAT_1_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StatFactory.createPaired().setAssociative(loadMatrix(STAT_2_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreSingleVariables() {
        // Each file is read as text through loadComplex, so only values that saveSingleVariables
        // wrote as ExpressionList text read back; names are taken from lookupNames, not from the
        // saved entries.
        for (String name : Variables.lookupNames) {
            Expression slot = Variables.getVariable(name);
            try {
                slot.assign(loadComplex(VAR_PREFIX + name + CLASS_SUFFIX));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The extra instance has the same context, so its files land in the same vars directory as
     * this one's.
     */
    void saveMatrices() {
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, "saveMatrixVariable() called");
        JavaSerialDatabase jsonDatabase = new JavaSerialDatabase(context);
        jsonDatabase.writeVariable(MATRIX_A_FILE, MatrixFactory.newMatAVariable().getMatrix());
        jsonDatabase.writeVariable(MATRIX_B_FILE, MatrixFactory.newMatBVariable().getMatrix());
        jsonDatabase.writeVariable(MATRIX_C_FILE, MatrixFactory.newMatCVariable().getMatrix());
        jsonDatabase.writeVariable(MATRIX_D_FILE, MatrixFactory.newMatDVariable().getMatrix());
        jsonDatabase.writeVariable(MATRIX_ANS_FILE, MatrixFactory.newMatAnsVariable().getMatrix());
    }

    /**
     * Five independent tries: if a file is missing, loadMatrix throws before setAssociative runs,
     * so that slot keeps its current contents and the others still load.
     */
    void restoreMatrices() {
        try {
            MatrixFactory.newMatAVariable().setAssociative(loadMatrix(MATRIX_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixFactory.newMatBVariable().setAssociative(loadMatrix(MATRIX_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixFactory.newMatCVariable().setAssociative(loadMatrix(MATRIX_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixFactory.newMatDVariable().setAssociative(loadMatrix(MATRIX_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixFactory.newMatAnsVariable().setAssociative(loadMatrix(MATRIX_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each newVector call returns a token over the slot's shared storage, so getMatrix yields the
     * live stored vector.
     */
    void saveVectors() {
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, "saveVectorVariable() called");
        JavaSerialDatabase jsonDatabase = new JavaSerialDatabase(context);
        jsonDatabase.writeVariable(VECTOR_A_FILE, VectorFactory.newVectorA().getMatrix());
        jsonDatabase.writeVariable(VECTOR_B_FILE, VectorFactory.newVectorB().getMatrix());
        jsonDatabase.writeVariable(VECTOR_C_FILE, VectorFactory.newVectorC().getMatrix());
        jsonDatabase.writeVariable(VECTOR_D_FILE, VectorFactory.newVectorD().getMatrix());
        jsonDatabase.writeVariable(VECTOR_ANS_FILE, VectorFactory.newAnswer().getMatrix());
    }

    /**
     * setAssociative copies into the slot's shared static matrix, so every token for that slot
     * sees the restored value.
     */
    private void restoreVectors() {
        try {
            VectorFactory.newVectorA().setAssociative(loadMatrix(VECTOR_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newVectorB().setAssociative(loadMatrix(VECTOR_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newVectorC().setAssociative(loadMatrix(VECTOR_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newVectorD().setAssociative(loadMatrix(VECTOR_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorFactory.newAnswer().setAssociative(loadMatrix(VECTOR_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
