/*
 * Holds four Node values, two Entry values and one extra value in public final fields that are set
 * once by the constructor and then read directly, since the class has no methods.
 */
package menuimpl;

import com.xiaomi.push.service.F_2;
import media.Entry;
import nodes.Node;

/** Seven values kept together until a snapshot is built from them. */
public class ProfileSet {
    public final Node firstNode;
    public final Node secondNode;
    public final Node thirdNode;
    public final Node fourthNode;
    public final Entry firstEntry;
    public final Entry secondEntry;
    public final F_2 extra;

    /**
     * Each argument goes unchecked into its matching field, so a null argument leaves that field
     * null.
     */
    public ProfileSet(Node firstNode, Node secondNode, Node thirdNode, Node fourthNode, Entry firstEntry, Entry secondEntry, F_2 extra) {
        this.firstNode = firstNode;
        this.secondNode = secondNode;
        this.thirdNode = thirdNode;
        this.fourthNode = fourthNode;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.extra = extra;
    }
}
