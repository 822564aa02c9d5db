/*
 * The constructor fills 33 per-state slots from the states returned by BSDFramework. While filling
 * them it counts every district and notes whether any has district id 0, and those two values
 * later decide getTipoJunta. The lookup methods read the slots by state index, and
 * getFirstDistrito scans them from slot 0 upward.
 */
package mx.org.ixdelix.components.geografico;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import mx.org.ixdelix.components.delegate.BSDException;
import mx.org.ixdelix.components.delegate.BSDFrameworkInterface;
import mx.org.ixdelix.components.dto.DTODistritos;
import mx.org.ixdelix.components.dto.DTODistritosId;
import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.factory.ObjectFactory;

import org.apache.log4j.Logger;

/**
 * Singleton holding districts per state in slots indexed by idEstado, loaded once from
 * BSDFramework. A failed load is not kept, so the next getInstance reads again.
 */
public class Distritos {

	private static Logger logger = Logger.getLogger(Distritos.class.getName());
    private ArrayList distritos;
	
    private static Distritos INSTANCE = null;
    private String TIPO_DE_JUNTA = null;
    
    /**
     * Counts only districts read from BSDFramework; the synthetic slot-0 entry is not counted.
     */
    private int TOTAL_DISTRITOS = 0;
    /**
     * Set when any loaded district has idDistrito 0.
     */
    private boolean HAY_JUNTAS_LOCALES = false;
    
    public static synchronized Distritos getInstance(){
    	if(INSTANCE == null){
    		Distritos nuevo = new Distritos();
    		// A null list marks a failed load. The caller still receives that unloaded instance,
    		// but it is not cached.
    		if(nuevo.distritos == null){
    			return nuevo;
    		}
    		INSTANCE = nuevo;
    	}
		return INSTANCE;
	}
    	
	private Distritos(){
		try {
				initDistritos();
		}
		catch(Exception e){
			logger.error("Error ejecutar el constructor "+ FormattingError.displayError(e,this.getClass().getName()));
			// initDistritos assigns the list before loading, so clearing it here keeps a
			// half-filled list from looking loaded. Any exception ends up here, not only
			// BSDException.
			distritos = null;
		}
	}	
	
	private void initDistritos() throws Exception{
		try {
			distritos = new ArrayList();
			// Slots run from 0 to 32. Slot 0 is filled only by the central entry below or by an
			// empty state set.
			for(int i=0; i<33; i++){
				distritos.add(i, new ArrayList());
			}
			BSDFrameworkInterface bp = (BSDFrameworkInterface)ObjectFactory.getObjectFactory("mx.org.ixdelix.components.delegate.BSDFramework");
			ArrayList collection = (ArrayList)bp.getEstados();
			for(int i=0; i<collection.size(); i++){
				DTOEstados estados = (DTOEstados)collection.get(i);		
				setDistritos(estados.getDistritoses());
			}

		    // With 331 or more loaded districts, slot 0 is replaced by one synthetic entry with
		    // state and district id 0, which getFirstDistrito then returns first.
		    if(TOTAL_DISTRITOS >= 331){
		    	DTODistritos dto = new DTODistritos();
		    	dto.getId().setIdEstado(0);
				dto.getId().setIdDistrito(0);
				dto.getDTOEstados().setIdEstado(0);
				dto.getDTOEstados().setNombreEstado("OFICINAS CENTRALES");
				dto.getDTOEstados().setAbreviatura("OFICINAS CENTRALES");
				dto.setCabeceraDistrital("OFICINAS CENTRALES");
				ArrayList ar = new ArrayList();
				ar.add(dto);
	        	distritos.set(0, ar);
		    }
		}
		catch(BSDException e){
	        logger.error("ERROR: No pueden obtener los datos de distritos "+FormattingError.displayError(e,this.getClass().getName()));
	        throw e;
		}
		
	}
	
	public Collection getAllDistritos(){
        return distritos;
    }
	
	public Collection getDistritos(int edo){
		// An edo outside 0 to 32 throws IndexOutOfBoundsException.
		return (ArrayList)distritos.get(edo); 
	}
	
	public DTODistritos getDistritos(int edo,int dto){
		DTODistritosId id = new DTODistritosId();
		id.setIdEstado(edo);
		id.setIdDistrito(dto);
		ArrayList arrayEdo = (ArrayList)distritos.get(edo); 
		DTODistritos dtoDto = null;
		// If no id matches, null is returned.
		for(int i=0;i<arrayEdo.size();i++){
			dtoDto = (DTODistritos)arrayEdo.get(i);
			// Matching relies on the equals of DTODistritosId.
			if(dtoDto.getId().equals(id)){
				return dtoDto;
			}
		}

		return null;
	}
 
	private void setDistritos(Set <DTODistritos>set){
		if(set != null){
			ArrayList bridge = new ArrayList();
			Iterator it = set.iterator();
			int i = 0;
			while(it.hasNext()){
				DTODistritos dto = (DTODistritos)it.next();
				TOTAL_DISTRITOS++;
				// The slot is taken from the last district iterated, so the whole set is filed
				// under that state. An empty set leaves i at 0 and replaces slot 0 with an empty
				// list.
				i = dto.getId().getIdEstado();
				if(dto.getId().getIdDistrito() == 0){
					// Districts with id 0 take the state name as their cabecera.
					dto.setCabeceraDistrital(dto.getDTOEstados().getNombreEstado());
					HAY_JUNTAS_LOCALES = true;
				}
				bridge.add(dto);
			}
			distritos.set(i, bridge);
		}
	}
	
	public String getTipoJunta(){
		if(HAY_JUNTAS_LOCALES){
			// For example, 332 loaded districts with at least one zero-id district give O, and 331
			// give L. With no zero-id district the result is D at any total.
			if(TOTAL_DISTRITOS >= 332){
				return "O";
			}
			else{
				return "L";
			}
		}
		else{
			return "D";
		}
		
	}
	
	public DTODistritos getFirstDistrito(){
		for(int i = 0; i < distritos.size(); i++){
			ArrayList dtos = (ArrayList)distritos.get(i);
			for(int j = 0; j < dtos.size(); j++){
				DTODistritos voLoc = (DTODistritos)dtos.get(j);
				if(voLoc != null){
					return voLoc;
				}
			}
		}
		// Reached only when every slot is empty or holds only null entries.
		return new DTODistritos();
	}
}
