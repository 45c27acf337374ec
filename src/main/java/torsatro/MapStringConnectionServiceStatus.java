/*
 * Exposes a Go-side map whose item lookups by String key return ConnectionServiceStatus proxies,
 * as a proxy addressed by a refnum registered with go.Seq. A long count and indexed access by long
 * return EntryStringConnectionServiceStatus values. JSON conversion works to and from byte arrays
 * and declares java.lang.Exception.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class MapStringConnectionServiceStatus implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    /**
     * Wraps an existing refnum and registers it with Seq.trackGoRef; the no-argument constructor
     * below gets a new one from __New instead.
     */
    public MapStringConnectionServiceStatus(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MapStringConnectionServiceStatus() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MapStringConnectionServiceStatus)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        // Delegates to the native string(), so the text is whatever the native side produces.
        return string();
    }
    
    /**
     * Checked java.lang.Exception must be handled by callers, here and in marshalJSON.
     */
    public native void unmarshalJSON(byte[] b) throws java.lang.Exception;
    public native ConnectionServiceStatus item(String key1);
    public native long numItems();
    public native java.lang.String string();
    public native byte[] marshalJSON() throws java.lang.Exception;
    public native boolean hasItem(String key1);
    public native EntryStringConnectionServiceStatus itemAt(long i0);
    
    
    private static native int __New();
}
