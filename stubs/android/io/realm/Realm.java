// Stand-in for Realm (in-memory, for tests/JVM runs such as Robolectric; not the real Realm library).
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One process-wide in-memory store shared by every instance, guarded by its own monitor. Rows are
 * the stored model objects themselves; writes store copies made by reflection. Fields marked
 * {@link Ignore} are not stored.
 */
public class Realm {
    static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static volatile boolean initialized;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        initialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // This stub builds a new instance on every call. Realm instead hands back a cached,
        // reference-counted instance per thread and configuration.
        return new Realm();
    }

    /** Only tests call this: empties the store and clears the init flag. */
    public static void resetStandIn() {
        synchronized (STORE) {
            STORE.clear();
            initialized = false;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Runs the transaction holding the store's lock; if it throws, every table and row is restored and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
            Map<RealmObject, RealmObject> rows = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                tables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject row : e.getValue()) {
                    rows.put(row, copy(row));
                }
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                STORE.clear();
                STORE.putAll(tables);
                for (Map.Entry<RealmObject, RealmObject> r : rows.entrySet()) {
                    copyFields(r.getValue(), r.getKey());
                }
                throw e;
            }
        }
    }

    /** Stores a copy; throws if the class has a primary key and that value is already stored. */
    public void insert(RealmObject object) {
        // This stub accepts a write outside executeTransaction. Realm throws IllegalStateException
        // when no write transaction is open.
        add(copy(object), false);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) insert(object);
    }

    /** Stores a copy, or overwrites the stored row (same object) that has the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        add(copy(object), true);
    }

    /** Detached copies of the given objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        synchronized (STORE) {
            // Copies are shallow in this stub: fields that hold other model objects or lists still
            // point at the stored ones. Realm's copyFromRealm copies linked objects as well.
            for (E object : objects) out.add(copy(object));
        }
        return out;
    }

    /** Adds one row per element; keys map to fields by exact name, else case-insensitively; unknown keys are skipped. */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, JSONArray json) {
        if (json == null) return;
        List<Field> fields = fields(clazz);
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject src = json.getJSONObject(i);
                E row = newInstance(clazz);
                for (Iterator<String> keys = src.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Field f = null;
                    for (Field c : fields) {
                        // The case-insensitive fallback is this stub's own. Realm's JSON import
                        // matches keys to field names exactly.
                        if (c.getName().equals(key) || (f == null && c.getName().equalsIgnoreCase(key))) {
                            f = c;
                        }
                    }
                    if (f != null) setFromJson(f, row, src.get(key));
                }
                add(row, false);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map JSON to " + clazz.getSimpleName(), e);
        }
    }

    /** Harmless; instances hold no resources. */
    public void close() {
    }

    // ---- store helpers shared by RealmQuery, RealmResults and RealmObject ----

    static List<RealmObject> table(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void remove(RealmObject row) {
        synchronized (STORE) {
            List<RealmObject> table = STORE.get(row.getClass());
            if (table != null) table.removeIf(r -> r == row);
        }
    }

    private static void add(RealmObject row, boolean update) {
        synchronized (STORE) {
            List<RealmObject> table = table(row.getClass());
            for (Field f : fields(row.getClass())) {
                if (!f.isAnnotationPresent(PrimaryKey.class)) continue;
                Object key = get(f, row);
                for (RealmObject old : table) {
                    if (Objects.equals(get(f, old), key)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + key
                                    + " (" + row.getClass().getSimpleName() + "." + f.getName() + ")");
                        }
                        copyFields(row, old);
                        return;
                    }
                }
            }
            table.add(row);
        }
    }

    /** Stored (non-static, non-@Ignore) fields of the class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName() + ".");
    }

    static Object get(Field f, Object row) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object row, Object value) {
        try {
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor.", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be stored or copied.");
        E out = newInstance((Class<E>) object.getClass());
        copyFields(object, out);
        return out;
    }

    private static void copyFields(Object from, Object to) {
        for (Field f : fields(from.getClass())) set(f, to, get(f, from));
    }

    private static void setFromJson(Field f, Object row, Object value) {
        Class<?> t = f.getType();
        if (value == null || value == JSONObject.NULL) {
            if (!t.isPrimitive()) set(f, row, null);
            return;
        }
        String text = value.toString().trim();
        if (t == String.class) {
            set(f, row, value.toString());
        } else if (t == boolean.class || t == Boolean.class) {
            set(f, row, value instanceof Boolean ? value : Boolean.valueOf(text));
        } else if (t == int.class || t == Integer.class) {
            set(f, row, new BigDecimal(text).intValue());
        } else if (t == long.class || t == Long.class) {
            set(f, row, new BigDecimal(text).longValue());
        } else if (t == double.class || t == Double.class) {
            set(f, row, new BigDecimal(text).doubleValue());
        } else if (t == float.class || t == Float.class) {
            set(f, row, new BigDecimal(text).floatValue());
        }
    }
}
