package collect;

import java.util.LinkedHashMap;

/** Keys and their value builders, kept in the order the keys were first put. */
public class Multimap extends LinkedHashMap<String, ValueCollection> {
    public static Multimap create() {
        // Each call returns a new, empty map.
        return new Multimap();
    }
}
