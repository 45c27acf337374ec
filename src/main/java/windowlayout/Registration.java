package windowlayout;

import java.lang.reflect.Method;

/** A listener added to an object by reflection: what it takes to remove it again. */
public class Registration {
    /**
     * Called on target with consumer to undo the registration.
     */
    public final Method removeMethod;
    public final Object target;
    public final Object consumer;

    public Registration(Method removeMethod, Object target, Object consumer) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.consumer = consumer;
    }
}
