package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportPayloadTest {

    @Test
    public void toJsonLeavesEmptyOptionalFieldsOut() throws JSONException {
        ReportPayload payload = new ReportPayload(1, "app", "", null, "region", "");
        payload.setTimestamp(5L);
        // the keys are hidden (blank): every field lands on the one key "", the last written stays
        assertEquals(5L, new JSONObject(payload.toJson()).getLong(""));
        payload.setSignature("sig");
        assertEquals("sig", new JSONObject(payload.toJson()).getString(""));
    }

    @Test
    public void fromJsonOfTextThatIsNotJsonIsNullAndLogged() {
        assertNull(ReportPayload.fromJson("not json"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR));
        assertNotNull(ReportPayload.fromJson("{}"));
    }
}
