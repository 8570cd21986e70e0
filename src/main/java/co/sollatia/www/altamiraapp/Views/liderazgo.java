/*
 * Gives PaginaAis the string resources of the leadership page's title and text.
 */
package co.sollatia.www.altamiraapp.Views;

import co.sollatia.www.altamiraapp.R;

/**
 * Static leadership page.
 */
public class liderazgo extends PaginaAis {

    public liderazgo() {
        super(R.string.titulo_liderazgo, R.string.texto_liderazgo);
    }
}
