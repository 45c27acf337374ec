/*
 * Describes one file or directory entry held in a native object. The entry has a name, a directory
 * flag, a modification time as text, a size, a selection flag and an existence flag, each read and
 * written through native accessors. equals, hashCode and toString visit these six fields in the
 * same order, reading each through native code on every call.
 */
package torsatro;

public final class FileEntry implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public FileEntry() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getName();
    public final native void setName(String v);
    public final native boolean getIsdir();
    public final native void setIsdir(boolean v);
    /**
     * Mtime is a string, so equality compares its exact text rather than a parsed time.
     */
    public final native String getMtime();
    public final native void setMtime(String v);
    /**
     * Size is a Java long; equals compares it with != and hashCode boxes it to Long.
     */
    public final native long getSize();
    public final native void setSize(long v);
    public final native boolean getSelectived();
    public final native void setSelectived(boolean v);
    public final native boolean getExists();
    public final native void setExists(boolean v);

    /**
     * Compares strings null-safely and the boolean and long fields by value, stopping at the first
     * field that differs.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof FileEntry)) {
            return false;
        }
        FileEntry that = (FileEntry)o;
        String loc_Name = this.getName();
        String rem_Name = that.getName();
        if (loc_Name == null) {
            if (rem_Name != null) {
                return false;
            }
        } else if (!loc_Name.equals(rem_Name)) {
            return false;
        }
        if (this.getIsdir() != that.getIsdir()) {
            return false;
        }
        String loc_Mtime = this.getMtime();
        String rem_Mtime = that.getMtime();
        if (loc_Mtime == null) {
            if (rem_Mtime != null) {
                return false;
            }
        } else if (!loc_Mtime.equals(rem_Mtime)) {
            return false;
        }
        if (this.getSize() != that.getSize()) {
            return false;
        }
        if (this.getSelectived() != that.getSelectived()) {
            return false;
        }
        if (this.getExists() != that.getExists()) {
            return false;
        }
        return true;
    }

    /**
     * Boxed booleans hash to 1231 or 1237, and the Long hashes to its value XOR its upper half, so
     * a size of 5 contributes 5.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                this.getName(), this.getIsdir(), this.getMtime(), this.getSize(),
                this.getSelectived(), this.getExists()
                });
    }

    /**
     * The text lists all six fields as Name:value pairs, each followed by a comma, inside
     * FileEntry{ }.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FileEntry").append("{");
            b.append("Name:").append(getName()).append(",");
            b.append("Isdir:").append(getIsdir()).append(",");
            b.append("Mtime:").append(getMtime()).append(",");
            b.append("Size:").append(getSize()).append(",");
            b.append("Selectived:").append(getSelectived()).append(",");
            b.append("Exists:").append(getExists()).append(",");
        return b.append("}").toString();
    }

    public FileEntry(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
