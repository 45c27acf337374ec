package loaders;

/** Where a loader factory finds the other loaders it may need. */
public interface Source {
}
