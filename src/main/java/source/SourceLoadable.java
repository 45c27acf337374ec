package source;

import loading.Loadable;

/** One load of a progressive media source. */
public class SourceLoadable implements Loadable {
}
