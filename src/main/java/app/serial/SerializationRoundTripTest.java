/*
 * Checks that an ExpressionList survives a full save-and-load cycle. TokenWriter fills an
 * ObjectMap, and ExpressionReader turns the map into text in a temporary file. The text is then
 * read back, parsed into a map and rebuilt by TokenParser. The rebuilt list is compared with the
 * original, and any mismatch or error surfaces as a RuntimeException.
 */
package app.serial;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import calc.token.Token;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FilterWriter;
import java.io.ObjectInputStream;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/** A class to be able to test the serialization of a TokenList
 *
 */
public class SerializationRoundTripTest {
    public Throwable failure;
    private FilterWriter writer;
    private FloatBuffer floatBuffer;

    public void roundTripExpression(ExpressionList tokens) {
        try {
            // Going through a file rather than reusing the map means the check also covers the
            // text form produced by ExpressionReader.toString and its parsing back.
            Serializer<ObjectMap> writer = new TokenWriter();
            ObjectMap map = new ObjectMap();
            writer.write(tokens, map);
            ExpressionReader expressionReader = new ExpressionReader(map);
            File saved = File.createTempFile("expressionWriterTest", "json");
            FileUtils.writeStringToFile(saved, expressionReader.toString());
            TokenParser parser = new TokenParser();
            String roundTrippedString = FileUtils.readFileToString(saved);
            // The file is deleted as soon as its text is in memory and before parsing, so a parse
            // failure does not leave it behind.
            saved.delete();
            ObjectMap mapRT = new ObjectMap(new ExpressionReader(roundTrippedString).read());
            ExpressionList roundTripped = parser.parse(mapRT);

            assertEqualValues(roundTripped.toString(), tokens.toString());
            // Sizes are compared before the loop, which indexes both lists up to
            // roundTripped.size(); equal sizes keep tokens.get(i) in range.
            assertEqualValues(roundTripped.size(), tokens.size());
            for (int i = 0; i < roundTripped.size(); i++) {
                Token rt = roundTripped.get(i);
                Token tk = tokens.get(i);
                // Each token must match its original by compareWith, by its dependents and by
                // exact class, so a subclass rebuilt as its parent type fails even when the values
                // agree.
                assertEqualValues(rt.compareWith(tk), 0);
                assertEqualValues(rt.getDependents().compareWith(tk.getDependents()), 0);
                assertEqualValues(rt.getClass(), tk.getClass());
            }
        } catch (Exception e) {
            // Assertion failures are RuntimeExceptions too and get wrapped a second time here, so
            // their mismatch message appears as the cause.
            throw new RuntimeException(e);
        }
    }

    private void assertEqualValues(Object ob1, Object ob2) {
        // Uses ob1.equals, so int arguments are boxed to Integer and compared by value; a null ob1
        // throws NullPointerException instead of the mismatch message.
        if (!ob1.equals(ob2)) {
            throw new RuntimeException(ob1 + " not equal to " + ob2);
        }
    }

    private void assertTrue(boolean b) {
        if (!b) {
            throw new RuntimeException();
        }
    }

    private Void voidValue() {
        return null;
    }

    protected ObjectInputStream objectInput() {
        return null;
    }

    public ShortBuffer shortBuffer() {
        return null;
    }
}
