/*
 * A native pair of a string key and a string value, with native getters and setters. equals,
 * hashCode and toString each read both fields through those accessors on every call.
 */
package torsatro;

public final class EntryString implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public EntryString() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getKey();
    public final native void setKey(String v);
    public final native String getValue();
    public final native void setValue(String v);

    /**
     * Two entries are equal when their keys match and their values match. Each pair is compared
     * null-safely, so two nulls match but null never matches a string.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EntryString)) {
            return false;
        }
        EntryString that = (EntryString)o;
        String loc_Key = this.getKey();
        String rem_Key = that.getKey();
        if (loc_Key == null) {
            if (rem_Key != null) {
                return false;
            }
        } else if (!loc_Key.equals(rem_Key)) {
            return false;
        }
        String loc_Value = this.getValue();
        String rem_Value = that.getValue();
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
     * Consistent with equals. For key a and value null, the hash is (31+97)*31+0 = 3968.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getKey(), this.getValue()
                });
    }

    /**
     * Produces EntryString{Key:k,Value:v,} with a trailing comma before the brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EntryString").append("{");
            b.append("Key:").append(getKey()).append(",");
            b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }

    /**
     * Wraps an existing native reference instead of allocating a new object.
     */
    public EntryString(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
