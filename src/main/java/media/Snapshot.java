/*
 * Bundles seven values into final fields set once by the constructor, so a snapshot's fields
 * cannot be reassigned after it is built.
 */
package media;

import com.xiaomi.push.service.F_2;
import nodes.Node;

/** The seven values of a profile set, taken together. */
public class Snapshot {
    public final Node firstNode;
    public final Node secondNode;
    public final Node thirdNode;
    public final Node fourthNode;
    public final Entry firstEntry;
    public final Entry secondEntry;
    public final F_2 extra;

    /**
     * Arguments go to fields as passed, without null checks, so callers must give the four nodes
     * and two entries in this order.
     */
    public Snapshot(Node firstNode, Node secondNode, Node thirdNode, Node fourthNode, Entry firstEntry, Entry secondEntry, F_2 extra) {
        this.firstNode = firstNode;
        this.secondNode = secondNode;
        this.thirdNode = thirdNode;
        this.fourthNode = fourthNode;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.extra = extra;
    }
}
