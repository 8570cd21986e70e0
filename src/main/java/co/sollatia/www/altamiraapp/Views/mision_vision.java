/*
 * Gives PaginaAis the title and text string resources of the mission and vision page; the class
 * adds nothing else.
 */
package co.sollatia.www.altamiraapp.Views;

import co.sollatia.www.altamiraapp.R;

/**
 * Static mission and vision page.
 */
public class mision_vision extends PaginaAis {

    public mision_vision() {
        super(R.string.titulo_mision_vision, R.string.texto_mision_vision);
    }
}
