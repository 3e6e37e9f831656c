/*
 * Verifies that Pref_Settings starts from its defaults and that values written through one
 * instance are read back by another instance built on the same context.
 */
package gogo.magnifier.flash.flashmagnifiergogo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Pref_SettingsTest {
    @Test
    public void remembersSettingsAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        Pref_Settings fresh = new Pref_Settings(context);
        assertEquals(1, fresh.getLastMagnitude());
        assertEquals(false, fresh.getLastFlashOnOff());
        assertEquals(90, fresh.getCameraAngle());

        fresh.setLastMagnitude(4);
        fresh.setLastFlashOnOff(true);
        fresh.setCameraAngle(270);

        // This new instance holds no in-memory copy of the writes above, so matching values show
        // they were stored persistently.
        Pref_Settings restored = new Pref_Settings(context);
        assertEquals(4, restored.getLastMagnitude());
        assertEquals(true, restored.getLastFlashOnOff());
        assertEquals(270, restored.getCameraAngle());
    }
}
