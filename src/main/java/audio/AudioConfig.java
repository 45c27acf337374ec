package audio;

/** Audio attributes of a player: the platform's content type, flags and usage. */
public class AudioConfig {
    /**
     * These are AudioAttributes constants; all start at zero until set.
     */
    public int contentType;
    public int flags;
    public int usage;
}
