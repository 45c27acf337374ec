/*
 * Exposes a Go-side map as a proxy addressed by a refnum registered with go.Seq. Its String-keyed
 * item method returns FolderState proxies, and itemAt takes a long index and returns
 * EntryStringFolderState. numItems gives a long count, and JSON conversion uses byte arrays.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class MapStringFolderState implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    public MapStringFolderState(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MapStringFolderState() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MapStringFolderState)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        // Text comes from the native string(), not from the map's items.
        return string();
    }
    
    public native void unmarshalJSON(byte[] b) throws java.lang.Exception;
    public native long numItems();
    public native java.lang.String string();
    public native boolean hasItem(String key1);
    /**
     * Returns a FolderState proxy whose equals and hashCode read its own fields through native
     * getters.
     */
    public native FolderState item(String key1);
    public native byte[] marshalJSON() throws java.lang.Exception;
    /**
     * Takes a long index, the same type numItems returns.
     */
    public native EntryStringFolderState itemAt(long i0);
    
    
    private static native int __New();
}
