/*
 * Realm-persisted holder of a single total kept as a String; the empty constructor is for Realm,
 * the other for callers.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class BalanceTienda extends RealmObject {

    private String total;

    public BalanceTienda(String total) {
        this.total = total;

    }

    public BalanceTienda() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
