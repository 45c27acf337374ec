/*
 * Holds a folder progress snapshot as a proxy over a Go-side value reached through refnum. The
 * snapshot is a nested LastFile proxy, a last-scan string and three long counters. Construction
 * registers the refnum with go.Seq. equals, hashCode and toString read every field through native
 * getters at call time.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class FolderState implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    public FolderState(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public FolderState() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof FolderState)) {
            return false;
        }
        FolderState that = (FolderState)o;
        // The nested LastFile is compared with LastFile.equals, which checks its own At, Filename
        // and Deleted, so different LastFile proxies with matching contents count as equal.
        LastFile thisLastFile = this.getLastFile();
        LastFile thatLastFile = that.getLastFile();
        if (thisLastFile == null) {
            if (thatLastFile != null) {
                return false;
            }
        } else if (!thisLastFile.equals(thatLastFile)) {
            return false;
        }
        String thisLastScan = this.getLastScan();
        String thatLastScan = that.getLastScan();
        if (thisLastScan == null) {
            if (thatLastScan != null) {
                return false;
            }
        } else if (!thisLastScan.equals(thatLastScan)) {
            return false;
        }
        // The three counters compare as longs; the first mismatch returns false without reading
        // the rest.
        if (this.getTotalIncoming() != that.getTotalIncoming()) {
            return false;
        }
        if (this.getTotalOutgoing() != that.getTotalOutgoing()) {
            return false;
        }
        if (this.getSending() != that.getSending()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // getLastFile contributes LastFile.hashCode, which hashes the same fields LastFile.equals
        // checks, keeping this hash consistent with equals; a null LastFile adds 0.
        return Arrays.hashCode(new Object[] {
            getLastFile(),
            getLastScan(),
            getTotalIncoming(),
            getTotalOutgoing(),
            getSending()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FolderState").append("{");
        // Appends the nested LastFile's own toString, giving nested text like
        // FolderState{LastFile:LastFile{At:...,},LastScan:...,}.
        b.append("LastFile:").append(getLastFile()).append(",");
        b.append("LastScan:").append(getLastScan()).append(",");
        b.append("TotalIncoming:").append(getTotalIncoming()).append(",");
        b.append("TotalOutgoing:").append(getTotalOutgoing()).append(",");
        b.append("Sending:").append(getSending()).append(",");
        b.append("}");
        return b.toString();
    }
    
    
    public final native LastFile getLastFile();
    public final native void setLastFile(LastFile v);
    
    public final native String getLastScan();
    public final native void setLastScan(String v);
    
    public final native long getTotalIncoming();
    public final native void setTotalIncoming(long v);
    
    public final native long getTotalOutgoing();
    public final native void setTotalOutgoing(long v);
    
    public final native long getSending();
    public final native void setSending(long v);
    
    private static native int __New();
}
