/*
 * Exposes a Go-side map as a proxy addressed by a refnum registered with go.Seq. Its String-keyed
 * item method returns FolderSyncStatus proxies, and itemAt takes a long index and returns
 * EntryStringFolderSyncStatus. numItems gives a long count, and JSON conversion works through byte
 * arrays.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class MapStringFolderSyncStatus implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    public MapStringFolderSyncStatus(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MapStringFolderSyncStatus() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MapStringFolderSyncStatus)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        // Text comes from the native string(), not from listing items.
        return string();
    }
    
    /**
     * Declares java.lang.Exception, so callers must catch or propagate it, as with marshalJSON.
     */
    public native void unmarshalJSON(byte[] b) throws java.lang.Exception;
    public native long numItems();
    public native java.lang.String string();
    public native boolean hasItem(String key1);
    /**
     * Returns a FolderSyncStatus proxy whose equals compares up to 28 fields through native
     * getters.
     */
    public native FolderSyncStatus item(String key1);
    public native byte[] marshalJSON() throws java.lang.Exception;
    public native EntryStringFolderSyncStatus itemAt(long i0);
    
    
    private static native int __New();
}
