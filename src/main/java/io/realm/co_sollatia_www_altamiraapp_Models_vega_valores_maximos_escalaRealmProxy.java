/*
 * Maps the vega_valores_maximos_escala model onto a Realm table row with four nullable columns:
 * three doubles and one integer. A thread-local object context supplies the realm, the row and the
 * column offsets, and realm$injectObjectContext moves them into proxyState before the constructor
 * marks construction finished. From then on, every getter and setter reads or writes the row
 * directly through the column indices in columnInfo. Static helpers build the expected schema,
 * import from a JSONObject or a streaming JsonReader, copy objects into a realm with
 * OsObjectBuilder, bulk-insert through native table setters and make depth-limited unmanaged
 * copies. Equality and hashing depend on realm path, table name and row index, not on field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sollatia.www.altamiraapp.Models.vega_valores_maximos_escala;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one row through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread-local context. The static members work without
 * an instance and take the realm and column info as arguments.
 */
public class co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy extends vega_valores_maximos_escala
    implements RealmObjectProxy, co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface {

    /**
     * Holds the physical column index of each persisted field, read from the schema of the open
     * realm file. The index fields are the only state, and both copy paths must keep them in step
     * when a field is added.
     */
    static final class vega_valores_maximos_escalaColumnInfo extends ColumnInfo {
        long vMinGanarIndex;
        long maxIndex;
        long minIndex;
        long codEstuMatriculaIndex;
        /**
         * Passed to OsObjectBuilder in copy together with the table, so it must be set after every
         * column is registered.
         */
        long maxColumnIndexValue;

        vega_valores_maximos_escalaColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below; adding a persisted field means
            // raising it.
            super(4);
            // The lookup uses the internal class name, and the same string appears in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, so all four
            // must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("vega_valores_maximos_escala");
            this.vMinGanarIndex = addColumnDetails("vMinGanar", "vMinGanar", objectSchemaInfo);
            this.maxIndex = addColumnDetails("max", "max", objectSchemaInfo);
            this.minIndex = addColumnDetails("min", "min", objectSchemaInfo);
            this.codEstuMatriculaIndex = addColumnDetails("codEstuMatricula", "codEstuMatricula", objectSchemaInfo);
            // This is read last so it reflects the schema as a whole rather than any single
            // column.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state, then copy(src, this)
         * fills the five index fields of this subclass.
         */
        vega_valores_maximos_escalaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new vega_valores_maximos_escalaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this subclass; any other ColumnInfo throws
            // ClassCastException here.
            final vega_valores_maximos_escalaColumnInfo src = (vega_valores_maximos_escalaColumnInfo) rawSrc;
            final vega_valores_maximos_escalaColumnInfo dst = (vega_valores_maximos_escalaColumnInfo) rawDst;
            dst.vMinGanarIndex = src.vMinGanarIndex;
            dst.maxIndex = src.maxIndex;
            dst.minIndex = src.minIndex;
            dst.codEstuMatriculaIndex = src.codEstuMatriculaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * This is null until realm$injectObjectContext runs, and every accessor dereferences it
     * without a check.
     */
    private vega_valores_maximos_escalaColumnInfo columnInfo;
    /**
     * This is assigned only in realm$injectObjectContext and carries the realm, row, default-value
     * flag and excluded fields for this instance.
     */
    private ProxyState<vega_valores_maximos_escala> proxyState;
    /**
     * It is built once when the class loads and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have assigned
     * it, or this throws NullPointerException. Ending construction switches every setter from the
     * under-construction branch to the validated write path.
     */
    co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call keeps the first realm and row
        // instead of rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }
        // This reads the context that newProxyInstance sets just before constructing a proxy and
        // clears right after. Called at any other time, it would pick up whatever the current
        // thread left there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (vega_valores_maximos_escalaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<vega_valores_maximos_escala>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Double realmGet$vMinGanar() {
        // The realm is validated before the row is touched, so a realm that can no longer be used
        // fails here instead of inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell maps to a null Double rather than 0.0, so callers can tell a missing value
        // from zero.
        if (proxyState.getRow$realm().isNull(columnInfo.vMinGanarIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.vMinGanarIndex);
    }

    public void realmSet$vMinGanar(Double value) {
        // Between injection and the end of the constructor, setter calls are treated as
        // default-value assignments. newProxyInstance passes false for the accept flag, so such
        // calls are dropped and cannot overwrite the stored row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction, the write goes through the Table with the row's index instead of
            // through the Row, and the realm check is skipped.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vMinGanarIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.vMinGanarIndex, row.getIndex(), value, true);
            }
            return;
        }

        // On the normal path, the realm is validated before every write, just as the getters
        // validate before every read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vMinGanarIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.vMinGanarIndex, value);
        }
    }

    /**
     * Same pattern as vMinGanar, with null preserved as null and the stored double boxed on
     * return.
     */
    @SuppressWarnings("cast")
    public Double realmGet$max() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maxIndex);
    }

    /**
     * Same two-phase rule as realmSet$vMinGanar: writes are dropped while under construction
     * unless defaults are accepted, and otherwise validated and written to the row.
     */
    public void realmSet$max(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.maxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.maxIndex, value);
        }
    }

    /**
     * Same pattern as the other double getters, tied to the min column.
     */
    @SuppressWarnings("cast")
    public Double realmGet$min() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.minIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.minIndex);
    }

    /**
     * Same two-phase rule as the other setters, writing the min column.
     */
    public void realmSet$min(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.minIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.minIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$codEstuMatricula() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codEstuMatriculaIndex)) {
            return null;
        }
        // The column is stored as a long and narrowed to int here, so a stored value outside the
        // int range wraps. For example, 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.codEstuMatriculaIndex);
    }

    /**
     * The Integer is unboxed and widened to long for storage, so every int value round-trips
     * exactly.
     */
    public void realmSet$codEstuMatricula(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codEstuMatriculaIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.codEstuMatriculaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codEstuMatriculaIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codEstuMatriculaIndex, value);
        }
    }

    /**
     * Describes the table this class expects. The three false flags on each property leave every
     * column nullable, unindexed and without a primary key, which is why a null setter argument is
     * accepted for every field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the internal class name, 4 persisted properties and 0 computed ones;
        // the 4 must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("vega_valores_maximos_escala", 4, 0);
        builder.addPersistedProperty("vMinGanar", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("max", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("min", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("codEstuMatricula", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh column-info object from the given schema, reading indices from the
     * file rather than relying on the order declared above.
     */
    public static vega_valores_maximos_escalaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new vega_valores_maximos_escalaColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "vega_valores_maximos_escala";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "vega_valores_maximos_escala";
    }

    /**
     * The object is created managed first, with default values accepted, and then only the keys
     * present in the JSON are written. Absent keys keep the defaults, and an explicit JSON null
     * stores null. For example, {"max": 5} sets max to 5.0 and leaves the other three fields
     * untouched.
     */
    @SuppressWarnings("cast")
    public static vega_valores_maximos_escala createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values and the empty list excludes no fields, so the
        // new row starts from the model's defaults.
        vega_valores_maximos_escala obj = realm.createObjectInternal(vega_valores_maximos_escala.class, true, excludeFields);

        final co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface) obj;
        if (json.has("vMinGanar")) {
            if (json.isNull("vMinGanar")) {
                objProxy.realmSet$vMinGanar(null);
            } else {
                objProxy.realmSet$vMinGanar((double) json.getDouble("vMinGanar"));
            }
        }
        if (json.has("max")) {
            if (json.isNull("max")) {
                objProxy.realmSet$max(null);
            } else {
                objProxy.realmSet$max((double) json.getDouble("max"));
            }
        }
        if (json.has("min")) {
            if (json.isNull("min")) {
                objProxy.realmSet$min(null);
            } else {
                objProxy.realmSet$min((double) json.getDouble("min"));
            }
        }
        if (json.has("codEstuMatricula")) {
            if (json.isNull("codEstuMatricula")) {
                objProxy.realmSet$codEstuMatricula(null);
            } else {
                // JSONObject.getInt truncates a fractional number, so 2.7 becomes 2; a non-numeric
                // string throws JSONException.
                objProxy.realmSet$codEstuMatricula((int) json.getInt("codEstuMatricula"));
            }
        }
        return obj;
    }

    /**
     * The object is built unmanaged from the stream and only written to the realm by the final
     * copyToRealm call. An exception thrown midway therefore leaves no partial row.
     */
    @SuppressWarnings("cast")
    public static vega_valores_maximos_escala createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        vega_valores_maximos_escala obj = new vega_valores_maximos_escala();
        final co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched case-sensitively; any other key falls through to skipValue, so
            // unknown fields are ignored instead of failing the parse.
            String name = reader.nextName();
            if (name.equals("vMinGanar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vMinGanar((double) reader.nextDouble());
                } else {
                    // The null token has to be consumed, because otherwise the next nextName call
                    // would find a value where it expects a name and throw.
                    reader.skipValue();
                    objProxy.realmSet$vMinGanar(null);
                }
            } else if (name.equals("max")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$max((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$max(null);
                }
            } else if (name.equals("min")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$min((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$min(null);
                }
            } else if (name.equals("codEstuMatricula")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for a value such as 2.5 that
                    // is not exactly an int, so this path is stricter than the JSONObject import.
                    objProxy.realmSet$codEstuMatricula((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codEstuMatricula(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The parsed values reach storage only here, through the realm's own copy path into
        // copyOrUpdate.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set on the current thread, the
     * constructor consumes it through realm$injectObjectContext, and it is cleared immediately so
     * no later construction picks up this row.
     */
    private static co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag rejects default values, so setter calls made while the proxy is built
        // leave the row's stored values intact.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class), false, Collections.<String> emptyList());
        co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy obj = new co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static vega_valores_maximos_escala copyOrUpdate(Realm realm, vega_valores_maximos_escalaColumnInfo columnInfo, vega_valores_maximos_escala object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed is never copied from another thread and is returned
        // as-is when it lives in a realm at the same path. A managed object from a realm at a
        // different path falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within one copy operation, so an object
        // reached twice yields a single new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (vega_valores_maximos_escala) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All four values are gathered into the builder, and createNewObject writes them as one new
     * row; the result is wrapped in a fresh proxy. The cache is checked again here because copy
     * can be called directly without going through copyOrUpdate.
     */
    public static vega_valores_maximos_escala copy(Realm realm, vega_valores_maximos_escalaColumnInfo columnInfo, vega_valores_maximos_escala newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (vega_valores_maximos_escala) cachedRealmObject;
        }

        final co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface realmObjectSource = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface) newObject;

        Table table = realm.getTable(vega_valores_maximos_escala.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addDouble(columnInfo.vMinGanarIndex, realmObjectSource.realmGet$vMinGanar());
        builder.addDouble(columnInfo.maxIndex, realmObjectSource.realmGet$max());
        builder.addDouble(columnInfo.minIndex, realmObjectSource.realmGet$min());
        builder.addInteger(columnInfo.codEstuMatriculaIndex, realmObjectSource.realmGet$codEstuMatricula());

        co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The source is recorded against its copy so later references to the same source in this
        // operation reuse the copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row index written for one object. An object already managed in a realm with the
     * same path returns its existing index and writes nothing. Otherwise a new row is created, and
     * only non-null fields are written, so null fields keep the new row's defaults.
     */
    public static long insert(Realm realm, vega_valores_maximos_escala object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(vega_valores_maximos_escala.class);
        long tableNativePtr = table.getNativePtr();
        vega_valores_maximos_escalaColumnInfo columnInfo = (vega_valores_maximos_escalaColumnInfo) realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so the caller sees this object as
        // handled even while its values are being set.
        cache.put(object, rowIndex);
        // Values are read through the proxy interface, so the same code serves unmanaged objects
        // and proxies from another realm.
        Double realmGet$vMinGanar = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$vMinGanar();
        if (realmGet$vMinGanar != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, realmGet$vMinGanar, false);
        }
        Double realmGet$max = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$max();
        if (realmGet$max != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxIndex, rowIndex, realmGet$max, false);
        }
        Double realmGet$min = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$min();
        if (realmGet$min != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minIndex, rowIndex, realmGet$min, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, so a duplicate in the iterator produces
     * a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_valores_maximos_escala.class);
        long tableNativePtr = table.getNativePtr();
        vega_valores_maximos_escalaColumnInfo columnInfo = (vega_valores_maximos_escalaColumnInfo) realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class);
        vega_valores_maximos_escala object = null;
        while (objects.hasNext()) {
            object = (vega_valores_maximos_escala) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed in this realm is cached with its existing index and
                // gets no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Double realmGet$vMinGanar = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$vMinGanar();
                if (realmGet$vMinGanar != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, realmGet$vMinGanar, false);
                }
                Double realmGet$max = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$max();
                if (realmGet$max != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.maxIndex, rowIndex, realmGet$max, false);
                }
                Double realmGet$min = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$min();
                if (realmGet$min != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.minIndex, rowIndex, realmGet$min, false);
                }
                Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$codEstuMatricula();
                if (realmGet$codEstuMatricula != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
                }
            }
        }
    }

    /**
     * Unlike insert, this writes an explicit null for each missing value. The schema has no
     * primary key to match against, so any object not already managed in this realm gets a new row
     * instead of updating an existing one.
     */
    public static long insertOrUpdate(Realm realm, vega_valores_maximos_escala object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(vega_valores_maximos_escala.class);
        long tableNativePtr = table.getNativePtr();
        vega_valores_maximos_escalaColumnInfo columnInfo = (vega_valores_maximos_escalaColumnInfo) realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double realmGet$vMinGanar = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$vMinGanar();
        if (realmGet$vMinGanar != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, realmGet$vMinGanar, false);
        } else {
            // An explicit null clears any default the new row holds, so the stored row matches the
            // object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, false);
        }
        Double realmGet$max = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$max();
        if (realmGet$max != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxIndex, rowIndex, realmGet$max, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxIndex, rowIndex, false);
        }
        Double realmGet$min = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$min();
        if (realmGet$min != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minIndex, rowIndex, realmGet$min, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minIndex, rowIndex, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same duplicate and same-realm skipping as the bulk
     * insert. Every field is written on each new row, including explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_valores_maximos_escala.class);
        long tableNativePtr = table.getNativePtr();
        vega_valores_maximos_escalaColumnInfo columnInfo = (vega_valores_maximos_escalaColumnInfo) realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class);
        vega_valores_maximos_escala object = null;
        while (objects.hasNext()) {
            object = (vega_valores_maximos_escala) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Double realmGet$vMinGanar = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$vMinGanar();
            if (realmGet$vMinGanar != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, realmGet$vMinGanar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vMinGanarIndex, rowIndex, false);
            }
            Double realmGet$max = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$max();
            if (realmGet$max != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxIndex, rowIndex, realmGet$max, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxIndex, rowIndex, false);
            }
            Double realmGet$min = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$min();
            if (realmGet$min != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.minIndex, rowIndex, realmGet$min, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minIndex, rowIndex, false);
            }
            Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface)object).realmGet$codEstuMatricula();
            if (realmGet$codEstuMatricula != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy, limited by depth and cached per source. Null input, or a
     * currentDepth above maxDepth, returns null; for example, depth 2 with maxDepth 1 gives null.
     * A cached copy first made at depth 3 and reached again at depth 1 is refilled, and its
     * minDepth drops to 1. A later visit at depth 2 then returns it unchanged.
     */
    public static vega_valores_maximos_escala createDetachedCopy(vega_valores_maximos_escala realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        vega_valores_maximos_escala unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new vega_valores_maximos_escala();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or shallower already holds everything a deeper visit
            // could add, so it is reused without rereading the row.
            if (currentDepth >= cachedObject.minDepth){
                return (vega_valores_maximos_escala)cachedObject.object;
            }
            unmanagedObject = (vega_valores_maximos_escala) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface unmanagedCopy = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface) unmanagedObject;
        co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface realmSource = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface) realmObject;
        // Each getter reads the source row, so the source must still be valid when this runs.
        unmanagedCopy.realmSet$vMinGanar(realmSource.realmGet$vMinGanar());
        unmanagedCopy.realmSet$max(realmSource.realmGet$max());
        unmanagedCopy.realmSet$min(realmSource.realmGet$min());
        unmanagedCopy.realmSet$codEstuMatricula(realmSource.realmGet$codEstuMatricula());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // This check comes first so an invalid object yields a fixed string instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, the result reads vega_valores_maximos_escala =
        // proxy[{vMinGanar:1.5},{max:10.0},{min:null},{codEstuMatricula:7}].
        StringBuilder stringBuilder = new StringBuilder("vega_valores_maximos_escala = proxy[");
        stringBuilder.append("{vMinGanar:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(realmGet$vMinGanar() != null ? realmGet$vMinGanar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max:");
        stringBuilder.append(realmGet$max() != null ? realmGet$max() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min:");
        stringBuilder.append(realmGet$min() != null ? realmGet$min() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codEstuMatricula:");
        stringBuilder.append(realmGet$codEstuMatricula() != null ? realmGet$codEstuMatricula() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index with the 17/31 scheme, the same
        // three values equals compares, so equal proxies hash alike. The row index is folded as
        // (int)(rowIndex ^ (rowIndex >>> 32)); index 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an unmanaged instance of the model never equals a proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy aco_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy = (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aco_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.proxyState.getRealm$realm().getPath();
        // Null paths are compared null-safely: two null paths count as equal, and one null path
        // against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aco_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy objects bound to the same row of the same table in the same realm
        // file are equal.
        if (proxyState.getRow$realm().getIndex() != aco_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
