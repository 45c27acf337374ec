package model;

import com.bumptech.glide.load.model.UriLoader;

/** Loads a Uri with the fetcher that its factory builds for it. */
public class DelegatingLoader implements DataLoader {
    public final UriLoader.LocalUriFetcherFactory fetcherFactory;

    public DelegatingLoader(UriLoader.LocalUriFetcherFactory fetcherFactory) {
        // The factory is stored as given, and null is not rejected.
        this.fetcherFactory = fetcherFactory;
    }
}
