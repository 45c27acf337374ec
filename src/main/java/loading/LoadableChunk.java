package loading;

/** A loadable that reports through Callbacks. */
public interface LoadableChunk extends Loadable {
}
