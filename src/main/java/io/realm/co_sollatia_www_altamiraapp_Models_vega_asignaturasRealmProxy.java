/*
 * Maps one Realm-managed record with nine nullable columns: four integer, two double and four
 * string fields (codGradosAsig through codPeriodo). The nested column-info class resolves each
 * field name to a column index in the open schema. The proxy's getters and setters read and write
 * the bound Row through those indexes. Static helpers move data into a Realm in several ways: JSON
 * objects, JSON streams, copying unmanaged objects and bulk native inserts. Other helpers go the
 * other way, producing detached copies and toString output. Every instance-level path depends on
 * proxyState and columnInfo, which realm$injectObjectContext fills from the thread-local object
 * context during construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sollatia.www.altamiraapp.Models.vega_asignaturas;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed row can be handed out wherever a vega_asignaturas is expected.
 * Each field access is redirected through the realmGet$ and realmSet$ methods to the Row held in
 * proxyState, instead of touching Java fields.
 */
public class co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy extends vega_asignaturas
        implements RealmObjectProxy, co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface {

    /**
     * Holds the column index of every persisted field for one schema. Reads and writes use these
     * numbers instead of looking up columns by name each time.
     */
    static final class vega_asignaturasColumnInfo extends ColumnInfo {
        /**
         * Each *Index field is the column position returned by addColumnDetails for the field of
         * the same name. It is only meaningful for the schema it was resolved against.
         */
        long codGradosAsigIndex;
        long codEstuMatriculaIndex;
        long notaAsignaturaIndex;
        long notaNivelacionIndex;
        long nombreAsignaturaIndex;
        long abrAsignaturaIndex;
        long docenteIndex;
        long tipoAsignaturaIndex;
        long codPeriodoIndex;
        /**
         * Largest column index in the object schema. copy() uses it to size the OsObjectBuilder,
         * so it must cover every index above.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all nine field names against the live schema. It has to run after the
         * "vega_asignaturas" table exists in schemaInfo.
         */
        vega_asignaturasColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine is the number of persisted columns registered below. It must match the count
            // given to the schema builder in createExpectedObjectSchemaInfo.
            super(9);
            // All lookups in this constructor go through this single object schema. The string
            // must equal INTERNAL_CLASS_NAME and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("vega_asignaturas");
            this.codGradosAsigIndex = addColumnDetails("codGradosAsig", "codGradosAsig", objectSchemaInfo);
            this.codEstuMatriculaIndex = addColumnDetails("codEstuMatricula", "codEstuMatricula", objectSchemaInfo);
            this.notaAsignaturaIndex = addColumnDetails("notaAsignatura", "notaAsignatura", objectSchemaInfo);
            this.notaNivelacionIndex = addColumnDetails("notaNivelacion", "notaNivelacion", objectSchemaInfo);
            this.nombreAsignaturaIndex = addColumnDetails("nombreAsignatura", "nombreAsignatura", objectSchemaInfo);
            this.abrAsignaturaIndex = addColumnDetails("abrAsignatura", "abrAsignatura", objectSchemaInfo);
            this.docenteIndex = addColumnDetails("docente", "docente", objectSchemaInfo);
            this.tipoAsignaturaIndex = addColumnDetails("tipoAsignatura", "tipoAsignatura", objectSchemaInfo);
            this.codPeriodoIndex = addColumnDetails("codPeriodo", "codPeriodo", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the final layout.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info object, with the given mutability. The superclass
         * takes care of the shared details, and copy(src, this) then transfers the ten index
         * fields.
         */
        vega_asignaturasColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the ColumnInfo base when a copy with a different mutability is needed. It just
         * forwards to the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new vega_asignaturasColumnInfo(this, mutable);
        }

        /**
         * Copies every index field, plus maxColumnIndexValue, from src into dst. Both must be
         * vega_asignaturasColumnInfo, otherwise the casts throw ClassCastException. A field added
         * to the class but left out of this method would stay zero in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            vega_asignaturasColumnInfo src = (vega_asignaturasColumnInfo) rawSrc;
            vega_asignaturasColumnInfo dst = (vega_asignaturasColumnInfo) rawDst;
            dst.codGradosAsigIndex = src.codGradosAsigIndex;
            dst.codEstuMatriculaIndex = src.codEstuMatriculaIndex;
            dst.notaAsignaturaIndex = src.notaAsignaturaIndex;
            dst.notaNivelacionIndex = src.notaNivelacionIndex;
            dst.nombreAsignaturaIndex = src.nombreAsignaturaIndex;
            dst.abrAsignaturaIndex = src.abrAsignaturaIndex;
            dst.docenteIndex = src.docenteIndex;
            dst.tipoAsignaturaIndex = src.tipoAsignaturaIndex;
            dst.codPeriodoIndex = src.codPeriodoIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, so all callers of getExpectedObjectSchemaInfo share the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Index table for the Realm this proxy belongs to. It is set only in
     * realm$injectObjectContext, and every accessor dereferences it.
     */
    private vega_asignaturasColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row, the default-value flag and the excluded fields for this object.
     * It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<vega_asignaturas> proxyState;

    /**
     * The body assumes proxyState is already non-null, which means realm$injectObjectContext must
     * have run while newProxyInstance's context was set. Marking construction finished switches
     * the setters from default-value mode to normal writes.
     */
    co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, Row, column info and flags from the thread-local RealmObjectContext. This
     * is why newProxyInstance sets that context right before creating the proxy and clears it
     * right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the state from the first instead of
        // rebinding to whatever context is current now.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here belong to whichever newProxyInstance
        // call is active on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (vega_asignaturasColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<vega_asignaturas>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the stored integer, or null when the column holds null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$codGradosAsig() {
        // Checks that the owning Realm is still usable before the row is touched, on every read.
        proxyState.getRealm$realm().checkIfValid();
        // getLong returns a primitive, so a null cell has to be detected first to give back null
        // instead of a number.
        if (proxyState.getRow$realm().isNull(columnInfo.codGradosAsigIndex)) {
            return null;
        }
        // Narrowing keeps the low 32 bits. A stored 4294967297L would come back as 1. Values
        // written through the setters always fit, because they start out as Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.codGradosAsigIndex);
    }

    /**
     * Writes the integer, or null, into the bound row. It behaves differently while the proxy is
     * still under construction and after construction has finished.
     */
    public void realmSet$codGradosAsig(Integer value) {
        // During construction, field initializers in the model class may call this setter with
        // default values. This branch decides whether those defaults reach the row.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so defaults from initializers are
            // dropped and cannot overwrite data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value. It goes through the Table,
                // addressed by the row's index, rather than through the Row setter.
                row.getTable().setNull(columnInfo.codGradosAsigIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.codGradosAsigIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal writes after construction verify the Realm first, just as the reads do.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codGradosAsigIndex);
        } else {
            // The Integer unboxes to int and widens to long for storage.
            proxyState.getRow$realm().setLong(columnInfo.codGradosAsigIndex, (int) value);
        }
    }

    /**
     * Same null-aware integer read as realmGet$codGradosAsig, applied to the codEstuMatricula
     * column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$codEstuMatricula() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codEstuMatriculaIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codEstuMatriculaIndex);
    }

    /**
     * Same construction-aware write as realmSet$codGradosAsig, applied to the codEstuMatricula
     * column.
     */
    public void realmSet$codEstuMatricula(Integer value) {
        if (proxyState.isUnderConstruction()) {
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
            proxyState.getRow$realm().setLong(columnInfo.codEstuMatriculaIndex, (int) value);
        }
    }

    /**
     * getDouble returns a primitive, so null is detected first. Otherwise the value is boxed into
     * a Double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$notaAsignatura() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.notaAsignaturaIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.notaAsignaturaIndex);
    }

    /**
     * Writes a Double or null. When not null, the value is unboxed before it is stored.
     */
    public void realmSet$notaAsignatura(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notaAsignaturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.notaAsignaturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notaAsignaturaIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.notaAsignaturaIndex, value);
        }
    }

    /**
     * Null-aware double read for notaNivelacion, following the same pattern as notaAsignatura.
     */
    @SuppressWarnings("cast")
    public Double realmGet$notaNivelacion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.notaNivelacionIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.notaNivelacionIndex);
    }

    /**
     * Construction-aware double write for notaNivelacion, following the same pattern as
     * notaAsignatura.
     */
    public void realmSet$notaNivelacion(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notaNivelacionIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.notaNivelacionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notaNivelacionIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.notaNivelacionIndex, value);
        }
    }

    /**
     * The result of getString is returned as is, without a separate isNull check like the one the
     * numeric getters use.
     */
    @SuppressWarnings("cast")
    public String realmGet$nombreAsignatura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nombreAsignaturaIndex);
    }

    /**
     * String write. A null value clears the column with setNull, and any other value, including
     * "", is stored with setString.
     */
    public void realmSet$nombreAsignatura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombreAsignaturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nombreAsignaturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombreAsignaturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nombreAsignaturaIndex, value);
        }
    }

    /**
     * String read for abrAsignatura, following the same pattern as nombreAsignatura.
     */
    @SuppressWarnings("cast")
    public String realmGet$abrAsignatura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.abrAsignaturaIndex);
    }

    /**
     * String write for abrAsignatura, following the same pattern as nombreAsignatura.
     */
    public void realmSet$abrAsignatura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.abrAsignaturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.abrAsignaturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.abrAsignaturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.abrAsignaturaIndex, value);
        }
    }

    /**
     * String read for docente, following the same pattern as nombreAsignatura.
     */
    @SuppressWarnings("cast")
    public String realmGet$docente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docenteIndex);
    }

    /**
     * String write for docente, following the same pattern as nombreAsignatura.
     */
    public void realmSet$docente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docenteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.docenteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docenteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.docenteIndex, value);
        }
    }

    /**
     * String read for tipoAsignatura, following the same pattern as nombreAsignatura.
     */
    @SuppressWarnings("cast")
    public String realmGet$tipoAsignatura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipoAsignaturaIndex);
    }

    /**
     * String write for tipoAsignatura, following the same pattern as nombreAsignatura.
     */
    public void realmSet$tipoAsignatura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipoAsignaturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tipoAsignaturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipoAsignaturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipoAsignaturaIndex, value);
        }
    }

    /**
     * Null-aware integer read for codPeriodo. Like the other integer getters, it narrows the
     * stored long to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$codPeriodo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codPeriodoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codPeriodoIndex);
    }

    /**
     * Null-aware integer write for codPeriodo. During construction, defaults are honoured only
     * when acceptDefaultValue is set.
     */
    public void realmSet$codPeriodo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codPeriodoIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.codPeriodoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codPeriodoIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codPeriodoIndex, (int) value);
        }
    }

    /**
     * Describes the table layout this proxy expects, so Realm can compare it with, or create it
     * in, the file. The order and types here must agree with the column info class and with the
     * getters and setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Nine persisted properties and zero computed ones. The first count has to equal the
        // number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("vega_asignaturas", 9, 0);
        // The three false flags mean this property is not a primary key, not indexed and not
        // required. Every column is therefore nullable, and the table has no primary key.
        builder.addPersistedProperty("codGradosAsig", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("codEstuMatricula", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("notaAsignatura", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("notaNivelacion", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("nombreAsignatura", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("abrAsignatura", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tipoAsignatura", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codPeriodo", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema built when the class loaded; it is not rebuilt on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index table for the given schema. Each opened schema needs its own, because
     * column positions can differ between files.
     */
    public static vega_asignaturasColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new vega_asignaturasColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, kept identical to the name used by the schema builder and the column
     * info lookup.
     */
    public static String getSimpleClassName() {
        return "vega_asignaturas";
    }

    /**
     * Exposes the same internal name as a compile-time constant, for code that cannot call a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "vega_asignaturas";
    }

    /**
     * Creates a managed object and then copies over each key present in json. Keys that are absent
     * leave the column at its initial value, and keys that are present with a JSON null store
     * null. No lookup of existing rows takes place, so every call adds a new row.
     */
    @SuppressWarnings("cast")
    public static vega_asignaturas createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created inside the Realm first, so each setter below writes straight to
        // the row instead of to Java fields. The true flag accepts default values, and the list of
        // excluded fields is empty.
        vega_asignaturas obj = realm.createObjectInternal(vega_asignaturas.class, true, Collections.<String>emptyList());

        // Setters are called through the proxy interface, which routes them to the managed row.
        final co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) obj;
        // has() is checked before isNull() so a missing key is skipped rather than turned into a
        // null write.
        if (json.has("codGradosAsig")) {
            if (json.isNull("codGradosAsig")) {
                objProxy.realmSet$codGradosAsig(null);
            } else {
                // getInt accepts numbers and numeric strings and truncates any fraction, so 7.9 is
                // stored as 7. Text that is not numeric raises JSONException, which leaves the
                // object already created with only some fields filled.
                objProxy.realmSet$codGradosAsig((int) json.getInt("codGradosAsig"));
            }
        }
        if (json.has("codEstuMatricula")) {
            if (json.isNull("codEstuMatricula")) {
                objProxy.realmSet$codEstuMatricula(null);
            } else {
                objProxy.realmSet$codEstuMatricula((int) json.getInt("codEstuMatricula"));
            }
        }
        if (json.has("notaAsignatura")) {
            if (json.isNull("notaAsignatura")) {
                objProxy.realmSet$notaAsignatura(null);
            } else {
                // getDouble also accepts numeric strings, so "3.5" is stored as 3.5.
                objProxy.realmSet$notaAsignatura((double) json.getDouble("notaAsignatura"));
            }
        }
        if (json.has("notaNivelacion")) {
            if (json.isNull("notaNivelacion")) {
                objProxy.realmSet$notaNivelacion(null);
            } else {
                objProxy.realmSet$notaNivelacion((double) json.getDouble("notaNivelacion"));
            }
        }
        if (json.has("nombreAsignatura")) {
            if (json.isNull("nombreAsignatura")) {
                objProxy.realmSet$nombreAsignatura(null);
            } else {
                // getString turns non-string values into text, so a JSON number 12 is stored as
                // "12".
                objProxy.realmSet$nombreAsignatura((String) json.getString("nombreAsignatura"));
            }
        }
        if (json.has("abrAsignatura")) {
            if (json.isNull("abrAsignatura")) {
                objProxy.realmSet$abrAsignatura(null);
            } else {
                objProxy.realmSet$abrAsignatura((String) json.getString("abrAsignatura"));
            }
        }
        if (json.has("docente")) {
            if (json.isNull("docente")) {
                objProxy.realmSet$docente(null);
            } else {
                objProxy.realmSet$docente((String) json.getString("docente"));
            }
        }
        if (json.has("tipoAsignatura")) {
            if (json.isNull("tipoAsignatura")) {
                objProxy.realmSet$tipoAsignatura(null);
            } else {
                objProxy.realmSet$tipoAsignatura((String) json.getString("tipoAsignatura"));
            }
        }
        if (json.has("codPeriodo")) {
            if (json.isNull("codPeriodo")) {
                objProxy.realmSet$codPeriodo(null);
            } else {
                objProxy.realmSet$codPeriodo((int) json.getInt("codPeriodo"));
            }
        }
        // Returns the managed object itself, not a copy.
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream into a new unmanaged instance, then copies
     * that instance into the Realm. Property names the code does not recognise are skipped. If a
     * key repeats, the last value wins.
     */
    @SuppressWarnings("cast")
    public static vega_asignaturas createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts unmanaged, so the setters only fill Java fields until copyToRealm persists them
        // at the end.
        vega_asignaturas obj = new vega_asignaturas();
        final co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Otherwise beginObject throws
        // IOException or IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("codGradosAsig")) {
                // Peeking first lets a JSON null be consumed and stored as null. Calling nextInt
                // on a null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codGradosAsig((int) reader.nextInt());
                } else {
                    // The null token still has to be consumed so that the next nextName call sees
                    // a property name.
                    reader.skipValue();
                    objProxy.realmSet$codGradosAsig(null);
                }
            } else if (name.equals("codEstuMatricula")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codEstuMatricula((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codEstuMatricula(null);
                }
            } else if (name.equals("notaAsignatura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notaAsignatura((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notaAsignatura(null);
                }
            } else if (name.equals("notaNivelacion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notaNivelacion((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notaNivelacion(null);
                }
            } else if (name.equals("nombreAsignatura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nombreAsignatura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nombreAsignatura(null);
                }
            } else if (name.equals("abrAsignatura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$abrAsignatura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$abrAsignatura(null);
                }
            } else if (name.equals("docente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docente(null);
                }
            } else if (name.equals("tipoAsignatura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipoAsignatura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipoAsignatura(null);
                }
            } else if (name.equals("codPeriodo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codPeriodo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codPeriodo(null);
                }
            } else {
                // Values of unknown properties, including nested objects and arrays, are consumed
                // whole so that parsing can go on.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy. The unmanaged obj built above is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is filled just long
     * enough for the proxy's construction to pick it up.
     */
    private static co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy is built without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument turns off default values, so initializers in the model class cannot
        // overwrite what the row already holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(vega_asignaturas.class), false, Collections.<String>emptyList());
        co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy obj = new co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy();
        // Cleared right after construction so that later proxy creation on this thread does not
        // reuse this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a Realm on the same thread with the
     * same file path. If an earlier step of this copy already mapped it, the mapped copy is
     * returned. Otherwise a new managed copy is made.
     */
    public static vega_asignaturas copyOrUpdate(Realm realm, vega_asignaturasColumnInfo columnInfo, vega_asignaturas object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy without a Realm is treated like an unmanaged object and falls through to the
            // copy.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects tied to a Realm on another thread are rejected before anything else
                // runs.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so copying it would
                // only duplicate it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during this operation. It lets
        // one source object that is reached twice yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (vega_asignaturas) cachedRealmObject;
        }

        // A managed object from a different file on the same thread also gets here and is copied
        // field by field.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all nine field values from the source into an OsObjectBuilder, creates one new row
     * from them, and returns a proxy bound to that row.
     */
    public static vega_asignaturas copy(Realm realm, vega_asignaturasColumnInfo columnInfo, vega_asignaturas newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (vega_asignaturas) cachedRealmObject;
        }

        final co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface realmObjectSource = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) newObject;
        Table table = realm.getTable(vega_asignaturas.class);
        // The builder stores values by column index, so it is sized with maxColumnIndexValue and
        // carries the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.codGradosAsigIndex, realmObjectSource.realmGet$codGradosAsig());
        builder.addInteger(columnInfo.codEstuMatriculaIndex, realmObjectSource.realmGet$codEstuMatricula());
        builder.addDouble(columnInfo.notaAsignaturaIndex, realmObjectSource.realmGet$notaAsignatura());
        builder.addDouble(columnInfo.notaNivelacionIndex, realmObjectSource.realmGet$notaNivelacion());
        builder.addString(columnInfo.nombreAsignaturaIndex, realmObjectSource.realmGet$nombreAsignatura());
        builder.addString(columnInfo.abrAsignaturaIndex, realmObjectSource.realmGet$abrAsignatura());
        builder.addString(columnInfo.docenteIndex, realmObjectSource.realmGet$docente());
        builder.addString(columnInfo.tipoAsignaturaIndex, realmObjectSource.realmGet$tipoAsignatura());
        builder.addInteger(columnInfo.codPeriodoIndex, realmObjectSource.realmGet$codPeriodo());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy for the new row is built without default values, so it reports exactly what
        // the builder wrote.
        co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded under the source object so later references to the same source reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one row for object with direct native writes and no proxy, and returns the row index.
     * An object already managed by this Realm's file is not inserted again; its current row index
     * is returned.
     */
    public static long insert(Realm realm, vega_asignaturas object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, there is no thread check, only the path comparison.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(vega_asignaturas.class);
        long tableNativePtr = table.getNativePtr();
        vega_asignaturasColumnInfo columnInfo = (vega_asignaturasColumnInfo) realm.getSchema().getColumnInfo(vega_asignaturas.class);
        // The row is created empty first. Each column is then set individually against its index.
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        Integer realmGet$codGradosAsig = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codGradosAsig();
        if (realmGet$codGradosAsig != null) {
            // Null values are skipped, so those columns keep the value the new row was created
            // with. The final false marks the write as a regular value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, realmGet$codGradosAsig, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        }
        Double realmGet$notaAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaAsignatura();
        if (realmGet$notaAsignatura != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, realmGet$notaAsignatura, false);
        }
        Double realmGet$notaNivelacion = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaNivelacion();
        if (realmGet$notaNivelacion != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, realmGet$notaNivelacion, false);
        }
        String realmGet$nombreAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$nombreAsignatura();
        if (realmGet$nombreAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, realmGet$nombreAsignatura, false);
        }
        String realmGet$abrAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$abrAsignatura();
        if (realmGet$abrAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, realmGet$abrAsignatura, false);
        }
        String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$docente();
        if (realmGet$docente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
        }
        String realmGet$tipoAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$tipoAsignatura();
        if (realmGet$tipoAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, realmGet$tipoAsignatura, false);
        }
        Integer realmGet$codPeriodo = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codPeriodo();
        if (realmGet$codPeriodo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, realmGet$codPeriodo, false);
        }
        // The returned index is the position of the new row in this table.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once, and each
     * object is handled inside the loop. Nothing is returned; the row for each object ends up in
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_asignaturas.class);
        long tableNativePtr = table.getNativePtr();
        vega_asignaturasColumnInfo columnInfo = (vega_asignaturasColumnInfo) realm.getSchema().getColumnInfo(vega_asignaturas.class);
        vega_asignaturas object = null;
        while (objects.hasNext()) {
            object = (vega_asignaturas) objects.next();
            // An object already in cache, whether from this loop or an earlier call, is skipped. A
            // list holding the same object twice therefore yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Managed objects from this file are only recorded with their current row index;
                // no new row is written.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Each remaining object gets a fresh row, and its non-null fields are written the same
            // way as in single insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer realmGet$codGradosAsig = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codGradosAsig();
            if (realmGet$codGradosAsig != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, realmGet$codGradosAsig, false);
            }
            Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codEstuMatricula();
            if (realmGet$codEstuMatricula != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
            }
            Double realmGet$notaAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaAsignatura();
            if (realmGet$notaAsignatura != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, realmGet$notaAsignatura, false);
            }
            Double realmGet$notaNivelacion = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaNivelacion();
            if (realmGet$notaNivelacion != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, realmGet$notaNivelacion, false);
            }
            String realmGet$nombreAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$nombreAsignatura();
            if (realmGet$nombreAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, realmGet$nombreAsignatura, false);
            }
            String realmGet$abrAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$abrAsignatura();
            if (realmGet$abrAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, realmGet$abrAsignatura, false);
            }
            String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$docente();
            if (realmGet$docente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
            }
            String realmGet$tipoAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$tipoAsignatura();
            if (realmGet$tipoAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, realmGet$tipoAsignatura, false);
            }
            Integer realmGet$codPeriodo = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codPeriodo();
            if (realmGet$codPeriodo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, realmGet$codPeriodo, false);
            }
        }
    }

    /**
     * Creates a row like insert does, but writes an explicit null for every null field, whereas
     * insert leaves those columns untouched. With no primary key there is no existing row to
     * match, so every object not already managed here becomes a new row.
     */
    public static long insertOrUpdate(Realm realm, vega_asignaturas object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(vega_asignaturas.class);
        long tableNativePtr = table.getNativePtr();
        vega_asignaturasColumnInfo columnInfo = (vega_asignaturasColumnInfo) realm.getSchema().getColumnInfo(vega_asignaturas.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$codGradosAsig = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codGradosAsig();
        if (realmGet$codGradosAsig != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, realmGet$codGradosAsig, false);
        } else {
            // The explicit null write marks each field as set, in the same way as a non-null write
            // would.
            Table.nativeSetNull(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
        }
        Double realmGet$notaAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaAsignatura();
        if (realmGet$notaAsignatura != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, realmGet$notaAsignatura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, false);
        }
        Double realmGet$notaNivelacion = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaNivelacion();
        if (realmGet$notaNivelacion != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, realmGet$notaNivelacion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, false);
        }
        String realmGet$nombreAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$nombreAsignatura();
        if (realmGet$nombreAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, realmGet$nombreAsignatura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, false);
        }
        String realmGet$abrAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$abrAsignatura();
        if (realmGet$abrAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, realmGet$abrAsignatura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, false);
        }
        String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$docente();
        if (realmGet$docente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docenteIndex, rowIndex, false);
        }
        String realmGet$tipoAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$tipoAsignatura();
        if (realmGet$tipoAsignatura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, realmGet$tipoAsignatura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, false);
        }
        Integer realmGet$codPeriodo = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codPeriodo();
        if (realmGet$codPeriodo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, realmGet$codPeriodo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate. Objects are skipped or recorded just as in bulk insert, and every field
     * of a new row is written, including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_asignaturas.class);
        long tableNativePtr = table.getNativePtr();
        vega_asignaturasColumnInfo columnInfo = (vega_asignaturasColumnInfo) realm.getSchema().getColumnInfo(vega_asignaturas.class);
        vega_asignaturas object = null;
        while (objects.hasNext()) {
            object = (vega_asignaturas) objects.next();
            // Cache hits are skipped here as well, so a repeated object produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer realmGet$codGradosAsig = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codGradosAsig();
            if (realmGet$codGradosAsig != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, realmGet$codGradosAsig, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codGradosAsigIndex, rowIndex, false);
            }
            Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codEstuMatricula();
            if (realmGet$codEstuMatricula != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
            }
            Double realmGet$notaAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaAsignatura();
            if (realmGet$notaAsignatura != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, realmGet$notaAsignatura, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notaAsignaturaIndex, rowIndex, false);
            }
            Double realmGet$notaNivelacion = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$notaNivelacion();
            if (realmGet$notaNivelacion != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, realmGet$notaNivelacion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notaNivelacionIndex, rowIndex, false);
            }
            String realmGet$nombreAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$nombreAsignatura();
            if (realmGet$nombreAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, realmGet$nombreAsignatura, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nombreAsignaturaIndex, rowIndex, false);
            }
            String realmGet$abrAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$abrAsignatura();
            if (realmGet$abrAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, realmGet$abrAsignatura, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.abrAsignaturaIndex, rowIndex, false);
            }
            String realmGet$docente = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$docente();
            if (realmGet$docente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.docenteIndex, rowIndex, realmGet$docente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.docenteIndex, rowIndex, false);
            }
            String realmGet$tipoAsignatura = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$tipoAsignatura();
            if (realmGet$tipoAsignatura != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, realmGet$tipoAsignatura, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipoAsignaturaIndex, rowIndex, false);
            }
            Integer realmGet$codPeriodo = ((co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) object).realmGet$codPeriodo();
            if (realmGet$codPeriodo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, realmGet$codPeriodo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codPeriodoIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged vega_asignaturas. The cache is shared across
     * a whole detach call, and each entry records the shallowest depth at which a source object
     * has been copied.
     */
    public static vega_asignaturas createDetachedCopy(vega_asignaturas realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is nothing to copy. With maxDepth 0, depth 0
        // is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        vega_asignaturas unmanagedObject;
        // First visit: a new unmanaged object is created and registered at the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new vega_asignaturas();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same depth or a shallower one, so the earlier copy is already
                // complete to at least this depth.
                return (vega_asignaturas) cachedObject.object;
            }
            // Seen only deeper before, for example at minDepth 2 and now at depth 1. The same
            // instance is reused and refilled, and its recorded depth is lowered to the current
            // one.
            unmanagedObject = (vega_asignaturas) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface unmanagedCopy = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) unmanagedObject;
        co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface realmSource = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface) realmObject;
        // All nine fields are plain values, so they are copied straight across with no depth
        // recursion.
        unmanagedCopy.realmSet$codGradosAsig(realmSource.realmGet$codGradosAsig());
        unmanagedCopy.realmSet$codEstuMatricula(realmSource.realmGet$codEstuMatricula());
        unmanagedCopy.realmSet$notaAsignatura(realmSource.realmGet$notaAsignatura());
        unmanagedCopy.realmSet$notaNivelacion(realmSource.realmGet$notaNivelacion());
        unmanagedCopy.realmSet$nombreAsignatura(realmSource.realmGet$nombreAsignatura());
        unmanagedCopy.realmSet$abrAsignatura(realmSource.realmGet$abrAsignatura());
        unmanagedCopy.realmSet$docente(realmSource.realmGet$docente());
        unmanagedCopy.realmSet$tipoAsignatura(realmSource.realmGet$tipoAsignatura());
        unmanagedCopy.realmSet$codPeriodo(realmSource.realmGet$codPeriodo());

        return unmanagedObject;
    }

    /**
     * Lists each field as {name:value} inside "vega_asignaturas = proxy[...]", for example
     * {codGradosAsig:3},{codEstuMatricula:null}. Each getter runs twice: once for the null test
     * and once for the value.
     */
    @Override
    public String toString() {
        // Returning early keeps the getters from running against a row that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("vega_asignaturas = proxy[");
        stringBuilder.append("{codGradosAsig:");
        // The explicit "null" text is appended when the getter returns null.
        stringBuilder.append(realmGet$codGradosAsig() != null ? realmGet$codGradosAsig() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codEstuMatricula:");
        stringBuilder.append(realmGet$codEstuMatricula() != null ? realmGet$codEstuMatricula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notaAsignatura:");
        stringBuilder.append(realmGet$notaAsignatura() != null ? realmGet$notaAsignatura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notaNivelacion:");
        stringBuilder.append(realmGet$notaNivelacion() != null ? realmGet$notaNivelacion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nombreAsignatura:");
        stringBuilder.append(realmGet$nombreAsignatura() != null ? realmGet$nombreAsignatura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abrAsignatura:");
        stringBuilder.append(realmGet$abrAsignatura() != null ? realmGet$abrAsignatura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docente:");
        stringBuilder.append(realmGet$docente() != null ? realmGet$docente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipoAsignatura:");
        stringBuilder.append(realmGet$tipoAsignatura() != null ? realmGet$tipoAsignatura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codPeriodo:");
        stringBuilder.append(realmGet$codPeriodo() != null ? realmGet$codPeriodo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the proxy's state. It is null until injection has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, the table name and the row index, so it matches equals,
     * which compares the same three values. The hash does not depend on field contents.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. Each component is multiplied into the running result in
        // turn.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5, and index 4294967297, which is
        // 2^32+1, gives (2^32+1)^1 = 2^32, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same Realm
     * file, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality is required, so an unmanaged vega_asignaturas never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy aco_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy = (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aco_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only when both are null. Differing paths end the comparison
        // right away.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aco_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aco_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
