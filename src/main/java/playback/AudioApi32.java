package playback;

import android.media.AudioAttributes;

/** Audio attribute settings that need level 32. */
public final class AudioApi32 {
    private AudioApi32() {
    }

    /** Leaves spatialization to the platform. */
    public static void configure(AudioAttributes.Builder builder) {
        // This method exists only from level 32. Callers must check the level first, or older
        // platforms fail.
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
