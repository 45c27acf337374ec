package loading;

import java.io.IOException;

/** Told how a load ended; on an error it decides whether to retry. */
public interface LoadCallback {
    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    /**
     * The returned action decides whether the load is retried and after what delay.
     */
    LoadAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
}
