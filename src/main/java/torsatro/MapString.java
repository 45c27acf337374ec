/*
 * Exposes a Go-side map as a proxy addressed by a refnum registered with go.Seq. Its native
 * methods take a String key, take a long index and return an EntryString, report a long count, or
 * convert to and from a byte array while declaring checked exceptions. toString hands back the
 * native string() result.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class MapString implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    public MapString(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MapString() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MapString)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        // Text comes entirely from the native string(), unlike the field-listing toString of the
        // record classes.
        return string();
    }
    
    /**
     * Declares java.lang.Exception, so callers must catch or propagate it; marshalJSON does the
     * same.
     */
    public native void unmarshalJSON(byte[] b) throws java.lang.Exception;
    public native long numItems();
    public native java.lang.String string();
    public native boolean hasItem(String key1);
    public native String item(String key1);
    public native byte[] marshalJSON() throws java.lang.Exception;
    /**
     * The index is a long, the same type numItems returns.
     */
    public native EntryString itemAt(long i0);
    
    
    private static native int __New();
}
