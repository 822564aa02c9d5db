package mx.org.ixdelix.sicce.main;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.pdfacta.PDFActaConstructor;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

public class ActaPDF {
	public static void main(String[] args) {
		// Both folder paths end in a backslash because file names are appended to them directly.
		String propertiesPath = "C:\\usr\\";
		String generacionPath = "C:\\usr\\actas\\";
		// Used only to build the path of the image handed to the PDF constructor.
		String realPath = "C:\\Program Files (x86)\\Apache Software Foundation\\Tomcat 6.0\\webapps\\sicce2012";
		
		/*PRUEBA CON DATOS DE CASILLA*/
		DatosCasillaDAOImpl daoDC = new DatosCasillaDAOImpl(propertiesPath+"sicce.properties");
		DatosInstalacionDTO datosCasilla = new DatosInstalacionDTO();
		// A null result would throw at the next line, and main has no handler around it.
		datosCasilla = daoDC.getDatosCasillaInstalacion();
		System.out.println("estado:"+datosCasilla.getNomEstado());
		System.out.println("distrito:"+datosCasilla.getIdDistrito());
		System.out.println("seccion:"+datosCasilla.getSeccion());
		System.out.println("id casilla:"+datosCasilla.getIdCasilla());
		System.out.println("ubicacion:"+datosCasilla.getUbicacion());
	
		// searchKey finds the key file and loadKey reads it. getPersonalKeySICCE is called only
		// after that, so the cipher gets the loaded key.
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		File path = keyGen.searchKey();						
		keyGen.loadKey(path);		
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());
		
		DatosElectorDAOImpl daoDE = new DatosElectorDAOImpl(propertiesPath+"sicce.properties");
		List<DatosElectorDTO> listValues = new ArrayList<>();
		// Each voter in this list carries its fields as encrypted bytes, which the loop below
		// turns into strings.
		listValues = daoDE.getListaVotantes();	
		
		Iterator it = listValues.iterator();
		DatosElectorDTO elm = new DatosElectorDTO();
                
		while(it.hasNext()){
			
			elm = (DatosElectorDTO)it.next();
			// Sets the consecutive number from its numeric value. The name, voter key, state,
			// district and section are decrypted.
			elm.setConsecutivoString(String.valueOf(elm.getConsecutivoInteger()));
			elm.setNombreString(cipher.descifrar(elm.getNombreBytes()));
			elm.setApellidoPaternoString(cipher.descifrar(elm.getApellidoPaternoBytes()));
			elm.setApellidoMaternoString(cipher.descifrar(elm.getApellidoMaternoBytes()));
			elm.setClaveElectorString(cipher.descifrar(elm.getClaveElectorBytes()));
			elm.setIdEstadoString(cipher.descifrar(elm.getIdEstadoBytes()));
			elm.setIdDistritoString(cipher.descifrar(elm.getIdDistritoBytes()));
			elm.setSeccionString(cipher.descifrar(elm.getSeccionBytes()));
			
			// Any field still null becomes "". Without this, string concatenation would print
			// "null", and the PDF would get null strings.
			elm.setConsecutivoString(elm.getConsecutivoString() == null ? "" : elm.getConsecutivoString());
			elm.setNombreString(elm.getNombreString() == null ? "" : elm.getNombreString());
			elm.setApellidoPaternoString(elm.getApellidoPaternoString() == null ? "" : elm.getApellidoPaternoString());
			elm.setApellidoMaternoString(elm.getApellidoMaternoString() == null ? "" : elm.getApellidoMaternoString());
			elm.setClaveElectorString(elm.getClaveElectorString() == null ? "" : elm.getClaveElectorString());
			elm.setIdEstadoString(elm.getIdEstadoString() == null ? "" : elm.getIdEstadoString());
			elm.setIdDistritoString(elm.getIdDistritoString() == null ? "" : elm.getIdDistritoString());
			elm.setSeccionString(elm.getSeccionString() == null ? "" : elm.getSeccionString());
			// The five ballot fields below are not decrypted here; they are only defaulted to "".
			elm.setDiputadosMRString(elm.getDiputadosMRString() == null ? "" : elm.getDiputadosMRString());
			elm.setDiputadosRPString(elm.getDiputadosRPString() == null ? "" : elm.getDiputadosRPString());
			elm.setSenadoresMRString(elm.getSenadoresMRString() == null ? "" : elm.getSenadoresMRString());
			elm.setSenadoresRPString(elm.getSenadoresRPString() == null ? "" : elm.getSenadoresRPString());
			elm.setPresidenteString(elm.getPresidenteString() == null ? "" : elm.getPresidenteString());
			
			System.out.println(elm.getConsecutivoString()+" "+
							   elm.getApellidoPaternoString()+" "+
							   elm.getApellidoMaternoString()+" "+
							   elm.getNombreString()+" "+
							   elm.getClaveElectorString()+" "+
							   elm.getIdEstadoString()+" "+
							   elm.getIdDistritoString()+" "+
							   elm.getDiputadosMRString()+" "+
							   elm.getDiputadosRPString()+" "+
							   elm.getSenadoresMRString()+" "+
							   elm.getSenadoresRPString()+" "+
							   elm.getPresidenteString());
					
		}
		
		// listValues holds the DTOs changed in the loop, so the PDF receives the decrypted and
		// defaulted strings.
		PDFActaConstructor acta = new PDFActaConstructor(generacionPath+"acta_electores.pdf",
   										   	 			 listValues, 
	   										  			 datosCasilla, 
	   										  			 realPath+"\\html\\img\\escnal_bn.gif");   
		acta.generarActa();
		
		/*ABRIR PDF*/		
		try{		
			// Asks Windows to open the PDF at the same path that generarActa wrote, using its
			// associated viewer. exec does not wait for the viewer.
			Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler "+generacionPath+"acta_electores.pdf");
		}catch(Exception e){
			// A failure to open is only printed; the generated PDF stays on disk.
			e.printStackTrace();				
		}
	}
}
