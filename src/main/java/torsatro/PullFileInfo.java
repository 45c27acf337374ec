/*
 * Java wrapper over a native record describing one file being pulled. A handle from the bridge
 * identifies the native object, and every property is read and written through native getter and
 * setter pairs rather than Java fields. Instances either wrap an existing handle or allocate a
 * fresh native record, and both paths register the handle with Seq. The equals, hashCode and
 * toString overrides are all built from the getters, so each crosses the bridge once per property
 * and reflects the native values at the moment of the call.
 */
package torsatro;

import go.Seq;

/**
 * pulling data of one file
 */
public final class PullFileInfo implements Seq.Proxy {
	static { Torsatro.touch(); }

	/**
	 * Handle of the native object that every getter and setter below reads and writes. The static
	 * block above initialises Torsatro first, which loads the bridge before any native call
	 * here.
	 */
	private final int refnum;

	/**
	 * Adds a reference to the native object on behalf of this wrapper through Seq and returns the
	 * same handle, so the object can be handed back across the bridge.
	 */
	@Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a native object that already exists under refnum and tracks the handle with Seq, just
     * as the no-argument constructor does.
     */
    public PullFileInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	/**
	 * Allocates a new native record with __New and tracks its handle; its starting property values
	 * are whatever the native side gives it.
	 */
	public PullFileInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	private static native int __New();

	@Override
	public boolean equals(Object o) {
		// Anything that is not a PullFileInfo, null included, is unequal.
		if (o == null || !(o instanceof PullFileInfo)) {
			return false;
		}
		PullFileInfo that = (PullFileInfo)o;
		boolean eq = true;
		// Equality is by property values, not by handle: two wrappers over different native
		// objects are equal when all fourteen getters agree. Booleans and longs use ==, and the
		// string properties use a null-safe equals.
		eq = eq && (this.getDeleted() == that.getDeleted());
		eq = eq && (this.getIgnored() == that.getIgnored());
		eq = eq && (this.getInvalid() == that.getInvalid());
		eq = eq && (this.getModified() == null ? that.getModified() == null : this.getModified().equals(that.getModified()));
		eq = eq && (this.getModifiedBy() == null ? that.getModifiedBy() == null : this.getModifiedBy().equals(that.getModifiedBy()));
		eq = eq && (this.getMustRescan() == that.getMustRescan());
		eq = eq && (this.getName() == null ? that.getName() == null : this.getName().equals(that.getName()));
		eq = eq && (this.getNoPermissions() == that.getNoPermissions());
		eq = eq && (this.getPermissions() == null ? that.getPermissions() == null : this.getPermissions().equals(that.getPermissions()));
		eq = eq && (this.getSize() == that.getSize());
		eq = eq && (this.getType() == null ? that.getType() == null : this.getType().equals(that.getType()));
		eq = eq && (this.getPulling() == that.getPulling());
		eq = eq && (this.getBytesDone() == that.getBytesDone());
		eq = eq && (this.getBytesTotal() == that.getBytesTotal());
		return eq;
	}

	@Override
	public int hashCode() {
		// Hashes the same fourteen properties in the same order as equals, with primitives boxed,
		// so equal wrappers give equal hashes.
		return java.util.Arrays.hashCode(new Object[] {getDeleted(), getIgnored(), getInvalid(), getModified(), getModifiedBy(), getMustRescan(), getName(), getNoPermissions(), getPermissions(), getSize(), getType(), getPulling(), getBytesDone(), getBytesTotal()});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("PullFileInfo").append("{");
		b.append("Deleted:").append(getDeleted()).append(",");
		b.append("Ignored:").append(getIgnored()).append(",");
		b.append("Invalid:").append(getInvalid()).append(",");
		b.append("Modified:").append(getModified()).append(",");
		b.append("ModifiedBy:").append(getModifiedBy()).append(",");
		b.append("MustRescan:").append(getMustRescan()).append(",");
		b.append("Name:").append(getName()).append(",");
		b.append("NoPermissions:").append(getNoPermissions()).append(",");
		b.append("Permissions:").append(getPermissions()).append(",");
		b.append("Size:").append(getSize()).append(",");
		b.append("Type:").append(getType()).append(",");
		b.append("Pulling:").append(getPulling()).append(",");
		b.append("BytesDone:").append(getBytesDone()).append(",");
		b.append("BytesTotal:").append(getBytesTotal()).append(",");
		// Every entry, the last included, ends with a comma, so the text ends as
		// "...,BytesTotal:<n>,}".
		b.append("}");
		return b.toString();
	}

	public final native boolean getDeleted();
	public final native void setDeleted(boolean v);

	public final native boolean getIgnored();
	public final native void setIgnored(boolean v);

	public final native boolean getInvalid();
	public final native void setInvalid(boolean v);

	public final native String getModified();
	public final native void setModified(String v);

	public final native String getModifiedBy();
	public final native void setModifiedBy(String v);

	public final native boolean getMustRescan();
	public final native void setMustRescan(boolean v);

	public final native String getName();
	public final native void setName(String v);

	public final native boolean getNoPermissions();
	public final native void setNoPermissions(boolean v);

	public final native String getPermissions();
	public final native void setPermissions(String v);

	public final native long getSize();
	public final native void setSize(long v);

	public final native String getType();
	public final native void setType(String v);

	public final native boolean getPulling();
	public final native void setPulling(boolean v);

	public final native long getBytesDone();
	public final native void setBytesDone(long v);

	public final native long getBytesTotal();
	public final native void setBytesTotal(long v);

}
