/*
 * Writes two CartesianFunction plots to an XML file with DocumentWriter and reads them back into a
 * list with GraphDocumentReader. The test checks their order, their expression text, and that the
 * read function still evaluates and differentiates. A separate test shows that an invalid
 * expression is rejected when the function is constructed.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import graph.function.CartesianFunction;
import graph.function.Plottable;

/**
 * The graph workspace: functions saved to XML and read back, and a function text the parser refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphDocumentTest {
    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards, so saved files do
     * not carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void workspaceSavesAndLoadsBack() throws Exception {
        CartesianFunction parabola = new CartesianFunction("x^2-1", Color.RED);
        File file = folder.newFile("Graph1.xml");
        new DocumentWriter().writeDocument(Arrays.<Plottable>asList(parabola, new CartesianFunction("sin(x)", Color.BLUE)), file);

        // readFile fills the list passed in; the list starts empty, so the size check counts only
        // what was read.
        List<Plottable> items = new ArrayList<>();
        new GraphDocumentReader().readFile(items, file);
        assertEquals(2, items.size());
        CartesianFunction back = (CartesianFunction) items.get(0);
        assertEquals("x^2-1", back.getExpression());
        // x^2-1 at x = 2 is 4 - 1 = 3, and its derivative 2x at x = 2 is 4; the derivative is held
        // to the looser tolerance.
        assertEquals(3.0, back.evaluate(2), 1e-12);
        assertEquals(4.0, back.evaluateDerivative(2), 1e-9);
        assertEquals("sin(x)", ((CartesianFunction) items.get(1)).getExpression());
    }

    @Test
    public void invalidFunctionTextIsRefused() {
        try {
            new CartesianFunction("x^^2", Color.RED);
            fail("accepted");
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into text, so a refusal without a message fails
            // the assertion instead of throwing a NullPointerException.
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("Syntax error"));
        }
    }
}
