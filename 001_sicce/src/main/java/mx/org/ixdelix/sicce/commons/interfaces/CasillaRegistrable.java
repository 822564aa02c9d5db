/*
 * Declares read and write accessors for one casilla record: state id and name, district, section,
 * casilla type and id, municipality id and name, domicilio and ubicacion. DatosCasillaDAO returns
 * lists of this type.
 */
package mx.org.ixdelix.sicce.commons.interfaces;

public interface CasillaRegistrable
{

	Integer getIdEstado();

	void setIdEstado( Integer idEstado );

	String getNomEstado();

	void setNomEstado( String nomEstado );

	Integer getIdDistrito();

	void setIdDistrito( Integer idDistrito );

	Integer getSeccion();

	void setSeccion( Integer seccion );

	String getTipoCasilla();

	void setTipoCasilla( String tipoCasilla );

	Integer getIdCasilla();

	void setIdCasilla( Integer idCasilla );

	Integer getIdMunicipio();

	void setIdMunicipio( Integer idMunicipio );

	String getNomMunicipio();

	void setNomMunicipio( String nomMunicipio );

	String getDomicilio();

	void setDomicilio( String domicilio );

	String getUbicacion();

	void setUbicacion( String ubicacion );

}
