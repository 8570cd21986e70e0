// Stand-in for Realm's RealmQuery (in-memory Realm stand-in for tests/JVM runs; not the real library).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Query over one class's table. Field names are the model's Java field names (case-sensitive). */
public class RealmQuery<E extends RealmObject> {
    private static final List<Class<?>> INTEGRAL = Arrays.asList(int.class, Integer.class,
            long.class, Long.class, short.class, Short.class, byte.class, Byte.class);
    private static final List<Class<?>> FLOATING = Arrays.asList(double.class, Double.class, float.class, Float.class);

    private final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private final List<Field> distinctFields = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Exact, case-sensitive match on a String field; null matches null. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    /** Match on an integer field (int, Integer, long, ...); null matches null. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Keeps the first row for each value of the field (applied after the filters). */
    public RealmQuery<E> distinct(String fieldName) {
        distinctFields.add(Realm.field(clazz, fieldName));
        return this;
    }

    /** Largest non-null value (Long for integer fields, Double/Float otherwise), or null when there is none. */
    public Number max(String fieldName) {
        Field f = Realm.field(clazz, fieldName);
        boolean integral = INTEGRAL.contains(f.getType());
        if (!integral && !FLOATING.contains(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        Number best = null;
        for (E row : evaluate()) {
            Number v = (Number) Realm.get(f, row);
            if (v != null && (best == null || (integral ? Long.compare(v.longValue(), best.longValue())
                    : Double.compare(v.doubleValue(), best.doubleValue())) > 0)) {
                best = v;
            }
        }
        return best == null || !integral ? best : (Number) best.longValue();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The first stored object that matches (not a copy), or null. */
    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stored objects matching now, in insertion order. */
    List<E> evaluate() {
        synchronized (Realm.STORE) {
            List<E> out = new ArrayList<>();
            for (RealmObject row : Realm.table(clazz)) {
                boolean ok = true;
                for (Predicate<Object> p : filters) ok = ok && p.test(row);
                if (ok) out.add(clazz.cast(row));
            }
            for (Field f : distinctFields) {
                Set<Object> seen = new HashSet<>();
                out.removeIf(row -> !seen.add(Realm.get(f, row)));
            }
            return out;
        }
    }

    private RealmQuery<E> equal(String fieldName, Object value, boolean text) {
        Field f = Realm.field(clazz, fieldName);
        if (text ? f.getType() != String.class : !INTEGRAL.contains(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + f.getType().getSimpleName() + ", expected " + (text ? "String" : "Integer") + ".");
        }
        filters.add(row -> {
            Object v = Realm.get(f, row);
            if (v == null || value == null) return v == value;
            return text ? value.equals(v) : ((Number) v).longValue() == ((Number) value).longValue();
        });
        return this;
    }
}
