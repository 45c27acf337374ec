package bridge;

import loadoptions.Options;
import media.Typeface;

/** Turns one loaded resource into another. */
public interface Bridge {
    /**
     * Takes the load's options along with the resource to convert.
     */
    Typeface wrapResources(Typeface resource, Options options);
}
