/*
 * Pairs a string key with a ConnectionServiceStatus value, both held natively. Comparison and
 * hashing reach down into the value's own equals and hashCode. Two entries therefore match when
 * their keys and the status error strings match and each status's lists are present or absent
 * alike.
 */
package torsatro;

public final class EntryStringConnectionServiceStatus implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public EntryStringConnectionServiceStatus() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getKey();
    public final native void setKey(String v);
    /**
     * getValue returns a proxy for the native status; a null value compares equal only to another
     * null value.
     */
    public final native ConnectionServiceStatus getValue();
    public final native void setValue(ConnectionServiceStatus v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EntryStringConnectionServiceStatus)) {
            return false;
        }
        EntryStringConnectionServiceStatus that = (EntryStringConnectionServiceStatus)o;
        String loc_Key = this.getKey();
        String rem_Key = that.getKey();
        if (loc_Key == null) {
            if (rem_Key != null) {
                return false;
            }
        } else if (!loc_Key.equals(rem_Key)) {
            return false;
        }
        ConnectionServiceStatus loc_Value = this.getValue();
        ConnectionServiceStatus rem_Value = that.getValue();
        if (loc_Value == null) {
            if (rem_Value != null) {
                return false;
            }
        } else if (!loc_Value.equals(rem_Value)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the key's String hash with ConnectionServiceStatus.hashCode, which in turn reads
     * three native fields.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getKey(), this.getValue()
                });
    }

    /**
     * The value part prints through ConnectionServiceStatus.toString, which nests its braces
     * inside this one.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EntryStringConnectionServiceStatus").append("{");
            b.append("Key:").append(getKey()).append(",");
            b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adopts an existing native reference.
     */
    public EntryStringConnectionServiceStatus(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
