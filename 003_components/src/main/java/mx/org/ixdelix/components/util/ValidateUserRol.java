/*
 * Keeps one shared instance whose two maps link each system name to its rolesConsulta and
 * rolesCaptura role names, read from a roles.xml file. loadXML fills both maps by walking each
 * sistema element, its nombre text and the rol entries under roles-consulta and roles-captura.
 * isValidUser separately checks whether a user's comma-separated role string holds a given
 * profile, and it reads only that string, not the maps.
 */
package mx.org.ixdelix.components.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import mx.org.ixdelix.components.dto.DTOUsuario;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ValidateUserRol 
{
    /**
     * The instance is created when the class initializes, so getInstance needs no locking and
     * every caller shares the same maps.
     */
    private static ValidateUserRol INSTANCE = new ValidateUserRol();
    private HashMap<String, ArrayList> rolesConsulta = new HashMap<String, ArrayList>();
    private HashMap<String, ArrayList> rolesCaptura = new HashMap<String, ArrayList>();
    private static Logger logger = Logger.getLogger(ValidateUserRol.class.getName());
    
    private ValidateUserRol()
    {
        
    }
    
    public static ValidateUserRol getInstance()
    {
        return ValidateUserRol.INSTANCE;
    }
    
    private void loadXML() throws Exception
    {
      // The path is built from the catalina.home system property, and if that property is unset
      // the string begins with "null".
      String file =  System.getProperty("catalina.home")
                    + File.separator
                    + "common" + File.separator
                    + "classes" + File.separator
                    + "roles.xml";
      
      File xmlFile = new File(file);
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // no external entities or external DTDs
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        docBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        Document doc = docBuilder.parse (xmlFile);
 
        // normalize text representation
        doc.getDocumentElement ().normalize ();
 
        // get a nodelist of elements
        NodeList listaSistemas = doc.getElementsByTagName("sistema");
 
        for(int s=0; s<listaSistemas.getLength() ; s++)
        {
            Node primerSistema = listaSistemas.item(s);
            String nombre = "";
            ArrayList<String> listaConsulta = new ArrayList<String>();
            ArrayList<String> listaCaptura = new ArrayList<String>();
            
            if(primerSistema.getNodeType() == Node.ELEMENT_NODE)
            {
                Element elementoPrimerSistema = (Element)primerSistema;
                // Only the first nombre descendant is used, and a sistema whose nombre is missing
                // or empty fails with a NullPointerException when its text node is read.
                NodeList listaNodoPrimerSistema = elementoPrimerSistema.getElementsByTagName("nombre");
                Element nodoPrimerSistema = (Element)listaNodoPrimerSistema.item(0);
                NodeList nombrePrimerSistema = nodoPrimerSistema.getChildNodes();
                nombre = ((Node)nombrePrimerSistema.item(0)).getNodeValue().trim();
                
                listaConsulta = new ArrayList<String>();
                listaCaptura = new ArrayList<String>();
                
                NodeList rolesConsulta = elementoPrimerSistema.getElementsByTagName("roles-consulta");
                
                for(int j=0; j < rolesConsulta.getLength() ; j++)
                {
                    Node rol = rolesConsulta.item(j);
                    if (rol.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element rolNodo = (Element)rol;
                        // getElementsByTagName searches all descendants, so rol elements at any
                        // depth are collected. Several roles-consulta blocks in one sistema add to
                        // the same list in document order.
                        NodeList listaNodo = rolNodo.getElementsByTagName("rol");
                        //por cada rol que encuentra
                        for(int i=0; i<listaNodo.getLength() ; i++)
                        {
                            Element elementoRol = (Element)listaNodo.item(i);
                            NodeList rolList = elementoRol.getChildNodes();
                            // Each value is trimmed, so "<rol> admin </rol>" is stored as "admin".
                            listaConsulta.add(((Node)rolList.item(0)).getNodeValue().trim());
                        }
                    }
                }
                
                NodeList rolesCaptura = elementoPrimerSistema.getElementsByTagName("roles-captura");
                for(int j=0; j < rolesCaptura.getLength() ; j++)
                {
                    Node rol = rolesCaptura.item(j);
                    if (rol.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element rolNodo = (Element)rol;
                        NodeList listaNodo = rolNodo.getElementsByTagName("rol");
                        //por cada rol que encuentra
                        for(int i=0; i<listaNodo.getLength() ; i++)
                        {
                            Element elementoRol = (Element)listaNodo.item(i);
                            NodeList rolList = elementoRol.getChildNodes();
                            listaCaptura.add(((Node)rolList.item(0)).getNodeValue().trim());
                        }
                    }
                }
                    
            }
            
            //lista de roles para cosulta y  captura de un sistema a almacenar en el hashmap
            rolesConsulta.put( nombre,  listaConsulta );
            // A later sistema with the same nombre replaces the earlier lists in both maps.
            rolesCaptura.put(nombre, listaCaptura);
            
        }
    }
    
    public boolean isValidUser(DTOUsuario usuario, String perfil)
    {
        // Splits only on commas, skips empty tokens and does not trim them. With roles
        // "ADMIN,captura" and perfil "admin", the first token matches ignoring case and the method
        // returns true, but " admin" with a leading space would not match.
        StringTokenizer st = new StringTokenizer( usuario.getRoles(), "," );
        String rol = "";
        while( st.hasMoreTokens() ) 
        {
            rol = st.nextToken();
            if ( rol.equalsIgnoreCase(perfil))
                return true;
        }
        // Also reached when the roles string is empty or holds only commas.
        return false;
    }
   

}
