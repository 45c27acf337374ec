/*
 * An empty interface that declares no methods for implementers to provide.
 */
package torsatro;

public abstract interface APIClient {
}
