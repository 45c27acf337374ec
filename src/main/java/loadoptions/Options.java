package loadoptions;

/** The options of one load. */
public class Options {
}
