package com.sigmob.sdk.mraid2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MraidScriptInterceptorTest {

    @Test
    public void aUrlGetsTheBaseClientsAnswer() {
        MraidScriptInterceptor interceptor = new MraidScriptInterceptor();
        // the two script names are hidden (blank), so no URL is handled here
        assertFalse(interceptor.shouldHandle("https://cdn.example/MRAID.js"));
        // Upper and lower case spellings are both tried; null here is the base client's own
        // answer.
        assertNull(interceptor.shouldInterceptRequest(null, "https://cdn.example/mraid.js"));
    }
}
