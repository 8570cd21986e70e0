/*
 * Keeps the app's local records in the Realm database the caller passes in, offering for most
 * record types a save method, readers and a delete-all method. Saves and changes run inside
 * executeTransaction, while readers either return the first matching row as a live managed object
 * (or null), or copy all matches into a detached ArrayList. All methods share the one Realm in the
 * field, so they must run on the thread that opened it, and managed objects they hand out stay
 * valid only while that Realm is open and their row exists. A few methods change stored rows in
 * place (school URLs, sync dates, message states, period texts and group selection flags), and the
 * store item save assigns the next id itself.
 */
package co.sollatia.www.altamiraapp.Controllers;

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

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Keeps no state but the Realm it is given and never opens or closes it, so the caller owns that
 * instance and must keep it open while using this object or any managed result it returns.
 */
public class vega_controller_consultas {

    //Variables

    private Realm realm;
    //Constructor

    public vega_controller_consultas(Realm realmInstance){
        // There is no null check here; a null Realm only fails, with a NullPointerException, on
        // the first query or transaction.
        this.realm=realmInstance;
    }

    //Aqui se almacena el usuario y se obtiene

    public void guardarUsuario(final Usuario usuario){
        // insertOrUpdate stores a copy and leaves the passed object unmanaged, so edits made to it
        // afterwards are not saved; executeTransaction runs the write on this thread, commits on
        // return and cancels and rethrows if the write throws.
        realm.executeTransaction(realm -> realm.insertOrUpdate(usuario));
    }

    public Usuario getUsuario(){
        // Returns null when no user is stored, otherwise a live managed object that can be read
        // but not changed outside a transaction and turns invalid once eliminarUsuarios removes
        // its row.
        return realm.where(Usuario.class).findFirst();
    }

    public void eliminarUsuarios(){
        RealmResults<Usuario> usuarios = realm.where(Usuario.class).findAll();
        // The results are queried before the transaction but stay live, so the delete removes
        // whatever rows exist when it runs; deleteAllFromRealm outside a write transaction would
        // throw IllegalStateException, and the other delete-all methods here follow the same
        // pattern.
        realm.executeTransaction(realm -> usuarios.deleteAllFromRealm());
    }

    //Aqui se almacena el colegio y se obtiene

    public void guardarColegios(final Colegios colegios){
        realm.executeTransaction(realm -> realm.insertOrUpdate(colegios));
    }


    public Colegios getColegio(){
        // Like getUsuario, gives null on an empty table and the first stored row otherwise.
        return realm.where(Colegios.class).findFirst();
    }


    public void eliminarColegios(){
        RealmResults<Colegios> colegios = realm.where(Colegios.class).findAll();
        realm.executeTransaction(realm -> colegios.deleteAllFromRealm());
    }

    public void actualizarInfoColegio(final String urlDominio,final String urlApiGeneral,
                                      final String urlApiTransporte, final String urlApiCore){
        // Only the first stored school is changed; with none stored the method returns without
        // opening a transaction.
        final Colegios colegios = realm.where(Colegios.class).findFirst();
        if(colegios != null){
            // Setters on a managed object need a write transaction; doing all four in one commits
            // them together, so a reader never sees some URLs new and others old.
            realm.executeTransaction(realm -> {
                colegios.setUrlDominio(urlDominio);
                colegios.setUrlApiTransporte(urlApiTransporte);
                colegios.setUrlApiGeneral(urlApiGeneral);
                colegios.setUrlApiCore(urlApiCore);
            });
        }
    }

    //Aqui se almacena la clase de actualizar versión y se obtiene


    public void guardarVersion(final ActualizarVersion actualizarVersion){
        realm.executeTransaction(realm -> realm.insertOrUpdate(actualizarVersion));
    }


    public ActualizarVersion getVersion(){
        return realm.where(ActualizarVersion.class).findFirst();
    }

    public void eliminarVersion(){
        RealmResults<ActualizarVersion> actualizarVersions = realm.where(ActualizarVersion.class).findAll();
        realm.executeTransaction(realm -> actualizarVersions.deleteAllFromRealm());
    }


    //Aqui se almacenan los modulos que consume la app y se obtienen

    public void guardarModulos(final JSONArray lista){
        // createAllFromJson makes a new row from each element of the array, mapping JSON keys to
        // Modulos fields; it never updates existing rows, and if any element fails to map the
        // transaction is cancelled and none of the array is kept.
        realm.executeTransaction(realm -> realm.createAllFromJson(Modulos.class,lista));
    }

    public void guardarModulo(final Modulos modulos){
        // Stores one module; unlike guardarModulos it takes an object and uses insertOrUpdate
        // rather than building rows from JSON.
        realm.executeTransaction(realm -> realm.insertOrUpdate(modulos));
    }

    public Modulos getModulo(){
        return realm.where(Modulos.class).findFirst();
    }

    public Modulos getModuloPorNombre(String modulo) {
        // The name is compared exactly and case-sensitively; no match gives null and several
        // matches give the first.
        return realm.where(Modulos.class).equalTo("nombre", modulo).findFirst();
    }

    public ArrayList<Modulos> getModulos(){
        ArrayList<Modulos> lista = new ArrayList<>();
        // copyFromRealm detaches every row into plain objects, so the list stays usable after the
        // realm closes or the rows are deleted but does not follow later changes; an empty table
        // gives an empty list, never null. The other list getters build their results the same
        // way.
        lista.addAll(realm.copyFromRealm(realm.where(Modulos.class).findAll()));
        return lista;
    }

    public void eliminarModulos(){
        RealmResults<Modulos> modulos= realm.where(Modulos.class).findAll();
        realm.executeTransaction(realm -> modulos.deleteAllFromRealm());
    }

    //Aqui se almacenan los datos del estudiante  que se obtienen

    public void guardarEstudiante(final Estudiante estudiante){
        realm.executeTransaction(realm -> realm.insertOrUpdate(estudiante));
    }

    public Estudiante getEstudiante(){
        return realm.where(Estudiante.class).findFirst();
    }

    public void eliminarEstudiantes(){
        RealmResults<Estudiante> estudiante= realm.where(Estudiante.class).findAll();
        realm.executeTransaction(realm -> estudiante.deleteAllFromRealm());
    }

    //Aqui se almacena el token y se obtiene

    public void guardarToken(final Token token){
        realm.executeTransaction(realm -> realm.insertOrUpdate(token));
    }

    public Token getToken(){
        // Null until a token has been saved, and again after eliminarToken.
        return realm.where(Token.class).findFirst();
    }

    public void eliminarToken(){
        RealmResults<Token> tokens= realm.where(Token.class).findAll();
        realm.executeTransaction(realm -> tokens.deleteAllFromRealm());
    }

    //Aqui se almacenan las sincronizaciones

    public void guardarSincronizacion(final Sincronizacion sincronizacion){
        realm.executeTransaction(realm -> realm.insertOrUpdate(sincronizacion));
    }

    public Sincronizacion getSincronizacion(String modulo){
        // Looks up the sync record by its exact modulo value; null if that module was never saved.
        return realm.where(Sincronizacion.class).equalTo("modulo",modulo).findFirst();
    }

    public void eliminarSincronizaciones(){
        RealmResults<Sincronizacion> sincronizaciones= realm.where(Sincronizacion.class).findAll();
        realm.executeTransaction(realm -> sincronizaciones.deleteAllFromRealm());
    }

    public void actualizarSincronizacion(final String actualizacion, String modulo){
        final Sincronizacion sincronizacion = realm.where(Sincronizacion.class).equalTo("modulo",modulo).findFirst();
        // Unlike actualizarInfoColegio, the null check runs inside the transaction, so an unknown
        // module still opens and commits an empty transaction and leaves the store unchanged.
        realm.executeTransaction(realm -> {
            if(sincronizacion != null) {
                sincronizacion.setFecha(actualizacion);
            }
        });
    }

    //Esto es para almacenar la cantidad de eventos que tiene un usuario en la agenda

    public void guardarCantidadEventoAgenda(CantidadEventosAgenda cantidadEventoAgenda){
        // Saves a single count object, while guardarCantidadEventosAgenda below builds rows from a
        // JSON array with createAllFromJson.
        realm.executeTransaction(realm -> realm.insertOrUpdate(cantidadEventoAgenda)
        );
    }

    //Esto es para almacenar la cantidad de eventos de la agenda

    public void guardarCantidadEventosAgenda(final JSONArray lista){
        // Creates new rows only, so calling it again without eliminarCantidadEventosAgenda in
        // between adds to the stored rows or, if the model has a primary key, fails on a repeated
        // key.
        realm.executeTransaction(realm -> realm.createAllFromJson(CantidadEventosAgenda.class,lista));
    }

    public CantidadEventosAgenda getCantidadEvento(){
        return realm.where(CantidadEventosAgenda.class).findFirst();
    }

    public ArrayList<CantidadEventosAgenda> getCantidadEventosAgenda(){
        ArrayList<CantidadEventosAgenda> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(CantidadEventosAgenda.class).findAll()));
        return lista;
    }

    public void eliminarCantidadEventosAgenda(){
        RealmResults<CantidadEventosAgenda> cantidad= realm.where(CantidadEventosAgenda.class).findAll();
        realm.executeTransaction(realm -> cantidad.deleteAllFromRealm());
    }

    //VEGA

    public void guardarAsistenciaPorDia(JSONArray lista){
        // Same JSON loading as guardarModulos; the whole array is stored in one transaction or not
        // at all.
        realm.executeTransaction(realm -> realm.createAllFromJson(vega_asistencia_dia.class,lista)
        );
    }

    public ArrayList<vega_asistencia_dia> getAsistenciasPorDia(){
        ArrayList<vega_asistencia_dia> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(vega_asistencia_dia.class).findAll()));
        return lista;
    }

    public void eliminarAsistenciasPorDia() {
        RealmResults<vega_asistencia_dia> responses = realm.where(vega_asistencia_dia.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarAsistenciasPorAsignatura(JSONArray lista){
        realm.executeTransaction(realm -> realm.createAllFromJson(vega_asistencia_asignatura_enfasis.class,lista)
        );
    }

    public ArrayList<vega_asistencia_asignatura_enfasis> getAsistenciasPorAsignatura(){
        ArrayList<vega_asistencia_asignatura_enfasis> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(vega_asistencia_asignatura_enfasis.class).findAll()));
        return lista;
    }

    public void eliminarAsistenciasPorAsignaturas() {
        RealmResults<vega_asistencia_asignatura_enfasis> responses = realm.where(vega_asistencia_asignatura_enfasis.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public ArrayList<vega_asistencia_asignatura_enfasis> fechasDeInasistenciaPorAsignaturas(){
        ArrayList<vega_asistencia_asignatura_enfasis> fechas = new ArrayList<>();
        // distinct("fecha") keeps one row per date value: rows dated A, A and B give a list of
        // two. The other fields of each entry come from only one of the rows sharing that date, so
        // fechasAgrupadas is needed to get all rows of a date.
        fechas.addAll(realm.copyFromRealm(realm.where(vega_asistencia_asignatura_enfasis.class).distinct("fecha").findAll()));
        return fechas;
    }

    public ArrayList<vega_asistencia_asignatura_enfasis> fechasAgrupadas(String fecha){
        ArrayList<vega_asistencia_asignatura_enfasis> fechas = new ArrayList<>();
        // The date is matched as an exact string, so it must use the same format as the stored
        // fecha values; a fecha read from fechasDeInasistenciaPorAsignaturas comes from the store
        // and so always matches at least one row.
        fechas.addAll(realm.copyFromRealm(realm.where(vega_asistencia_asignatura_enfasis.class).equalTo("fecha",fecha).findAll()));
        return fechas;
    }

    public void guardarResumenAsistencias(ArrayList<vega_resumen_dia> lista){
        // insert skips the update step of insertOrUpdate: if vega_resumen_dia declares a primary
        // key a repeated key aborts the whole list, and without one a second call stores every
        // summary again.
        realm.executeTransaction(realm -> realm.insert(lista));
    }

    public ArrayList<vega_resumen_dia> getResumenAsistenciaPorDia_Asignatura(Integer tipo){
        ArrayList<vega_resumen_dia> lista = new ArrayList<>();
        // tipo selects which kind of summary is returned; an unmatched value gives an empty list.
        lista.addAll(realm.copyFromRealm(realm.where(vega_resumen_dia.class).equalTo("tipo",tipo).findAll()));
        return lista;
    }

    public void eliminarResumenAsistenciaPorDia_Asignatura() {
        RealmResults<vega_resumen_dia> responses = realm.where(vega_resumen_dia.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarMensaje(mensajeria mensaje){
        realm.executeTransaction(realm -> realm.insertOrUpdate(mensaje)
        );
    }

    public mensajeria getMensaje(mensajeria mensaje){
        // Both codmensaje and codusuario must match; the argument only supplies the keys, and the
        // result is the stored managed row or null.
        return realm.where(mensajeria.class).equalTo("codmensaje", mensaje.getCodmensaje())
                .and().equalTo("codusuario", mensaje.getCodusuario())
                .findFirst();
    }

    public void actualizarEstadoMensaje(mensajeria mensaje, String codEstado){
        // Matches on codmensaje alone, unlike getMensaje, so when several stored messages share a
        // code, only the first one found gets the new state.
        final mensajeria mensajeria = realm.where(mensajeria.class).equalTo("codmensaje", mensaje.getCodmensaje())
                .findFirst();
        if(mensajeria != null){
            realm.executeTransaction(realm -> mensajeria.setCodestado(codEstado));
        }
    }

    public void eliminarMensaje(mensajeria mensaje){
        final mensajeria mensajeria = realm.where(mensajeria.class).equalTo("codmensaje", mensaje.getCodmensaje())
                .findFirst();
        // The row is looked up outside the transaction and deleted inside it; a missing message
        // still commits an empty transaction, and like the update above the match uses codmensaje
        // alone.
        realm.executeTransaction(realm -> {
            if(mensajeria != null)
                mensajeria.deleteFromRealm();
        });
    }


    public ArrayList<mensajeria> getMensajes(){
        ArrayList<mensajeria> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(mensajeria.class).findAll()));
        return lista;
    }

    public void eliminarMensajes() {
        RealmResults<mensajeria> responses = realm.where(mensajeria.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarConfiguracionGeneral(vega_configuracion vegaConfiguracion){
        realm.executeTransaction(realm -> realm.insertOrUpdate(vegaConfiguracion)
        );
    }

    public vega_configuracion getConfiguracion(){
        // Returns the first stored general configuration or null; getConfiguraciones below returns
        // detached copies of all of them.
        return realm.where(vega_configuracion.class)
                .findFirst();
    }

    public ArrayList<vega_configuracion> getConfiguraciones(){
        ArrayList<vega_configuracion> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(vega_configuracion.class).findAll()));
        return lista;
    }

    public void eliminarConfiguracion() {
        RealmResults<vega_configuracion> responses = realm.where(vega_configuracion.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarPeriodos(ArrayList<periodosEstadoAcademico> lista){
        // Same insert behaviour as guardarResumenAsistencias: no merging with stored periods.
        realm.executeTransaction(realm -> realm.insert(lista));
    }

    public ArrayList<periodosEstadoAcademico> getPeriodosPorUsuario(Integer codEstuMatricula){
        ArrayList<periodosEstadoAcademico> lista = new ArrayList<>();
        // Filters by codEstuMatricula only; the list holds all of that enrolment's periods in
        // result order, unsorted.
        lista.addAll(realm.copyFromRealm(realm.where(periodosEstadoAcademico.class)
                .equalTo("codEstuMatricula",codEstuMatricula)
                .findAll()));
        return lista;
    }

    public void eliminarPeriodos() {
        RealmResults<periodosEstadoAcademico> responses = realm.where(periodosEstadoAcademico.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void editarMensajePeriodos(final Integer codigo, String mensaje){
        realm.executeTransaction(realm -> {
            // The lookup runs inside the transaction on the Realm it passes in, which is the same
            // instance as the field, so it sees the latest committed data; an unknown cod leaves
            // the store unchanged.
            final periodosEstadoAcademico academico = realm.where(periodosEstadoAcademico.class)
                    .equalTo("cod",codigo)
                    .findFirst();
            if(academico != null){
                academico.setMensajeBloqueo(mensaje);
            }
        });
    }

    public void editarUrlsPeriodos(final Integer codigo, String urlBoletin,String urlIntermedio){
        final periodosEstadoAcademico academico = realm.where(periodosEstadoAcademico.class)
                .equalTo("cod",codigo)
                .findFirst();
        // Both URLs are written in one commit; as in actualizarSincronizacion, a missing cod still
        // runs an empty transaction.
        realm.executeTransaction(realm -> {
            if(academico != null){
                academico.setUrlBoletin(urlBoletin);
                academico.setUrlIntermedio(urlIntermedio);
            }
        });
    }

    public void guardarProcesosDim(Procesosdim procesosdim){
        realm.executeTransaction(realm -> realm.insertOrUpdate(procesosdim));
    }

    public ArrayList<Procesosdim> getProcesosDim(String CodAsignatura,String codPeriodo){
        ArrayList<Procesosdim> lista = new ArrayList<>();
        // Both codes are compared as strings and must match together; a mismatch in either gives
        // an empty list.
        lista.addAll(realm.copyFromRealm(realm.where(Procesosdim.class)
                .equalTo("codAsignatura", CodAsignatura)
                .and()
                .equalTo("codperiodo", codPeriodo)
                .findAll()));
        return lista;
    }

    public void eliminarProcesosDim() {
        RealmResults<Procesosdim> responses = realm.where(Procesosdim.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarSubProcesosDim(SubProcesosDim subProcesosDim){
        realm.executeTransaction(realm -> realm.insertOrUpdate(subProcesosDim));
    }

    public ArrayList<SubProcesosDim> getSubProcesosDim(String codProcesosDim,String codPeriodo){
        ArrayList<SubProcesosDim> lista = new ArrayList<>();
        // Field names are case-sensitive: this query uses CodProcesos and codperiodo, and a name
        // not in the SubProcesosDim schema makes Realm throw IllegalArgumentException when the
        // query is built.
        lista.addAll(realm.copyFromRealm(realm.where(SubProcesosDim.class)
                .equalTo("CodProcesos", codProcesosDim)
                .and()
                .equalTo("codperiodo", codPeriodo)
                .findAll()));
        return lista;
    }

    public void eliminarSubProcesosDim() {
        RealmResults<SubProcesosDim> responses = realm.where(SubProcesosDim.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarAsignatura(Asignaturas asignatura){
        realm.executeTransaction(realm -> realm.insertOrUpdate(asignatura));
    }

    public ArrayList<Asignaturas> getAsignaturasPorPeriodo(String codPeriodo){
        ArrayList<Asignaturas> lista = new ArrayList<>();
        // Filters by codperiodo as a string, unlike getAsignaturasPorUsuario, which takes the
        // period as an Integer on the separate vega_asignaturas type.
        lista.addAll(realm.copyFromRealm(realm.where(Asignaturas.class).equalTo("codperiodo",codPeriodo).findAll()));
        return lista;
    }

    public void eliminarAsignaturas() {
        RealmResults<Asignaturas> responses = realm.where(Asignaturas.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarAsignaturas(ArrayList<vega_asignaturas> lista){
        realm.executeTransaction(realm -> realm.insert(lista));
    }

    public ArrayList<vega_asignaturas> getAsignaturasPorUsuario(Integer codEstudiante, Integer codPeriodo){
        ArrayList<vega_asignaturas> lista = new ArrayList<>();
        // Needs both enrolment and period to match; these rows come from guardarAsignaturas, not
        // from guardarAsignatura above.
        lista.addAll(realm.copyFromRealm(realm.where(vega_asignaturas.class)
                .equalTo("codEstuMatricula",codEstudiante)
                .and().equalTo("codPeriodo", codPeriodo)
                .findAll()));
        return lista;
    }

    public void eliminarVegaAsignaturas(){
        RealmResults<vega_asignaturas> responses = realm.where(vega_asignaturas.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarEscalaValorativa(ArrayList<vega_escala_valorativa> lista){
        realm.executeTransaction(realm -> realm.insert(lista));
    }

    public ArrayList<vega_escala_valorativa> getEscalasValorativasPorUsuario(Integer codEstuMatricula){
        ArrayList<vega_escala_valorativa> lista = new ArrayList<>();
        lista.addAll(realm.copyFromRealm(realm.where(vega_escala_valorativa.class)
                .equalTo("codEstuMatricula",codEstuMatricula)
                .findAll()));
        return lista;
    }

    public void eliminarEscalaValorativa(){
        RealmResults<vega_escala_valorativa> responses = realm.where(vega_escala_valorativa.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarPromediosEstudiante(ArrayList<vega_promedios_estudiante> lista){
        realm.executeTransaction(realm -> realm.insert(lista));
    }

    public ArrayList<vega_promedios_estudiante> getPromediosPorUsuario(Integer codEstuMatriculado, Integer codPeriodo){
        ArrayList<vega_promedios_estudiante> lista = new ArrayList<>();
        // The parameter codEstuMatriculado is matched against the codEstuMatricula field together
        // with codPeriodo.
        lista.addAll(realm.copyFromRealm(realm.where(vega_promedios_estudiante.class)
                .equalTo("codEstuMatricula",codEstuMatriculado)
                .and().equalTo("codPeriodo", codPeriodo)
                .findAll()));
        return lista;
    }

    public void eliminarPromediosEstudiante(){
        RealmResults<vega_promedios_estudiante> responses = realm.where(vega_promedios_estudiante.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarValoresEscalaValorativa(vega_valores_maximos_escala valores){
        // Inserts a single object, so a repeated call stores another row unless a primary key
        // makes it fail.
        realm.executeTransaction(realm -> realm.insert(valores));
    }

    public ArrayList<vega_valores_maximos_escala> getValoresEscalasValorativasPorUsuario(Integer codEstuMatricula){
        ArrayList<vega_valores_maximos_escala> lista = new ArrayList<>();
        // Returns every stored row for the enrolment, so repeated saves show up here as several
        // entries.
        lista.addAll(realm.copyFromRealm(realm.where(vega_valores_maximos_escala.class)
                .equalTo("codEstuMatricula",codEstuMatricula)
                .findAll()));
        return lista;
    }

    public void eliminarValoresEscalaValorativa(){
        RealmResults<vega_valores_maximos_escala> responses = realm.where(vega_valores_maximos_escala.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarHorarioEstudiante(HorarioEstudiante horarioEstudiante){
        // The anonymous Realm.Transaction behaves exactly like the lambdas used elsewhere; the
        // realm passed to execute is this same instance.
        realm.executeTransaction(new  Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insert(horarioEstudiante);
            }
        });
    }

    public ArrayList<HorarioEstudiante> getListaPorDia(String dia){
        ArrayList<HorarioEstudiante> lisHorario=new ArrayList<>();
        // dia is matched as an exact string against the stored value.
        lisHorario.addAll(realm.copyFromRealm(realm.where(HorarioEstudiante.class)
                .equalTo("dia", dia)
                .findAll()));
        return lisHorario;
    }

    public ArrayList<HorarioEstudiante> getHorariosEstudiante(){
        ArrayList<HorarioEstudiante> estudiantes = new ArrayList<>();
        estudiantes.addAll(realm.copyFromRealm(realm.where(HorarioEstudiante.class).findAll()));
        return estudiantes;
    }

    public HorarioEstudiante getHorarioEstudiante(){
        // First stored schedule row or null, as a live managed object rather than a copy.
        return realm.where(HorarioEstudiante.class).findFirst();
    }

    public void eliminarHorarioEstudiante() {
        RealmResults<HorarioEstudiante> responses = realm.where(HorarioEstudiante.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public void guardarConfiguracion(Configuracion configuracion){
        realm.executeTransaction(new  Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Configuracion is a different model from vega_configuracion and is read back with
                // get_Configuracion; insert adds a row rather than replacing one, so
                // get_Configuracion then returns whichever row comes first.
                realm.insert(configuracion);
            }
        });
    }

    public Configuracion get_Configuracion(){
        return realm.where(Configuracion.class).findFirst();
    }

    public void eliminarConfiguraciones() {
        RealmResults<Configuracion> responses = realm.where(Configuracion.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public Integer guardarItemsTiendaVirtual(final items_tienda_virtual entity){
        realm.executeTransaction(realm -> {
            // The next id is read inside the same write transaction, and Realm allows one write
            // transaction at a time, so two saves cannot take the same maximum. With ids 3 and 7
            // stored, max is 7 and the item gets 8; with none stored max returns null and the item
            // gets 1. Any id already on the entity is overwritten.
            Number id = realm.where(items_tienda_virtual.class).max("id");
            int newId = (id == null) ? 1 : id.intValue() + 1;
            entity.setId(newId);
            realm.insertOrUpdate(entity);
        });

        // setId was called on the caller's object, which insertOrUpdate leaves unmanaged, so getId
        // returns the id just assigned; after eliminarItemsTiendaVirtual empties the table,
        // numbering starts again at 1.
        return entity.getId();
    }

    public void eliminarItemsTiendaVirtual() {
        RealmResults<items_tienda_virtual> responses = realm.where(items_tienda_virtual.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public ArrayList<items_tienda_virtual> getItemsTiendaVirtual(){
        ArrayList<items_tienda_virtual> items = new ArrayList<>();
        items.addAll(realm.copyFromRealm(realm.where(items_tienda_virtual.class).findAll()));
        return items;
    }


    public ArrayList<items_tienda_virtual> getItemsTiendaPorTipoMovimiento(String movimiento){
        ArrayList<items_tienda_virtual> items = new ArrayList<>();
        // tipoMovimiento is matched as an exact string; no match gives an empty list.
        items.addAll(realm.copyFromRealm(realm.where(items_tienda_virtual.class)
                .equalTo("tipoMovimiento", movimiento)
                .findAll()));
        return items;
    }

    public void guardarDetalleItemsTiendaVirtual(detalle_items_tienda_virtual entity){
        realm.executeTransaction(realm -> realm.insertOrUpdate(entity));
    }

    public void eliminarDetalleItemsTiendaVirtual() {
        RealmResults<detalle_items_tienda_virtual> responses = realm.where(detalle_items_tienda_virtual.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public ArrayList<detalle_items_tienda_virtual> getDetalleItemsTiendaVirtual(){
        ArrayList<detalle_items_tienda_virtual> detalle_items = new ArrayList<>();
        detalle_items.addAll(realm.copyFromRealm(realm.where(detalle_items_tienda_virtual.class).findAll()));
        return detalle_items;
    }

    public ArrayList<detalle_items_tienda_virtual> getItemsPorID(int idItem){
        ArrayList<detalle_items_tienda_virtual> item = new ArrayList<>();
        // Returns every detail row whose ForeingItemsTienda equals idItem, as detached copies.
        item.addAll(realm.copyFromRealm(realm.where(detalle_items_tienda_virtual.class)
                .equalTo("ForeingItemsTienda",idItem)
                .findAll()));
        return item;
    }

    public void guardarBalanceTienda(BalanceTienda entity){
        realm.executeTransaction(realm -> realm.insertOrUpdate(entity));
    }

    public void eliminarBalanceTienda() {
        RealmResults<BalanceTienda> responses = realm.where(BalanceTienda.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public BalanceTienda getBalanceTienda(){
        // The first stored balance, or null when none was saved.
        return realm.where(BalanceTienda.class).findFirst();
    }

    public void agregarGrupoMensajeria(grupoMensajeria grupoMensajeria){
        realm.executeTransaction(realm -> realm.insert(grupoMensajeria));
    }

    public void eliminarGruposMensajeria() {
        RealmResults<grupoMensajeria> responses = realm.where(grupoMensajeria.class).findAll();
        realm.executeTransaction(realm -> responses.deleteAllFromRealm());
    }

    public ArrayList<grupoMensajeria> getGrupos(String idPadre){
        ArrayList<grupoMensajeria> grupos = new ArrayList<>();
        // Returns rows under idPadre whose seleccionAnterior is 0; rows with 1 are left for
        // getGruposAnterior, so for values 0 and 1 the two methods split the table between them.
        grupos.addAll(realm.copyFromRealm(realm.where(grupoMensajeria.class)
                .equalTo("idPadre", idPadre)
                .and().equalTo("seleccionAnterior",0)
                .findAll()));
        return grupos;
    }

    public ArrayList<grupoMensajeria> getGruposAnterior(){
        ArrayList<grupoMensajeria> grupos = new ArrayList<>();
        grupos.addAll(realm.copyFromRealm(realm.where(grupoMensajeria.class)
                .equalTo("seleccionAnterior",1)
                .findAll()));
        return grupos;
    }

    public void eliminarUltimoRegistroAnterior(){
        RealmResults<grupoMensajeria> grupos = realm.where(grupoMensajeria.class).equalTo("seleccionAnterior",1).findAll();
        // deleteLastFromRealm removes one row, the last in the results' order; no sort is applied,
        // so that order is Realm's default, and with no matching rows it deletes nothing and
        // returns false, which is ignored here.
        realm.executeTransaction(realm -> grupos.deleteLastFromRealm());
    }

    public ArrayList<grupoMensajeria> getGruposAll(){
        // Every row regardless of either flag.
        ArrayList<grupoMensajeria> grupos = new ArrayList<>();
        grupos.addAll(realm.copyFromRealm(realm.where(grupoMensajeria.class)
                .findAll()));
        return grupos;
    }

    public void actualizarEstadoSeleccionado(grupoMensajeria entity, Integer selecionado){
        // Only a row with this id and seleccionAnterior 0 is changed; the argument just supplies
        // the id, and with no match no transaction is opened.
        final grupoMensajeria grupoMensajeria = realm.where(grupoMensajeria.class)
                .equalTo("id",entity.getId())
                .and().equalTo("seleccionAnterior", 0)
                .findFirst();
        if(grupoMensajeria != null){
            realm.executeTransaction(realm -> grupoMensajeria.setSeleccionado(selecionado));
        }
    }

    public ArrayList<grupoMensajeria> traerUsuariosSeleccionados(){
        ArrayList<grupoMensajeria> grupos = new ArrayList<>();
        // Reads the whole table with both filters, so selected rows with either seleccionAnterior
        // value are included; only rows with children equal to 0 are returned.
        grupos.addAll(realm.copyFromRealm(realm.where(grupoMensajeria.class)
                .equalTo("seleccionado",1)
                .and().equalTo("children", 0)
                .findAll()));
        return grupos;
    }
}
