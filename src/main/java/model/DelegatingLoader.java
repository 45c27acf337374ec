package model;

import com.bumptech.glide.load.data.g_2;

/** Loads a Uri with the fetcher that its factory builds for it. */
public class DelegatingLoader implements DataLoader {
    public final g_2 fetcherFactory;

    public DelegatingLoader(g_2 fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }
}
