package support;

import collect.Multimap;

/** Builds a multimap of headers: values by name, names in first-added order. */
public class HeaderMap {
    /** Made on the first header added. */
    public Multimap headers;

    /** The arguments (an id and a flag of the merged builder) set nothing that is read here. */
    public HeaderMap(int kind, boolean flag) {
    }
}
