package torsatro;

// AppContext provides access to functions provided by the native device platform.
public abstract interface AppContext {
	// Provides a list of LAN interfaces available for the device.
	public abstract String getInterfacesAsString() throws Exception;
}
