package co.sollatia.www.altamiraapp.Metodos;

import co.sollatia.www.altamiraapp.Models.grupoMensajeria;

/**
 * Single-method callback, so it can be passed as a lambda.
 */
public interface consultarHijos {

    /*Interfaz para capturar el grupo especifico en el que lee mensajes*/
    void consultar(grupoMensajeria grupoSeleccionado);

}
