package nodes;

/** One node value of a profile set. */
public class Node {
}
