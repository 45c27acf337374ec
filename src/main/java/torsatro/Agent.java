/*
 * Wraps one native agent object behind a reference number. The Config constructor asks native code
 * to build the agent. Each instance method then acts on that object and reports native failures as
 * exceptions. The int constructor adopts a number already issued and creates nothing.
 */
package torsatro;

// The agent class implements methods that provide interface to the
// existing command line agent methods.
public final class Agent implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    /**
     * Reference number of the native agent; it never changes after construction and is the only
     * state the Java side holds.
     */
    private final int refnum;
    
    /**
     * Counts one more reference through go.Seq before returning the number, so the number can be
     * passed into native calls.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Agent(Config cfg) {
        this.refnum = __NewAgent(cfg);
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __NewAgent(Config cfg);
    
    // Agent public methods
    public native void addFolder(Folder f) throws Exception;
    public native void deleteFolder(String id) throws Exception;
    public native ArrFileEntry folderGlobalBrowser(String fld, String prefix) throws Exception;
    public native ArrPullFileInfo folderNeeded(String folder, long page, long perpage) throws Exception;
    public native MapStringFolderState folderStats() throws Exception;
    public native MapStringFolderSyncStatus folderSyncStatus() throws Exception;
    public native ArrFolder folders() throws Exception;
    public native String id() throws Exception; 
    public native void scanFolders(String folders, String sub) throws Exception;
    public native void selective(String folders, String path) throws Exception;
    public native SystemStatus systemStatus() throws Exception;
    public native Traffic traffic() throws Exception;
    public native void unselective(String folders, String path, boolean force) throws Exception;
    public native void updateFolder(Folder f) throws Exception;	

    /**
     * Every Agent equals every other non-null Agent, whatever object it wraps, and hashCode agrees
     * by hashing an empty array, which always yields 1.
     */
    @Override public boolean equals(Object o) {
	if (o == null || !(o instanceof Agent)) {
            return false;
	}

	// No fields to compare
        return true;
    }

    @Override public int hashCode() {
	return java.util.Arrays.hashCode(new Object[] {
		});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Agent").append("{");
        return b.append("}").toString();
    }

    public Agent(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
