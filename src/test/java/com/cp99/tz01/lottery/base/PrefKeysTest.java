package com.cp99.tz01.lottery.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The saved settings the jobs rest on: defaults come from resources until a value is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefKeysTest {

    @Test
    public void savedLineReplacesTheDefaultUntilReset() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", PrefKeys.lineUrl.get(app));

        PrefKeys.lineUrl.put("http://127.0.0.1:8080", app);
        assertEquals("http://127.0.0.1:8080", PrefKeys.lineUrl.get(app));

        PrefKeys.lineUrl.remove(app);
        assertEquals("", PrefKeys.lineUrl.get(app));
    }

    @Test
    public void switchesStartFromTheirResourceDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PrefKeys.winningNotify.get(app));
        assertFalse(PrefKeys.freeTrial.get(app));

        PrefKeys.freeTrial.put(true, app);
        assertTrue(PrefKeys.freeTrial.get(app));
    }
}
