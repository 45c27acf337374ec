// Stand-in for the Go half of gomobile's bridge: the engine objects held by refnum, and the one call
// that libgojni's JNI glue hands every native method of the torsatro classes to.
package gojni;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import go.Seq;

public final class Bridge {
    /**
     * Objects stay here for good. gomobile's Go side releases one once no Java proxy refers to it.
     */
    private static final Map<Integer, Object> objects = new HashMap<>();
    private static final Map<Object, Integer> refnums = new IdentityHashMap<>();
    private static int last;

    private Bridge() {}

    /** The refnum of an engine object, given once per object. */
    static synchronized int ref(Object object) {
        return refnums.computeIfAbsent(object, o -> {
            objects.put(++last, o);
            return last;
        });
    }

    static synchronized Object object(int refnum) {
        Object object = objects.get(refnum);
        if (object == null) {
            throw new IllegalStateException("no engine object with refnum " + refnum);
        }
        return object;
    }

    /** Un-mangles a JNI name part: "_00024" is '$', "_1" is '_'. */
    private static String name(String mangled) { return mangled.replace("_00024", "$").replace("_1", "_"); }

    /**
     * Runs the native method m of the torsatro class k (JNI-mangled names) on the engine object refnum
     * (0 for static methods). Proxies among args stand for their engine objects; engine objects in the
     * result are wrapped in the proxy class that the method returns.
     */
    public static Object call(String k, String m, int refnum, Object[] args) throws Exception {
        Class<?> proxy = Class.forName("torsatro." + name(k));
        String method = name(m);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Seq.Proxy) {
                args[i] = object(((Seq.Proxy) args[i]).incRefnum());
            }
        }
        if (method.equals("__NewAgent")) {
            try {
                return ref(Engine.newAgent((Value.Struct) args[0]));
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        if (method.equals("__New")) {
            return ref(proxy.getSimpleName().equals("VerysyncAppRunnable") ? new Engine.Run(null, null) : Value.make(proxy));
        }
        Object result;
        if (refnum == 0) {
            result = invoke(Engine.class, null, method, args);
        } else {
            Object self = object(refnum);
            if (self instanceof Value.Struct && method.equals("apiKey")) {
                result = Engine.apiKey((Value.Struct) self);
            } else if (self instanceof Value.Struct) {
                result = ((Value.Struct) self).access(method, args);
            } else {
                result = invoke(self.getClass(), self, method, args);
            }
        }
        Class<?> type = null;
        for (Method declared : proxy.getDeclaredMethods()) {
            if (declared.getName().equals(method)) {
                type = declared.getReturnType();
            }
        }
        if (result == null || !type.getName().startsWith("torsatro.")) {
            return result;
        }
        if (type.isInterface()) {
            type = Class.forName("torsatro.Torsatro$proxy" + type.getSimpleName());
        }
        return type.getConstructor(int.class).newInstance(ref(result));
    }

    /** Calls the public method name of the engine class with args, throwing what it throws. */
    private static Object invoke(Class<?> engine, Object self, String name, Object[] args) throws Exception {
        for (Method method : engine.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                continue;
            }
            try {
                return method.invoke(self, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                throw (Error) e.getCause();
            }
        }
        throw new UnsupportedOperationException(engine.getSimpleName() + " has no " + name);
    }
}
