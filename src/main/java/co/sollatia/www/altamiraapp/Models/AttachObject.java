/*
 * Holds four strings for an attachment: nombreArchivo, encodedBase64, tamano and ext. They are set
 * once through the constructor, and with no setters they never change afterward; nothing checks
 * them for null or format.
 */
package co.sollatia.www.altamiraapp.Models;

public class AttachObject {
    private String nombreArchivo;
    private String encodedBase64;
    private String tamano;
    private String ext;

    public AttachObject(String nombreArchivo, String encodedBase64, String tamano, String ext){
        this.nombreArchivo = nombreArchivo;
        this.encodedBase64 = encodedBase64;
        this.tamano = tamano;
        this.ext = ext;
    }

    public String getNombreArchivo(){
        return this.nombreArchivo;
    }

    public String getEncodedBase64(){
        return this.encodedBase64;
    }

    public String getTamano(){
        return this.tamano;
    }

    public String getExt(){
        return this.ext;
    }
}
