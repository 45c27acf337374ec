// Stand-in for Glide's local Uri fetcher factory: builds a fetcher for a Uri.
package com.bumptech.glide.load.data;

import android.net.Uri;

public interface g_2 {
    e_2 g(Uri uri);
}
