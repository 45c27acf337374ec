/*
 * Java wrapper over a native traffic record: a string At and two byte totals, read and written
 * through native accessors on a Seq handle. The equals, hashCode and toString overrides are built
 * from those three getters.
 */
package torsatro;

import go.Seq;

/**
 * device traffic
 */
public final class Traffic implements Seq.Proxy {
	static { Torsatro.touch(); }

	private final int refnum;

	/**
	 * Takes a native reference for this wrapper and returns the handle.
	 */
	@Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Traffic(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	/**
	 * Allocates a new native record and tracks its handle with Seq.
	 */
	public Traffic() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Traffic)) {
			return false;
		}
		Traffic that = (Traffic)o;
		boolean eq = true;
		// Equal when At matches (null-safe) and both byte totals match, regardless of handle.
		eq = eq && (this.getAt() == null ? that.getAt() == null : this.getAt().equals(that.getAt()));
		eq = eq && (this.getInBytesTotal() == that.getInBytesTotal());
		eq = eq && (this.getOutBytesTotal() == that.getOutBytesTotal());
		return eq;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getAt(), getInBytesTotal(), getOutBytesTotal()});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Traffic").append("{");
		b.append("At:").append(getAt()).append(",");
		b.append("InBytesTotal:").append(getInBytesTotal()).append(",");
		b.append("OutBytesTotal:").append(getOutBytesTotal()).append(",");
		// Output looks like "Traffic{At:...,InBytesTotal:5,OutBytesTotal:7,}", with a trailing
		// comma.
		b.append("}");
		return b.toString();
	}

	public final native String getAt();
	public final native void setAt(String v);

	/**
	 * number of total inbound traffic bytes
	 */
	public final native long getInBytesTotal();
	public final native void setInBytesTotal(long v);

	/**
	 * number of total outbound traffic bytes
	 */
	public final native long getOutBytesTotal();
	public final native void setOutBytesTotal(long v);

}
