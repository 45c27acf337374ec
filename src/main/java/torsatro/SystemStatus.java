/*
 * Java wrapper over a native node status record covering identity, discovery and connection
 * details, CPU, memory and hash speed figures, addresses and enterprise fields. Every value lives
 * on the native side behind a Seq handle and is reached through native getter and setter pairs.
 * Map- and list-typed properties come back as MapString, MapStringConnectionServiceStatus or
 * ArrString wrappers. The equals, hashCode and toString overrides each read all nineteen getters,
 * so one call makes that many bridge calls and sees the current native values.
 */
package torsatro;

import go.Seq;

/**
 * node status
 */
public final class SystemStatus implements Seq.Proxy {
	static { Torsatro.touch(); }

	/**
	 * Handle of the native status object, fixed at construction.
	 */
	private final int refnum;

	/**
	 * Adds a native reference held for this wrapper through Seq and returns the handle.
	 */
	@Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing native status under refnum and tracks it with Seq.
     */
    public SystemStatus(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	/**
	 * Creates a fresh native status with __New; its initial contents are decided on the native
	 * side.
	 */
	public SystemStatus() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof SystemStatus)) {
			return false;
		}
		SystemStatus that = (SystemStatus)o;
		boolean eq = true;
		// Equality compares the values of all nineteen properties, not handles. Strings and the
		// map and list wrappers use a null-safe equals, so their part of the result depends on how
		// those wrapper types define equals; numbers and booleans use ==.
		eq = eq && (this.getDeviceID() == null ? that.getDeviceID() == null : this.getDeviceID().equals(that.getDeviceID()));
		eq = eq && (this.getDiscoveryEnabled() == that.getDiscoveryEnabled());
		eq = eq && (this.getDiscoveryMethods() == that.getDiscoveryMethods());
		eq = eq && (this.getDiscoveryErrors() == null ? that.getDiscoveryErrors() == null : this.getDiscoveryErrors().equals(that.getDiscoveryErrors()));
		eq = eq && (this.getConnectionServiceStatus() == null ? that.getConnectionServiceStatus() == null : this.getConnectionServiceStatus().equals(that.getConnectionServiceStatus()));
		// CpuPercent, Sha256Perf and HashPerf are doubles compared with exact ==, so even a tiny
		// difference in a measured value makes two statuses unequal.
		eq = eq && (this.getCpuPercent() == that.getCpuPercent());
		eq = eq && (this.getUptime() == that.getUptime());
		eq = eq && (this.getStartTime() == null ? that.getStartTime() == null : this.getStartTime().equals(that.getStartTime()));
		eq = eq && (this.getSha256Perf() == that.getSha256Perf());
		eq = eq && (this.getHashPerf() == that.getHashPerf());
		eq = eq && (this.getNatType() == null ? that.getNatType() == null : this.getNatType().equals(that.getNatType()));
		eq = eq && (this.getTrackerStatus() == null ? that.getTrackerStatus() == null : this.getTrackerStatus().equals(that.getTrackerStatus()));
		eq = eq && (this.getNumCPU() == that.getNumCPU());
		eq = eq && (this.getExternalAddresses() == null ? that.getExternalAddresses() == null : this.getExternalAddresses().equals(that.getExternalAddresses()));
		eq = eq && (this.getSupportsReusePort() == that.getSupportsReusePort());
		eq = eq && (this.getMemorySize() == that.getMemorySize());
		eq = eq && (this.getCorpID() == that.getCorpID());
		eq = eq && (this.getCorpName() == null ? that.getCorpName() == null : this.getCorpName().equals(that.getCorpName()));
		eq = eq && (this.getCorpSuscribed() == that.getCorpSuscribed());
		return eq;
	}

	@Override
	public int hashCode() {
		// Hashes the nineteen properties in equals order; for the map and list wrappers this uses
		// their own hashCode.
		return java.util.Arrays.hashCode(new Object[] {getDeviceID(), getDiscoveryEnabled(), getDiscoveryMethods(), getDiscoveryErrors(), getConnectionServiceStatus(), getCpuPercent(), getUptime(), getStartTime(), getSha256Perf(), getHashPerf(), getNatType(), getTrackerStatus(), getNumCPU(), getExternalAddresses(), getSupportsReusePort(), getMemorySize(), getCorpID(), getCorpName(), getCorpSuscribed()});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("SystemStatus").append("{");
		b.append("DeviceID:").append(getDeviceID()).append(",");
		b.append("DiscoveryEnabled:").append(getDiscoveryEnabled()).append(",");
		b.append("DiscoveryMethods:").append(getDiscoveryMethods()).append(",");
		b.append("DiscoveryErrors:").append(getDiscoveryErrors()).append(",");
		b.append("ConnectionServiceStatus:").append(getConnectionServiceStatus()).append(",");
		b.append("CpuPercent:").append(getCpuPercent()).append(",");
		b.append("Uptime:").append(getUptime()).append(",");
		b.append("StartTime:").append(getStartTime()).append(",");
		b.append("Sha256Perf:").append(getSha256Perf()).append(",");
		b.append("HashPerf:").append(getHashPerf()).append(",");
		b.append("NatType:").append(getNatType()).append(",");
		b.append("TrackerStatus:").append(getTrackerStatus()).append(",");
		b.append("NumCPU:").append(getNumCPU()).append(",");
		b.append("ExternalAddresses:").append(getExternalAddresses()).append(",");
		b.append("SupportsReusePort:").append(getSupportsReusePort()).append(",");
		b.append("MemorySize:").append(getMemorySize()).append(",");
		b.append("CorpID:").append(getCorpID()).append(",");
		b.append("CorpName:").append(getCorpName()).append(",");
		b.append("CorpSuscribed:").append(getCorpSuscribed()).append(",");
		// Ends with a trailing comma before the brace, and the wrapper-typed properties print
		// through their own toString.
		b.append("}");
		return b.toString();
	}

	/**
	 * device identity
	 */
	public final native String getDeviceID();
	public final native void setDeviceID(String v);

	public final native boolean getDiscoveryEnabled();
	public final native void setDiscoveryEnabled(boolean v);

	public final native long getDiscoveryMethods();
	public final native void setDiscoveryMethods(long v);

	/**
	 * Returned as a MapString wrapper rather than a Java Map.
	 */
	public final native MapString getDiscoveryErrors();
	public final native void setDiscoveryErrors(MapString v);

	public final native MapStringConnectionServiceStatus getConnectionServiceStatus();
	public final native void setConnectionServiceStatus(MapStringConnectionServiceStatus v);

	/**
	 * CPU usage in percent
	 */
	public final native double getCpuPercent();
	public final native void setCpuPercent(double v);

	public final native long getUptime();
	public final native void setUptime(long v);

	public final native String getStartTime();
	public final native void setStartTime(String v);

	public final native double getSha256Perf();
	public final native void setSha256Perf(double v);

	public final native double getHashPerf();
	public final native void setHashPerf(double v);

	/**
	 * the nat type of device
	 */
	public final native String getNatType();
	public final native void setNatType(String v);

	public final native MapString getTrackerStatus();
	public final native void setTrackerStatus(MapString v);

	/**
	 * device logical CPUs
	 */
	public final native long getNumCPU();
	public final native void setNumCPU(long v);

	/**
	 * device addresses
	 */
	public final native ArrString getExternalAddresses();
	/**
	 * Takes an ArrString wrapper, not a Java list or array.
	 */
	public final native void setExternalAddresses(ArrString v);

	/**
	 * device supports reuse port
	 */
	public final native boolean getSupportsReusePort();
	public final native void setSupportsReusePort(boolean v);

	/**
	 * device memory
	 */
	public final native long getMemorySize();
	public final native void setMemorySize(long v);

	/**
	 * device associated enterprise id
	 */
	public final native long getCorpID();
	public final native void setCorpID(long v);

	/**
	 * device associated enterprise name
	 */
	public final native String getCorpName();
	public final native void setCorpName(String v);

	/**
	 * device associated enterprise is suscribed
	 */
	public final native boolean getCorpSuscribed();
	public final native void setCorpSuscribed(boolean v);

}
