// Stand-in for Glide's local Uri fetcher: what it reads (a Uri through a ContentResolver) and as what (variant 1: an InputStream).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a implements e_2 {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int variant;

    public a(ContentResolver contentResolver, Uri uri, int variant) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.variant = variant;
    }
}
