package co.sollatia.www.altamiraapp;

import android.app.Application;

import io.realm.Realm;

/**
 * The app's Application: opens the local database before any screen asks for it.
 */
public class Aplicacion extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
