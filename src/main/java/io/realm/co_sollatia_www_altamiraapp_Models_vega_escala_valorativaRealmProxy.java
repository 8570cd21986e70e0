/*
 * Maps the vega_escala_valorativa model onto a Realm table of five nullable columns, and moves its
 * values between Java objects, JSON and that table. The nested column-info class resolves each
 * field name to a column index once per schema. Every getter and setter on a proxy then reads or
 * writes its row through those indexes and the per-object proxyState. A proxy is usable only after
 * newProxyInstance has put realm, row and column info in the thread's object context and
 * realm$injectObjectContext has copied them out. The static copy, insert and detach helpers share
 * caller-supplied identity maps, so an object met twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sollatia.www.altamiraapp.Models.vega_escala_valorativa;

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

public class co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy extends vega_escala_valorativa
    implements RealmObjectProxy, co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface {

    /**
     * Holds the resolved column index for each persisted field of one schema. Accessors index rows
     * by these numbers rather than by name, so they must come from the same schema as the table
     * the row belongs to.
     */
    static final class vega_escala_valorativaColumnInfo extends ColumnInfo {
        long abrIndex;
        long valorMinIndex;
        long valorMaxIndex;
        long hexIndex;
        long codEstuMatriculaIndex;
        /**
         * Highest column index reported by the schema; copy passes it to OsObjectBuilder to size
         * its buffer of pending values.
         */
        long maxColumnIndexValue;

        vega_escala_valorativaColumnInfo(OsSchemaInfo schemaInfo) {
            // Five matches the number of addColumnDetails calls below and the property count
            // declared in createExpectedObjectSchemaInfo; the three must change together when a
            // field is added.
            super(5);
            // Looks the class up by its internal name, so this string must equal
            // ClassNameHelper.INTERNAL_CLASS_NAME and the builder name in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("vega_escala_valorativa");
            // Each call records how a Java field name maps to a column name (here the two are
            // identical) and returns that column's index for later row access.
            this.abrIndex = addColumnDetails("abr", "abr", objectSchemaInfo);
            this.valorMinIndex = addColumnDetails("valorMin", "valorMin", objectSchemaInfo);
            this.valorMaxIndex = addColumnDetails("valorMax", "valorMax", objectSchemaInfo);
            this.hexIndex = addColumnDetails("hex", "hex", objectSchemaInfo);
            this.codEstuMatriculaIndex = addColumnDetails("codEstuMatricula", "codEstuMatricula", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the super call carries the mutable flag and the
         * base state, then copy(src, this) fills in the six subclass fields the base class does
         * not know about.
         */
        vega_escala_valorativaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new vega_escala_valorativaColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be instances of this nested class, or the casts throw
         * ClassCastException. Every index field, including maxColumnIndexValue, is transferred so
         * the destination addresses the same columns as the source.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final vega_escala_valorativaColumnInfo src = (vega_escala_valorativaColumnInfo) rawSrc;
            final vega_escala_valorativaColumnInfo dst = (vega_escala_valorativaColumnInfo) rawDst;
            dst.abrIndex = src.abrIndex;
            dst.valorMinIndex = src.valorMinIndex;
            dst.valorMaxIndex = src.valorMaxIndex;
            dst.hexIndex = src.hexIndex;
            dst.codEstuMatriculaIndex = src.codEstuMatriculaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo, so
     * the declared schema is the same object for every Realm that asks.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; all accessors read column positions from it.
     */
    private vega_escala_valorativaColumnInfo columnInfo;
    /**
     * Carries the realm, row and construction flags for this proxy; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<vega_escala_valorativa> proxyState;

    co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy() {
        // The field is null unless realm$injectObjectContext has already run before this body.
        // After this call isUnderConstruction turns false, so setters stop taking the construction
        // branch and write to the row directly.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An early return keeps the first injected state, so calling this again cannot rebind the
        // proxy to a different row or realm.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance filled just before construction; if
        // it was cleared or never set, the proxy would pick up whatever that context holds at this
        // moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (vega_escala_valorativaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<vega_escala_valorativa>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance stores false here, so values assigned while the proxy is under
        // construction are dropped by the setters instead of overwriting the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$abr() {
        // Checks that the owning realm is still usable on this thread before the row is read, so a
        // stale proxy fails here instead of reading through a dead row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.abrIndex);
    }

    @Override
    public void realmSet$abr(String value) {
        // While under construction, writes go through the table with row and column indexes plus a
        // true final flag, and only if default values were accepted. Otherwise the assignment is
        // ignored and the stored value stays as it was.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.abrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.abrIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, every write first validates the realm, then stores either an
        // explicit null or the string in the row's column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.abrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.abrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$valorMin() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null comes back as a null Integer rather than zero.
        if (proxyState.getRow$realm().isNull(columnInfo.valorMinIndex)) {
            return null;
        }
        // The row keeps integers as long; the cast keeps only the low 32 bits, so a stored
        // 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.valorMinIndex);
    }

    @Override
    public void realmSet$valorMin(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorMinIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed to a long for storage; null never reaches this line
                // because the branch above handles it.
                row.getTable().setLong(columnInfo.valorMinIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorMinIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.valorMinIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$valorMax() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as valorMin: a null column yields a null Integer, not 0.
        if (proxyState.getRow$realm().isNull(columnInfo.valorMaxIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.valorMaxIndex);
    }

    /**
     * Follows the same construction and post-construction rules as realmSet$valorMin, applied to
     * the valorMax column.
     */
    @Override
    public void realmSet$valorMax(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorMaxIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.valorMaxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorMaxIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.valorMaxIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hex() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; strings need no separate null check because
        // getString already returns it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hexIndex);
    }

    /**
     * Same two-phase write as realmSet$abr, applied to the hex column.
     */
    @Override
    public void realmSet$hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hexIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$codEstuMatricula() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column yields a null Integer; otherwise the stored long is narrowed to int as in
        // the other integer getters.
        if (proxyState.getRow$realm().isNull(columnInfo.codEstuMatriculaIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codEstuMatriculaIndex);
    }

    /**
     * Same two-phase write as the other Integer setters, applied to the codEstuMatricula column.
     */
    @Override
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five persisted properties and no computed ones; the order here sets the order
        // the schema reports them in.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("vega_escala_valorativa", 5, 0);
        // The three false flags mark the property as neither primary key nor indexed nor required,
        // which is why every accessor in this class must cope with null.
        builder.addPersistedProperty("abr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("valorMin", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("valorMax", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("hex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codEstuMatricula", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; callers need a fresh instance per schema
     * because the indexes are not fixed.
     */
    public static vega_escala_valorativaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new vega_escala_valorativaColumnInfo(schemaInfo);
    }

    /**
     * The returned name must stay identical to the names used in the column info and schema
     * builder, or lookups by name fail.
     */
    public static String getSimpleClassName() {
        return "vega_escala_valorativa";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "vega_escala_valorativa";
    }

    @SuppressWarnings("cast")
    public static vega_escala_valorativa createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates the managed row up front, with default values accepted and no excluded fields,
        // so the object is under construction while the JSON keys are applied.
        vega_escala_valorativa obj = realm.createObjectInternal(vega_escala_valorativa.class, true, excludeFields);
        // A key that is absent leaves the column untouched, while a key present with JSON null
        // writes an explicit null; for {"abr":null} the column becomes null, and for {} it keeps
        // its default.
        if (json.has("abr")) {
            if (json.isNull("abr")) {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$abr(null);
            } else {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$abr((String) json.getString("abr"));
            }
        }
        if (json.has("valorMin")) {
            if (json.isNull("valorMin")) {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMin(null);
            } else {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMin((int) json.getInt("valorMin"));
            }
        }
        if (json.has("valorMax")) {
            if (json.isNull("valorMax")) {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMax(null);
            } else {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMax((int) json.getInt("valorMax"));
            }
        }
        if (json.has("hex")) {
            if (json.isNull("hex")) {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$hex(null);
            } else {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$hex((String) json.getString("hex"));
            }
        }
        if (json.has("codEstuMatricula")) {
            if (json.isNull("codEstuMatricula")) {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$codEstuMatricula(null);
            } else {
                ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$codEstuMatricula((int) json.getInt("codEstuMatricula"));
            }
        }
        // The returned object is the managed instance, so later setter calls on it write straight
        // to the row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static vega_escala_valorativa createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged instance first and only copies it into the realm once the whole JSON
        // object has been read, so a parse failure midway leaves no row behind.
        final vega_escala_valorativa obj = new vega_escala_valorativa();
        // The reader must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("abr")) {
                // Checking for NULL before reading keeps nextString from being called on a null
                // token, which would throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$abr((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader advances to the next name
                    // before the field is cleared.
                    reader.skipValue();
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$abr(null);
                }
            } else if (name.equals("valorMin")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMin(null);
                }
            } else if (name.equals("valorMax")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMax((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$valorMax(null);
                }
            } else if (name.equals("hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$hex(null);
                }
            } else if (name.equals("codEstuMatricula")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$codEstuMatricula((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) obj).realmSet$codEstuMatricula(null);
                }
            } else {
                // Keys other than the five known fields are skipped whole, including nested
                // objects or arrays, so extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object into a managed one and returns the managed copy,
        // not obj.
        return realm.copyToRealm(obj);
    }

    public static vega_escala_valorativa copyOrUpdate(Realm realm, vega_escala_valorativaColumnInfo columnInfo, vega_escala_valorativa object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm; plain model instances go straight to the
        // cache lookup and copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A managed object may only be copied into a realm opened on the same thread;
                // otherwise the call throws IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged, so
                // no duplicate row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation; a hit returns
        // that earlier copy, so the same source object yields one row.
        RealmModel realmModel = (RealmModel) cache.get(object);
        if (realmModel != null) {
            return (vega_escala_valorativa) realmModel;
        }

        // Falls through to copy only when no earlier copy exists.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static vega_escala_valorativa copy(Realm realm, vega_escala_valorativaColumnInfo columnInfo, vega_escala_valorativa newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because callers may invoke copy directly, without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (vega_escala_valorativa) realmObjectProxy;
        }

        final co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface source = (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) newObject;
        Table table = realm.getTable(vega_escala_valorativa.class);
        // The builder gathers all five values and writes them when the row is created, instead of
        // setting columns one by one on an existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Null source values are passed through as is, so the new row gets null in those nullable
        // columns.
        builder.addString(columnInfo.abrIndex, source.realmGet$abr());
        builder.addInteger(columnInfo.valorMinIndex, source.realmGet$valorMin());
        builder.addInteger(columnInfo.valorMaxIndex, source.realmGet$valorMax());
        builder.addString(columnInfo.hexIndex, source.realmGet$hex());
        builder.addInteger(columnInfo.codEstuMatriculaIndex, source.realmGet$codEstuMatricula());

        // createNewObject inserts the row with the gathered values; wrapping it in a proxy yields
        // the managed view returned to the caller.
        co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy myUnmanagedObject = (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy) newProxyInstance(realm, (Row) builder.createNewObject());
        // Keyed by the source object, so a later copyOrUpdate or copy of the same source within
        // this operation returns this proxy.
        cache.put(newObject, myUnmanagedObject);
        return myUnmanagedObject;
    }

    private static co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Publishes realm, row and column info in the thread-local context, with default values
        // refused and no excluded fields, for the constructor to pick up through
        // realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(vega_escala_valorativa.class), false, Collections.<String> emptyList());
        co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy obj = new co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy();
        // Clearing right after construction stops a later proxy built on this thread from picking
        // up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Produces an unmanaged copy holding the current values of a managed object; the cache maps
     * each source to its copy and the shallowest depth it was copied at.
     */
    public static vega_escala_valorativa createDetachedCopy(vega_escala_valorativa realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit or on null input, no copy is made; with maxDepth 0, a call at
        // currentDepth 0 still copies and one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        vega_escala_valorativa unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new vega_escala_valorativa();
            // The new copy is registered before its fields are filled, so a repeated visit during
            // the same operation finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is. If first met
            // at depth 3 and met again at depth 1, 1 is less than 3, so the code below refills it
            // and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (vega_escala_valorativa) cachedObject.object;
            }
            unmanagedObject = (vega_escala_valorativa) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface unmanagedCopy = (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) unmanagedObject;
        final co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface realmSource = (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) realmObject;
        // Copying every field through the interface setters works on the plain model instance,
        // which implements the same proxy interface.
        unmanagedCopy.realmSet$abr(realmSource.realmGet$abr());
        unmanagedCopy.realmSet$valorMin(realmSource.realmGet$valorMin());
        unmanagedCopy.realmSet$valorMax(realmSource.realmGet$valorMax());
        unmanagedCopy.realmSet$hex(realmSource.realmGet$hex());
        unmanagedCopy.realmSet$codEstuMatricula(realmSource.realmGet$codEstuMatricula());

        return unmanagedObject;
    }

    public static long insert(Realm realm, vega_escala_valorativa object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at this path is not inserted again; its existing
        // row index is returned instead, and the cache is not touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are fetched by class, so the indexes match the schema of the realm
        // receiving the row.
        Table table = realm.getTable(vega_escala_valorativa.class);
        long tableNativePtr = table.getNativePtr();
        vega_escala_valorativaColumnInfo columnInfo = (vega_escala_valorativaColumnInfo) realm.getSchema().getColumnInfo(vega_escala_valorativa.class);
        // Creates an empty row and records it in the cache before any values are written, so the
        // cache already points to the row while its fields are being set.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$abr = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$abr();
        // Null values are skipped, leaving the freshly created row's column at its initial value;
        // the false final flag marks these as ordinary, non-default writes.
        if (realmGet$abr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abrIndex, rowIndex, realmGet$abr, false);
        }
        Integer realmGet$valorMin = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMin();
        if (realmGet$valorMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.valorMinIndex, rowIndex, realmGet$valorMin, false);
        }
        Integer realmGet$valorMax = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMax();
        if (realmGet$valorMax != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, realmGet$valorMax, false);
        }
        String realmGet$hex = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$hex();
        if (realmGet$hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hexIndex, rowIndex, realmGet$hex, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are looked up once and reused for
     * every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_escala_valorativa.class);
        long tableNativePtr = table.getNativePtr();
        vega_escala_valorativaColumnInfo columnInfo = (vega_escala_valorativaColumnInfo) realm.getSchema().getColumnInfo(vega_escala_valorativa.class);
        vega_escala_valorativa object = null;
        // Each element is cast to vega_escala_valorativa, so an iterator holding another model
        // type throws ClassCastException partway through.
        while (objects.hasNext()) {
            object = (vega_escala_valorativa) objects.next();
            // Objects already present in the cache are skipped entirely, so a duplicate within the
            // batch creates only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm only has its existing row index recorded;
                    // no new row is created for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // Unmanaged objects or objects from another realm get a new row, filled the
                    // same way as the single-object insert, with null values skipped.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$abr = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$abr();
                    if (realmGet$abr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.abrIndex, rowIndex, realmGet$abr, false);
                    }
                    Integer realmGet$valorMin = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMin();
                    if (realmGet$valorMin != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.valorMinIndex, rowIndex, realmGet$valorMin, false);
                    }
                    Integer realmGet$valorMax = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMax();
                    if (realmGet$valorMax != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, realmGet$valorMax, false);
                    }
                    String realmGet$hex = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$hex();
                    if (realmGet$hex != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.hexIndex, rowIndex, realmGet$hex, false);
                    }
                    Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$codEstuMatricula();
                    if (realmGet$codEstuMatricula != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
                    }
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that every column is written, with null values
     * stored as explicit nulls rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, vega_escala_valorativa object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(vega_escala_valorativa.class);
        long tableNativePtr = table.getNativePtr();
        vega_escala_valorativaColumnInfo columnInfo = (vega_escala_valorativaColumnInfo) realm.getSchema().getColumnInfo(vega_escala_valorativa.class);
        // A new row is created for each object that is not already managed here; no existing row
        // is looked up to reuse.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$abr = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$abr();
        if (realmGet$abr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abrIndex, rowIndex, realmGet$abr, false);
        } else {
            // The explicit null write makes a null field end up as null in the row regardless of
            // the column's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.abrIndex, rowIndex, false);
        }
        Integer realmGet$valorMin = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMin();
        if (realmGet$valorMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.valorMinIndex, rowIndex, realmGet$valorMin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorMinIndex, rowIndex, false);
        }
        Integer realmGet$valorMax = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMax();
        if (realmGet$valorMax != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, realmGet$valorMax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, false);
        }
        String realmGet$hex = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$hex();
        if (realmGet$hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hexIndex, rowIndex, realmGet$hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hexIndex, rowIndex, false);
        }
        Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$codEstuMatricula();
        if (realmGet$codEstuMatricula != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rules as the batch insert: cached objects
     * are skipped, and managed objects from this realm only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vega_escala_valorativa.class);
        long tableNativePtr = table.getNativePtr();
        vega_escala_valorativaColumnInfo columnInfo = (vega_escala_valorativaColumnInfo) realm.getSchema().getColumnInfo(vega_escala_valorativa.class);
        vega_escala_valorativa object = null;
        while (objects.hasNext()) {
            object = (vega_escala_valorativa) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // New rows here are filled with every column written, nulls included, as in
                    // the single-object insertOrUpdate.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$abr = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$abr();
                    if (realmGet$abr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.abrIndex, rowIndex, realmGet$abr, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.abrIndex, rowIndex, false);
                    }
                    Integer realmGet$valorMin = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMin();
                    if (realmGet$valorMin != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.valorMinIndex, rowIndex, realmGet$valorMin, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.valorMinIndex, rowIndex, false);
                    }
                    Integer realmGet$valorMax = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$valorMax();
                    if (realmGet$valorMax != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, realmGet$valorMax, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.valorMaxIndex, rowIndex, false);
                    }
                    String realmGet$hex = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$hex();
                    if (realmGet$hex != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.hexIndex, rowIndex, realmGet$hex, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.hexIndex, rowIndex, false);
                    }
                    Integer realmGet$codEstuMatricula = ((co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface) object).realmGet$codEstuMatricula();
                    if (realmGet$codEstuMatricula != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, realmGet$codEstuMatricula, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.codEstuMatriculaIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row was deleted or whose realm was closed prints a fixed marker instead of
        // reading fields, since the getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row with abr "A", valorMin 1 and the rest null, the result reads
        // vega_escala_valorativa =
        // proxy[{abr:A},{valorMin:1},{valorMax:null},{hex:null},{codEstuMatricula:null}].
        StringBuilder stringBuilder = new StringBuilder("vega_escala_valorativa = proxy[");
        stringBuilder.append("{abr:");
        // Each getter runs twice, once for the null test and once for the value, and each call
        // revalidates the realm.
        stringBuilder.append(realmGet$abr() != null ? realmGet$abr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorMin:");
        stringBuilder.append(realmGet$valorMin() != null ? realmGet$valorMin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorMax:");
        stringBuilder.append(realmGet$valorMax() != null ? realmGet$valorMax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hex:");
        stringBuilder.append(realmGet$hex() != null ? realmGet$hex() : "null");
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
        // The hash depends only on realm path, table name and row index, not on field values, so
        // editing a field does not change it; this matches equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the upper 32 bits into the lower ones with XOR spreads large indexes; for row
        // index 5 the contribution is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain model instance never equals a proxy, even when
        // both hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy aco_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy = (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aco_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aco_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies match only when they point at the same row index of the same table in the same
        // realm file; field values are never compared.
        if (proxyState.getRow$realm().getIndex() != aco_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
