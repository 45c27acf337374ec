/*
 * Java wrapper over a native record of pull progress counters. All nine are long values held on
 * the native side behind a Seq handle and reached only through native getter and setter pairs.
 * Equality, hashing and text are derived from those getters, so they reflect the native values at
 * call time.
 */
package torsatro;

import go.Seq;

/**
 * pulling progress data
 */
public final class PullerProgress implements Seq.Proxy {
	static { Torsatro.touch(); }

	/**
	 * Handle of the native object behind every accessor; it is set once by a constructor and
	 * registered with Seq there.
	 */
	private final int refnum;

	/**
	 * Takes another native reference for this wrapper via Seq and returns the handle unchanged.
	 */
	@Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PullerProgress(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	/**
	 * Asks the native side for a new record with __New, then tracks its handle like the other
	 * constructor.
	 */
	public PullerProgress() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof PullerProgress)) {
			return false;
		}
		PullerProgress that = (PullerProgress)o;
		boolean eq = true;
		// Compares all nine counters with ==, so two wrappers over different native objects are
		// equal when every count matches.
		eq = eq && (this.getTotal() == that.getTotal());
		eq = eq && (this.getReused() == that.getReused());
		eq = eq && (this.getCopiedFromOrigin() == that.getCopiedFromOrigin());
		eq = eq && (this.getCopiedFromOriginShifted() == that.getCopiedFromOriginShifted());
		eq = eq && (this.getCopiedFromElsewhere() == that.getCopiedFromElsewhere());
		eq = eq && (this.getPulled() == that.getPulled());
		eq = eq && (this.getPulling() == that.getPulling());
		eq = eq && (this.getBytesDone() == that.getBytesDone());
		eq = eq && (this.getBytesTotal() == that.getBytesTotal());
		return eq;
	}

	@Override
	public int hashCode() {
		// Boxes the nine counters in the order equals uses, keeping the hash consistent with
		// equals.
		return java.util.Arrays.hashCode(new Object[] {getTotal(), getReused(), getCopiedFromOrigin(), getCopiedFromOriginShifted(), getCopiedFromElsewhere(), getPulled(), getPulling(), getBytesDone(), getBytesTotal()});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("PullerProgress").append("{");
		b.append("Total:").append(getTotal()).append(",");
		b.append("Reused:").append(getReused()).append(",");
		b.append("CopiedFromOrigin:").append(getCopiedFromOrigin()).append(",");
		b.append("CopiedFromOriginShifted:").append(getCopiedFromOriginShifted()).append(",");
		b.append("CopiedFromElsewhere:").append(getCopiedFromElsewhere()).append(",");
		b.append("Pulled:").append(getPulled()).append(",");
		b.append("Pulling:").append(getPulling()).append(",");
		b.append("BytesDone:").append(getBytesDone()).append(",");
		b.append("BytesTotal:").append(getBytesTotal()).append(",");
		// Each entry carries a trailing comma, for example
		// "PullerProgress{Total:3,...,BytesTotal:100,}".
		b.append("}");
		return b.toString();
	}

	public final native long getTotal();
	public final native void setTotal(long v);

	public final native long getReused();
	public final native void setReused(long v);

	public final native long getCopiedFromOrigin();
	public final native void setCopiedFromOrigin(long v);

	public final native long getCopiedFromOriginShifted();
	public final native void setCopiedFromOriginShifted(long v);

	public final native long getCopiedFromElsewhere();
	public final native void setCopiedFromElsewhere(long v);

	public final native long getPulled();
	public final native void setPulled(long v);

	public final native long getPulling();
	public final native void setPulling(long v);

	/**
	 * total bytes downloaded
	 */
	public final native long getBytesDone();
	public final native void setBytesDone(long v);

	/**
	 * total bytes that will be downloaded
	 */
	public final native long getBytesTotal();
	public final native void setBytesTotal(long v);

}
