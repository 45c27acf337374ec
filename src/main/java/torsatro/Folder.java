/*
 * Represents a set of folder settings as a Java proxy for a value held on the Go side. The
 * settings are an ID, a label, a path, several boolean flags, a long rescan interval and three
 * secret strings. The Java object stores only a refnum registered with go.Seq, and every field is
 * read and written through native getter/setter pairs. equals, hashCode and toString call every
 * getter, so they reflect the current Go-side values rather than proxy identity.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class Folder implements Seq.Proxy
{
    static {
        // Runs at class initialization, before the first constructor call or native call, so
        // Torsatro.touch has been called before any refnum is created here.
        Torsatro.touch();
    }
    
    /**
     * Handle go.Seq uses to reach the Go-side value; final, so a proxy stays tied to one value for
     * its lifetime.
     */
    private final int refnum;
    
    /**
     * Raises the Go reference count through Seq.incGoRef before returning refnum, so each number
     * handed out is backed by a counted reference.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    /**
     * Wraps an existing value whose refnum the caller supplies; trackGoRef registers this proxy
     * with Seq under that number.
     */
    public Folder(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh value: the native __New supplies the refnum, which is then registered the
     * same way.
     */
    public Folder() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Checks all 13 fields in declaration order and returns false at the first difference, so two
     * proxies with different refnums are equal when every field matches; a full match costs 26
     * native getter calls.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Folder)) {
            return false;
        }
        Folder that = (Folder)o;
        // Strings compare null-safely: both null is a match, exactly one null is a mismatch,
        // otherwise String.equals decides; e.g. IDs null and "a" return false here.
        String thisID = this.getID();
        String thatID = that.getID();
        if (thisID == null) {
            if (thatID != null) {
                return false;
            }
        } else if (!thisID.equals(thatID)) {
            return false;
        }
        String thisLabel = this.getLabel();
        String thatLabel = that.getLabel();
        if (thisLabel == null) {
            if (thatLabel != null) {
                return false;
            }
        } else if (!thisLabel.equals(thatLabel)) {
            return false;
        }
        // Booleans and the long rescan interval compare by value, e.g. 60 vs 0 returns false.
        if (this.getPaused() != that.getPaused()) {
            return false;
        }
        String thisPath = this.getPath();
        String thatPath = that.getPath();
        if (thisPath == null) {
            if (thatPath != null) {
                return false;
            }
        } else if (!thisPath.equals(thatPath)) {
            return false;
        }
        if (this.getIgnorePerms() != that.getIgnorePerms()) {
            return false;
        }
        if (this.getIgnoreDelete() != that.getIgnoreDelete()) {
            return false;
        }
        if (this.getRescanIntervalS() != that.getRescanIntervalS()) {
            return false;
        }
        if (this.getSelectiveEnabled() != that.getSelectiveEnabled()) {
            return false;
        }
        if (this.getDisableFsync() != that.getDisableFsync()) {
            return false;
        }
        if (this.getAutoRepairtMarker() != that.getAutoRepairtMarker()) {
            return false;
        }
        String thisSecretKey = this.getSecretKey();
        String thatSecretKey = that.getSecretKey();
        if (thisSecretKey == null) {
            if (thatSecretKey != null) {
                return false;
            }
        } else if (!thisSecretKey.equals(thatSecretKey)) {
            return false;
        }
        String thisReadOnlySecret = this.getReadOnlySecret();
        String thatReadOnlySecret = that.getReadOnlySecret();
        if (thisReadOnlySecret == null) {
            if (thatReadOnlySecret != null) {
                return false;
            }
        } else if (!thisReadOnlySecret.equals(thatReadOnlySecret)) {
            return false;
        }
        String thisReadWriteSecret = this.getReadWriteSecret();
        String thatReadWriteSecret = that.getReadWriteSecret();
        if (thisReadWriteSecret == null) {
            if (thatReadWriteSecret != null) {
                return false;
            }
        } else if (!thisReadWriteSecret.equals(thatReadWriteSecret)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes the same 13 values equals compares, so equal proxies hash alike; because setters
        // change these values, a proxy's hash changes when it is modified while stored as a hash
        // key.
        return Arrays.hashCode(new Object[] {
            getID(),
            getLabel(),
            getPaused(),
            getPath(),
            getIgnorePerms(),
            getIgnoreDelete(),
            getRescanIntervalS(),
            getSelectiveEnabled(),
            getDisableFsync(),
            getAutoRepairtMarker(),
            getSecretKey(),
            getReadOnlySecret(),
            getReadWriteSecret()
        });
    }
    
    @Override public String toString() {
        // Builds text like Folder{ID:x,Label:y,...,ReadWriteSecret:z,}, with a comma after every
        // field including the last and null strings printed as null.
        StringBuilder b = new StringBuilder();
        b.append("Folder").append("{");
        b.append("ID:").append(getID()).append(",");
        b.append("Label:").append(getLabel()).append(",");
        b.append("Paused:").append(getPaused()).append(",");
        b.append("Path:").append(getPath()).append(",");
        b.append("IgnorePerms:").append(getIgnorePerms()).append(",");
        b.append("IgnoreDelete:").append(getIgnoreDelete()).append(",");
        b.append("RescanIntervalS:").append(getRescanIntervalS()).append(",");
        b.append("SelectiveEnabled:").append(getSelectiveEnabled()).append(",");
        b.append("DisableFsync:").append(getDisableFsync()).append(",");
        b.append("AutoRepairtMarker:").append(getAutoRepairtMarker()).append(",");
        b.append("SecretKey:").append(getSecretKey()).append(",");
        b.append("ReadOnlySecret:").append(getReadOnlySecret()).append(",");
        b.append("ReadWriteSecret:").append(getReadWriteSecret()).append(",");
        b.append("}");
        return b.toString();
    }
    
    
    public final native String getID();
    public final native void setID(String v);
    
    public final native String getLabel();
    public final native void setLabel(String v);
    
    public final native boolean getPaused();
    public final native void setPaused(boolean v);
    
    public final native String getPath();
    public final native void setPath(String v);
    
    public final native boolean getIgnorePerms();
    public final native void setIgnorePerms(boolean v);
    
    public final native boolean getIgnoreDelete();
    public final native void setIgnoreDelete(boolean v);
    
    public final native long getRescanIntervalS();
    public final native void setRescanIntervalS(long v);
    
    public final native boolean getSelectiveEnabled();
    public final native void setSelectiveEnabled(boolean v);
    
    public final native boolean getDisableFsync();
    public final native void setDisableFsync(boolean v);
    
    public final native boolean getAutoRepairtMarker();
    public final native void setAutoRepairtMarker(boolean v);
    
    public final native String getSecretKey();
    public final native void setSecretKey(String v);
    
    public final native String getReadOnlySecret();
    public final native void setReadOnlySecret(String v);
    
    public final native String getReadWriteSecret();
    public final native void setReadWriteSecret(String v);
    
    private static native int __New();
}
