package holders;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content passed into a view: the platform object and its clip, source and flags. */
public interface Holder {
    ContentInfo getContentInfo();

    ClipData getClipData();

    /**
     * getSource and getFlags are the platform content values, passed through as they are.
     */
    int getSource();

    int getFlags();
}
