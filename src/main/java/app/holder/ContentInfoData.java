package app.holder;

import android.content.ClipDescription;
import android.net.Uri;

/** Content from an input method, kept in plain fields (before level 25). */
class ContentInfoData {
    /**
     * These fields stand in for InputContentInfo; all start null.
     */
    Uri uri;
    ClipDescription description;
    Uri linkUri;
}
