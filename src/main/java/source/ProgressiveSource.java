package source;

import app.holder.SourceState;

/** A media period read progressively from one stream. */
public class ProgressiveSource {
    /**
     * Both fields are public and unguarded; callers keep them consistent.
     */
    public boolean released;
    public SourceState state;
}
