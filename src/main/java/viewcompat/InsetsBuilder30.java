package viewcompat;

/** Insets builder from level 30; what is set here builds as at level 29. */
public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(CompatInsets insets) {
        // Construction and building are exactly as in InsetsBuilder29.
        super(insets);
    }
}
