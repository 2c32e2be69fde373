/*
 * Loads the atom list from the chemistry/data.json asset with DataLoader.loadLanguages, then
 * searches it with AtomFilter for the symbol Fe. Exactly one match is expected, with its English
 * name and its mass compared as stored text.
 */
package chemistry.atomic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.List;

import app.chemistry.equation.AtomInfo;
import app.equation.DataLoader;

/**
 * The atoms loaded from the chemistry data and searched by formula.
 */
@RunWith(RobolectricTestRunner.class)
public class AtomFilterTest {

    @Test
    public void searchFindsIron() throws Exception {
        List<AtomInfo> atoms;
        // try-with-resources closes the asset stream as soon as the list is loaded; only the list
        // is used after that.
        try (InputStream stream = RuntimeEnvironment.getApplication().getAssets().open("chemistry/data.json")) {
            atoms = DataLoader.loadLanguages(stream);
        }
        List<AtomInfo> found = new AtomFilter(atoms).search(new String[]{"Fe"});
        assertEquals(1, found.size());
        assertEquals("Iron", found.get(0).getEnglishName());
        assertEquals("55.845", found.get(0).getMass());
    }
}
