package model;

/** Builds a DataLoader from the loaders in a registry. */
public interface LoaderFactory {
    /**
     * The registry is passed so that a factory can build other loaders through it.
     */
    DataLoader createLoader(LoaderRegistry registry);

    /** Called when the factory is dropped from the registry. */
    void onReset();
}
