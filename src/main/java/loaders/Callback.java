package loaders;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e_2;

/** Makes the fetcher that reads one asset. */
public interface Callback {
    e_2 createAssetFetcher(AssetManager assets, String path);
}
