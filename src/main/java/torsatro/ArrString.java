/*
 * Proxy for a native list of strings, used for the address lists in ConnectionServiceStatus. Items
 * come back by index, and the list converts to and from JSON bytes natively.
 */
package torsatro;

public final class ArrString implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public ArrString() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Methods:
    public native String item(long p0);
    public native String itemAt(long p0);
    public native byte[] marshalJSON() throws Exception;
    public native long numItems();
    public native String string();
    public native void unmarshalJSON(byte[] p0) throws Exception;

    /**
     * No content is compared, so any ArrString equals any other and hashes to 1;
     * ConnectionServiceStatus inherits this when it compares addresses.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ArrString)) {
            return false;
        }
        // No fields to compare
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                });
    }

    /**
     * Text comes from the native string method.
     */
    @Override public String toString() {
        return string();
    }
    public ArrString(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
