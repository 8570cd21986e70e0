/*
 * Holds one user's account fields as a Realm-persisted object. Values arrive either through the
 * seven-argument constructor or one at a time through setters, and there is no logic beyond
 * getting and setting them.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Usuario extends RealmObject {

  private String usuario;
  private String cod;
  private String Nombre;
  private String Apellido;
  private String email;

  public String getFamiliaridad() {
    return familiaridad;
  }

  public void setFamiliaridad(String familiaridad) {
    this.familiaridad = familiaridad;
  }

  /**
   * The seven-argument constructor does not take this field, so it stays null until
   * setFamiliaridad is called.
   */
  private String familiaridad;
  private Integer codTipoUsuario;
  private String imagen;

  /**
   * Realm requires a public no-argument constructor to build managed instances.
   */
  public  Usuario(){}
  public Usuario(String usuario,String cod,String Nombre,String Apellido,String email,Integer codTipoUsuario,String imagen) {
    this.usuario =usuario;
    this.Nombre = Nombre;
    this.Apellido = Apellido;
    this.email = email;
    this.codTipoUsuario =codTipoUsuario;
    this.imagen=imagen;
    this.cod=cod;
  }

  public String getUsuario() {
    return usuario;
  }

  public void setCod(String cod) {
    this.cod = cod;
  }

  public String getCod() {
    return cod;
  }

  public void setUsuario(String usuario) {
    this.usuario = usuario;
  }

  public String getNombre() {
    return Nombre;
  }

  public void setNombre(String nombre) {
    Nombre = nombre;
  }

  public String getApellido() {
    return Apellido;
  }

  public void setApellido(String apellido) {
    Apellido = apellido;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Unboxes the stored Integer, so a type code must have been set before this is called; an unset
   * one throws NullPointerException.
   */
  public int getCodTipoUsuario() {
    return codTipoUsuario;
  }

  public void setCodTipoUsuario(int codTipoUsuario) {
    this.codTipoUsuario = codTipoUsuario;
  }

  public String getImagen() {
    return imagen;
  }

  public void setImagen(String imagen) {
    this.imagen = imagen;
  }


}
