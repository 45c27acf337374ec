package loaders;

import android.content.res.AssetManager;

/** Loads app assets: the factory makes the fetcher for each asset path. */
public class AssetLoaderImpl implements AssetLoader {
    public final AssetManager assets;
    public final int kind;
    public final Callback factory;

    /**
     * All three are fixed at construction; the factory makes a fetcher per asset path.
     */
    public AssetLoaderImpl(AssetManager assets, int kind, Callback factory) {
        this.assets = assets;
        this.kind = kind;
        this.factory = factory;
    }
}
