package mx.org.ixdelix.sicce.commons.interfaces.dao;

import java.util.List;

import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.exceptions.DatosCasillaDAOException;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;

public interface DatosCasillaDAO {

    /**
     * <p>
     * Obtiene la lista de casillas registradas en la base de datos
     * </p>
     * 
     * @return Una lista de Objetos <code>CasillaRegistrable</code>
     * @throws DatosCasillaDAOException
     *             Cuando ocurre un error accediendo a la base de datos
     */
    List< CasillaRegistrable > getDatosCasilla() throws DatosCasillaDAOException;

    /**
     * Each overload adds one more key, always in the order state, district, section, casilla. The
     * result still comes back as a list.
     */
    List< CasillaRegistrable > getDatosCasilla( int idEstado ) throws DatosCasillaDAOException;

    List< CasillaRegistrable > getDatosCasilla( int idEstado, int idDistrito ) throws DatosCasillaDAOException;

    List< CasillaRegistrable > getDatosCasilla( int idEstado, int idDistrito, int seccion ) throws DatosCasillaDAOException;

    List< CasillaRegistrable > getDatosCasilla( int idEstado, int idDistrito, int seccion, int idCasilla ) throws DatosCasillaDAOException;

    /**
     * Installation data travels as DatosInstalacionDTO, not CasillaRegistrable, and these methods
     * declare no checked exception.
     */
    void insertDatosCasillaInstalacion( DatosInstalacionDTO datosCasilla );

    void updateDatosCasillaInstalacion( DatosInstalacionDTO datosCasilla );

    DatosInstalacionDTO getDatosCasillaInstalacion();

    Integer countRecords();

}
