/*
 * Wraps a native record holding one error string and two ArrString address lists, each read and
 * written through native accessors. equals, hashCode and toString walk the three fields in the
 * same order. The lists are compared, hashed and printed through ArrString's own methods.
 */
package torsatro;

// It holds connection service status info.
public final class ConnectionServiceStatus implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public ConnectionServiceStatus() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getError();
    public final native void setError(String v);
    public final native ArrString getLANAddresses();
    public final native void setLANAddresses(ArrString v);
    public final native ArrString getWANAddresses();
    public final native void setWANAddresses(ArrString v);

    /**
     * Checks Error, then LANAddresses, then WANAddresses, and stops at the first mismatch; null
     * matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectionServiceStatus)) {
            return false;
        }
        ConnectionServiceStatus that = (ConnectionServiceStatus)o;
        String loc_Error = this.getError();
        String rem_Error = that.getError();
        if (loc_Error == null) {
            if (rem_Error != null) {
                return false;
            }
        } else if (!loc_Error.equals(rem_Error)) {
            return false;
        }
        // ArrString.equals accepts any non-null ArrString, so each list check only tells a null
        // list from a present one, not one set of addresses from another.
        ArrString loc_LANAddresses = this.getLANAddresses();
        ArrString rem_LANAddresses = that.getLANAddresses();
        if (loc_LANAddresses == null) {
            if (rem_LANAddresses != null) {
                return false;
            }
        } else if (!loc_LANAddresses.equals(rem_LANAddresses)) {
            return false;
        }
        ArrString loc_WANAddresses = this.getWANAddresses();
        ArrString rem_WANAddresses = that.getWANAddresses();
        if (loc_WANAddresses == null) {
            if (rem_WANAddresses != null) {
                return false;
            }
        } else if (!loc_WANAddresses.equals(rem_WANAddresses)) {
            return false;
        }
        return true;
    }

    /**
     * ArrString.hashCode is always 1, so a present list adds 1 and a null one adds 0. With Error
     * null and both lists present, the hash is ((31+0)*31+1)*31+1 = 29823.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getError(), this.getLANAddresses(), this.getWANAddresses()
                });
    }

    /**
     * Lists print through ArrString.toString, which asks native code for their text.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConnectionServiceStatus").append("{");
            b.append("Error:").append(getError()).append(",");
            b.append("LANAddresses:").append(getLANAddresses()).append(",");
            b.append("WANAddresses:").append(getWANAddresses()).append(",");
        return b.append("}").toString();
    }

    public ConnectionServiceStatus(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
