package media;

/** A loaded resource (an image or a drawable made from one), despite its name. */
public interface Typeface {
}
