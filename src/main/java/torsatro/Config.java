/*
 * Holds agent settings in a native object, with each getter and setter pair reading or writing one
 * field there. An instance is filled through the setters and then handed to the Agent constructor.
 * equals, hashCode and toString read every field through those native getters on each call. As a
 * result, two proxies for distinct native objects with the same values compare equal.
 */
package torsatro;

// The configuration holds settings for the agent
public final class Config implements go.Seq.Proxy {
    static { Torsatro.touch(); }
    
    /**
     * Reference number of the native Config; it is fixed once construction finishes.
     */
    private final int refnum;
    
    /**
     * Bumps the reference count through go.Seq and returns the number, so this object can be
     * handed into a native call.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Asks native code for a fresh Config and registers this proxy with go.Seq under the returned
     * number, before any setter is used.
     */
    public Config() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }
    
    static private native int __New();

    // Fields:
    public final native String getDefaultFolderPath();
    public final native void setDefaultFolderPath(String v);
    public final native String getHomeDir();
    public final native void setHomeDir(String v);
    public final native String getConfDir();
    public final native void setConfDir(String v);
    public final native String getDataDir();
    public final native void setDataDir(String v);
    public final native String getEndpoint();
    public final native void setEndpoint(String v);
    public final native String getName();
    public final native void setName(String v);
    public final native String getGroup();
    public final native void setGroup(String v);
    public final native String getAppKey();
    public final native void setAppKey(String v);
    public final native String getAppSecret();
    public final native void setAppSecret(String v);
    public final native String getAndroidDeviceName();
    public final native void setAndroidDeviceName(String v);
    /**
     * AuthEnabled is the only boolean field; equals compares it by value, and hashCode boxes it to
     * Boolean.
     */
    public final native boolean getAuthEnabled();
    public final native void setAuthEnabled(boolean v);
    public final native String getUser();
    public final native void setUser(String v);
    public final native String getPassword();
    public final native void setPassword(String v);
    public final native String getDataSandboxFolderPath();
    public final native void setDataSandboxFolderPath(String v);

    // Methods:
    public native String apiKey() throws Exception;

    /**
     * Compares field by field in a fixed order and returns false at the first difference. A string
     * pair matches when both are null or equals agrees, so null and the empty string count as
     * different.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Config)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already rejected every other
        // type.
        Config that = (Config)o;
        // Each field is read once from each side, so a full comparison of all fourteen fields
        // makes twenty-eight native calls, and fewer when it stops early.
        String loc_defaultFolderPath = this.getDefaultFolderPath();
        String rem_defaultFolderPath = that.getDefaultFolderPath();
        if (loc_defaultFolderPath == null) {
            if (rem_defaultFolderPath != null) {
                return false;
            }
        } else if (!loc_defaultFolderPath.equals(rem_defaultFolderPath)) {
            return false;
        }
        String loc_homeDir = this.getHomeDir();
        String rem_homeDir = that.getHomeDir();
        if (loc_homeDir == null) {
            if (rem_homeDir != null) {
                return false;
            }
        } else if (!loc_homeDir.equals(rem_homeDir)) {
            return false;
        }
    	String loc_confDir = this.getConfDir();
        String rem_confDir = that.getConfDir();
        if (loc_confDir == null) {
           if( rem_confDir != null) {
               return false;
           }
        } else if (!loc_confDir.equals(rem_confDir)) {
           return false;
        }
        String loc_dataDir = this.getDataDir();
        String rem_dataDir = that.getDataDir();
        if (loc_dataDir == null) {
            if (rem_dataDir != null) {
                return false;
            }
        } else if (!loc_dataDir.equals(rem_dataDir)) {
            return false;
        }
    	String loc_endpoint = this.getEndpoint();
        String rem_endpoint = that.getEndpoint();
        if (loc_endpoint == null) {
            if (rem_endpoint != null) {
                return false;
            }
        } else if (!loc_endpoint.equals(rem_endpoint)) {
            return false;
        }
    	String loc_name = this.getName();
        String rem_name = that.getName();
        if (loc_name == null) {
            if (rem_name != null) {
                return false;
            }
        } else if (!loc_name.equals(rem_name)) {
            return false;
    	}
    	String loc_group = this.getGroup();
        String rem_group = that.getGroup();
        if (loc_group == null) {
            if (rem_group != null) {
                return false;
            }
        } else if (!loc_group.equals(rem_group)) {
            return false;
        }
        String loc_appKey = this.getAppKey();
        String rem_appKey = that.getAppKey();
        if (loc_appKey == null) {
            if (rem_appKey != null) {
                return false;
            }
        } else if (!loc_appKey.equals(rem_appKey)) {
            return false;
        }
        String loc_appSecret = this.getAppSecret();
        String rem_appSecret = that.getAppSecret();
        if (loc_appSecret == null) {
            if (rem_appSecret != null) {
                return false;
            }
        } else if (!loc_appSecret.equals(rem_appSecret)) {
            return false;
        }
        String loc_AndroidDeviceName = this.getAndroidDeviceName();
        String rem_AndroidDeviceName = that.getAndroidDeviceName();
        if (loc_AndroidDeviceName == null) {
            if (rem_AndroidDeviceName != null) {
                return false;
            }
        } else if (!loc_AndroidDeviceName.equals(rem_AndroidDeviceName)) {
            return false;
        }
        // Booleans need no null handling, so a direct inequality test is enough.
        if (this.getAuthEnabled() != that.getAuthEnabled()) {
            return false;
        }
        String loc_user = this.getUser();
        String rem_user = that.getUser();
        if (loc_user == null) {
            if (rem_user != null) {
                return false;
            }
        } else if (!loc_user.equals(rem_user)) {
            return false;
        }
        String loc_password = this.getPassword();
        String rem_password = that.getPassword();
        if (loc_password == null) {
            if (rem_password != null) {
                return false;
            }
        } else if (!loc_password.equals(rem_password)) {
            return false;
    	}
    	String loc_DataSandboxFolderPath = this.getDataSandboxFolderPath();
        String rem_DataSandboxFolderPath = that.getDataSandboxFolderPath();
        if (loc_DataSandboxFolderPath == null) {
            if (rem_DataSandboxFolderPath != null) {
                return false;
            }
        } else if (!loc_DataSandboxFolderPath.equals(rem_DataSandboxFolderPath)) {
            return false;
        }

        // Reached only when all fourteen fields matched.
        return true;
    }

    /**
     * Hashes the same fourteen values that equals compares, in the same order, so equal Configs
     * hash alike. Arrays.hashCode counts null as 0 and the boxed AuthEnabled as 1231 for true or
     * 1237 for false. For example, with every string null and AuthEnabled false, the result is
     * 31^14 + 1237·31^3, wrapped to int.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getDefaultFolderPath(), getHomeDir(), getConfDir(), getDataDir(), 
                                                        getEndpoint(), getName(), getGroup(), getAppKey(),
                                                        getAppSecret(), getAndroidDeviceName(), getAuthEnabled(), getUser(), getPassword(), getDataSandboxFolderPath() });
    }

    /**
     * Builds text of the form Config{DefaultFolderPath:a,HomeDir:b,...,DataSandboxFolderPath:n,}
     * with a comma after every field, the last one included. Null strings print as null, and
     * AuthEnabled prints as true or false.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Config").append("{");
            b.append("DefaultFolderPath:").append(getDefaultFolderPath()).append(",");
            b.append("HomeDir:").append(getHomeDir()).append(",");
            b.append("ConfDir:").append(getConfDir()).append(",");
            b.append("DataDir:").append(getDataDir()).append(",");
            b.append("Endpoint:").append(getEndpoint()).append(",");
            b.append("Name:").append(getName()).append(",");
            b.append("Group:").append(getGroup()).append(",");
            b.append("AppKey:").append(getAppKey()).append(",");
            b.append("AppSecret:").append(getAppSecret()).append(",");
            b.append("AndroidDeviceName:").append(getAndroidDeviceName()).append(",");
            b.append("AuthEnabled:").append(getAuthEnabled()).append(",");
            b.append("User:").append(getUser()).append(",");
            b.append("Password:").append(getPassword()).append(",");
            b.append("DataSandboxFolderPath:").append(getDataSandboxFolderPath()).append(",");
        return b.append("}").toString();
    }

    /**
     * Adopts an existing reference number without creating a native object, then registers this
     * proxy with go.Seq.
     */
    public Config(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
}
