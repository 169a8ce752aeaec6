/*
 * Checks under Robolectric that requesting and abandoning audio focus through the shared helper
 * each throw a NullPointerException for the application context.
 */
package com.obraren.game.commongamenew.drama.helper;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {

    // The audio service is asked for under its hidden name, which no service answers.
    @Test
    public void focusCallsThrowWhileTheServiceNameIsHidden() {
        Context context = RuntimeEnvironment.getApplication();
        // Each call gets its own assertion, so a throw from the request cannot stand in for the
        // abandon call.
        assertThrows(NullPointerException.class, () -> AudioHelper.INSTANCE.requestAudioFocus(context));
        assertThrows(NullPointerException.class, () -> AudioHelper.INSTANCE.abandonAudioFocus(context));
    }
}
