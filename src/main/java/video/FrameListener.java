package video;

/** Told by the video output about frames. */
public interface FrameListener {
    /** The first frame reached the output. */
    void onFirstFrameRendered();

    /** A frame was dropped instead of shown. */
    void onFrameDropped();
}
