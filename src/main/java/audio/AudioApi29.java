package audio;

import android.media.AudioAttributes;

/** Audio attribute settings that need level 29. */
public final class AudioApi29 {
    private AudioApi29() {
    }

    /** Lets any app capture the audio. */
    public static void configure(AudioAttributes.Builder builder) {
        // This method needs API level 29; calling it on an older platform throws
        // NoSuchMethodError.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
