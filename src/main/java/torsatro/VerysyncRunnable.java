package torsatro;

/**
 * Implemented both by VerysyncAppRunnable and by Torsatro.proxyVerysyncRunnable. start and error
 * may throw.
 */
public interface VerysyncRunnable {
	long done();
	void error() throws Exception;
	void start() throws Exception;
	void stop(long _code);
}
