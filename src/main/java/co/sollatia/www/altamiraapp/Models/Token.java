/*
 * Realm-persisted pair of a cod string and a tokenAntiguo string. cod is public and has no setter,
 * so it is fixed at construction or written directly.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Token extends RealmObject {

    public String cod;

    private String tokenAntiguo;

    public Token() {

    }

    public Token(String cod, String tokenAntiguo) {
        this.cod = cod;
        this.tokenAntiguo = tokenAntiguo;
    }

    /**
     * Leaves tokenAntiguo null.
     */
    public Token(String cod) {
        this.cod = cod;

    }

    public String getCod() {
        return cod;
    }

    public String getTokenAntiguo() {
        return tokenAntiguo;
    }

    public void setTokenAntiguo(String tokenAntiguo) {
        this.tokenAntiguo = tokenAntiguo;
    }

    /**
     * Prints only cod and leaves tokenAntiguo out.
     */
    @Override
    public String toString() {
        return "Token{" +
                "cod='" + cod + '\'' +
                '}';
    }
}
