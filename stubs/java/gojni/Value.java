// Stand-in for the engine's Go values behind the torsatro proxies: structs, slices (Arr*) and maps
// (Map*), typed by the proxy class and marshalled to JSON with the Go field names as keys.
package gojni;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Value {
    /** The torsatro proxy class this value stands behind. */
    final Class<?> type;

    Value(Class<?> type) { this.type = type; }

    /** A zero value of the proxy class type: an empty list or map, or a struct with no field set. */
    static Value make(Class<?> type) {
        String name = type.getSimpleName();
        return name.startsWith("Arr") ? new Arr(type) : name.startsWith("Map") ? new Dict(type) : new Struct(type);
    }

    /** Go's zero value of type: "", 0, false, or null for a struct, list or map. */
    static Object zero(Class<?> type) {
        if (type == String.class) {
            return "";
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == double.class) {
            return 0.0;
        }
        if (type == boolean.class) {
            return false;
        }
        return null;
    }

    /** The public method of a proxy class, which the code names, so it exists. */
    static Method method(Class<?> type, String name, Class<?>... parameters) {
        try {
            return type.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    abstract Object toJSON() throws JSONException;

    abstract void load(Object json) throws JSONException;

    /** Converts a JSON value to the Java value of type. */
    static Object read(Class<?> type, Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return zero(type);
        }
        if (type == String.class) {
            return (String) json;
        }
        if (type == long.class) {
            return ((Number) json).longValue();
        }
        if (type == double.class) {
            return ((Number) json).doubleValue();
        }
        if (type == boolean.class) {
            return (Boolean) json;
        }
        Value value = make(type);
        value.load(json);
        return value;
    }

    static Object write(Object value) throws JSONException {
        return value == null ? JSONObject.NULL : value instanceof Value ? ((Value) value).toJSON() : value;
    }

    public byte[] marshalJSON() throws JSONException { return string().getBytes(StandardCharsets.UTF_8); }

    public void unmarshalJSON(byte[] json) throws JSONException {
        String text = new String(json, StandardCharsets.UTF_8);
        load(this instanceof Arr ? new JSONArray(text) : new JSONObject(text));
    }

    public String string() {
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A struct: its fields by Go name, read and written through the proxy's getters and setters. */
    public static final class Struct extends Value {
        final Map<String, Object> fields = new LinkedHashMap<>();

        Struct(Class<?> type) { super(type); }

        /** A getter or setter call of the proxy, by method name. */
        Object access(String method, Object[] args) {
            String field = method.substring(3);
            if (method.startsWith("set")) {
                fields.put(field, args[0] == null ? zero(field) : args[0]); // Go has no null string
            }
            return method.startsWith("set") ? null : get(field);
        }

        Object get(String field) { return fields.containsKey(field) ? fields.get(field) : zero(field); }

        private Object zero(String field) { return Value.zero(method(type, "get" + field).getReturnType()); }

        Struct set(String field, Object value) {
            fields.put(field, value);
            return this;
        }

        /** A copy of the struct, as Go copies a struct value; nested values are shared, as pointers are. */
        Struct copy() {
            Struct copy = new Struct(type);
            copy.fields.putAll(fields);
            return copy;
        }

        /** The proxy's getters, one per field, by name. */
        private List<Method> getters() {
            List<Method> getters = new ArrayList<>();
            for (Method m : type.getDeclaredMethods()) {
                if (Modifier.isNative(m.getModifiers()) && m.getName().startsWith("get")) {
                    getters.add(m);
                }
            }
            getters.sort(Comparator.comparing(Method::getName));
            return getters;
        }

        @Override Object toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            for (Method getter : getters()) {
                json.put(getter.getName().substring(3), write(get(getter.getName().substring(3))));
            }
            return json;
        }

        @Override void load(Object json) throws JSONException {
            JSONObject object = (JSONObject) json;
            for (Method getter : getters()) {
                String field = getter.getName().substring(3);
                if (object.has(field)) {
                    fields.put(field, read(getter.getReturnType(), object.get(field)));
                }
            }
        }
    }

    /** A slice; its element type is the return type of the proxy's item(long). */
    public static final class Arr extends Value {
        final List<Object> items = new ArrayList<>();

        Arr(Class<?> type) { super(type); }

        Arr add(Object item) {
            items.add(item);
            return this;
        }

        public long numItems() { return items.size(); }

        public Object item(long i) { return items.get((int) i); }

        public Object itemAt(long i) { return items.get((int) i); }

        @Override Object toJSON() throws JSONException {
            JSONArray json = new JSONArray();
            for (Object item : items) {
                json.put(write(item));
            }
            return json;
        }

        @Override void load(Object json) throws JSONException {
            JSONArray array = (JSONArray) json;
            List<Object> loaded = new ArrayList<>();
            Class<?> element = method(type, "item", long.class).getReturnType();
            for (int i = 0; i < array.length(); i++) {
                loaded.add(read(element, array.get(i)));
            }
            items.clear();
            items.addAll(loaded);
        }
    }

    /** A map with string keys, in key order; itemAt gives the proxy's Entry* (Key, Value). */
    public static final class Dict extends Value {
        final TreeMap<String, Object> items = new TreeMap<>();

        Dict(Class<?> type) { super(type); }

        Dict put(String key, Object value) {
            items.put(key, value);
            return this;
        }

        public long numItems() { return items.size(); }

        public boolean hasItem(String key) { return items.containsKey(key); }

        public Object item(String key) {
            return items.containsKey(key) ? items.get(key) : zero(method(type, "item", String.class).getReturnType());
        }

        public Object itemAt(long i) {
            Map.Entry<String, Object> entry = new ArrayList<>(items.entrySet()).get((int) i);
            return new Struct(method(type, "itemAt", long.class).getReturnType()).set("Key", entry.getKey()).set("Value", entry.getValue());
        }

        @Override Object toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : items.entrySet()) {
                json.put(entry.getKey(), write(entry.getValue()));
            }
            return json;
        }

        @Override void load(Object json) throws JSONException {
            JSONObject object = (JSONObject) json;
            Class<?> element = method(type, "item", String.class).getReturnType();
            TreeMap<String, Object> loaded = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                loaded.put(key, read(element, object.get(key)));
            }
            items.clear();
            items.putAll(loaded);
        }
    }
}
