/*
 * Reads JSON text through ExpressionReader and builds lists of AtomInfo or Equation objects, one
 * element per member of a wrapping object. The File overloads open a stream and pass it to the
 * InputStream overloads. Those read the whole stream into one string, parse it, pick the "atomic"
 * or "equations" member and hand that to the ExpressionReader overloads, which walk its keys. Any
 * PairException raised while parsing or building an element reaches the caller unchanged.
 */
package app.equation;

import app.chemistry.equation.AtomInfo;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import com.soltavik.common.io.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns JSON text into lists of AtomInfo or Equation, one element per key of the wrapping object.
 */
public class DataLoader {
    protected Number nullNumber(){
        return null;
    }

    private InvalidMarkException markError;

    public InvalidMarkException nullMarkError() {
        return null;
    }

    public ByteArrayInputStream nullStream(){
        return null;
    }

    /**
     * Elements follow the order the reader's keys() iterator yields. The key itself is dropped, so
     * each AtomInfo is built only from the member's object value.
     */
    public static ArrayList<AtomInfo> loadLanguages(ExpressionReader jsonReader) throws PairException {
        ArrayList<AtomInfo> result = new ArrayList<>();
        Iterator<String> iterator = jsonReader.keys();
        while (iterator.hasNext()){
            String atomicId = iterator.next();
            ExpressionReader singleAtomic = jsonReader.getObject(atomicId);
            result.add(new AtomInfo(singleAtomic));
        }
        return result;
    }

    /**
     * Opens the file, delegates to the InputStream overload and closes the stream after that call
     * returns.
     */
    public static ArrayList<AtomInfo> loadLanguages(File file) throws PairException, IOException {
        FileInputStream inputStream = new FileInputStream(file);
        ArrayList<AtomInfo> result = DataLoader.loadLanguages(inputStream);
        inputStream.close();
        return result;
    }

    /**
     * Reads the entire stream into memory before parsing. Only the top-level "atomic" member is
     * used and other members are ignored. The stream is not closed here, so the caller keeps
     * ownership of it.
     */
    public static ArrayList<AtomInfo> loadLanguages(InputStream stream) throws PairException, IOException {
        String allString = StreamUtils.readString(stream);
        ExpressionReader jsonReader = new ExpressionReader(allString);
        return loadLanguages(jsonReader.getObject("atomic"));
    }

    /**
     * Same key walk as loadLanguages, building one Equation per member in iterator order.
     */
    public static ArrayList<Equation> loadEquations(ExpressionReader jsonReader) throws PairException{
        ArrayList<Equation> result = new ArrayList<>();
        Iterator<String> iterator = jsonReader.keys();
        while (iterator.hasNext()){
            String atomicId = iterator.next();
            ExpressionReader singleAtomic = jsonReader.getObject(atomicId);
            result.add(new Equation(singleAtomic));
        }
        return result;
    }

    public static ArrayList<Equation> loadEquations(File file) throws PairException, IOException {
        FileInputStream inputStream = new FileInputStream(file);
        ArrayList<Equation> result = DataLoader.loadEquations(inputStream);
        inputStream.close();
        return result;
    }

    /**
     * Only the top-level "equations" member is read, and the caller still owns and closes the
     * stream.
     */
    public static ArrayList<Equation> loadEquations(InputStream stream) throws PairException, IOException {
        String allString = StreamUtils.readString(stream);
        ExpressionReader jsonReader = new ExpressionReader(allString);
        return loadEquations(jsonReader.getObject("equations"));
    }

    public InvalidClassException loadError;

    private ArrayIndexOutOfBoundsException indexError;
}
