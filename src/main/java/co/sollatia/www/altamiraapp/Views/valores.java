package co.sollatia.www.altamiraapp.Views;

import co.sollatia.www.altamiraapp.R;

/**
 * Static page of the school's values.
 */
public class valores extends PaginaAis {

    public valores() {
        super(R.string.titulo_valores, R.string.texto_valores);
    }
}
