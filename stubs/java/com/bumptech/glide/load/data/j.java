// Stand-in for Glide's asset path fetcher: the asset it reads and whether as a stream or a file descriptor.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j implements e_2 {
    public final AssetManager assets;
    public final String assetPath;
    /** The merged fetcher's id: which of the stream and file-descriptor forms this is. */
    public final int kind;

    public j(AssetManager assets, String assetPath, int kind) {
        this.assets = assets;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
