/*
 * Robolectric tests that call the AudioFocus plugin through the bridge and check, through the
 * shadow audio manager, which focus requests it makes and abandons.
 */
package cat.passejant.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import com.getcapacitor.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Building with setup() runs onCreate, so the plugin is already registered when a test calls
     * it.
     */
    MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowAudioManager audio = shadowOf(app.getSystemService(AudioManager.class));
    List<JSObject> results = new ArrayList<>();

    /**
     * Every call resolves into results, so results.get(n) holds the data of the test's n-th call.
     */
    void call(String method) throws Exception {
        app.callPluginMethod("AudioFocus", method, new PluginCall(results::add));
    }

    @Test
    public void requestTakesTransientFocusForGuidance() throws Exception {
        call("request");
        AudioFocusRequest first = audio.getLastAudioFocusRequest().audioFocusRequest;
        assertTrue(results.get(0).getBoolean("granted"));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, first.getFocusGain());
        assertEquals(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE,
            first.getAudioAttributes().getUsage());
        // The shadow fails only the next request, so this second call must resolve with granted
        // false.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        call("request");
        assertFalse(results.get(1).getBoolean("granted"));
        // The failed call is expected to pass the same AudioFocusRequest object again, not a newly
        // built one.
        assertSame(first, audio.getLastAudioFocusRequest().audioFocusRequest);
    }

    @Test
    public void abandonGivesBackTheRequestedFocus() throws Exception {
        call("abandon");
        assertEquals(1, results.size());
        // Abandoning before any request still resolves once but hands nothing to the audio
        // manager.
        assertNull(audio.getLastAbandonedAudioFocusRequest());
        call("request");
        call("abandon");
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest,
            audio.getLastAbandonedAudioFocusRequest());
    }
}
