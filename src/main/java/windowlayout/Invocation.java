package windowlayout;

import checks.Callback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import windowcallbacks.Listener;

/**
 * Serves a proxy of a Consumer interface: accept casts its value to the expected class and hands
 * it to the listener; equals is identity, and hashCode and toString are the listener's.
 */
public class Invocation implements InvocationHandler {
    private final Callback type;
    private final Listener consumer;

    public Invocation(Callback type, Listener consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        int count = args == null ? 0 : args.length;
        String name = method.getName();
        // Matched by name and argument count only, so any one-argument accept reaches the
        // listener.
        if (name.equals("accept") && count == 1) {
            consumer.invoke(type.cast(args[0]));
            return null;
        }
        if (name.equals("equals") && method.getReturnType() == boolean.class && count == 1) {
            // Identity: a proxy equals only itself, never another proxy over the same listener.
            return proxy == args[0];
        }
        if (name.equals("hashCode") && method.getReturnType() == int.class && count == 0) {
            // Two proxies over one listener share a hash without being equal, which hashCode
            // allows.
            return consumer.hashCode();
        }
        if (name.equals("toString") && method.getReturnType() == String.class && count == 0) {
            return consumer.toString();
        }
        // Any other method, default ones included, fails here.
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", parameters: " + args);
    }
}
