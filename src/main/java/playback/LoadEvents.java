/*
 * Callbacks for a media source's loads that failed, completed or were canceled, each given the
 * load's DataSpec and data type.
 */
package playback;

import java.io.IOException;
import source.DataSpec;

/** Told of a media source's loads. */
public interface LoadEvents {
    void loadError(DataSpec info, int dataType, IOException error, boolean wasCanceled);

    void loadCompleted(DataSpec info, int dataType);

    void loadCanceled(DataSpec info, int dataType);
}
