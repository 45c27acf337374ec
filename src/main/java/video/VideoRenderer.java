package video;

import android.view.Surface;

import events.EventDispatcher;

/** A video renderer's output surface, event dispatcher, first-frame flag and dropped-buffer counts. */
public class VideoRenderer {
    public Surface outputSurface;
    public EventDispatcher eventDispatcher;
    /** Whether the first frame on the current surface was reported. */
    public boolean renderedFirstFrame;
    public int droppedInputBufferCount;
    public int droppedBufferCount;
    public int consecutiveDroppedBufferCount;
    public int maxConsecutiveDroppedBufferCount;

    /** Counts buffers dropped before decoding (input) and after it (decoder). */
    public void updateDroppedBufferCounters(int droppedInputBuffers, int droppedDecoderBuffers) {
        // Only input drops count here; both kinds go into the totals. Example: (1, 2) adds 1 here
        // and 3 to each count below.
        droppedInputBufferCount += droppedInputBuffers;
        int dropped = droppedInputBuffers + droppedDecoderBuffers;
        droppedBufferCount += dropped;
        // This method only adds to the consecutive count; it never resets it.
        consecutiveDroppedBufferCount += dropped;
        // Keeps the longest run so far, never lowering it.
        maxConsecutiveDroppedBufferCount = Math.max(consecutiveDroppedBufferCount, maxConsecutiveDroppedBufferCount);
    }
}
