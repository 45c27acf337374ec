package loaders;

/** Loads the data of a model. */
public interface AssetLoader {
}
