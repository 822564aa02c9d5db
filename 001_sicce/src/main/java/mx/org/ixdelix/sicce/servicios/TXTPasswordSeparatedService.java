/*
 * Generates three passwords for each casilla (operator, functionary and site) and returns them as
 * Carta objects, writing one plain text file per casilla with the three passwords. Each
 * obtenerPasswords overload fills listaCasillas, either from the DAO at a chosen level of
 * filtering or from a caller's list, then calls generateList, which rebuilds listaCartas. The DAO
 * exists only after setDataBaseProperties, so that setter must run before any overload that
 * queries the database. The operation mode and the output file prefix are held in fields and read
 * on each generation.
 */
package mx.org.ixdelix.sicce.servicios;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import mx.org.ixdelix.sicce.commons.bos.SeedFuncionario;
import mx.org.ixdelix.sicce.commons.bos.SeedOperador;
import mx.org.ixdelix.sicce.commons.bos.SeedPassword;
import mx.org.ixdelix.sicce.commons.bos.SeedSitio;
import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.pdfpasswords.Carta;
import mx.org.ixdelix.sicce.commons.pdfpasswords.PDFCartaConstructor;
import mx.org.ixdelix.sicce.commons.security.SystemPassword;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class TXTPasswordSeparatedService {
    
    /**
     * Passed to every seed before it is generated, so changing it changes all passwords produced
     * afterwards.
     */
    private Integer operationMode = GenericConstants.SEED_MODE_FINAL;
    private String dataBaseProperties = null;
    private List<Carta> listaCartas = null;
    private List<CasillaRegistrable> listaCasillas = null;
    /**
     * Stays null until setDataBaseProperties is called; the overloads that read from the database
     * dereference it directly.
     */
    DatosCasillaDAOImpl dao = null;
    /**
     * Used as a raw prefix with no separator added, so a directory prefix must end in one: "/out/"
     * with casilla 9, 3, 1205, 1 gives "/out/9_3_1205_1.txt".
     */
    private String file = null;
    
    public TXTPasswordSeparatedService(String file){
        this.file = file;
    }
    
    /**
     * Each overload replaces listaCasillas and listaCartas, so the list returned by an earlier
     * call is left as it was and is not reused.
     */
    public List<Carta> obtenerPasswords(){
        listaCasillas = dao.getDatosCasilla();
        generateList();
        return listaCartas;
    }
    
    public List<Carta> obtenerPasswords(Integer idEstado){
        listaCasillas = dao.getDatosCasilla(idEstado.intValue());
        generateList();
        return listaCartas;
    }
    
    public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito){
        listaCasillas = dao.getDatosCasilla(idEstado.intValue(), idDistrito.intValue());
        generateList();
        return listaCartas;
    }
    
    /**
     * Each Integer is unboxed with intValue, so a null argument throws NullPointerException before
     * the DAO is reached.
     */
    public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito, Integer seccion){
        listaCasillas = dao.getDatosCasilla(idEstado.intValue(), idDistrito.intValue(), seccion.intValue());
        generateList();
        return listaCartas;
    }
    
    public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito, Integer seccion, Integer idCasilla){
        listaCasillas = dao.getDatosCasilla(idEstado.intValue(), idDistrito.intValue(), seccion.intValue(), idCasilla.intValue());
        generateList();
        return listaCartas;
    }
    
    /**
     * The given list is used as it is, without the DAO, so this overload works even when
     * setDataBaseProperties was never called.
     */
    public List<Carta> obtenerPasswords(List<CasillaRegistrable> casillasPredefinidas){
        listaCasillas = casillasPredefinidas;
        generateList();
        return listaCartas;
    }
    
    /**
     * An empty casilla list writes no files and leaves an empty list. Any exception stops the loop
     * at that casilla and is rethrown unchecked; files already written stay on disk.
     */
    private void generateList(){
        try{
            PDFCartaConstructor cartaConstructor = null;
            // A new list on every call; it ends with three cartas per casilla, so 2 casillas give
            // 6 cartas.
            listaCartas = new ArrayList<Carta> ();
            SeedPassword seedFunc = null;
            SeedPassword seedOper = null;
            SeedPassword seedSitio = null;
            SystemPassword passFunc = null;
            SystemPassword passOper = null;
            SystemPassword passSitio = null;
            Carta cartaOperador = null;
            Carta cartaFuncionario = null;
            Carta cartaSitio = null;
            StringBuffer rutaSeparada = null;
            FileWriter fw = null;
            BufferedWriter out = null;
            
            ListIterator it = listaCasillas.listIterator();
            while(it.hasNext()){
                CasillaRegistrable elm = (CasillaRegistrable)it.next();
                seedOper = new SeedOperador(String.valueOf(elm.getIdEstado()), String.valueOf(elm.getIdDistrito()), String.valueOf(elm.getSeccion()), String.valueOf(elm.getIdCasilla()));
                // The mode must be set before generateSeed, since the seed is generated from the
                // current mode.
                seedOper.setOperationMode(operationMode);
                seedOper.generateSeed();
                seedFunc = new SeedFuncionario(String.valueOf(elm.getIdEstado()), String.valueOf(elm.getIdDistrito()), String.valueOf(elm.getSeccion()), String.valueOf(elm.getIdCasilla()));
                seedFunc.setOperationMode(operationMode);
                seedFunc.generateSeed();
                seedSitio = new SeedSitio(String.valueOf(elm.getIdEstado()), String.valueOf(elm.getIdDistrito()), String.valueOf(elm.getSeccion()), String.valueOf(elm.getIdCasilla()));
                seedSitio.setOperationMode(operationMode);
                seedSitio.generateSeed();
                passOper = new SystemPassword(seedOper);
                // Each password is generated with argument 10 from its own seed, so the three
                // passwords of one casilla are all derived from the same four ids.
                passOper.generatePassword(10);
                passFunc = new SystemPassword(seedFunc);
                passFunc.generatePassword(10);
                passSitio = new SystemPassword(seedSitio);
                passSitio.generatePassword(10);
                cartaOperador = new Carta(elm,passOper);
                cartaFuncionario = new Carta(elm,passFunc);
                cartaSitio = new Carta(elm, passSitio);
                // Order within each casilla is operator, functionary, site; callers reading the
                // list by position depend on this order.
                listaCartas.add(cartaOperador);
                listaCartas.add(cartaFuncionario);
                listaCartas.add(cartaSitio);
                // One text file per casilla holding its three passwords
                rutaSeparada = new StringBuffer();
                // The name joins estado, distrito, seccion and casilla with underscores, so
                // casillas with the same four ids write to the same path.
                rutaSeparada.append(this.file).append(String.valueOf(elm.getIdEstado())).append("_").append(String.valueOf(elm.getIdDistrito())).append("_").append(String.valueOf(elm.getSeccion())).append("_").append(String.valueOf(elm.getIdCasilla())).append(".txt");
                // FileWriter opened on a path truncates an existing file, so regenerating replaces
                // the earlier passwords rather than appending.
                fw = new FileWriter(rutaSeparada.toString());
                out = new BufferedWriter(fw,1024);
                try{
                    out.append("Estado:").append(String.valueOf(elm.getIdEstado())).append(" Distrito:").append(String.valueOf(elm.getIdDistrito())).append(" Seccion:").append(String.valueOf(elm.getSeccion())).append(" Casilla:").append(String.valueOf(elm.getIdCasilla()));
                    out.newLine();
                    // In the file the functionary password is labeled Presidente and comes first,
                    // unlike the list order.
                    out.append("Presidente:").append(passFunc.getStringPassword());
                    out.newLine();
                    out.append("Operador:").append(passOper.getStringPassword());
                    out.newLine();
                    out.append("Sitio:").append(passSitio.getStringPassword());
                    out.flush();
                }finally{
                    // Closing in finally releases the file even when a write fails; the exception
                    // still reaches the outer catch.
                    out.close();
                }
            }
        }catch(Exception e){
            // The stack trace is printed and the exception is wrapped, so callers see only an
            // unchecked RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    public String getDataBaseProperties() {
        return dataBaseProperties;
    }
    /**
     * @param dataBaseProperties the dataBaseProperties to set; the overloads that read the special
     * casillas from the database use it
     */
    public void setDataBaseProperties(String dataBaseProperties) {
        this.dataBaseProperties = dataBaseProperties;
        // Every call builds a new DAO from the given properties, replacing any earlier one.
        dao = new DatosCasillaDAOImpl(this.dataBaseProperties);
    }

    /**
     * @return the operationMode
     */
    public Integer getOperationMode() {
        return operationMode;
    }

    /**
     * @param operationMode the operationMode to set
     */
    public void setOperationMode(Integer operationMode) {
        this.operationMode = operationMode;
    }

    /**
     * @return the file
     */
    public String getFile() {
        return file;
    }

    /**
     * @param file the file to set
     */
    public void setFile(String file) {
        // Affects only files written by later calls; files already on disk keep their old names.
        this.file = file;
    }
}
