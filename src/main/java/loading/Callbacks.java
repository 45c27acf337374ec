package loading;

import java.io.IOException;

/** Told how a chunk load ended; on an error it decides what the loader does next. */
public interface Callbacks {
    /**
     * errorCount counts the errors of this loadable, this one included.
     */
    LoadErrorAction onLoadError(LoadableChunk loadable, long elapsedTime, long loadTime, IOException error, int errorCount);

    void onLoadCanceled(LoadableChunk loadable, long elapsedTime, long loadTime, boolean released);

    void onLoadCompleted(LoadableChunk loadable, long elapsedTime, long loadTime);
}
