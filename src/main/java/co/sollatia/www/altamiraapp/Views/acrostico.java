package co.sollatia.www.altamiraapp.Views;

import co.sollatia.www.altamiraapp.R;

/**
 * Static page with the school's acrostic.
 */
public class acrostico extends PaginaAis {

    public acrostico() {
        super(R.string.titulo_acrostico, R.string.texto_acrostico);
    }
}
