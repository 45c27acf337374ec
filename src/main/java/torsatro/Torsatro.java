/*
 * Holds the package-level native functions and values. These read and set environment variables,
 * check a config directory, create an Agent or a VerysyncRunnable from a Config, and get or
 * replace three shared Exception values. The static block starts Seq and then calls _init, and the
 * other wrapper classes call touch so that this runs before any of their own native calls. The
 * nested proxy classes wrap native objects that are handed over by handle.
 */
package torsatro;

import go.Seq;

public abstract class Torsatro {
	static { Seq.touch(); _init(); }
	
	/**
	 * A private constructor on an abstract class means only the static members are ever used.
	 */
	private Torsatro() {}

	private static native void _init();
	/**
	 * Does nothing itself; calling it forces the static block above to run if it has not run yet.
	 */
	public static void touch() {}
	
	public static native boolean configIsCorrupted(String dir) throws Exception;
	
	public static native String getEnv(String v);
	
	public static native Exception getErrCorpUnsubscribed();
	
	public static native Exception getErrInvalidAppKeySecret();
	
	public static native Exception getErrRequireAppKeySecret();
	
	public static native Agent newAgent(Config cfg) throws Exception;
	
	public static native VerysyncRunnable newVerysyncAppRunnable(Config agentConf, AppContext app) throws Exception;
	
	public static native Agent new_(Config cfg) throws Exception;
	
	public static native void setEnv(String k, String v);
	
	public static native void setErrCorpUnsubscribed(Exception v);
	
	public static native void setErrInvalidAppKeySecret(Exception v);
	
	public static native void setErrRequireAppKeySecret(Exception v);
	
	/**
	 * Wraps a VerysyncRunnable implemented on the native side; every method call goes across the
	 * bridge on refnum.
	 */
	public static final class proxyVerysyncRunnable implements Seq.Proxy, VerysyncRunnable {
		private final int refnum;
		
		@Override public final int incRefnum() {
	        Seq.incGoRef(refnum, this);
	        return refnum;
	    }
	    
	    public proxyVerysyncRunnable(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	    
		public native long done();		
		public native void error() throws Exception;		
		public native void start() throws Exception;		
		public native void stop(long _code);
	}
	
	public static final class proxyAppContext implements Seq.Proxy, torsatro.AppContext {
		private final int refnum;
		
		@Override public final int incRefnum() {
	        Seq.incGoRef(refnum, this);
	        return refnum;
	    }
	    
	    public proxyAppContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	    
		public native String getInterfacesAsString() throws Exception;
	}
	
	public static final class proxyAPIClient implements Seq.Proxy, torsatro.APIClient {
		private final int refnum;
		
		@Override public final int incRefnum() {
	        Seq.incGoRef(refnum, this);
	        return refnum;
	    }
	    
	    public proxyAPIClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	    
	}
}
