/*
 * Writes the angle unit with one AppPreferences instance and reads it back through a second
 * instance and through EvaluateConfig.fromContext. The value must therefore pass through the
 * stored settings rather than live in one object. Switching back to DEGREE checks that the config
 * follows each new value instead of keeping the first.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import expr.config.AngleUnit;
import expr.config.EvaluateConfig;

/**
 * Settings written through AppPreferences reach the next evaluation's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void angleUnitIsStoredAndUsed() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).setAngleUnit(AngleUnit.RADIAN);
        assertEquals(AngleUnit.RADIAN, AppPreferences.newInstance(context).getAngleUnit());
        assertEquals(AngleUnit.RADIAN, EvaluateConfig.fromContext(context).getAngleUnit());
        new AppPreferences(context).setAngleUnit(AngleUnit.DEGREE);
        assertEquals(AngleUnit.DEGREE, EvaluateConfig.fromContext(context).getAngleUnit());
    }
}
