// Stand-in for gomobile's runtime class go.Seq: it loads the engine library (libgojni, here the
// engine stand-in's JNI glue) and counts the Java proxies that hold each engine object.
package go;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts here never drop. gomobile releases a reference once its proxy is collected.
 */
public class Seq {
	static { System.loadLibrary("gojni"); }

	/** Java proxies that hold each refnum, as counted by trackGoRef and incGoRef. */
	private static final Map<Integer, Integer> refs = new HashMap<>();

	/** Does nothing; calling it runs the static block that loads the library. */
	public static void touch() {}

	/** Counts one more reference to refnum, taken while proxy is passed to the engine. */
	public static synchronized void incGoRef(int refnum, Proxy proxy) { refs.merge(refnum, 1, Integer::sum); }

	/** Counts proxy as a holder of refnum. */
	public static synchronized void trackGoRef(int refnum, Proxy proxy) { refs.merge(refnum, 1, Integer::sum); }

	/** A Java object that stands for an engine object named by its refnum. */
	public interface Proxy { int incRefnum(); }
}
