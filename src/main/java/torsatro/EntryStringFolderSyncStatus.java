/*
 * Holds a native string key paired with a FolderSyncStatus value. The Java side keeps only the
 * reference number and reads both parts through native getters whenever equals, hashCode or
 * toString runs.
 */
package torsatro;

public final class EntryStringFolderSyncStatus implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public EntryStringFolderSyncStatus() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getKey();
    public final native void setKey(String v);
    public final native FolderSyncStatus getValue();
    public final native void setValue(FolderSyncStatus v);

    /**
     * Returns true only when the keys are equal or both null, and the values are equal by
     * FolderSyncStatus.equals or both null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EntryStringFolderSyncStatus)) {
            return false;
        }
        EntryStringFolderSyncStatus that = (EntryStringFolderSyncStatus)o;
        String loc_Key = this.getKey();
        String rem_Key = that.getKey();
        if (loc_Key == null) {
            if (rem_Key != null) {
                return false;
            }
        } else if (!loc_Key.equals(rem_Key)) {
            return false;
        }
        FolderSyncStatus loc_Value = this.getValue();
        FolderSyncStatus rem_Value = that.getValue();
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
     * For key a, the hash is 3968 plus the value's hash, and a null value adds 0.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getKey(), this.getValue()
                });
    }

    /**
     * Prints EntryStringFolderSyncStatus{Key:k,Value:v,}, taking v from FolderSyncStatus.toString
     * or printing null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EntryStringFolderSyncStatus").append("{");
            b.append("Key:").append(getKey()).append(",");
            b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }

    /**
     * Wraps a reference number already known to go.Seq instead of asking native code for a new
     * object.
     */
    public EntryStringFolderSyncStatus(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
