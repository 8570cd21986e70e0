/*
 * Maps the periodosEstadoAcademico model onto one row of a Realm table: the subclass overrides
 * each field's realmGet$/realmSet$ accessor so reads and writes go to the row held in proxyState,
 * found through the column indices stored in the nested ColumnInfo. Static helpers describe the
 * expected nine-column schema, build managed objects from a JSONObject or a JsonReader stream,
 * copy unmanaged objects into a Realm, write them straight into the table through native setters,
 * and make detached unmanaged copies. Every managed proxy built here comes from newProxyInstance,
 * which fills the per-thread object context that realm$injectObjectContext reads, so that context
 * has to be set before the proxy constructor runs and cleared after it. Proxies are equal and hash
 * alike by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sollatia.www.altamiraapp.Models.periodosEstadoAcademico;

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
 * Managed view of one periodosEstadoAcademico row; every getter and setter here reads or writes
 * the row through proxyState instead of a Java field, so field values exist only in the Realm.
 */
public class co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy extends periodosEstadoAcademico
        implements RealmObjectProxy, co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface {

    /**
     * Holds the column index of each of the nine persisted fields, looked up by name in the live
     * schema so the accessors never depend on column order; maxColumnIndexValue sizes the
     * OsObjectBuilder used by copy.
     */
    static final class periodosEstadoAcademicoColumnInfo extends ColumnInfo {
        long codIndex;
        long estadoIndex;
        long codEstuMatriculaIndex;
        long fechaIniIndex;
        long fechaFinIndex;
        long numeroIndex;
        long mensajeBloqueoIndex;
        long urlBoletinIndex;
        long urlIntermedioIndex;
        long maxColumnIndexValue;

        /**
         * The 9 passed to super is the number of columns registered by the addColumnDetails calls
         * below, one for each persisted field.
         */
        periodosEstadoAcademicoColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // Looks the table up under the same internal name that INTERNAL_CLASS_NAME and
            // getSimpleClassName return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("periodosEstadoAcademico");
            this.codIndex = addColumnDetails("cod", "cod", objectSchemaInfo);
            this.estadoIndex = addColumnDetails("estado", "estado", objectSchemaInfo);
            this.codEstuMatriculaIndex = addColumnDetails("codEstuMatricula", "codEstuMatricula", objectSchemaInfo);
            this.fechaIniIndex = addColumnDetails("fechaIni", "fechaIni", objectSchemaInfo);
            this.fechaFinIndex = addColumnDetails("fechaFin", "fechaFin", objectSchemaInfo);
            this.numeroIndex = addColumnDetails("numero", "numero", objectSchemaInfo);
            this.mensajeBloqueoIndex = addColumnDetails("mensajeBloqueo", "mensajeBloqueo", objectSchemaInfo);
            this.urlBoletinIndex = addColumnDetails("urlBoletin", "urlBoletin", objectSchemaInfo);
            this.urlIntermedioIndex = addColumnDetails("urlIntermedio", "urlIntermedio", objectSchemaInfo);
            // Read from the schema rather than computed from the nine indices, since the table may
            // hold more columns than this class knows.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class copies its own state, then copy(src, this) fills
         * the nine indices and maxColumnIndexValue.
         */
        periodosEstadoAcademicoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance with the same indices, mutable or not as the caller asks.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new periodosEstadoAcademicoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be this nested type or the casts throw ClassCastException. A column
         * added to this class needs its index copied here as well, or copies would hold 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final periodosEstadoAcademicoColumnInfo src = (periodosEstadoAcademicoColumnInfo) rawSrc;
            final periodosEstadoAcademicoColumnInfo dst = (periodosEstadoAcademicoColumnInfo) rawDst;
            dst.codIndex = src.codIndex;
            dst.estadoIndex = src.estadoIndex;
            dst.codEstuMatriculaIndex = src.codEstuMatriculaIndex;
            dst.fechaIniIndex = src.fechaIniIndex;
            dst.fechaFinIndex = src.fechaFinIndex;
            dst.numeroIndex = src.numeroIndex;
            dst.mensajeBloqueoIndex = src.mensajeBloqueoIndex;
            dst.urlBoletinIndex = src.urlBoletinIndex;
            dst.urlIntermedioIndex = src.urlIntermedioIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load and handed out by getExpectedObjectSchemaInfo; it states the shape
     * the table should have, while periodosEstadoAcademicoColumnInfo records where the columns
     * actually sit.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private periodosEstadoAcademicoColumnInfo columnInfo;
    private ProxyState<periodosEstadoAcademico> proxyState;

    /**
     * newProxyInstance sets the thread's object context just before calling this. proxyState must
     * already be non-null here; marking construction finished switches the setters from the
     * default-value path to normal row writes.
     */
    co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * per-thread object context. The early return makes later calls no-ops, so the first injection
     * is the one that sticks.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // newProxyInstance fills this context just before constructing the proxy and clears it
        // just after, so it holds the right row only during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (periodosEstadoAcademicoColumnInfo) context.getColumnInfo();
        // Must run before the constructor body reaches setConstructionFinished, which dereferences
        // proxyState.
        proxyState = new ProxyState<periodosEstadoAcademico>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm, maps a null cell to null and otherwise narrows the stored long to int; a
     * stored value outside int range wraps, e.g. 4294967297L reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$cod() {
        // Running checkIfValid first means use of a closed Realm is reported by that check before
        // the row is read.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codIndex);
    }

    /**
     * Two paths: while the proxy is still under construction the value is written only if default
     * values are accepted, straight through the Table; once construction is finished the Realm is
     * checked and the write goes through the row.
     */
    public void realmSet$cod(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, a value assigned before
            // construction finishes is dropped without error.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null Integer clears the cell instead of being unboxed, which would throw
            // NullPointerException.
            if (value == null) {
                // The trailing true marks this Table write as a default-value write, unlike the
                // row writes after construction.
                row.getTable().setNull(columnInfo.codIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.codIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same null rule applies: null clears the cell, any other value is
        // stored as a long.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codIndex, value);
        }
    }

    /**
     * Same read as realmGet$cod, for estado: a null cell gives null, any other value is narrowed
     * from long to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$estado() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.estadoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.estadoIndex);
    }

    /**
     * Same two-path write as realmSet$cod, for the estado column.
     */
    public void realmSet$estado(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estadoIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.estadoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estadoIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.estadoIndex, value);
        }
    }

    /**
     * Same read as realmGet$cod, for codEstuMatricula.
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
     * Same two-path write as realmSet$cod, for the codEstuMatricula column.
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
            proxyState.getRow$realm().setLong(columnInfo.codEstuMatriculaIndex, value);
        }
    }

    /**
     * Returns the stored text unchanged, or null for a null cell; no parsing is done, so the text
     * keeps whatever form the writer gave it.
     */
    public String realmGet$fechaIni() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fechaIniIndex);
    }

    /**
     * Same two-path write as realmSet$cod, but with string cells: null clears the cell, any other
     * value is stored as given.
     */
    public void realmSet$fechaIni(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fechaIniIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fechaIniIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fechaIniIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fechaIniIndex, value);
        }
    }

    /**
     * Same read as realmGet$fechaIni, for fechaFin.
     */
    public String realmGet$fechaFin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fechaFinIndex);
    }

    /**
     * Same two-path string write as realmSet$fechaIni, for the fechaFin column.
     */
    public void realmSet$fechaFin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fechaFinIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fechaFinIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fechaFinIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fechaFinIndex, value);
        }
    }

    /**
     * Same read as realmGet$fechaIni, for numero, which is a string column, not a number.
     */
    public String realmGet$numero() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.numeroIndex);
    }

    /**
     * Same two-path string write as realmSet$fechaIni, for the numero column.
     */
    public void realmSet$numero(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numeroIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.numeroIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numeroIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numeroIndex, value);
        }
    }

    /**
     * Same read as realmGet$fechaIni, for mensajeBloqueo.
     */
    public String realmGet$mensajeBloqueo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mensajeBloqueoIndex);
    }

    /**
     * Same two-path string write as realmSet$fechaIni, for the mensajeBloqueo column.
     */
    public void realmSet$mensajeBloqueo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mensajeBloqueoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mensajeBloqueoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mensajeBloqueoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mensajeBloqueoIndex, value);
        }
    }

    /**
     * Same read as realmGet$fechaIni, for urlBoletin; the text is returned as stored, without any
     * checks.
     */
    public String realmGet$urlBoletin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlBoletinIndex);
    }

    /**
     * Same two-path string write as realmSet$fechaIni, for the urlBoletin column.
     */
    public void realmSet$urlBoletin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlBoletinIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlBoletinIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlBoletinIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlBoletinIndex, value);
        }
    }

    /**
     * Same read as realmGet$fechaIni, for urlIntermedio.
     */
    public String realmGet$urlIntermedio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIntermedioIndex);
    }

    /**
     * Same two-path string write as realmSet$fechaIni, for the urlIntermedio column.
     */
    public void realmSet$urlIntermedio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIntermedioIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIntermedioIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIntermedioIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlIntermedioIndex, value);
        }
    }

    /**
     * Declares room for 9 persisted and 0 computed properties, then adds three INTEGER and six
     * STRING columns. The three flags after each type are all false, so no column is a primary key
     * or indexed and every column may hold null, which is why every setter here has a null branch.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("periodosEstadoAcademico", 9, 0);
        builder.addPersistedProperty("cod", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("estado", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("codEstuMatricula", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("fechaIni", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fechaFin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numero", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mensajeBloqueo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urlBoletin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urlIntermedio", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the one instance built at class load; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices from the given schema on each call.
     */
    public static periodosEstadoAcademicoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new periodosEstadoAcademicoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "periodosEstadoAcademico";
    }

    /**
     * Same string as getSimpleClassName and the name used in the schema lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "periodosEstadoAcademico";
    }

    /**
     * Creates a new managed row first, then sets only the keys present in the JSON: an absent key
     * leaves the row's starting value, an explicit JSON null sets null. A value that getInt or
     * getString cannot read throws JSONException after the row already exists.
     */
    @SuppressWarnings("cast")
    public static periodosEstadoAcademico createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // true keeps default values assigned while the proxy is built; the setters below run after
        // construction and write through the row.
        periodosEstadoAcademico obj = realm.createObjectInternal(periodosEstadoAcademico.class, true, Collections.<String> emptyList());

        // The cast works because the returned object is a managed proxy, which implements the
        // proxy interface.
        final co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) obj;
        if (json.has("cod")) {
            if (json.isNull("cod")) {
                objProxy.realmSet$cod(null);
            } else {
                // getInt reads a JSON number through its int value, so 3.9 is stored as 3.
                objProxy.realmSet$cod((int) json.getInt("cod"));
            }
        }
        if (json.has("estado")) {
            if (json.isNull("estado")) {
                objProxy.realmSet$estado(null);
            } else {
                objProxy.realmSet$estado((int) json.getInt("estado"));
            }
        }
        if (json.has("codEstuMatricula")) {
            if (json.isNull("codEstuMatricula")) {
                objProxy.realmSet$codEstuMatricula(null);
            } else {
                objProxy.realmSet$codEstuMatricula((int) json.getInt("codEstuMatricula"));
            }
        }
        if (json.has("fechaIni")) {
            if (json.isNull("fechaIni")) {
                objProxy.realmSet$fechaIni(null);
            } else {
                // getString returns the value as text, so a JSON number under this key is stored
                // as its text form.
                objProxy.realmSet$fechaIni((String) json.getString("fechaIni"));
            }
        }
        if (json.has("fechaFin")) {
            if (json.isNull("fechaFin")) {
                objProxy.realmSet$fechaFin(null);
            } else {
                objProxy.realmSet$fechaFin((String) json.getString("fechaFin"));
            }
        }
        if (json.has("numero")) {
            if (json.isNull("numero")) {
                objProxy.realmSet$numero(null);
            } else {
                objProxy.realmSet$numero((String) json.getString("numero"));
            }
        }
        if (json.has("mensajeBloqueo")) {
            if (json.isNull("mensajeBloqueo")) {
                objProxy.realmSet$mensajeBloqueo(null);
            } else {
                objProxy.realmSet$mensajeBloqueo((String) json.getString("mensajeBloqueo"));
            }
        }
        if (json.has("urlBoletin")) {
            if (json.isNull("urlBoletin")) {
                objProxy.realmSet$urlBoletin(null);
            } else {
                objProxy.realmSet$urlBoletin((String) json.getString("urlBoletin"));
            }
        }
        if (json.has("urlIntermedio")) {
            if (json.isNull("urlIntermedio")) {
                objProxy.realmSet$urlIntermedio(null);
            } else {
                objProxy.realmSet$urlIntermedio((String) json.getString("urlIntermedio"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object while streaming one JSON object, then copies it into the Realm in
     * one step. Names outside the nine fields are skipped, and a name that appears twice keeps its
     * last value because each occurrence overwrites the field. The reader must be positioned at
     * the start of an object.
     */
    @SuppressWarnings("cast")
    public static periodosEstadoAcademico createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy; its setters write Java fields, and nothing reaches
        // the Realm until copyToRealm.
        periodosEstadoAcademico obj = new periodosEstadoAcademico();
        final co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface objProxy = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cod")) {
                // A JSON null must be consumed with skipValue before moving on, or the next
                // nextName call would find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cod(null);
                } else {
                    // nextInt takes a number or numeric string that fits an int exactly; 3.5 or a
                    // value outside int range throws NumberFormatException.
                    objProxy.realmSet$cod((int) reader.nextInt());
                }
            } else if (name.equals("estado")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$estado(null);
                } else {
                    objProxy.realmSet$estado((int) reader.nextInt());
                }
            } else if (name.equals("codEstuMatricula")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codEstuMatricula(null);
                } else {
                    objProxy.realmSet$codEstuMatricula((int) reader.nextInt());
                }
            } else if (name.equals("fechaIni")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fechaIni(null);
                } else {
                    // nextString also accepts a JSON number and returns its text.
                    objProxy.realmSet$fechaIni((String) reader.nextString());
                }
            } else if (name.equals("fechaFin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fechaFin(null);
                } else {
                    objProxy.realmSet$fechaFin((String) reader.nextString());
                }
            } else if (name.equals("numero")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$numero(null);
                } else {
                    objProxy.realmSet$numero((String) reader.nextString());
                }
            } else if (name.equals("mensajeBloqueo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mensajeBloqueo(null);
                } else {
                    objProxy.realmSet$mensajeBloqueo((String) reader.nextString());
                }
            } else if (name.equals("urlBoletin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$urlBoletin(null);
                } else {
                    objProxy.realmSet$urlBoletin((String) reader.nextString());
                }
            } else if (name.equals("urlIntermedio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$urlIntermedio(null);
                } else {
                    objProxy.realmSet$urlIntermedio((String) reader.nextString());
                }
            } else {
                // Any other name is skipped together with its whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy returned by copyToRealm is what callers get, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: sets the per-thread object context, constructs the proxy,
     * whose injection reads that context, then clears it so a later construction on this thread
     * cannot pick up this row.
     */
    private static co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values when wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument makes setters called before setConstructionFinished return early;
        // column info comes from this Realm's schema, so the proxy uses that Realm's column
        // indices.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(periodosEstadoAcademico.class), false, Collections.<String> emptyList());
        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy obj = new co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm on the same thread with the
     * same path, throws IllegalArgumentException when its Realm belongs to another thread, returns
     * an earlier copy from cache, and otherwise makes a new row through copy. The thread check
     * runs before the path check, so an object from the same file but another thread is rejected,
     * not returned.
     */
    public static periodosEstadoAcademico copyOrUpdate(Realm realm, periodosEstadoAcademicoColumnInfo columnInfo, periodosEstadoAcademico object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path: the object already lives in this Realm, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so a source
        // passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (periodosEstadoAcademico) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all nine fields from the source through the proxy interface, puts them into an
     * OsObjectBuilder sized by maxColumnIndexValue, creates the row in one call and wraps it with
     * newProxyInstance.
     */
    public static periodosEstadoAcademico copy(Realm realm, periodosEstadoAcademicoColumnInfo columnInfo, periodosEstadoAcademico newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (periodosEstadoAcademico) cachedRealmObject;
        }

        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface unmanagedSource = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) newObject;

        Table table = realm.getTable(periodosEstadoAcademico.class);
        // The caller's import flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The Integer getters give null or a boxed int, which the builder receives as is.
        builder.addInteger(columnInfo.codIndex, unmanagedSource.realmGet$cod());
        builder.addInteger(columnInfo.estadoIndex, unmanagedSource.realmGet$estado());
        builder.addInteger(columnInfo.codEstuMatriculaIndex, unmanagedSource.realmGet$codEstuMatricula());
        builder.addString(columnInfo.fechaIniIndex, unmanagedSource.realmGet$fechaIni());
        builder.addString(columnInfo.fechaFinIndex, unmanagedSource.realmGet$fechaFin());
        builder.addString(columnInfo.numeroIndex, unmanagedSource.realmGet$numero());
        builder.addString(columnInfo.mensajeBloqueoIndex, unmanagedSource.realmGet$mensajeBloqueo());
        builder.addString(columnInfo.urlBoletinIndex, unmanagedSource.realmGet$urlBoletin());
        builder.addString(columnInfo.urlIntermedioIndex, unmanagedSource.realmGet$urlIntermedio());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later copyOrUpdate or copy calls with the same cache
        // return this proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object straight into the table without making a proxy and returns its row index.
     * An object already managed by a Realm at the same path is not copied; its existing row index
     * is returned. Otherwise a new row is created and only non-null fields are set, so null fields
     * keep whatever the new row starts with.
     */
    public static long insert(Realm realm, periodosEstadoAcademico object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(periodosEstadoAcademico.class);
        // The native pointer is read once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        periodosEstadoAcademicoColumnInfo columnInfo = (periodosEstadoAcademicoColumnInfo) realm.getSchema().getColumnInfo(periodosEstadoAcademico.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached under the source object before any field is written.
        cache.put(object, rowIndex);
        // Holding the getter's result as Number keeps its null; longValue widens a present int
        // without loss.
        Number realmGet$cod = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$cod();
        if (realmGet$cod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codIndex, rowIndex, realmGet$cod.longValue(), false);
        }
        Number realmGet$estado = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$estado();
        if (realmGet$estado != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.estadoIndex, rowIndex, realmGet$estado.longValue(), false);
        }
        Number realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula.longValue(), false);
        }
        String realmGet$fechaIni = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaIni();
        if (realmGet$fechaIni != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, realmGet$fechaIni, false);
        }
        String realmGet$fechaFin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaFin();
        if (realmGet$fechaFin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, realmGet$fechaFin, false);
        }
        String realmGet$numero = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$numero();
        if (realmGet$numero != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroIndex, rowIndex, realmGet$numero, false);
        }
        String realmGet$mensajeBloqueo = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$mensajeBloqueo();
        if (realmGet$mensajeBloqueo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, realmGet$mensajeBloqueo, false);
        }
        String realmGet$urlBoletin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlBoletin();
        if (realmGet$urlBoletin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, realmGet$urlBoletin, false);
        }
        String realmGet$urlIntermedio = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlIntermedio();
        if (realmGet$urlIntermedio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, realmGet$urlIntermedio, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object work as the single insert, but the table, pointer and column info are looked
     * up once for the whole iterator. Every element must be a periodosEstadoAcademico or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(periodosEstadoAcademico.class);
        long tableNativePtr = table.getNativePtr();
        periodosEstadoAcademicoColumnInfo columnInfo = (periodosEstadoAcademicoColumnInfo) realm.getSchema().getColumnInfo(periodosEstadoAcademico.class);
        periodosEstadoAcademico object = null;
        while (objects.hasNext()) {
            object = (periodosEstadoAcademico) objects.next();
            // An object already in cache is skipped, so one that appears twice, or was written by
            // an earlier call sharing this cache, gets one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a Realm at the same path is recorded with its existing row
            // index instead of being copied.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the work matches the single insert: a new row, cached, with only non-null
            // fields written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number realmGet$cod = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$cod();
            if (realmGet$cod != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codIndex, rowIndex, realmGet$cod.longValue(), false);
            }
            Number realmGet$estado = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$estado();
            if (realmGet$estado != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.estadoIndex, rowIndex, realmGet$estado.longValue(), false);
            }
            Number realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$codEstuMatricula();
            if (realmGet$codEstuMatricula != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula.longValue(), false);
            }
            String realmGet$fechaIni = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaIni();
            if (realmGet$fechaIni != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, realmGet$fechaIni, false);
            }
            String realmGet$fechaFin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaFin();
            if (realmGet$fechaFin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, realmGet$fechaFin, false);
            }
            String realmGet$numero = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$numero();
            if (realmGet$numero != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numeroIndex, rowIndex, realmGet$numero, false);
            }
            String realmGet$mensajeBloqueo = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$mensajeBloqueo();
            if (realmGet$mensajeBloqueo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, realmGet$mensajeBloqueo, false);
            }
            String realmGet$urlBoletin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlBoletin();
            if (realmGet$urlBoletin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, realmGet$urlBoletin, false);
            }
            String realmGet$urlIntermedio = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlIntermedio();
            if (realmGet$urlIntermedio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, realmGet$urlIntermedio, false);
            }
        }
    }

    /**
     * Same shape as the single insert, except that a null field is written as an explicit null
     * with nativeSetNull instead of being left alone, so all nine cells are set.
     */
    public static long insertOrUpdate(Realm realm, periodosEstadoAcademico object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(periodosEstadoAcademico.class);
        long tableNativePtr = table.getNativePtr();
        periodosEstadoAcademicoColumnInfo columnInfo = (periodosEstadoAcademicoColumnInfo) realm.getSchema().getColumnInfo(periodosEstadoAcademico.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number realmGet$cod = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$cod();
        if (realmGet$cod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codIndex, rowIndex, realmGet$cod.longValue(), false);
        } else {
            // Explicit null, so the cell's value does not depend on what a new row starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.codIndex, rowIndex, false);
        }
        Number realmGet$estado = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$estado();
        if (realmGet$estado != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.estadoIndex, rowIndex, realmGet$estado.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estadoIndex, rowIndex, false);
        }
        Number realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
        }
        String realmGet$fechaIni = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaIni();
        if (realmGet$fechaIni != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, realmGet$fechaIni, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, false);
        }
        String realmGet$fechaFin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaFin();
        if (realmGet$fechaFin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, realmGet$fechaFin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, false);
        }
        String realmGet$numero = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$numero();
        if (realmGet$numero != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroIndex, rowIndex, realmGet$numero, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numeroIndex, rowIndex, false);
        }
        String realmGet$mensajeBloqueo = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$mensajeBloqueo();
        if (realmGet$mensajeBloqueo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, realmGet$mensajeBloqueo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, false);
        }
        String realmGet$urlBoletin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlBoletin();
        if (realmGet$urlBoletin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, realmGet$urlBoletin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, false);
        }
        String realmGet$urlIntermedio = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlIntermedio();
        if (realmGet$urlIntermedio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, realmGet$urlIntermedio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one lookup of table and column info, cached and same-path
     * managed objects skipped as in the batch insert, and every null field written as an explicit
     * null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(periodosEstadoAcademico.class);
        long tableNativePtr = table.getNativePtr();
        periodosEstadoAcademicoColumnInfo columnInfo = (periodosEstadoAcademicoColumnInfo) realm.getSchema().getColumnInfo(periodosEstadoAcademico.class);
        periodosEstadoAcademico object = null;
        while (objects.hasNext()) {
            object = (periodosEstadoAcademico) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a Realm at the same path keeps its row; only its index is
            // cached.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a new row, cached before its nine cells are set.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number realmGet$cod = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$cod();
            if (realmGet$cod != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codIndex, rowIndex, realmGet$cod.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codIndex, rowIndex, false);
            }
            Number realmGet$estado = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$estado();
            if (realmGet$estado != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.estadoIndex, rowIndex, realmGet$estado.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.estadoIndex, rowIndex, false);
            }
            Number realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$codEstuMatricula();
            if (realmGet$codEstuMatricula != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
            }
            String realmGet$fechaIni = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaIni();
            if (realmGet$fechaIni != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, realmGet$fechaIni, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fechaIniIndex, rowIndex, false);
            }
            String realmGet$fechaFin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$fechaFin();
            if (realmGet$fechaFin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, realmGet$fechaFin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fechaFinIndex, rowIndex, false);
            }
            String realmGet$numero = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$numero();
            if (realmGet$numero != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numeroIndex, rowIndex, realmGet$numero, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numeroIndex, rowIndex, false);
            }
            String realmGet$mensajeBloqueo = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$mensajeBloqueo();
            if (realmGet$mensajeBloqueo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, realmGet$mensajeBloqueo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mensajeBloqueoIndex, rowIndex, false);
            }
            String realmGet$urlBoletin = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlBoletin();
            if (realmGet$urlBoletin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, realmGet$urlBoletin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlBoletinIndex, rowIndex, false);
            }
            String realmGet$urlIntermedio = ((co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) object).realmGet$urlIntermedio();
            if (realmGet$urlIntermedio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, realmGet$urlIntermedio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIntermedioIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy for use outside a Realm. Returns null when realmObject is null or
     * currentDepth exceeds maxDepth, e.g. depth 3 with max 2. The cache, keyed by the managed
     * object, keeps the copy with the smallest depth it was reached at.
     */
    public static periodosEstadoAcademico createDetachedCopy(periodosEstadoAcademico realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        periodosEstadoAcademico unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new periodosEstadoAcademico();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached again at the same or a greater depth is returned as is; reached at a
            // smaller depth it is refilled and minDepth lowered, e.g. cached at 1 and reached at 0
            // gives a refill with minDepth 0.
            if (currentDepth >= cachedObject.minDepth){
                return (periodosEstadoAcademico)cachedObject.object;
            }
            unmanagedObject = (periodosEstadoAcademico)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface unmanagedCopy = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) unmanagedObject;
        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface realmSource = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface) realmObject;
        // Setters on the unmanaged copy write its own fields, while getters on the source read the
        // row, so the source's Realm must still be valid.
        unmanagedCopy.realmSet$cod(realmSource.realmGet$cod());
        unmanagedCopy.realmSet$estado(realmSource.realmGet$estado());
        unmanagedCopy.realmSet$codEstuMatricula(realmSource.realmGet$codEstuMatricula());
        unmanagedCopy.realmSet$fechaIni(realmSource.realmGet$fechaIni());
        unmanagedCopy.realmSet$fechaFin(realmSource.realmGet$fechaFin());
        unmanagedCopy.realmSet$numero(realmSource.realmGet$numero());
        unmanagedCopy.realmSet$mensajeBloqueo(realmSource.realmGet$mensajeBloqueo());
        unmanagedCopy.realmSet$urlBoletin(realmSource.realmGet$urlBoletin());
        unmanagedCopy.realmSet$urlIntermedio(realmSource.realmGet$urlIntermedio());

        return unmanagedObject;
    }

    /**
     * copyOrUpdate, insert and insertOrUpdate call this on other objects to tell managed proxies
     * from unmanaged ones and to find their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index to int by XOR of its two halves, e.g. rowIndex 5 gives 5 and
        // 0x100000005L gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm with the same path; field values are not compared, so two rows with
     * identical content are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged periodosEstadoAcademico is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy aperiodosEstadoAcademico = (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aperiodosEstadoAcademico.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one not do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aperiodosEstadoAcademico.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aperiodosEstadoAcademico.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
