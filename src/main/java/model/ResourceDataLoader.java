package model;

import android.content.res.Resources;

/** Loads an Android resource id through its Uri, with the loader for Uris. */
public class ResourceDataLoader implements DataLoader {
    public final Resources resources;
    public final DataLoader uriLoader;

    public ResourceDataLoader(Resources resources, DataLoader uriLoader) {
        // Any DataLoader is accepted, and neither argument is checked.
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
