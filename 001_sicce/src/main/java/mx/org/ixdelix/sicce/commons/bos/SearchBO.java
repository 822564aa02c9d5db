/*
 * Looks up a citizen by voter key, first in the nominal list and then in a fixed series of
 * restriction lists, and returns the matching record with its ciphered columns turned back into
 * readable values. Each search method builds its own DAOs from the stored properties path and its
 * own Cifrador from the stored key, so an instance keeps no database state between calls. Inputs
 * are ciphered before they reach a DAO, and the bytes a DAO returns are deciphered into the plain
 * setters of the same DTO before it is returned. searchCiudadano also sets an origin constant
 * naming the list that matched, and it stops at the first list that matches.
 */
package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.database.dao.Credencial03DAO;
import mx.org.ixdelix.sicce.commons.database.dao.DatosPersonalesIrregularesDAO;
import mx.org.ixdelix.sicce.commons.database.dao.DefuncionesDAO;
import mx.org.ixdelix.sicce.commons.database.dao.DocumentacionApocrifaDAO;
import mx.org.ixdelix.sicce.commons.database.dao.DomicilioIrregularDAO;
import mx.org.ixdelix.sicce.commons.database.dao.DuplicadosDAO;
import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.ListasGeograficoDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.MenoresEdadDAO;
import mx.org.ixdelix.sicce.commons.database.dao.NoRecogieronDAO;
import mx.org.ixdelix.sicce.commons.database.dao.PerdidaNacionalidadDAO;
import mx.org.ixdelix.sicce.commons.database.dao.PerdidaVigenciaDAO;
import mx.org.ixdelix.sicce.commons.database.dao.ResidentesExtranjeroDAO;
import mx.org.ixdelix.sicce.commons.database.dao.RobadosDAO;
import mx.org.ixdelix.sicce.commons.database.dao.SuspensionDerechosDAO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class SearchBO {
    
    /**
     * Handed to every DAO constructor in this class; only the two-argument constructor sets it and
     * nothing changes it afterwards, so one instance always queries the same database.
     */
    private String dbPropertiesPath = null;
    /**
     * Passed to each new Cifrador; search inputs are ciphered with it before the DAO call and
     * result bytes are deciphered with it, so both directions rely on this one key.
     */
    private PersonalKeySICCE llave = null;
    
    /**
     * Business Object constructor. Stores the DB properties path and the
     * personal key used for ciphering.
     * 
     * @param dbPropertiesPath Path to the DB properties file.
     * @param llave            A personal key for ciphering purposes.
     */    
    public SearchBO(String dbPropertiesPath, PersonalKeySICCE llave) {
        this.dbPropertiesPath = dbPropertiesPath;
        this.llave = llave;
    }
    
    /**
     * Leaves both fields null; searchSentencia is the only method here that reads neither of them.
     */
    public SearchBO() {
        
    }
    
    /**
     * Functionality to search an officer in the ListaNominal using its voter identifier.
     * The result will be deciphered using the same personal key that was used 
     * to actually cipher the data.
     * 
     * @param clave Voter identifier
     * @param ocr OCR identifier
     * @return The search result (deciphered), or null if not found
     */    
    public ListaNominalDTOImpl searchFuncionarios(String clave, String ocr) {
                    
        // A new DAO on every call; nothing is cached on the instance between searches.
        ListaNominalDAOImpl daoLN = new ListaNominalDAOImpl(dbPropertiesPath);
        
        Cifrador cipher = new Cifrador(this.llave);
        // Only the voter key is ciphered; the OCR value is passed to findComplete as plain text.
        byte[] claveElectorCifrada = cipher.cifrar(clave);
        
        // This findComplete overload takes the ciphered key plus the plain OCR, so the OCR is part
        // of the lookup here, unlike in searchCiudadano.
        ListaNominalDTOImpl ciudadano = daoLN.findComplete(claveElectorCifrada, ocr);
        
        if (ciudadano != null) {
            // Copies each ciphered column into its plain setter; section and circumscription are
            // not filled in by this method, unlike in searchCiudadano.
            ciudadano.setClaveElector(cipher.descifrar(ciudadano.getClaveElectorBytes()));
            ciudadano.setApellidoPaterno(cipher.descifrar(ciudadano.getApellidoPaternoBytes()));
            ciudadano.setApellidoMaterno(cipher.descifrar(ciudadano.getApellidoMaternoBytes()));
            ciudadano.setNombre(cipher.descifrar(ciudadano.getNombreBytes()));
            // Integer.valueOf throws NumberFormatException if the deciphered text is not a decimal
            // number, so the state and district columns must decipher to digits.
            ciudadano.setIdEstado(Integer.valueOf(cipher.descifrar(ciudadano.getIdEstadoBytes())));
            ciudadano.setIdDistrito(Integer.valueOf(cipher.descifrar(ciudadano.getIdDistritoBytes())));
            // A match in the nominal list always carries the no-restriction origin; this method
            // never checks the restriction lists.
            ciudadano.setOrigen(GenericConstants.RESTRICCION_NINGUNA);
        } 
        
        // Null when findComplete found nothing; callers must handle that case, unlike with
        // searchRepresentante.
        return ciudadano;        
    }
    
    /**
     * Functionality that will search a ciudadano in all available lists 
     * and return a ciudadano object 
     * 
     * @param idEstado   Federal entity number
     * @param claveElector Voter identifier
     * @param ocr OCR identifier
     * @return ListaNominalDTO containing the search results
     */    
    public ListaNominalDTO searchCiudadano(String idEstado, String claveElector, 
                                           String ocr) {

        // All fifteen DAOs are created up front, even though the search returns as soon as the
        // first list matches.
        ListaNominalDAOImpl daoLN = new ListaNominalDAOImpl(dbPropertiesPath);
        NoRecogieronDAO daoNR = new NoRecogieronDAO(dbPropertiesPath);
        DefuncionesDAO daoDEF = new DefuncionesDAO(dbPropertiesPath);
        DuplicadosDAO daoDUP = new DuplicadosDAO(dbPropertiesPath);
        PerdidaVigenciaDAO daoPV = new PerdidaVigenciaDAO(dbPropertiesPath);
        RobadosDAO daoROB = new RobadosDAO(dbPropertiesPath);
        SuspensionDerechosDAO daoSUSP = new SuspensionDerechosDAO(dbPropertiesPath);
        ResidentesExtranjeroDAO daoRE = new ResidentesExtranjeroDAO(dbPropertiesPath);
        Credencial03DAO daoCVE03 = new Credencial03DAO(dbPropertiesPath);
        PerdidaNacionalidadDAO daoPN = new PerdidaNacionalidadDAO(dbPropertiesPath);
        MenoresEdadDAO daoME = new MenoresEdadDAO(dbPropertiesPath);
        DocumentacionApocrifaDAO daoDA = new DocumentacionApocrifaDAO(dbPropertiesPath);
        DomicilioIrregularDAO daoDI = new DomicilioIrregularDAO(dbPropertiesPath);
        DatosPersonalesIrregularesDAO daoDPI = new DatosPersonalesIrregularesDAO(dbPropertiesPath);
        ListasGeograficoDAOImpl daoLG = new ListasGeograficoDAOImpl(dbPropertiesPath);
        
        ListaNominalDTO ln = null;
            
        // Both state and voter key are ciphered for the lookups; the OCR stays plain because it is
        // only compared after a nominal-list match.
        Cifrador cipher = new Cifrador(llave);
        byte[] idEstadoCifrada = cipher.cifrar(idEstado);
        byte[] claveElectorCifrada = cipher.cifrar(claveElector);
        
        // idEstado is parsed as a plain integer here, so a non-numeric value throws
        // NumberFormatException before any list is searched. The circumscription is fetched once
        // and attached to whichever record is returned.
        Integer circunscripcion = daoLG.getCircunscripcion(Integer.valueOf(idEstado));                
        
        // The nominal list is searched by ciphered state and key only; the OCR is checked
        // afterwards so that a key with a different OCR still counts as found.
        ln = daoLN.findComplete(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {            
            // A case-insensitive comparison, so "abc" matches "ABC". A differing OCR, or a null
            // ocr argument, marks the record with RESTRICION_NO_ULTIMA instead of no restriction.
            if (!ln.getOcr().equalsIgnoreCase(ocr)) {
                ln.setOrigen(GenericConstants.RESTRICION_NO_ULTIMA);
            } else {
                ln.setOrigen(GenericConstants.RESTRICCION_NINGUNA);
            }
            // The same seven fields are deciphered in every branch below; a new column added to
            // one branch should be added to all of them.
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            // Section is deciphered here, and Integer.valueOf needs the deciphered text to be a
            // decimal number.
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            // String.valueOf on a null Integer yields the text "null", so a missing
            // circumscription appears as that string rather than as null.
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            // A nominal-list hit takes priority over every restriction list, whatever those lists
            // hold for the same key.
            return ln;
        }
                
        // The restriction lists are tried in a fixed order and the first match wins. For example,
        // a key present in both the stolen list and the death list comes back with
        // RESTRICION_ROBADA, because the stolen list is searched first. Reordering these blocks
        // changes which origin is reported.
        ln = daoNR.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICION_NO_RECOGIERON);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }

            // Stolen credentials are checked before suspensions, duplicates and deaths.
            ln = daoROB.buscar(idEstadoCifrada, claveElectorCifrada);
            if (ln!=null) {
                ln.setOrigen(GenericConstants.RESTRICION_ROBADA);
                ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
                ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
                ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
                ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
                ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
                ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
                ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
                ln.setCircunscripcion(String.valueOf(circunscripcion));                
                return ln;
            }
            
        // Each buscar receives the same ciphered state and key arrays built once above.
        ln = daoSUSP.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICION_SUSPENCION);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));            
            return ln;
        }
        
        // Duplicates rank after suspensions and before deaths in this order.
        ln = daoDUP.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICION_DUPLICADO);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Death records are checked only after the stolen, suspension and duplicate lists have all
        // missed.
        ln = daoDEF.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICION_DEFUNCION);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // From here on, each block is reached only if every list above returned null.
        ln = daoPV.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICION_PERDIDA_V);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Residents abroad carry their own origin constant, RESTRICCION_RESIDENTES_E.
        ln = daoRE.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_RESIDENTES_E);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Same field handling as the other branches; only the DAO and the origin constant differ.
        ln = daoCVE03.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_CREDENCIAL_03);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Loss of nationality is checked after the credential list and before minors.
        ln = daoPN.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_PERDIDA_N);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Minors are checked near the end, after the nationality list.
        ln = daoME.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_MENORES_EDAD);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
        
        // Apocryphal documentation is checked after minors.
        ln = daoDA.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_DOC_APOCRIFA);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
                
        // Irregular-address records rank after apocryphal documentation.
        ln = daoDI.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_DOM_IRREGULAR);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
                
        // The last list tried; irregular personal data is reported only when no earlier list
        // matched.
        ln = daoDPI.buscar(idEstadoCifrada, claveElectorCifrada);
        if (ln!=null) {
            ln.setOrigen(GenericConstants.RESTRICCION_DAT_IRREGULARES);
            ln.setClaveElector(cipher.descifrar(ln.getClaveElectorBytes()));
            ln.setNombre(cipher.descifrar(ln.getNombreBytes()));
            ln.setApellidoPaterno(cipher.descifrar(ln.getApellidoPaternoBytes()));
            ln.setApellidoMaterno(cipher.descifrar(ln.getApellidoMaternoBytes()));
            ln.setIdEstado(Integer.valueOf(cipher.descifrar(ln.getIdEstadoBytes())));
            ln.setIdDistrito(Integer.valueOf(cipher.descifrar(ln.getIdDistritoBytes())));
            ln.setSeccion(Integer.valueOf(cipher.descifrar(ln.getSeccionBytes())));
            ln.setCircunscripcion(String.valueOf(circunscripcion));
            return ln;
        }
            
        // Reached only when all fourteen searches returned null, so this returns null.
        return ln;
    }        
    
    /**
     * Functionality to search a Representative in the ListaNominal using its voter identifier.
     * The result will be deciphered using the same personal key that was used 
     * to actually cipher the data. If not found, a new object holding the
     * given identifiers is returned.
     * 
     * @param clave Voter identifier
     * @param ocr OCR identifier
     * @return The search result (deciphered)  
     */ 
    public ListaNominalDTOImpl searchRepresentante(String clave, String ocr) {

        // As in searchFuncionarios, the OCR goes to findComplete in plain text and only the key is
        // ciphered.
        ListaNominalDAOImpl daoLN = new ListaNominalDAOImpl(dbPropertiesPath);
        
        Cifrador cipher = new Cifrador(this.llave);
        byte[] claveElectorCifrada = cipher.cifrar(clave);
        
        // A match requires both the ciphered key and the OCR to agree.
        ListaNominalDTOImpl ciudadano = daoLN.findComplete(claveElectorCifrada, ocr);
        
        if (ciudadano != null) {
            ciudadano.setClaveElector(cipher.descifrar(ciudadano.getClaveElectorBytes()));
            ciudadano.setApellidoPaterno(cipher.descifrar(ciudadano.getApellidoPaternoBytes()));
            ciudadano.setApellidoMaterno(cipher.descifrar(ciudadano.getApellidoMaternoBytes()));
            ciudadano.setNombre(cipher.descifrar(ciudadano.getNombreBytes()));
            ciudadano.setIdEstado(Integer.valueOf(cipher.descifrar(ciudadano.getIdEstadoBytes())));
            ciudadano.setIdDistrito(Integer.valueOf(cipher.descifrar(ciudadano.getIdDistritoBytes())));
            // A found record always gets the no-restriction origin; restriction lists are not
            // consulted here.
            ciudadano.setOrigen(GenericConstants.RESTRICCION_NINGUNA);
        } else {
            // Unlike searchFuncionarios, a miss never yields null. A fresh DTO carries the given
            // key and OCR, and its name, state and district are left at whatever a new
            // ListaNominalDTOImpl holds.
            ciudadano = new ListaNominalDTOImpl();
            // Both the ciphered bytes and the plain key are stored, so later code can read the key
            // either way without a match.
            ciudadano.setClaveElectorBytes(claveElectorCifrada);
            ciudadano.setClaveElector(clave);
            ciudadano.setOcr(ocr);
            ciudadano.setOrigen(GenericConstants.RESTRICCION_NINGUNA);
        }

        return ciudadano;        
    }
    
    
    /**
     * Performs no lookup and reads neither field. It returns a new DTO whose only value set here
     * is the no-restriction origin.
     */
    public ListaNominalDTOImpl searchSentencia() {
    	ListaNominalDTOImpl ciudadano = new ListaNominalDTOImpl();
    	ciudadano.setOrigen(GenericConstants.RESTRICCION_NINGUNA);
    	return ciudadano;
    }
      
}
