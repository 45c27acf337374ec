/*
 * Carries a folder's sync status as a proxy over a Go-side value with 28 fields: mostly long
 * counters in global, local, in-sync and need groups, plus one boolean and three strings. Java
 * keeps only refnum, registered with go.Seq at construction, and each field goes through a native
 * getter/setter pair. equals compares field by field, and hashCode hashes the same 28 fields in
 * the same order. toString lists them, and all three methods call the getters at the moment of
 * use.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class FolderSyncStatus implements Seq.Proxy
{
    static {
        // Class initialization calls Torsatro.touch before the first instance of this class is
        // built or any of its native methods runs.
        Torsatro.touch();
    }
    
    /**
     * Sole Java state: the handle go.Seq uses to reach the native value; final, so a proxy never
     * changes which value it wraps.
     */
    private final int refnum;
    
    /**
     * Bumps the count through Seq.incGoRef before handing refnum out, so each returned number
     * carries its own counted reference.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    /**
     * For an existing value: the caller supplies the refnum and Seq.trackGoRef registers this
     * proxy under it.
     */
    public FolderSyncStatus(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * For a new value: __New supplies the refnum, which is then registered the same way.
     */
    public FolderSyncStatus() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Walks all 28 fields in declaration order and returns false at the first difference, so an
     * Errors mismatch costs two native calls while a full match costs 56; proxies with different
     * refnums but identical fields are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof FolderSyncStatus)) {
            return false;
        }
        FolderSyncStatus that = (FolderSyncStatus)o;
        // Long counters compare by value; e.g. Errors 3 vs 3 continues, 3 vs 4 returns false.
        if (this.getErrors() != that.getErrors()) {
            return false;
        }
        if (this.getGlobalBytes() != that.getGlobalBytes()) {
            return false;
        }
        if (this.getGlobalDeleted() != that.getGlobalDeleted()) {
            return false;
        }
        if (this.getGlobalDirectories() != that.getGlobalDirectories()) {
            return false;
        }
        if (this.getGlobalFiles() != that.getGlobalFiles()) {
            return false;
        }
        if (this.getGlobalSymlinks() != that.getGlobalSymlinks()) {
            return false;
        }
        if (this.getGlobalTotalItems() != that.getGlobalTotalItems()) {
            return false;
        }
        // The only boolean field, compared with != just like the longs.
        if (this.getIgnorePatterns() != that.getIgnorePatterns()) {
            return false;
        }
        if (this.getInSyncBytes() != that.getInSyncBytes()) {
            return false;
        }
        if (this.getInSyncFiles() != that.getInSyncFiles()) {
            return false;
        }
        // Invalid, State and StateChanged are the three string fields and use the null-safe form:
        // both null matches, exactly one null is a mismatch, otherwise String.equals decides.
        String thisInvalid = this.getInvalid();
        String thatInvalid = that.getInvalid();
        if (thisInvalid == null) {
            if (thatInvalid != null) {
                return false;
            }
        } else if (!thisInvalid.equals(thatInvalid)) {
            return false;
        }
        if (this.getLocalBytes() != that.getLocalBytes()) {
            return false;
        }
        if (this.getLocalDeleted() != that.getLocalDeleted()) {
            return false;
        }
        if (this.getLocalDirectories() != that.getLocalDirectories()) {
            return false;
        }
        if (this.getLocalFiles() != that.getLocalFiles()) {
            return false;
        }
        if (this.getLocalSymlinks() != that.getLocalSymlinks()) {
            return false;
        }
        if (this.getLocalTotalItems() != that.getLocalTotalItems()) {
            return false;
        }
        if (this.getNeedBytes() != that.getNeedBytes()) {
            return false;
        }
        if (this.getNeedDeletes() != that.getNeedDeletes()) {
            return false;
        }
        if (this.getNeedDirectories() != that.getNeedDirectories()) {
            return false;
        }
        if (this.getNeedFiles() != that.getNeedFiles()) {
            return false;
        }
        if (this.getNeedSymlinks() != that.getNeedSymlinks()) {
            return false;
        }
        if (this.getNeedTotalItems() != that.getNeedTotalItems()) {
            return false;
        }
        if (this.getPullErrors() != that.getPullErrors()) {
            return false;
        }
        if (this.getSequence() != that.getSequence()) {
            return false;
        }
        String thisState = this.getState();
        String thatState = that.getState();
        if (thisState == null) {
            if (thatState != null) {
                return false;
            }
        } else if (!thisState.equals(thatState)) {
            return false;
        }
        String thisStateChanged = this.getStateChanged();
        String thatStateChanged = that.getStateChanged();
        if (thisStateChanged == null) {
            if (thatStateChanged != null) {
                return false;
            }
        } else if (!thisStateChanged.equals(thatStateChanged)) {
            return false;
        }
        // Version is the last check; reaching the return means all 28 fields matched.
        if (this.getVersion() != that.getVersion()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode folds the boxed values as 31 times the running result plus each
        // element's hash, starting from 1, with null strings adding 0; using the same fields as
        // equals keeps equal proxies' hashes equal.
        return Arrays.hashCode(new Object[] {
            getErrors(),
            getGlobalBytes(),
            getGlobalDeleted(),
            getGlobalDirectories(),
            getGlobalFiles(),
            getGlobalSymlinks(),
            getGlobalTotalItems(),
            getIgnorePatterns(),
            getInSyncBytes(),
            getInSyncFiles(),
            getInvalid(),
            getLocalBytes(),
            getLocalDeleted(),
            getLocalDirectories(),
            getLocalFiles(),
            getLocalSymlinks(),
            getLocalTotalItems(),
            getNeedBytes(),
            getNeedDeletes(),
            getNeedDirectories(),
            getNeedFiles(),
            getNeedSymlinks(),
            getNeedTotalItems(),
            getPullErrors(),
            getSequence(),
            getState(),
            getStateChanged(),
            getVersion()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Produces text like FolderSyncStatus{Errors:0,GlobalBytes:0,...,Version:0,}, each field
        // followed by a comma and null strings printed as null.
        b.append("FolderSyncStatus").append("{");
        b.append("Errors:").append(getErrors()).append(",");
        b.append("GlobalBytes:").append(getGlobalBytes()).append(",");
        b.append("GlobalDeleted:").append(getGlobalDeleted()).append(",");
        b.append("GlobalDirectories:").append(getGlobalDirectories()).append(",");
        b.append("GlobalFiles:").append(getGlobalFiles()).append(",");
        b.append("GlobalSymlinks:").append(getGlobalSymlinks()).append(",");
        b.append("GlobalTotalItems:").append(getGlobalTotalItems()).append(",");
        b.append("IgnorePatterns:").append(getIgnorePatterns()).append(",");
        b.append("InSyncBytes:").append(getInSyncBytes()).append(",");
        b.append("InSyncFiles:").append(getInSyncFiles()).append(",");
        b.append("Invalid:").append(getInvalid()).append(",");
        b.append("LocalBytes:").append(getLocalBytes()).append(",");
        b.append("LocalDeleted:").append(getLocalDeleted()).append(",");
        b.append("LocalDirectories:").append(getLocalDirectories()).append(",");
        b.append("LocalFiles:").append(getLocalFiles()).append(",");
        b.append("LocalSymlinks:").append(getLocalSymlinks()).append(",");
        b.append("LocalTotalItems:").append(getLocalTotalItems()).append(",");
        b.append("NeedBytes:").append(getNeedBytes()).append(",");
        b.append("NeedDeletes:").append(getNeedDeletes()).append(",");
        b.append("NeedDirectories:").append(getNeedDirectories()).append(",");
        b.append("NeedFiles:").append(getNeedFiles()).append(",");
        b.append("NeedSymlinks:").append(getNeedSymlinks()).append(",");
        b.append("NeedTotalItems:").append(getNeedTotalItems()).append(",");
        b.append("PullErrors:").append(getPullErrors()).append(",");
        b.append("Sequence:").append(getSequence()).append(",");
        b.append("State:").append(getState()).append(",");
        b.append("StateChanged:").append(getStateChanged()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("}");
        return b.toString();
    }
    
    
    /**
     * Java keeps no copy of any field, so setX followed by getX goes through the native side both
     * times, and changing a field alters both equals and hashCode results.
     */
    public final native long getErrors();
    public final native void setErrors(long v);
    
    public final native long getGlobalBytes();
    public final native void setGlobalBytes(long v);
    
    public final native long getGlobalDeleted();
    public final native void setGlobalDeleted(long v);
    
    public final native long getGlobalDirectories();
    public final native void setGlobalDirectories(long v);
    
    public final native long getGlobalFiles();
    public final native void setGlobalFiles(long v);
    
    public final native long getGlobalSymlinks();
    public final native void setGlobalSymlinks(long v);
    
    public final native long getGlobalTotalItems();
    public final native void setGlobalTotalItems(long v);
    
    /**
     * Boolean, unlike the long fields around it, so hashCode boxes it as a Boolean.
     */
    public final native boolean getIgnorePatterns();
    public final native void setIgnorePatterns(boolean v);
    
    public final native long getInSyncBytes();
    public final native void setInSyncBytes(long v);
    
    public final native long getInSyncFiles();
    public final native void setInSyncFiles(long v);
    
    public final native String getInvalid();
    public final native void setInvalid(String v);
    
    public final native long getLocalBytes();
    public final native void setLocalBytes(long v);
    
    public final native long getLocalDeleted();
    public final native void setLocalDeleted(long v);
    
    public final native long getLocalDirectories();
    public final native void setLocalDirectories(long v);
    
    public final native long getLocalFiles();
    public final native void setLocalFiles(long v);
    
    public final native long getLocalSymlinks();
    public final native void setLocalSymlinks(long v);
    
    public final native long getLocalTotalItems();
    public final native void setLocalTotalItems(long v);
    
    public final native long getNeedBytes();
    public final native void setNeedBytes(long v);
    
    public final native long getNeedDeletes();
    public final native void setNeedDeletes(long v);
    
    public final native long getNeedDirectories();
    public final native void setNeedDirectories(long v);
    
    public final native long getNeedFiles();
    public final native void setNeedFiles(long v);
    
    public final native long getNeedSymlinks();
    public final native void setNeedSymlinks(long v);
    
    public final native long getNeedTotalItems();
    public final native void setNeedTotalItems(long v);
    
    public final native long getPullErrors();
    public final native void setPullErrors(long v);
    
    /**
     * Sequence and Version are plain longs and take part in equals, hashCode and toString like
     * every other field.
     */
    public final native long getSequence();
    public final native void setSequence(long v);
    
    public final native String getState();
    public final native void setState(String v);
    
    public final native String getStateChanged();
    public final native void setStateChanged(String v);
    
    public final native long getVersion();
    public final native void setVersion(long v);
    
    /**
     * Native factory returning a new refnum; called only from the no-argument constructor.
     */
    private static native int __New();
}
