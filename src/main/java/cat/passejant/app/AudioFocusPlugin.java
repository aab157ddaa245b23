/*
 * Capacitor plugin that lets JavaScript take and release transient audio focus for spoken
 * navigation speech, resolving request with a granted flag. On Android O and later, one
 * AudioFocusRequest is built on first use and kept in a field so that abandon can release that
 * same object. Older versions pass the shared listener instead.
 */
package cat.passejant.app;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Minimal AudioFocusManager on Android: requests transient audio focus for spoken
 * navigation guidance and abandons it again on request.
 */
@CapacitorPlugin(name = "AudioFocus")
public class AudioFocusPlugin extends Plugin {

    /**
     * Stays null until the first request on Android O or later, so abandon called before then
     * releases nothing.
     */
    private AudioFocusRequest request;

    private AudioManager am() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    // Focus changes are ignored.
    private final AudioManager.OnAudioFocusChangeListener listener =
        focusChange -> { };

    @PluginMethod
    public void request(PluginCall call) {
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (request == null) {
                AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
                request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(attrs)
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            }
            // Any result other than AUDIOFOCUS_REQUEST_GRANTED, such as a failed or delayed grant,
            // resolves granted as false.
            int r = am().requestAudioFocus(request);
            granted = (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            int r = am().requestAudioFocus(
                listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            granted = (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        JSObject ret = new JSObject();
        ret.put("granted", granted);
        call.resolve(ret);
    }

    @PluginMethod
    public void abandon(PluginCall call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (request != null) {
                am().abandonAudioFocusRequest(request);
            }
        } else {
            // The older API matches the focus holder by listener, so this must be the same
            // listener instance passed in request.
            am().abandonAudioFocus(listener);
        }
        call.resolve();
    }
}
