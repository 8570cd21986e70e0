/*
 * Stores and reads each HorarioEstudiante as a row in a Realm table with seven string columns
 * (dia, orden, horaini, horafin, codtipohora, asignatura, docente), using column indexes resolved
 * once per schema into HorarioEstudianteColumnInfo. The static methods build the expected schema
 * and move data into the Realm from several sources: a JSONObject, a JsonReader, unmanaged objects
 * via copy, or direct row inserts. They also move data back out into detached unmanaged copies.
 * Within this class, a proxy instance gets its state only in realm$injectObjectContext, which
 * reads a thread-local context that newProxyInstance fills just before construction and clears
 * right after. Accessors on a constructed proxy check that the Realm is still valid first.
 * Equality and hashing use Realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sollatia.www.altamiraapp.Models.HorarioEstudiante;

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
 * Managed subclass of HorarioEstudiante: each getter and setter goes straight to the underlying
 * row instead of to Java fields, so a proxy reflects whatever is stored in the Realm at the moment
 * of the call.
 */
public class co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy extends HorarioEstudiante
    implements RealmObjectProxy, co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, looked up by name in the schema.
     * Mutable and immutable copies share the same numbers through the copy methods below.
     */
    static final class HorarioEstudianteColumnInfo extends ColumnInfo {
        /**
         * Column indexes filled by addColumnDetails; every accessor and insert path in the outer
         * class reads these instead of looking columns up by name.
         */
        long diaIndex;
        long ordenIndex;
        long horainiIndex;
        long horafinIndex;
        long codtipohoraIndex;
        long asignaturaIndex;
        long docenteIndex;
        /**
         * Highest column index in the table's schema; copy passes it to OsObjectBuilder to size
         * the row it builds.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all seven columns against the "HorarioEstudiante" object schema. The 7 given to
         * super is the column count and must match the number of addColumnDetails calls.
         */
        HorarioEstudianteColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HorarioEstudiante");
            this.diaIndex = addColumnDetails("dia", "dia", objectSchemaInfo);
            this.ordenIndex = addColumnDetails("orden", "orden", objectSchemaInfo);
            this.horainiIndex = addColumnDetails("horaini", "horaini", objectSchemaInfo);
            this.horafinIndex = addColumnDetails("horafin", "horafin", objectSchemaInfo);
            this.codtipohoraIndex = addColumnDetails("codtipohora", "codtipohora", objectSchemaInfo);
            this.asignaturaIndex = addColumnDetails("asignatura", "asignatura", objectSchemaInfo);
            this.docenteIndex = addColumnDetails("docente", "docente", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); super handles the mutability flag, then
         * copy(src, this) transfers the index values so both objects address the same columns.
         */
        HorarioEstudianteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HorarioEstudianteColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HorarioEstudianteColumnInfo src = (HorarioEstudianteColumnInfo) rawSrc;
            final HorarioEstudianteColumnInfo dst = (HorarioEstudianteColumnInfo) rawDst;
            dst.diaIndex = src.diaIndex;
            dst.ordenIndex = src.ordenIndex;
            dst.horainiIndex = src.horainiIndex;
            dst.horafinIndex = src.horafinIndex;
            dst.codtipohoraIndex = src.codtipohoraIndex;
            dst.asignaturaIndex = src.asignaturaIndex;
            dst.docenteIndex = src.docenteIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; the accessors dereference them
     * without a null check.
     */
    private HorarioEstudianteColumnInfo columnInfo;
    private ProxyState<HorarioEstudiante> proxyState;

    /**
     * proxyState must already be set when this body runs. In the code shown, only
     * realm$injectObjectContext assigns it, reading the thread-local context that newProxyInstance
     * prepares immediately before calling this constructor. Marking construction finished switches
     * the setters from the default-value path to normal validated writes.
     */
    co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HorarioEstudianteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HorarioEstudiante>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dia() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.diaIndex);
    }

    @Override
    public void realmSet$dia(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance builds proxies with acceptDefaultValue false, so any field
            // assignments run during construction are ignored here and cannot overwrite the stored
            // row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.diaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.diaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.diaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.diaIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orden() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ordenIndex);
    }

    @Override
    public void realmSet$orden(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ordenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ordenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ordenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$horaini() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horainiIndex);
    }

    @Override
    public void realmSet$horaini(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horainiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.horainiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horainiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.horainiIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$horafin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horafinIndex);
    }

    @Override
    public void realmSet$horafin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horafinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.horafinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horafinIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.horafinIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codtipohora() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codtipohoraIndex);
    }

    @Override
    public void realmSet$codtipohora(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codtipohoraIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codtipohoraIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codtipohoraIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codtipohoraIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$asignatura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.asignaturaIndex);
    }

    @Override
    public void realmSet$asignatura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.asignaturaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.asignaturaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.asignaturaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.asignaturaIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$docente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docenteIndex);
    }

    @Override
    public void realmSet$docente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docenteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.docenteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docenteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.docenteIndex, value);
    }

    /**
     * Describes the class as 7 persisted and 0 computed properties, all of type STRING. The three
     * false flags are shared by every column, which matches the setters storing null freely. Names
     * and order here must agree with HorarioEstudianteColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HorarioEstudiante", 7, 0);
        builder.addPersistedProperty("dia", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("orden", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("horaini", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("horafin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codtipohora", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("asignatura", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docente", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a live schema; the Realm schema later hands this object back
     * through getColumnInfo(HorarioEstudiante.class).
     */
    public static HorarioEstudianteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HorarioEstudianteColumnInfo(schemaInfo);
    }

    public static HorarioEstudiante createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        HorarioEstudiante obj = realm.createObjectInternal(HorarioEstudiante.class, true, excludeFields);
        final co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) obj;
        if (json.has("dia")) {
            if (json.isNull("dia")) {
                objProxy.realmSet$dia(null);
            } else {
                objProxy.realmSet$dia((String) json.getString("dia"));
            }
        }
        if (json.has("orden")) {
            if (json.isNull("orden")) {
                objProxy.realmSet$orden(null);
            } else {
                objProxy.realmSet$orden((String) json.getString("orden"));
            }
        }
        if (json.has("horaini")) {
            if (json.isNull("horaini")) {
                objProxy.realmSet$horaini(null);
            } else {
                objProxy.realmSet$horaini((String) json.getString("horaini"));
            }
        }
        if (json.has("horafin")) {
            if (json.isNull("horafin")) {
                objProxy.realmSet$horafin(null);
            } else {
                objProxy.realmSet$horafin((String) json.getString("horafin"));
            }
        }
        if (json.has("codtipohora")) {
            if (json.isNull("codtipohora")) {
                objProxy.realmSet$codtipohora(null);
            } else {
                objProxy.realmSet$codtipohora((String) json.getString("codtipohora"));
            }
        }
        if (json.has("asignatura")) {
            if (json.isNull("asignatura")) {
                objProxy.realmSet$asignatura(null);
            } else {
                objProxy.realmSet$asignatura((String) json.getString("asignatura"));
            }
        }
        if (json.has("docente")) {
            if (json.isNull("docente")) {
                objProxy.realmSet$docente(null);
            } else {
                objProxy.realmSet$docente((String) json.getString("docente"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static HorarioEstudiante createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        HorarioEstudiante obj = new HorarioEstudiante();
        final co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dia")) {
                // A JSON null token must still be consumed with skipValue before setting null, or
                // the reader would stay positioned on that value and the next nextName call would
                // fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dia((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dia(null);
                }
            } else if (name.equals("orden")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orden((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orden(null);
                }
            } else if (name.equals("horaini")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$horaini((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$horaini(null);
                }
            } else if (name.equals("horafin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$horafin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$horafin(null);
                }
            } else if (name.equals("codtipohora")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codtipohora((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codtipohora(null);
                }
            } else if (name.equals("asignatura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$asignatura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$asignatura(null);
                }
            } else if (name.equals("docente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docente(null);
                }
            } else {
                // Unknown keys are skipped with their values, so extra fields in the input do not
                // stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context so the constructor and realm$injectObjectContext bind the new
     * proxy to this realm and row. Clearing it afterwards keeps the next proxy construction on
     * this thread from picking up stale state.
     */
    private static co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values while building the proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HorarioEstudiante.class), false, Collections.<String> emptyList());
        co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy obj = new co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object already managed by a Realm at the same path as is. Objects managed on
     * another thread are rejected, and objects already copied during this operation come back from
     * the cache. Anything else is copied into a new row.
     */
    public static HorarioEstudiante copyOrUpdate(Realm realm, HorarioEstudianteColumnInfo columnInfo, HorarioEstudiante object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to their thread, so copying one across threads is
                // refused with an IllegalArgumentException before any data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HorarioEstudiante) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all seven strings from the source, builds a new row in one step with OsObjectBuilder,
     * and wraps it in a fresh proxy. The source-to-copy mapping goes into the cache so a second
     * reference to the same source in this operation returns the same managed copy instead of
     * adding a second row.
     */
    public static HorarioEstudiante copy(Realm realm, HorarioEstudianteColumnInfo columnInfo, HorarioEstudiante newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HorarioEstudiante) cachedRealmObject;
        } else {
            co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface realmObjectSource = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) newObject;
            Table table = realm.getTable(HorarioEstudiante.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.diaIndex, realmObjectSource.realmGet$dia());
            builder.addString(columnInfo.ordenIndex, realmObjectSource.realmGet$orden());
            builder.addString(columnInfo.horainiIndex, realmObjectSource.realmGet$horaini());
            builder.addString(columnInfo.horafinIndex, realmObjectSource.realmGet$horafin());
            builder.addString(columnInfo.codtipohoraIndex, realmObjectSource.realmGet$codtipohora());
            builder.addString(columnInfo.asignaturaIndex, realmObjectSource.realmGet$asignatura());
            builder.addString(columnInfo.docenteIndex, realmObjectSource.realmGet$docente());

            // Create the underlying object and cache it.
            Row row = builder.createNewObject();
            co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns its row
     * index. An object already managed by a Realm at this path returns its existing index and no
     * row is added. Null fields are skipped, so those columns keep whatever the fresh row starts
     * with.
     */
    public static long insert(Realm realm, HorarioEstudiante object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HorarioEstudiante.class);
        long tableNativePtr = table.getNativePtr();
        HorarioEstudianteColumnInfo columnInfo = (HorarioEstudianteColumnInfo) realm.getSchema().getColumnInfo(HorarioEstudiante.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached against its new row index before its fields are written, so the
        // caller can resolve it by row index through the cache.
        cache.put(object, rowIndex);
        String realmGet$dia = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$dia();
        if (realmGet$dia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diaIndex, rowIndex, realmGet$dia, false);
        }
        String realmGet$orden = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$orden();
        if (realmGet$orden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordenIndex, rowIndex, realmGet$orden, false);
        }
        String realmGet$horaini = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horaini();
        if (realmGet$horaini != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horainiIndex, rowIndex, realmGet$horaini, false);
        }
        String realmGet$horafin = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horafin();
        if (realmGet$horafin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horafinIndex, rowIndex, realmGet$horafin, false);
        }
        String realmGet$codtipohora = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$codtipohora();
        if (realmGet$codtipohora != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, realmGet$codtipohora, false);
        }
        String realmGet$asignatura = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$asignatura();
        if (realmGet$asignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, realmGet$asignatura, false);
        }
        String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$docente();
        if (realmGet$docente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are fetched once for the whole
     * batch. Objects already in the cache are skipped, so a duplicate in the iterator is inserted
     * only once; objects already managed at this path are recorded with their existing row index
     * and skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HorarioEstudiante.class);
        long tableNativePtr = table.getNativePtr();
        HorarioEstudianteColumnInfo columnInfo = (HorarioEstudianteColumnInfo) realm.getSchema().getColumnInfo(HorarioEstudiante.class);
        HorarioEstudiante object = null;
        while (objects.hasNext()) {
            object = (HorarioEstudiante) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$dia = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$dia();
                if (realmGet$dia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diaIndex, rowIndex, realmGet$dia, false);
                }
                String realmGet$orden = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$orden();
                if (realmGet$orden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordenIndex, rowIndex, realmGet$orden, false);
                }
                String realmGet$horaini = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horaini();
                if (realmGet$horaini != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horainiIndex, rowIndex, realmGet$horaini, false);
                }
                String realmGet$horafin = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horafin();
                if (realmGet$horafin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horafinIndex, rowIndex, realmGet$horafin, false);
                }
                String realmGet$codtipohora = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$codtipohora();
                if (realmGet$codtipohora != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, realmGet$codtipohora, false);
                }
                String realmGet$asignatura = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$asignatura();
                if (realmGet$asignatura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, realmGet$asignatura, false);
                }
                String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$docente();
                if (realmGet$docente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
                }
            }
        }
    }

    /**
     * Like insert, but every null field is written as an explicit null instead of being skipped.
     * No existing row is looked up, so each object not already managed at this path gets a new
     * row.
     */
    public static long insertOrUpdate(Realm realm, HorarioEstudiante object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HorarioEstudiante.class);
        long tableNativePtr = table.getNativePtr();
        HorarioEstudianteColumnInfo columnInfo = (HorarioEstudianteColumnInfo) realm.getSchema().getColumnInfo(HorarioEstudiante.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$dia = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$dia();
        if (realmGet$dia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diaIndex, rowIndex, realmGet$dia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diaIndex, rowIndex, false);
        }
        String realmGet$orden = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$orden();
        if (realmGet$orden != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordenIndex, rowIndex, realmGet$orden, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordenIndex, rowIndex, false);
        }
        String realmGet$horaini = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horaini();
        if (realmGet$horaini != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horainiIndex, rowIndex, realmGet$horaini, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horainiIndex, rowIndex, false);
        }
        String realmGet$horafin = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horafin();
        if (realmGet$horafin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horafinIndex, rowIndex, realmGet$horafin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horafinIndex, rowIndex, false);
        }
        String realmGet$codtipohora = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$codtipohora();
        if (realmGet$codtipohora != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, realmGet$codtipohora, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, false);
        }
        String realmGet$asignatura = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$asignatura();
        if (realmGet$asignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, realmGet$asignatura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, false);
        }
        String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$docente();
        if (realmGet$docente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docenteIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same duplicate and already-managed handling as the bulk
     * insert. Each new row gets all seven columns written, with null stored explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HorarioEstudiante.class);
        long tableNativePtr = table.getNativePtr();
        HorarioEstudianteColumnInfo columnInfo = (HorarioEstudianteColumnInfo) realm.getSchema().getColumnInfo(HorarioEstudiante.class);
        HorarioEstudiante object = null;
        while (objects.hasNext()) {
            object = (HorarioEstudiante) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$dia = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$dia();
                if (realmGet$dia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diaIndex, rowIndex, realmGet$dia, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.diaIndex, rowIndex, false);
                }
                String realmGet$orden = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$orden();
                if (realmGet$orden != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordenIndex, rowIndex, realmGet$orden, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordenIndex, rowIndex, false);
                }
                String realmGet$horaini = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horaini();
                if (realmGet$horaini != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horainiIndex, rowIndex, realmGet$horaini, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horainiIndex, rowIndex, false);
                }
                String realmGet$horafin = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$horafin();
                if (realmGet$horafin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horafinIndex, rowIndex, realmGet$horafin, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horafinIndex, rowIndex, false);
                }
                String realmGet$codtipohora = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$codtipohora();
                if (realmGet$codtipohora != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, realmGet$codtipohora, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codtipohoraIndex, rowIndex, false);
                }
                String realmGet$asignatura = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$asignatura();
                if (realmGet$asignatura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, realmGet$asignatura, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.asignaturaIndex, rowIndex, false);
                }
                String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) object).realmGet$docente();
                if (realmGet$docente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
                }  else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docenteIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy whose fields hold the current column values, limited by depth. Past
     * maxDepth or for a null input it returns null; for example, maxDepth 0 with currentDepth 1
     * yields null. The cache records the shallowest depth at which each source was seen.
     */
    public static HorarioEstudiante createDetachedCopy(HorarioEstudiante realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HorarioEstudiante unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HorarioEstudiante();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HorarioEstudiante)cachedObject.object;
            }
            unmanagedObject = (HorarioEstudiante)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface unmanagedCopy = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) unmanagedObject;
        co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface realmSource = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dia(realmSource.realmGet$dia());
        unmanagedCopy.realmSet$orden(realmSource.realmGet$orden());
        unmanagedCopy.realmSet$horaini(realmSource.realmGet$horaini());
        unmanagedCopy.realmSet$horafin(realmSource.realmGet$horafin());
        unmanagedCopy.realmSet$codtipohora(realmSource.realmGet$codtipohora());
        unmanagedCopy.realmSet$asignatura(realmSource.realmGet$asignatura());
        unmanagedCopy.realmSet$docente(realmSource.realmGet$docente());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HorarioEstudiante = proxy[");
        stringBuilder.append("{dia:");
        stringBuilder.append(realmGet$dia() != null ? realmGet$dia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orden:");
        stringBuilder.append(realmGet$orden() != null ? realmGet$orden() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaini:");
        stringBuilder.append(realmGet$horaini() != null ? realmGet$horaini() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horafin:");
        stringBuilder.append(realmGet$horafin() != null ? realmGet$horafin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codtipohora:");
        stringBuilder.append(realmGet$codtipohora() != null ? realmGet$codtipohora() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asignatura:");
        stringBuilder.append(realmGet$asignatura() != null ? realmGet$asignatura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docente:");
        stringBuilder.append(realmGet$docente() != null ? realmGet$docente() : "null");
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
        if (o == null || getClass() != o.getClass()) return false;

        co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy aHorarioEstudiante = (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHorarioEstudiante.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHorarioEstudiante.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aHorarioEstudiante.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the schema name "HorarioEstudiante", the same name used to build the schema and look
     * up column info.
     */
    public static String getSimpleClassName() {
        return "HorarioEstudiante";
    }


    /**
     * Exposes the schema name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HorarioEstudiante";
    }
}
