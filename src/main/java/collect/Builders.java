package collect;

/** Defaults of the collection builders. */
public final class Builders {
    public static final Factory DEFAULT_FACTORY = new Factory();

    private Builders() {
    }
}
