package loading;

import android.net.Uri;

/** The source a chunk was read from. */
public class DataSource {
    public final Uri uri;

    /**
     * The uri is fixed once the source is made.
     */
    public DataSource(Uri uri) {
        this.uri = uri;
    }
}
