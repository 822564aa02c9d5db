package mx.org.ixdelix.components.dto;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Clase para el manejo de tráfico de información del
 * usuario para cada una de las peticiones que se le
 * hagan al sistema.
 *
 */
public class DTOUsuario extends DTOMaster {
    private String nombre;
    private String apellidos;
    private String nombreCompleto;
    private String genero;
    private String alias;
    private String uid;
    private String mail;
    private String mailhost;
    private String uidNumber;
    private String gidNumber;
    private String puesto;
    private String telefono;
    private String domicilio;
    private String codigoPostal;
    private String unidadOrganizacional;
    private String compania;
    private String estado;
    private String distrito;
    private String ciudad;
    private String telefonoMovil;
    private String organizacion;
    private String localidad;
    private String tratamiento;
    private String ip;
    private String curp;
    private String claveEmpleado;
    private String claveElector;
    private String rfc;
    private String roles;
    /**
     * Holds the bytes that getCertificado parses as X.509. It is null until setCertificado is
     * called.
     */
    private byte[] certificado;
    private String siglasTratamiento;

    /**
     * Sets every text field to "" except distrito and siglasTratamiento, which stay null and show
     * as "null" in toString.
     */
    public DTOUsuario() {

        nombre = "";
        apellidos = "";
        nombreCompleto = "";
        genero = "";
        alias = "";
        uid = "";
        mail = "";
        mailhost = "";
        uidNumber = "";
        gidNumber = "";
        puesto = "";
        telefono = "";
        domicilio = "";
        codigoPostal = "";
        unidadOrganizacional = "";
        compania = "";
        estado = "";
        ciudad = "";
        telefonoMovil = "";
        organizacion = "";
        localidad = "";
        tratamiento = "";
        ip = "";
        curp = "";
        claveEmpleado = "";
        claveElector = "";
        rfc = "";
        roles = "";
        // While certificado is null, getCertificado throws NullPointerException when it builds the
        // stream.
        certificado = null;
    }

    /**
     *
     * @param nombre
     * @param apellidos
     * @param nombreCompleto
     * @param genero
     * @param alias
     * @param uid
     * @param mail
     * @param mailhost
     * @param uidNumber
     * @param gidNumber
     * @param puesto
     * @param telefono
     * @param domicilio
     * @param codigoPostal
     * @param unidadOrganizacional
     * @param compania
     * @param estado
     * @param ciudad
     * @param telefonoMovil
     * @param organizacion
     * @param localidad
     * @param tratamiento
     * @param ip
     * @param curp
     * @param claveEmpleado
     * @param claveElector
     * @param rfc
     * @param roles
     */
    public DTOUsuario(String nombre,
            String apellidos,
            String nombreCompleto,
            String genero,
            String alias,
            String uid,
            String mail,
            String mailhost,
            String uidNumber,
            String gidNumber,
            String puesto,
            String telefono,
            String domicilio,
            String codigoPostal,
            String unidadOrganizacional,
            String compania,
            String estado,
            String ciudad,
            String telefonoMovil,
            String organizacion,
            String localidad,
            String tratamiento,
            String ip,
            String curp,
            String claveEmpleado,
            String claveElector,
            String rfc,
            String roles) {

        // Values are stored as given: unlike the setters, null is kept rather than turned into "".
        // distrito, siglasTratamiento and certificado are left null.
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.nombreCompleto = nombreCompleto;
        this.genero = genero;
        this.alias = alias;
        this.uid = uid;
        this.mail = mail;
        this.mailhost = mailhost;
        this.uidNumber = uidNumber;
        this.gidNumber = gidNumber;
        this.puesto = puesto;
        this.telefono = telefono;
        this.domicilio = domicilio;
        this.codigoPostal = codigoPostal;
        this.unidadOrganizacional = unidadOrganizacional;
        this.compania = compania;
        this.estado = estado;
        this.ciudad = ciudad;
        this.telefonoMovil = telefonoMovil;
        this.organizacion = organizacion;
        this.localidad = localidad;
        this.tratamiento = tratamiento;
        this.ip = ip;
        this.curp = curp;
        this.claveEmpleado = claveEmpleado;
        this.claveElector = claveElector;
        this.rfc = rfc;
        this.roles = roles;
    }

    /**
     * @return the alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @return the apellidos
     */
    public String getApellidos() {
        return apellidos;
    }

    /**
     * @return the ciudad
     */
    public String getCiudad() {
        return ciudad;
    }

    /**
     * @return the claveElector
     */
    public String getClaveElector() {
        return claveElector;
    }

    /**
     * @return the claveEmpleado
     */
    public String getClaveEmpleado() {
        return claveEmpleado;
    }

    /**
     * @return the codigoPostal
     */
    public String getCodigoPostal() {
        return codigoPostal;
    }

    /**
     * @return the compania
     */
    public String getCompania() {
        return compania;
    }

    /**
     * @return the curp
     */
    public String getCurp() {
        return curp;
    }

    /**
     * @return the domicilio
     */
    public String getDomicilio() {
        return domicilio;
    }

    /**
     * @return the genero
     */
    public String getGenero() {
        return genero;
    }

    /**
     * @return the gidNumber
     */
    public String getGidNumber() {
        return gidNumber;
    }

    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @return the localidad
     */
    public String getLocalidad() {
        return localidad;
    }

    /**
     * @return the mail
     */
    public String getMail() {
        return mail;
    }

    /**
     * @return the mailhost
     */
    public String getMailhost() {
        return mailhost;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @return the nombreCompleto
     */
    public String getNombreCompleto() {
        return nombreCompleto;
    }

    /**
     * @return the organizacion
     */
    public String getOrganizacion() {
        return organizacion;
    }

    /**
     * @return the puesto
     */
    public String getPuesto() {
        return puesto;
    }

    /**
     * @return the rfc
     */
    public String getRfc() {
        return rfc;
    }

    /**
     * @return the telefono
     */
    public String getTelefono() {
        return telefono;
    }

    /**
     * @return the telefonoMovil
     */
    public String getTelefonoMovil() {
        return telefonoMovil;
    }

    /**
     * @return the tratamiento
     */
    public String getTratamiento() {
        return tratamiento;
    }

    /**
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * @return the uidNumber
     */
    public String getUidNumber() {
        return uidNumber;
    }

    /**
     * @return the unidadOrganizacional
     */
    public String getUnidadOrganizacional() {
        return unidadOrganizacional;
    }

    /**
     * @param valor
     * <code>alias</code>
     */
    public void setAlias(String valor) {
        // This and the other setters taking valor store "" for null. A getter for one of these
        // fields returns null only when the many-argument constructor was passed null.
        this.alias = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>apellidos</code>
     */
    public void setApellidos(String valor) {
        this.apellidos = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>ciudad</code>
     */
    public void setCiudad(String valor) {
        this.ciudad = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>claveElector</code>
     */
    public void setClaveElector(String valor) {
        this.claveElector = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>claveEmpleado</code>
     */
    public void setClaveEmpleado(String valor) {
        this.claveEmpleado = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>codigoPostal</code>
     */
    public void setCodigoPostal(String valor) {
        this.codigoPostal = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>compania</code>
     */
    public void setCompania(String valor) {
        this.compania = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>curp</code>
     */
    public void setCurp(String valor) {
        this.curp = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>domicilio</code>
     */
    public void setDomicilio(String valor) {
        this.domicilio = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>genero</code>
     */
    public void setGenero(String valor) {
        this.genero = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>gidNumber</code>
     */
    public void setGidNumber(String valor) {
        this.gidNumber = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>ip</code>
     */
    public void setIp(String valor) {
        this.ip = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>localidad</code>
     */
    public void setLocalidad(String valor) {
        this.localidad = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>mail</code>
     */
    public void setMail(String valor) {
        this.mail = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>mailhost</code>
     */
    public void setMailhost(String valor) {
        this.mailhost = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>nombre</code>
     */
    public void setNombre(String valor) {
        this.nombre = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>nombreCompleto</code>
     */
    public void setNombreCompleto(String valor) {
        this.nombreCompleto = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>organizacion</code>
     */
    public void setOrganizacion(String valor) {
        this.organizacion = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>puesto</code>
     */
    public void setPuesto(String valor) {
        this.puesto = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>rfc</code>
     */
    public void setRfc(String valor) {
        this.rfc = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>telefono</code>
     */
    public void setTelefono(String valor) {
        this.telefono = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>telefonoMovil</code>
     */
    public void setTelefonoMovil(String valor) {
        this.telefonoMovil = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>tratamiento</code>
     */
    public void setTratamiento(String valor) {
        this.tratamiento = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>uid</code>
     */
    public void setUid(String valor) {
        this.uid = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>uidNumber</code>
     */
    public void setUidNumber(String valor) {
        this.uidNumber = valor == null ? "" : valor;
    }

    /**
     * @param valor
     * <code>unidadOrganizacional</code>
     */
    public void setUnidadOrganizacional(String valor) {
        this.unidadOrganizacional = valor == null ? "" : valor;
    }

    /**
     * Obtiene en valor de <code>estado</code>.
     *
     * @return <code>estado</code> en formato <code>String</code>.
     */
    public String getEstado() {
        return estado;
    }

    /**
     * Modifica el valor de <code>estado</code>.
     *
     * @param valor
     * Nombre del estado en formato <code>String</code>.
     */
    public void setEstado(String valor) {
        this.estado = valor == null ? "" : valor;
    }

    /**
     * Obtiene en valor de <code>roles</code>.
     *
     * @return <code>roles</code> en formato <code>String</code>.
     */
    public String getRoles() {
        return roles;
    }

    /**
     * Modifica el valor de <code>roles</code>.
     *
     * @param valor
     *
     * Nombre de los roles en formato <code>String</code>.
     */
    public void setRoles(String valor) {
        this.roles = valor == null ? "" : valor;
    }

    /**
     * @return the distrito
     */
    public String getDistrito() {
        return distrito;
    }

    /**
     * @param distrito the distrito to set
     */
    public void setDistrito(String distrito) {
        // Unlike most setters here, null is stored as is.
        this.distrito = distrito;
    }

    /**
     * Lists every field, with unset ones printed as "null". certificado is appended as an array
     * object, so the output shows its type and identity hash, not the bytes.
     */
    @Override
    public String toString() {
        StringBuilder cadena = new StringBuilder();
        cadena.append("{").
                append("nombre: ").append(this.nombre).
                append(" apellidos: ").append(this.apellidos).
                append(" nombreCompleto: ").append(this.nombreCompleto).
                append(" genero: ").append(this.genero).
                append(" alias: ").append(this.alias).
                append(" uid: ").append(this.uid).
                append(" mail: ").append(this.mail).
                append(" mailhost: ").append(this.mailhost).
                append(" uidNumber: ").append(this.uidNumber).
                append(" gidNumber: ").append(this.gidNumber).
                append(" puesto: ").append(this.puesto).
                append(" telefono: ").append(this.telefono).
                append(" domicilio: ").append(this.domicilio).
                append(" codigoPostal: ").append(this.codigoPostal).
                append(" unidadOrganizacional: ").append(this.unidadOrganizacional).
                append(" compania: ").append(this.compania).
                append(" estado: ").append(this.estado).
                append(" distrito: ").append(this.distrito).
                append(" ciudad: ").append(this.ciudad).
                append(" telefonoMovil: ").append(this.telefonoMovil).
                append(" organizacion: ").append(this.organizacion).
                append(" localidad: ").append(this.localidad).
                append(" tratamiento: ").append(this.tratamiento).
                append(" ip: ").append(this.ip).
                append(" curp: ").append(this.curp).
                append(" claveEmpleado: ").append(this.claveEmpleado).
                append(" claveElector: ").append(this.claveElector).
                append(" rfc: ").append(this.rfc).
                append(" siglasTratamiento: ").append(this.siglasTratamiento).
                append(" certificado: ").append(this.certificado).
                append(" roles: ").append(this.roles).
                append("}");
        return cadena.toString();
    }

    /**
     * @return the siglasTratamiento
     */
    public String getSiglasTratamiento() {
        return siglasTratamiento;
    }

    /**
     * @param siglasTratamiento the siglasTratamiento to set
     */
    public void setSiglasTratamiento(String siglasTratamiento) {
        // Stores null as is, like setDistrito.
        this.siglasTratamiento = siglasTratamiento;
    }

    /**
     * Obtiene el certificado en formato <code>java.security.cert.X509Certificate</code>
     * de la clase correspondiente para el manejo de certificados de
     * autenticaci&oacute;n.
     *
     * @return certificado en formato
     * <code>java.security.cert.X509Certificate</code>.
     * @throws Exception En caso de que ocurra un problema en la conversi&oacute;n
     * del certificado.
     */
    public X509Certificate getCertificado() throws Exception {
        // Parses the stored bytes again on each call and returns a new object. The bytes may hold
        // several certificates back to back, and only the last one is returned. An empty array
        // returns null. Malformed bytes, or trailing bytes that are not a certificate, make
        // generateCertificate throw CertificateException.
        X509Certificate cert = null;
        // A new factory is created on every call. getInstance throws CertificateException if no
        // installed provider offers X.509.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The stream holds no external resource, so leaving it unclosed releases nothing late.
        ByteArrayInputStream bais = new ByteArrayInputStream(certificado);
        // For ByteArrayInputStream, available() is exactly the unread byte count, so the loop
        // stops at the end of the data.
        while (bais.available() > 0) {
            cert = (X509Certificate) cf.generateCertificate(bais);
        }
        return cert;
    }

    /**
     * Keeps the caller's array without copying it, so later writes to that array change what
     * getCertificado parses. Null is accepted and makes getCertificado throw.
     */
    public void setCertificado(byte[] certificado) {
        this.certificado = certificado;
    }

    /**
     * Obtiene el valor del arreglo <code>byte[]</code> del certificado.
     *
     * @return arreglo de bytes
     */
    public byte[] getCertificadoBytes() {
        // Returns the stored array itself, or null when none was set. Writing to it changes the
        // certificate this object holds.
        return this.certificado;
    }
}
