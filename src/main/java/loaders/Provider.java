package loaders;

/** Makes an asset loader. */
public interface Provider {
    /**
     * The source gives the other loaders the new loader may need.
     */
    AssetLoader createAssetLoader(Source source);
}
