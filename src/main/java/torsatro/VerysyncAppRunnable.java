/*
 * Native-backed VerysyncRunnable with no readable properties: done, error, start and stop all run
 * on the native object behind the Seq handle.
 */
package torsatro;

import go.Seq;

public final class VerysyncAppRunnable implements Seq.Proxy, torsatro.VerysyncRunnable {
	static { Torsatro.touch(); }

	private final int refnum;

	@Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public VerysyncAppRunnable(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public VerysyncAppRunnable() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof VerysyncAppRunnable)) {
			return false;
		}
		// With no properties to compare, any two VerysyncAppRunnable wrappers are equal, whatever
		// native objects they hold.
		return true;
	}

	@Override
	public int hashCode() {
		// This is the hash of an empty array, which is 1 for every instance, matching equals.
		return java.util.Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("VerysyncAppRunnable").append("{");
		b.append("}");
		return b.toString();
	}

	public native long done();

	public native void error() throws Exception;

	public native void start() throws Exception;

	public native void stop(long code);

}
