package app.holder;

/** The tracks of a progressive media source. */
public class SourceState {
}
