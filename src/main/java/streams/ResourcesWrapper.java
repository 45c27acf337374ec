package streams;

import android.content.res.Resources;
import media.Typeface;

/** A drawable resource over a wrapped bitmap resource and the app's resources. */
public class ResourcesWrapper implements Typeface {
    public final Resources resources;
    /**
     * Kept as given; this class only adds the app's resources beside it.
     */
    public final Typeface wrapped;

    public ResourcesWrapper(Resources resources, Typeface wrapped) {
        this.resources = resources;
        this.wrapped = wrapped;
    }
}
