package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.security.SystemPassword;

/**
 * This holds the per-session state: installation data, the key, three separate passwords, the menu
 * and the date. It only stores what it is given and validates nothing.
 */
public class SessionParameters {
    
    private DatosInstalacionDTO datosCasilla = null;
    
    private PersonalKeySICCE llave = null;
    
    /**
     * passOper, passFun and passSitio are independent references. Setting one does not affect the
     * others.
     */
    private SystemPassword passOper = null;
    
    private SystemPassword passFun = null;
    
    private SystemPassword passSitio = null;

    private String menu = null;
    
    /**
     * The date is kept as a String, and no format is enforced here.
     */
    private String fechaHoy = null;
    
    
    /**
     * Every field starts as null. Callers must fill what they need through the setters before
     * reading it back.
     */
    public SessionParameters(){};
    
    /** 
     * @return the datosCasilla
     */
    public DatosInstalacionDTO getDatosCasilla() {
        return datosCasilla;
    }

    /** 
     * @param datosCasilla the datosCasilla to set
     */
    public void setDatosCasilla(DatosInstalacionDTO datosCasilla) {
        this.datosCasilla = datosCasilla;
    }

    /** 
     * @return the llave
     */
    public PersonalKeySICCE getLlave() {
        return llave;
    }

    /** 
     * @param llave the llave to set
     */
    public void setLlave(PersonalKeySICCE llave) {
        this.llave = llave;
    }

    /** 
     * @return the passFun
     */
    public SystemPassword getPassFun() {
        return passFun;
    }

    /** 
     * @param passFun the passFun to set
     */
    public void setPassFun(SystemPassword passFun) {
        this.passFun = passFun;
    }

    /** 
     * @return the passOper
     */
    public SystemPassword getPassOper() {
        return passOper;
    }

    /** 
     * @param passOper the passOper to set
     */
    public void setPassOper(SystemPassword passOper) {
        this.passOper = passOper;
    }

    /** 
     * @return the passSitio
     */
    public SystemPassword getPassSitio() {
        return passSitio;
    }

    /** 
     * @param passSitio the passSitio to set
     */
    public void setPassSitio(SystemPassword passSitio) {
        this.passSitio = passSitio;
    }

    /**
     * @return the menu
     */
    public String getMenu() {
        return menu;
    }

    /**
     * @param menu the menu to set
     */
    public void setMenu(String menu) {
        this.menu = menu;
    }

    
    /**
     * @return the fechaHoy
     */
    
    public String getFechaHoy() {
        return fechaHoy;
    }

    
    /**
     * @param fechaHoy the fechaHoy to set
     */
    public void setFechaHoy(String fechaHoy) {
        this.fechaHoy = fechaHoy;
    }
    

}
