package media;

/** One entry value of a profile set. */
public class Entry {
}
