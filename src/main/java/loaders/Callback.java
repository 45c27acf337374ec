package loaders;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.DataFetcher;

/** Makes the fetcher that reads one asset. */
public interface Callback {
    /**
     * Called once for each asset path that is read.
     */
    DataFetcher createAssetFetcher(AssetManager assets, String path);
}
