package model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The loader factories, one for each pair of model and data class. */
public class LoaderRegistry {
    private final Map<List<Class<?>>, LoaderFactory> factories = new HashMap<>();

    public void register(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        // List.of throws on a null class. Order matters, so (A, B) and (B, A) are separate keys. A
        // second register for the same pair replaces the first without calling onReset.
        factories.put(List.of(modelClass, dataClass), factory);
    }

    /** A new loader of dataClass for modelClass, from the factory registered for them. */
    public DataLoader build(Class<?> modelClass, Class<?> dataClass) {
        LoaderFactory factory = factories.get(List.of(modelClass, dataClass));
        if (factory == null) {
            throw new IllegalStateException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
        }
        // Each call asks the factory again, so callers get a fresh loader each time.
        return factory.createLoader(this);
    }
}
