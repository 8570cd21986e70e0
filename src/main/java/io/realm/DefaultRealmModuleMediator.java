/*
 * Routes per-model database operations to the proxy class that handles one of 27 model types, so
 * the library core can work with any model without knowing its concrete type. Most methods find a
 * model class, either from an argument or from the object's runtime class. For an object that is a
 * RealmObjectProxy, they step up to its superclass first. They then walk an exact Class.equals
 * chain and call the matching proxy's static method. A class matching none of the 27 ends in
 * getMissingProxyClassException. The only stored state is the immutable static MODEL_CLASSES set.
 * newInstance alone fills and then clears BaseRealm's object context, and the collection inserts
 * pick a proxy from the first element and hand the rest of the iterator to it.
 */
package io.realm;

import android.util.JsonReader;

import co.sollatia.www.altamiraapp.Models.ActualizarVersion;
import co.sollatia.www.altamiraapp.Models.Asignaturas;
import co.sollatia.www.altamiraapp.Models.BalanceTienda;
import co.sollatia.www.altamiraapp.Models.CantidadEventosAgenda;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Configuracion;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.HorarioEstudiante;
import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.Models.Procesosdim;
import co.sollatia.www.altamiraapp.Models.Sincronizacion;
import co.sollatia.www.altamiraapp.Models.SubProcesosDim;
import co.sollatia.www.altamiraapp.Models.Token;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.detalle_items_tienda_virtual;
import co.sollatia.www.altamiraapp.Models.grupoMensajeria;
import co.sollatia.www.altamiraapp.Models.items_tienda_virtual;
import co.sollatia.www.altamiraapp.Models.mensajeria;
import co.sollatia.www.altamiraapp.Models.periodosEstadoAcademico;
import co.sollatia.www.altamiraapp.Models.vega_asignaturas;
import co.sollatia.www.altamiraapp.Models.vega_asistencia_asignatura_enfasis;
import co.sollatia.www.altamiraapp.Models.vega_asistencia_dia;
import co.sollatia.www.altamiraapp.Models.vega_configuracion;
import co.sollatia.www.altamiraapp.Models.vega_escala_valorativa;
import co.sollatia.www.altamiraapp.Models.vega_promedios_estudiante;
import co.sollatia.www.altamiraapp.Models.vega_resumen_dia;
import co.sollatia.www.altamiraapp.Models.vega_valores_maximos_escala;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. The class is package-private and has no instance fields,
 * so every instance behaves the same way. All lookup data lives in the static set below or is
 * rebuilt on each call.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The 27 model classes this mediator can route, shared by every instance and returned as-is by
     * getModelClasses. Because the set is wrapped as unmodifiable once it is filled, a caller that
     * tries to add or remove a class gets UnsupportedOperationException rather than silently
     * changing what the mediator reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled as a local set and published only at the end, so MODEL_CLASSES never refers to a
        // half-built or modifiable set. The 27 passed to the constructor is only a capacity hint
        // and puts no cap on how many classes the set can hold.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        // Each class added here also needs a branch in every equals chain below and an entry in
        // getExpectedObjectSchemaInfoMap. A class listed here but missing from one chain would be
        // reported as a model, yet fail with the missing-proxy exception whenever that operation
        // is routed.
        modelClasses.add(vega_resumen_dia.class);
        modelClasses.add(HorarioEstudiante.class);
        modelClasses.add(Sincronizacion.class);
        modelClasses.add(vega_asignaturas.class);
        modelClasses.add(Configuracion.class);
        modelClasses.add(detalle_items_tienda_virtual.class);
        modelClasses.add(periodosEstadoAcademico.class);
        modelClasses.add(vega_configuracion.class);
        modelClasses.add(Estudiante.class);
        modelClasses.add(Procesosdim.class);
        modelClasses.add(items_tienda_virtual.class);
        modelClasses.add(SubProcesosDim.class);
        modelClasses.add(ActualizarVersion.class);
        modelClasses.add(Colegios.class);
        modelClasses.add(Usuario.class);
        modelClasses.add(vega_asistencia_asignatura_enfasis.class);
        modelClasses.add(vega_escala_valorativa.class);
        modelClasses.add(vega_promedios_estudiante.class);
        modelClasses.add(grupoMensajeria.class);
        modelClasses.add(BalanceTienda.class);
        modelClasses.add(CantidadEventosAgenda.class);
        modelClasses.add(Token.class);
        modelClasses.add(vega_asistencia_dia.class);
        modelClasses.add(Asignaturas.class);
        modelClasses.add(vega_valores_maximos_escala.class);
        modelClasses.add(Modulos.class);
        modelClasses.add(mensajeria.class);
        // The wrap happens after all 27 adds, and static initialisation completes before any code
        // can use the class. The field is therefore complete the first time anything reads it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call by asking each of the 27 proxies for the schema it expects
     * its model to have. Callers may change the returned HashMap without affecting later calls.
     * Its keys are the same 27 classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the 27 entries put below. The number is a capacity hint, not a bound, so
        // adding a model later does not require changing it for correctness.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        // Keyed by the plain model class, not by the proxy class, so lookups in the result must
        // use the model type, such as vega_resumen_dia.class, rather than the class of a managed
        // instance.
        infoMap.put(vega_resumen_dia.class, co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HorarioEstudiante.class, co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sincronizacion.class, co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_asignaturas.class, co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Configuracion.class, co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(detalle_items_tienda_virtual.class, co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(periodosEstadoAcademico.class, co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_configuracion.class, co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Estudiante.class, co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Procesosdim.class, co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(items_tienda_virtual.class, co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubProcesosDim.class, co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActualizarVersion.class, co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Colegios.class, co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Usuario.class, co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_asistencia_asignatura_enfasis.class, co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_escala_valorativa.class, co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_promedios_estudiante.class, co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(grupoMensajeria.class, co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BalanceTienda.class, co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CantidadEventosAgenda.class, co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Token.class, co_sollatia_www_altamiraapp_Models_TokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_asistencia_dia.class, co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Asignaturas.class, co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vega_valores_maximos_escala.class, co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Modulos.class, co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(mensajeria.class, co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.getExpectedObjectSchemaInfo());
        // HashMap keeps no ordering, so callers cannot rely on entries coming back in the order of
        // the puts above.
        return infoMap;
    }

    /**
     * Returns the column information for one model by forwarding the schema info to that model's
     * proxy. Each branch pairs a model class with the proxy of the same name. Because the chain
     * compares with equals, a subclass of a model class is not matched and falls through to the
     * exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the inherited class check before any comparison, so an argument it rejects never
        // reaches the chain.
        checkClass(clazz);

        // Each test is an exact Class.equals comparison, so at most one branch can match and
        // branch order never changes the result. For example, Token.class fails 21 comparisons and
        // matches on the 22nd test.
        if (clazz.equals(vega_resumen_dia.class)) {
            // schemaInfo is forwarded unchanged, and the proxy's return value is handed back
            // as-is, with no caching in this class.
            return co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sincronizacion.class)) {
            return co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_asignaturas.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Configuracion.class)) {
            return co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_configuracion.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Estudiante.class)) {
            return co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Procesosdim.class)) {
            return co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubProcesosDim.class)) {
            return co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActualizarVersion.class)) {
            return co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Colegios.class)) {
            return co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Usuario.class)) {
            return co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(grupoMensajeria.class)) {
            return co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BalanceTienda.class)) {
            return co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Token.class)) {
            return co_sollatia_www_altamiraapp_Models_TokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Asignaturas.class)) {
            return co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Modulos.class)) {
            return co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(mensajeria.class)) {
            return co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class equal to none of the 27 models, including a subclass of one
            // of them. The base mediator builds the exception, which is thrown here rather than
            // returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each literal here equals the Java simple name of its class; for example, Estudiante.class
     * gives "Estudiante". Because the value is a literal rather than clazz.getSimpleName(),
     * renaming a model class leaves this string unchanged until its branch is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same inherited check as in createColumnInfo, applied before the name lookup.
        checkClass(clazz);

        // Only the exact model classes are compared, so passing the class of a managed proxy
        // instance would not match. Callers must pass the model type itself.
        if (clazz.equals(vega_resumen_dia.class)) {
            // Lower-case and underscore names are returned exactly as written;
            // vega_resumen_dia.class gives "vega_resumen_dia". No case or separator conversion is
            // applied.
            return "vega_resumen_dia";
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return "HorarioEstudiante";
        } else if (clazz.equals(Sincronizacion.class)) {
            return "Sincronizacion";
        } else if (clazz.equals(vega_asignaturas.class)) {
            return "vega_asignaturas";
        } else if (clazz.equals(Configuracion.class)) {
            return "Configuracion";
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return "detalle_items_tienda_virtual";
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return "periodosEstadoAcademico";
        } else if (clazz.equals(vega_configuracion.class)) {
            return "vega_configuracion";
        } else if (clazz.equals(Estudiante.class)) {
            return "Estudiante";
        } else if (clazz.equals(Procesosdim.class)) {
            return "Procesosdim";
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return "items_tienda_virtual";
        } else if (clazz.equals(SubProcesosDim.class)) {
            return "SubProcesosDim";
        } else if (clazz.equals(ActualizarVersion.class)) {
            return "ActualizarVersion";
        } else if (clazz.equals(Colegios.class)) {
            return "Colegios";
        } else if (clazz.equals(Usuario.class)) {
            return "Usuario";
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return "vega_asistencia_asignatura_enfasis";
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return "vega_escala_valorativa";
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return "vega_promedios_estudiante";
        } else if (clazz.equals(grupoMensajeria.class)) {
            return "grupoMensajeria";
        } else if (clazz.equals(BalanceTienda.class)) {
            return "BalanceTienda";
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return "CantidadEventosAgenda";
        } else if (clazz.equals(Token.class)) {
            return "Token";
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return "vega_asistencia_dia";
        } else if (clazz.equals(Asignaturas.class)) {
            return "Asignaturas";
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return "vega_valores_maximos_escala";
        } else if (clazz.equals(Modulos.class)) {
            return "Modulos";
        } else if (clazz.equals(mensajeria.class)) {
            return "mensajeria";
        } else {
            // Every unmatched class throws, so this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a model row. The realm, row, column info, default-value flag
     * and excluded field names are not passed to the proxy constructor. Instead they are placed in
     * BaseRealm's object context, which is filled just before construction and cleared afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once before the try, so the finally block clears the same context object that
        // this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy is built, so the context already holds
            // this call's values when a constructor runs. baseRealm arrives as Object and is cast
            // to BaseRealm here. An argument of another type throws ClassCastException, and the
            // finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked inside the try, so a rejected class still leaves the context cleared by the
            // finally block.
            checkClass(clazz);

            // Each branch builds its proxy with the no-argument constructor and narrows it to E
            // with clazz.cast. That cast checks at run time that the new proxy is an instance of
            // the requested model class.
            if (clazz.equals(vega_resumen_dia.class)) {
                // The row, realm and column info for this call reach the proxy only through the
                // context set above, not through the constructor.
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy());
            } else if (clazz.equals(HorarioEstudiante.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy());
            } else if (clazz.equals(Sincronizacion.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy());
            } else if (clazz.equals(vega_asignaturas.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy());
            } else if (clazz.equals(Configuracion.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy());
            } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy());
            } else if (clazz.equals(periodosEstadoAcademico.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy());
            } else if (clazz.equals(vega_configuracion.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy());
            } else if (clazz.equals(Estudiante.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy());
            } else if (clazz.equals(Procesosdim.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy());
            } else if (clazz.equals(items_tienda_virtual.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy());
            } else if (clazz.equals(SubProcesosDim.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy());
            } else if (clazz.equals(ActualizarVersion.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy());
            } else if (clazz.equals(Colegios.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy());
            } else if (clazz.equals(Usuario.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy());
            } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy());
            } else if (clazz.equals(vega_escala_valorativa.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy());
            } else if (clazz.equals(vega_promedios_estudiante.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy());
            } else if (clazz.equals(grupoMensajeria.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy());
            } else if (clazz.equals(BalanceTienda.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy());
            } else if (clazz.equals(CantidadEventosAgenda.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy());
            } else if (clazz.equals(Token.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_TokenRealmProxy());
            } else if (clazz.equals(vega_asistencia_dia.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy());
            } else if (clazz.equals(Asignaturas.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy());
            } else if (clazz.equals(vega_valores_maximos_escala.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy());
            } else if (clazz.equals(Modulos.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_ModulosRealmProxy());
            } else if (clazz.equals(mensajeria.class)) {
                return clazz.cast(new co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy());
            } else {
                // Thrown inside the try, so the finally clause clears the context before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional. No realm, row or excluded-field list set
            // for this call is left in the context for the next object built from it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so the same instance comes back on
     * every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or lets the proxy update an existing one when update is
     * true. The model class is worked out from the object, and no inherited class check runs. A
     * null obj fails with NullPointerException at obj.getClass(). An object whose class, or whose
     * superclass for a proxy, is none of the 27 models reaches the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed Estudiante arrives as an instance of its proxy, so the superclass
        // step yields Estudiante.class and the ninth test matches. An unmanaged Estudiante created
        // with new matches the same branch directly through getClass().
        if (clazz.equals(vega_resumen_dia.class)) {
            // The column info is looked up from the realm's schema by model class on every call
            // and cast to the proxy's nested column-info type; a ColumnInfo of any other type
            // would fail that cast. update, cache and flags pass through unchanged, and clazz.cast
            // narrows the proxy's result back to E.
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.vega_resumen_diaColumnInfo) realm.getSchema().getColumnInfo(vega_resumen_dia.class), (vega_resumen_dia) obj, update, cache, flags));
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.HorarioEstudianteColumnInfo) realm.getSchema().getColumnInfo(HorarioEstudiante.class), (HorarioEstudiante) obj, update, cache, flags));
        } else if (clazz.equals(Sincronizacion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.SincronizacionColumnInfo) realm.getSchema().getColumnInfo(Sincronizacion.class), (Sincronizacion) obj, update, cache, flags));
        } else if (clazz.equals(vega_asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.vega_asignaturasColumnInfo) realm.getSchema().getColumnInfo(vega_asignaturas.class), (vega_asignaturas) obj, update, cache, flags));
        } else if (clazz.equals(Configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.ConfiguracionColumnInfo) realm.getSchema().getColumnInfo(Configuracion.class), (Configuracion) obj, update, cache, flags));
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.detalle_items_tienda_virtualColumnInfo) realm.getSchema().getColumnInfo(detalle_items_tienda_virtual.class), (detalle_items_tienda_virtual) obj, update, cache, flags));
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.periodosEstadoAcademicoColumnInfo) realm.getSchema().getColumnInfo(periodosEstadoAcademico.class), (periodosEstadoAcademico) obj, update, cache, flags));
        } else if (clazz.equals(vega_configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.vega_configuracionColumnInfo) realm.getSchema().getColumnInfo(vega_configuracion.class), (vega_configuracion) obj, update, cache, flags));
        } else if (clazz.equals(Estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.EstudianteColumnInfo) realm.getSchema().getColumnInfo(Estudiante.class), (Estudiante) obj, update, cache, flags));
        } else if (clazz.equals(Procesosdim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.ProcesosdimColumnInfo) realm.getSchema().getColumnInfo(Procesosdim.class), (Procesosdim) obj, update, cache, flags));
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.items_tienda_virtualColumnInfo) realm.getSchema().getColumnInfo(items_tienda_virtual.class), (items_tienda_virtual) obj, update, cache, flags));
        } else if (clazz.equals(SubProcesosDim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.SubProcesosDimColumnInfo) realm.getSchema().getColumnInfo(SubProcesosDim.class), (SubProcesosDim) obj, update, cache, flags));
        } else if (clazz.equals(ActualizarVersion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.ActualizarVersionColumnInfo) realm.getSchema().getColumnInfo(ActualizarVersion.class), (ActualizarVersion) obj, update, cache, flags));
        } else if (clazz.equals(Colegios.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.ColegiosColumnInfo) realm.getSchema().getColumnInfo(Colegios.class), (Colegios) obj, update, cache, flags));
        } else if (clazz.equals(Usuario.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.UsuarioColumnInfo) realm.getSchema().getColumnInfo(Usuario.class), (Usuario) obj, update, cache, flags));
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.vega_asistencia_asignatura_enfasisColumnInfo) realm.getSchema().getColumnInfo(vega_asistencia_asignatura_enfasis.class), (vega_asistencia_asignatura_enfasis) obj, update, cache, flags));
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.vega_escala_valorativaColumnInfo) realm.getSchema().getColumnInfo(vega_escala_valorativa.class), (vega_escala_valorativa) obj, update, cache, flags));
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.vega_promedios_estudianteColumnInfo) realm.getSchema().getColumnInfo(vega_promedios_estudiante.class), (vega_promedios_estudiante) obj, update, cache, flags));
        } else if (clazz.equals(grupoMensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.grupoMensajeriaColumnInfo) realm.getSchema().getColumnInfo(grupoMensajeria.class), (grupoMensajeria) obj, update, cache, flags));
        } else if (clazz.equals(BalanceTienda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.BalanceTiendaColumnInfo) realm.getSchema().getColumnInfo(BalanceTienda.class), (BalanceTienda) obj, update, cache, flags));
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.CantidadEventosAgendaColumnInfo) realm.getSchema().getColumnInfo(CantidadEventosAgenda.class), (CantidadEventosAgenda) obj, update, cache, flags));
        } else if (clazz.equals(Token.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_TokenRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_TokenRealmProxy.TokenColumnInfo) realm.getSchema().getColumnInfo(Token.class), (Token) obj, update, cache, flags));
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.vega_asistencia_diaColumnInfo) realm.getSchema().getColumnInfo(vega_asistencia_dia.class), (vega_asistencia_dia) obj, update, cache, flags));
        } else if (clazz.equals(Asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.AsignaturasColumnInfo) realm.getSchema().getColumnInfo(Asignaturas.class), (Asignaturas) obj, update, cache, flags));
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.vega_valores_maximos_escalaColumnInfo) realm.getSchema().getColumnInfo(vega_valores_maximos_escala.class), (vega_valores_maximos_escala) obj, update, cache, flags));
        } else if (clazz.equals(Modulos.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.ModulosColumnInfo) realm.getSchema().getColumnInfo(Modulos.class), (Modulos) obj, update, cache, flags));
        } else if (clazz.equals(mensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.copyOrUpdate(realm, (co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.mensajeriaColumnInfo) realm.getSchema().getColumnInfo(mensajeria.class), (mensajeria) obj, update, cache, flags));
        } else {
            // Unlike createColumnInfo, nothing earlier in this method checked the class, so this
            // throw is the only rejection for unknown types.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a single object through its proxy. The caller's cache map is passed to the proxy by
     * reference, so any entries the proxy adds remain in that map after return. Class resolution
     * follows copyOrUpdate, including the NullPointerException for a null object.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts the object to the model type that the proxy's insert takes. The cast
        // holds because clazz was derived from the object itself: either its own class or the
        // superclass of a proxy instance.
        if (clazz.equals(vega_resumen_dia.class)) {
            co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insert(realm, (vega_resumen_dia) object, cache);
        } else if (clazz.equals(HorarioEstudiante.class)) {
            co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insert(realm, (HorarioEstudiante) object, cache);
        } else if (clazz.equals(Sincronizacion.class)) {
            co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insert(realm, (Sincronizacion) object, cache);
        } else if (clazz.equals(vega_asignaturas.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insert(realm, (vega_asignaturas) object, cache);
        } else if (clazz.equals(Configuracion.class)) {
            co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insert(realm, (Configuracion) object, cache);
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insert(realm, (detalle_items_tienda_virtual) object, cache);
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insert(realm, (periodosEstadoAcademico) object, cache);
        } else if (clazz.equals(vega_configuracion.class)) {
            co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insert(realm, (vega_configuracion) object, cache);
        } else if (clazz.equals(Estudiante.class)) {
            co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insert(realm, (Estudiante) object, cache);
        } else if (clazz.equals(Procesosdim.class)) {
            co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insert(realm, (Procesosdim) object, cache);
        } else if (clazz.equals(items_tienda_virtual.class)) {
            co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insert(realm, (items_tienda_virtual) object, cache);
        } else if (clazz.equals(SubProcesosDim.class)) {
            co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insert(realm, (SubProcesosDim) object, cache);
        } else if (clazz.equals(ActualizarVersion.class)) {
            co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insert(realm, (ActualizarVersion) object, cache);
        } else if (clazz.equals(Colegios.class)) {
            co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insert(realm, (Colegios) object, cache);
        } else if (clazz.equals(Usuario.class)) {
            co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insert(realm, (Usuario) object, cache);
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insert(realm, (vega_asistencia_asignatura_enfasis) object, cache);
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insert(realm, (vega_escala_valorativa) object, cache);
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insert(realm, (vega_promedios_estudiante) object, cache);
        } else if (clazz.equals(grupoMensajeria.class)) {
            co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insert(realm, (grupoMensajeria) object, cache);
        } else if (clazz.equals(BalanceTienda.class)) {
            co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insert(realm, (BalanceTienda) object, cache);
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insert(realm, (CantidadEventosAgenda) object, cache);
        } else if (clazz.equals(Token.class)) {
            co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insert(realm, (Token) object, cache);
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insert(realm, (vega_asistencia_dia) object, cache);
        } else if (clazz.equals(Asignaturas.class)) {
            co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insert(realm, (Asignaturas) object, cache);
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insert(realm, (vega_valores_maximos_escala) object, cache);
        } else if (clazz.equals(Modulos.class)) {
            co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insert(realm, (Modulos) object, cache);
        } else if (clazz.equals(mensajeria.class)) {
            co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insert(realm, (mensajeria) object, cache);
        } else {
            // Nothing has been written when this throws, since no branch that calls a proxy ran.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routing every element by the class of the first one. An empty
     * collection does nothing: no class is resolved, no proxy is called and no exception is
     * raised. One cache map is created here and shared by both proxy calls below, so entries added
     * for the first element are still present when the rest are inserted.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator serves the first element and is then handed to the proxy, so its
        // position marks the split between the two calls.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Capacity comes from objects.size(). The map is local, so nothing cached outlives this
        // call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Example: for a list of three Token objects, the first next() returns element one, which
        // the single-object insert handles. The iterator then sits before element two, and the
        // Token proxy's iterator insert receives elements two and three.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is checked against the models. Later elements reach
            // the proxy's iterator overload with no type check in this method, so the first
            // element's type decides the route for the whole collection.
            if (clazz.equals(vega_resumen_dia.class)) {
                co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insert(realm, (vega_resumen_dia) object, cache);
            } else if (clazz.equals(HorarioEstudiante.class)) {
                co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insert(realm, (HorarioEstudiante) object, cache);
            } else if (clazz.equals(Sincronizacion.class)) {
                co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insert(realm, (Sincronizacion) object, cache);
            } else if (clazz.equals(vega_asignaturas.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insert(realm, (vega_asignaturas) object, cache);
            } else if (clazz.equals(Configuracion.class)) {
                co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insert(realm, (Configuracion) object, cache);
            } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
                co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insert(realm, (detalle_items_tienda_virtual) object, cache);
            } else if (clazz.equals(periodosEstadoAcademico.class)) {
                co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insert(realm, (periodosEstadoAcademico) object, cache);
            } else if (clazz.equals(vega_configuracion.class)) {
                co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insert(realm, (vega_configuracion) object, cache);
            } else if (clazz.equals(Estudiante.class)) {
                co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insert(realm, (Estudiante) object, cache);
            } else if (clazz.equals(Procesosdim.class)) {
                co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insert(realm, (Procesosdim) object, cache);
            } else if (clazz.equals(items_tienda_virtual.class)) {
                co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insert(realm, (items_tienda_virtual) object, cache);
            } else if (clazz.equals(SubProcesosDim.class)) {
                co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insert(realm, (SubProcesosDim) object, cache);
            } else if (clazz.equals(ActualizarVersion.class)) {
                co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insert(realm, (ActualizarVersion) object, cache);
            } else if (clazz.equals(Colegios.class)) {
                co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insert(realm, (Colegios) object, cache);
            } else if (clazz.equals(Usuario.class)) {
                co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insert(realm, (Usuario) object, cache);
            } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insert(realm, (vega_asistencia_asignatura_enfasis) object, cache);
            } else if (clazz.equals(vega_escala_valorativa.class)) {
                co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insert(realm, (vega_escala_valorativa) object, cache);
            } else if (clazz.equals(vega_promedios_estudiante.class)) {
                co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insert(realm, (vega_promedios_estudiante) object, cache);
            } else if (clazz.equals(grupoMensajeria.class)) {
                co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insert(realm, (grupoMensajeria) object, cache);
            } else if (clazz.equals(BalanceTienda.class)) {
                co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insert(realm, (BalanceTienda) object, cache);
            } else if (clazz.equals(CantidadEventosAgenda.class)) {
                co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insert(realm, (CantidadEventosAgenda) object, cache);
            } else if (clazz.equals(Token.class)) {
                co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insert(realm, (Token) object, cache);
            } else if (clazz.equals(vega_asistencia_dia.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insert(realm, (vega_asistencia_dia) object, cache);
            } else if (clazz.equals(Asignaturas.class)) {
                co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insert(realm, (Asignaturas) object, cache);
            } else if (clazz.equals(vega_valores_maximos_escala.class)) {
                co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insert(realm, (vega_valores_maximos_escala) object, cache);
            } else if (clazz.equals(Modulos.class)) {
                co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insert(realm, (Modulos) object, cache);
            } else if (clazz.equals(mensajeria.class)) {
                co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insert(realm, (mensajeria) object, cache);
            } else {
                // Thrown before the iterator overload runs, so an unknown first element means
                // nothing from the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, because the first next() call has already used
            // up the iterator.
            if (iterator.hasNext()) {
                // The chain is walked a second time with the same clazz. It selects the same
                // branch as above, because clazz has not changed and an unmatched class already
                // threw.
                if (clazz.equals(vega_resumen_dia.class)) {
                    // Receives the iterator already advanced past the first element, so this proxy
                    // call sees only the remaining objects.
                    co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HorarioEstudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sincronizacion.class)) {
                    co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_asignaturas.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Configuracion.class)) {
                    co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
                    co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(periodosEstadoAcademico.class)) {
                    co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_configuracion.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Estudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Procesosdim.class)) {
                    co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(items_tienda_virtual.class)) {
                    co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubProcesosDim.class)) {
                    co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActualizarVersion.class)) {
                    co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Colegios.class)) {
                    co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Usuario.class)) {
                    co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_escala_valorativa.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_promedios_estudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(grupoMensajeria.class)) {
                    co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BalanceTienda.class)) {
                    co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CantidadEventosAgenda.class)) {
                    co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Token.class)) {
                    co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_asistencia_dia.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Asignaturas.class)) {
                    co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(vega_valores_maximos_escala.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Modulos.class)) {
                    co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(mensajeria.class)) {
                    co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate, so that
     * proxy decides whether a row is added or replaced. This method adds no check of its own
     * beyond the missing-proxy exception.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged Usuario built with new is not a RealmObjectProxy, so getClass()
        // gives Usuario.class and the 15th test matches.
        if (clazz.equals(vega_resumen_dia.class)) {
            co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insertOrUpdate(realm, (vega_resumen_dia) obj, cache);
        } else if (clazz.equals(HorarioEstudiante.class)) {
            co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insertOrUpdate(realm, (HorarioEstudiante) obj, cache);
        } else if (clazz.equals(Sincronizacion.class)) {
            co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insertOrUpdate(realm, (Sincronizacion) obj, cache);
        } else if (clazz.equals(vega_asignaturas.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insertOrUpdate(realm, (vega_asignaturas) obj, cache);
        } else if (clazz.equals(Configuracion.class)) {
            co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insertOrUpdate(realm, (Configuracion) obj, cache);
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insertOrUpdate(realm, (detalle_items_tienda_virtual) obj, cache);
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insertOrUpdate(realm, (periodosEstadoAcademico) obj, cache);
        } else if (clazz.equals(vega_configuracion.class)) {
            co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insertOrUpdate(realm, (vega_configuracion) obj, cache);
        } else if (clazz.equals(Estudiante.class)) {
            co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insertOrUpdate(realm, (Estudiante) obj, cache);
        } else if (clazz.equals(Procesosdim.class)) {
            co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insertOrUpdate(realm, (Procesosdim) obj, cache);
        } else if (clazz.equals(items_tienda_virtual.class)) {
            co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insertOrUpdate(realm, (items_tienda_virtual) obj, cache);
        } else if (clazz.equals(SubProcesosDim.class)) {
            co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insertOrUpdate(realm, (SubProcesosDim) obj, cache);
        } else if (clazz.equals(ActualizarVersion.class)) {
            co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insertOrUpdate(realm, (ActualizarVersion) obj, cache);
        } else if (clazz.equals(Colegios.class)) {
            co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insertOrUpdate(realm, (Colegios) obj, cache);
        } else if (clazz.equals(Usuario.class)) {
            co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insertOrUpdate(realm, (Usuario) obj, cache);
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insertOrUpdate(realm, (vega_asistencia_asignatura_enfasis) obj, cache);
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insertOrUpdate(realm, (vega_escala_valorativa) obj, cache);
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insertOrUpdate(realm, (vega_promedios_estudiante) obj, cache);
        } else if (clazz.equals(grupoMensajeria.class)) {
            co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insertOrUpdate(realm, (grupoMensajeria) obj, cache);
        } else if (clazz.equals(BalanceTienda.class)) {
            co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insertOrUpdate(realm, (BalanceTienda) obj, cache);
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insertOrUpdate(realm, (CantidadEventosAgenda) obj, cache);
        } else if (clazz.equals(Token.class)) {
            co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insertOrUpdate(realm, (Token) obj, cache);
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insertOrUpdate(realm, (vega_asistencia_dia) obj, cache);
        } else if (clazz.equals(Asignaturas.class)) {
            co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insertOrUpdate(realm, (Asignaturas) obj, cache);
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insertOrUpdate(realm, (vega_valores_maximos_escala) obj, cache);
        } else if (clazz.equals(Modulos.class)) {
            co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insertOrUpdate(realm, (Modulos) obj, cache);
        } else if (clazz.equals(mensajeria.class)) {
            co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insertOrUpdate(realm, (mensajeria) obj, cache);
        } else {
            // An object of an unlisted type reaches this throw before any write is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection counterpart of insertOrUpdate, with the same first-element routing as the
     * collection insert. Empty input is a no-op. The first element goes through the single-object
     * call, and the remaining iterator goes to the same proxy's iterator overload, with both
     * sharing one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The only cursor over objects; after the first next() it points at the second element
        // when it is passed on.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Created even for an empty collection, but used only once the first element exists.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Example: a one-element set of Modulos gets a single insertOrUpdate call for that
        // element. hasNext is then false, so the iterator overload below is not called.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: a list whose first element is a mensajeria proxy resolves to
            // mensajeria.class through the superclass step. It fails all 26 earlier tests and
            // matches the last branch.
            if (clazz.equals(vega_resumen_dia.class)) {
                co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insertOrUpdate(realm, (vega_resumen_dia) object, cache);
            } else if (clazz.equals(HorarioEstudiante.class)) {
                co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insertOrUpdate(realm, (HorarioEstudiante) object, cache);
            } else if (clazz.equals(Sincronizacion.class)) {
                co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insertOrUpdate(realm, (Sincronizacion) object, cache);
            } else if (clazz.equals(vega_asignaturas.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insertOrUpdate(realm, (vega_asignaturas) object, cache);
            } else if (clazz.equals(Configuracion.class)) {
                co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insertOrUpdate(realm, (Configuracion) object, cache);
            } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
                co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insertOrUpdate(realm, (detalle_items_tienda_virtual) object, cache);
            } else if (clazz.equals(periodosEstadoAcademico.class)) {
                co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insertOrUpdate(realm, (periodosEstadoAcademico) object, cache);
            } else if (clazz.equals(vega_configuracion.class)) {
                co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insertOrUpdate(realm, (vega_configuracion) object, cache);
            } else if (clazz.equals(Estudiante.class)) {
                co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insertOrUpdate(realm, (Estudiante) object, cache);
            } else if (clazz.equals(Procesosdim.class)) {
                co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insertOrUpdate(realm, (Procesosdim) object, cache);
            } else if (clazz.equals(items_tienda_virtual.class)) {
                co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insertOrUpdate(realm, (items_tienda_virtual) object, cache);
            } else if (clazz.equals(SubProcesosDim.class)) {
                co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insertOrUpdate(realm, (SubProcesosDim) object, cache);
            } else if (clazz.equals(ActualizarVersion.class)) {
                co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insertOrUpdate(realm, (ActualizarVersion) object, cache);
            } else if (clazz.equals(Colegios.class)) {
                co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insertOrUpdate(realm, (Colegios) object, cache);
            } else if (clazz.equals(Usuario.class)) {
                co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insertOrUpdate(realm, (Usuario) object, cache);
            } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insertOrUpdate(realm, (vega_asistencia_asignatura_enfasis) object, cache);
            } else if (clazz.equals(vega_escala_valorativa.class)) {
                co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insertOrUpdate(realm, (vega_escala_valorativa) object, cache);
            } else if (clazz.equals(vega_promedios_estudiante.class)) {
                co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insertOrUpdate(realm, (vega_promedios_estudiante) object, cache);
            } else if (clazz.equals(grupoMensajeria.class)) {
                co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insertOrUpdate(realm, (grupoMensajeria) object, cache);
            } else if (clazz.equals(BalanceTienda.class)) {
                co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insertOrUpdate(realm, (BalanceTienda) object, cache);
            } else if (clazz.equals(CantidadEventosAgenda.class)) {
                co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insertOrUpdate(realm, (CantidadEventosAgenda) object, cache);
            } else if (clazz.equals(Token.class)) {
                co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insertOrUpdate(realm, (Token) object, cache);
            } else if (clazz.equals(vega_asistencia_dia.class)) {
                co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insertOrUpdate(realm, (vega_asistencia_dia) object, cache);
            } else if (clazz.equals(Asignaturas.class)) {
                co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insertOrUpdate(realm, (Asignaturas) object, cache);
            } else if (clazz.equals(vega_valores_maximos_escala.class)) {
                co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insertOrUpdate(realm, (vega_valores_maximos_escala) object, cache);
            } else if (clazz.equals(Modulos.class)) {
                co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insertOrUpdate(realm, (Modulos) object, cache);
            } else if (clazz.equals(mensajeria.class)) {
                co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insertOrUpdate(realm, (mensajeria) object, cache);
            } else {
                // For an unknown first element this throws before any element is written,
                // including later elements of a listed type.
                throw getMissingProxyClassException(clazz);
            }
            // Keeps the iterator overload from being called with an empty iterator when the
            // collection held exactly one object.
            if (iterator.hasNext()) {
                // Uses the same clazz as the first chain, so it selects the same proxy. Every
                // element after the first is written by that proxy's insertOrUpdate over the
                // iterator.
                if (clazz.equals(vega_resumen_dia.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HorarioEstudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sincronizacion.class)) {
                    co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_asignaturas.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Configuracion.class)) {
                    co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
                    co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(periodosEstadoAcademico.class)) {
                    co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_configuracion.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Estudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Procesosdim.class)) {
                    co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(items_tienda_virtual.class)) {
                    co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubProcesosDim.class)) {
                    co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActualizarVersion.class)) {
                    co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Colegios.class)) {
                    co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Usuario.class)) {
                    co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_escala_valorativa.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_promedios_estudiante.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(grupoMensajeria.class)) {
                    co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BalanceTienda.class)) {
                    co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CantidadEventosAgenda.class)) {
                    co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Token.class)) {
                    co_sollatia_www_altamiraapp_Models_TokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_asistencia_dia.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Asignaturas.class)) {
                    co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(vega_valores_maximos_escala.class)) {
                    co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Modulos.class)) {
                    co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(mensajeria.class)) {
                    co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from a JSONObject and passes the update flag straight to the
     * proxy. The model class comes from the caller rather than from an object, so the inherited
     * class check runs first. A JSONException thrown while the proxy reads the object reaches the
     * caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Rejection happens before the JSON is handed to any proxy.
        checkClass(clazz);

        // json is passed whole to the matching proxy, which reads its fields; this method does not
        // inspect it.
        if (clazz.equals(vega_resumen_dia.class)) {
            // clazz.cast narrows the proxy's result to E and throws ClassCastException if the
            // result is not an instance of the requested class.
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sincronizacion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Procesosdim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubProcesosDim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActualizarVersion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Colegios.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Usuario.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(grupoMensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BalanceTienda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Token.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_TokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Modulos.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(mensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for an unknown class before the JSON has been read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object by reading from a streaming JsonReader rather than a parsed object. The
     * proxy advances the reader, so the caller's reader is left wherever the proxy stops. An
     * IOException from the reader reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before the reader is touched, so a rejected class consumes nothing from the
        // stream.
        checkClass(clazz);

        // Unlike createOrUpdateUsingJsonObject, this path has no update flag. The proxy's
        // createUsingJsonStream receives only the realm and the reader.
        if (clazz.equals(vega_resumen_dia.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sincronizacion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Procesosdim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubProcesosDim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActualizarVersion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Colegios.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Usuario.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(grupoMensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BalanceTienda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Token.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_TokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Modulos.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(mensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For an unmatched class the reader is left unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an object into a standalone instance through its proxy. The model class always comes
     * from the object's superclass, with no instanceof test, so the argument is expected to be a
     * proxy instance. An object created with new is routed by its own superclass instead, which
     * matches no branch unless that superclass is itself one of the 27 models.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: an Asignaturas proxy has Asignaturas.class as its superclass and matches the
        // 24th test.
        if (clazz.equals(vega_resumen_dia.class)) {
            // The argument 0 starts the proxy's copy at depth zero for this top-level object.
            // maxDepth and the cache pass through unchanged, so any entries the proxy adds stay in
            // the caller's cache.
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxy.createDetachedCopy((vega_resumen_dia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HorarioEstudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_HorarioEstudianteRealmProxy.createDetachedCopy((HorarioEstudiante) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sincronizacion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SincronizacionRealmProxy.createDetachedCopy((Sincronizacion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxy.createDetachedCopy((vega_asignaturas) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ConfiguracionRealmProxy.createDetachedCopy((Configuracion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(detalle_items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_detalle_items_tienda_virtualRealmProxy.createDetachedCopy((detalle_items_tienda_virtual) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(periodosEstadoAcademico.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxy.createDetachedCopy((periodosEstadoAcademico) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_configuracion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxy.createDetachedCopy((vega_configuracion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_EstudianteRealmProxy.createDetachedCopy((Estudiante) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Procesosdim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ProcesosdimRealmProxy.createDetachedCopy((Procesosdim) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(items_tienda_virtual.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_items_tienda_virtualRealmProxy.createDetachedCopy((items_tienda_virtual) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubProcesosDim.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_SubProcesosDimRealmProxy.createDetachedCopy((SubProcesosDim) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActualizarVersion.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ActualizarVersionRealmProxy.createDetachedCopy((ActualizarVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Colegios.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ColegiosRealmProxy.createDetachedCopy((Colegios) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Usuario.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_UsuarioRealmProxy.createDetachedCopy((Usuario) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_asistencia_asignatura_enfasis.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxy.createDetachedCopy((vega_asistencia_asignatura_enfasis) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_escala_valorativa.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxy.createDetachedCopy((vega_escala_valorativa) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_promedios_estudiante.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxy.createDetachedCopy((vega_promedios_estudiante) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(grupoMensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_grupoMensajeriaRealmProxy.createDetachedCopy((grupoMensajeria) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BalanceTienda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_BalanceTiendaRealmProxy.createDetachedCopy((BalanceTienda) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CantidadEventosAgenda.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_CantidadEventosAgendaRealmProxy.createDetachedCopy((CantidadEventosAgenda) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Token.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_TokenRealmProxy.createDetachedCopy((Token) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_asistencia_dia.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxy.createDetachedCopy((vega_asistencia_dia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Asignaturas.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_AsignaturasRealmProxy.createDetachedCopy((Asignaturas) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(vega_valores_maximos_escala.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxy.createDetachedCopy((vega_valores_maximos_escala) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Modulos.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_ModulosRealmProxy.createDetachedCopy((Modulos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(mensajeria.class)) {
            return clazz.cast(co_sollatia_www_altamiraapp_Models_mensajeriaRealmProxy.createDetachedCopy((mensajeria) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for an argument whose superclass is none of the 27 models, including a
            // non-proxy object whose direct parent is not a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant: true is reported regardless of any state or argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
