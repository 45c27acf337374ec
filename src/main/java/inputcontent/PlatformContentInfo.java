package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content from an input method, held by the platform's InputContentInfo (level 25 and up). */
public class PlatformContentInfo {
    public final InputContentInfo info;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo needs API level 25; below that, ContentInfoData is used instead.
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
