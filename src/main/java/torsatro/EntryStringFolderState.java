/*
 * Pairs a string key with a FolderState value, both stored in a native object and read through
 * native accessors each time. Equality, hashing and text defer to FolderState for the value part.
 */
package torsatro;

public final class EntryStringFolderState implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public EntryStringFolderState() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getKey();
    public final native void setKey(String v);
    public final native FolderState getValue();
    public final native void setValue(FolderState v);

    /**
     * Compares the key first, then the value, and returns false at the first mismatch. A null key
     * or value matches only null, and non-null values are compared with FolderState.equals.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EntryStringFolderState)) {
            return false;
        }
        EntryStringFolderState that = (EntryStringFolderState)o;
        String loc_Key = this.getKey();
        String rem_Key = that.getKey();
        if (loc_Key == null) {
            if (rem_Key != null) {
                return false;
            }
        } else if (!loc_Key.equals(rem_Key)) {
            return false;
        }
        FolderState loc_Value = this.getValue();
        FolderState rem_Value = that.getValue();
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
     * The hash equals 961 + 31·hash(key) + hash(value), with nulls counting as 0.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getKey(), this.getValue()
                });
    }

    /**
     * Output has the form EntryStringFolderState{Key:k,Value:v,}, where v comes from
     * FolderState.toString.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EntryStringFolderState").append("{");
            b.append("Key:").append(getKey()).append(",");
            b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }

    public EntryStringFolderState(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
