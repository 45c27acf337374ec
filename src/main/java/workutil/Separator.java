package workutil;

import collectionutil.Strings;

/** Names an element in a joined list by its class's simple name. */
public final class Separator implements Strings.Transform {
    public static final Separator INSTANCE = new Separator();

    private Separator() {
    }

    @Override
    public CharSequence apply(Object element) {
        // A null element throws; classes with the same simple name read alike.
        return element.getClass().getSimpleName();
    }
}
