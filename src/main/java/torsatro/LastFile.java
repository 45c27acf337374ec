/*
 * Wraps a three-field Go-side record, two strings and a boolean, as a proxy addressed by a refnum
 * registered with go.Seq at construction. Its fields are reached only through native getter/setter
 * pairs. FolderState relies on its equals and hashCode when comparing and hashing its nested
 * LastFile.
 */
package torsatro;

import go.Seq;

import java.util.Arrays;

public final class LastFile implements Seq.Proxy
{
    static {
        Torsatro.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    
    public LastFile(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public LastFile() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Strings compare null-safely and Deleted with !=, so two proxies match exactly when all three
     * values do.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LastFile)) {
            return false;
        }
        LastFile that = (LastFile)o;
        String thisAt = this.getAt();
        String thatAt = that.getAt();
        if (thisAt == null) {
            if (thatAt != null) {
                return false;
            }
        } else if (!thisAt.equals(thatAt)) {
            return false;
        }
        String thisFilename = this.getFilename();
        String thatFilename = that.getFilename();
        if (thisFilename == null) {
            if (thatFilename != null) {
                return false;
            }
        } else if (!thisFilename.equals(thatFilename)) {
            return false;
        }
        if (this.getDeleted() != that.getDeleted()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Worked value: At null, Filename null and Deleted false give ((1*31+0)*31+0)*31+1237 =
        // 31028, since null adds 0 and Boolean false hashes to 1237.
        return Arrays.hashCode(new Object[] {
            getAt(),
            getFilename(),
            getDeleted()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LastFile").append("{");
        b.append("At:").append(getAt()).append(",");
        b.append("Filename:").append(getFilename()).append(",");
        b.append("Deleted:").append(getDeleted()).append(",");
        b.append("}");
        return b.toString();
    }
    
    
    public final native String getAt();
    public final native void setAt(String v);
    
    public final native String getFilename();
    public final native void setFilename(String v);
    
    public final native boolean getDeleted();
    public final native void setDeleted(boolean v);
    
    private static native int __New();
}
