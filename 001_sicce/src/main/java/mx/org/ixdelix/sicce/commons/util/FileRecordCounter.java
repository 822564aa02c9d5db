package mx.org.ixdelix.sicce.commons.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * count is a field that each countRecords call resets, so repeated calls on one instance do not
 * add to the earlier total.
 */
public class FileRecordCounter {
    
    File file;
    URL url;
    FileInputStream fis;
    InputStream is;
    InputStreamReader isr;
    BufferedReader bf;

    Integer count = 0;

    /**
     * Counts lines as readLine splits them (\n, \r or \r\n). A last line without a terminator
     * still counts, and an empty file adds 0. If reading fails, the count reached so far is
     * returned.
     */
    public Integer countRecords(File f) {

        try {
            // inicializamos las variables
            count = 0;
            file = f;
            fis = new FileInputStream(f);
            // Uses the platform default charset. Only the line breaks matter for the count.
            isr = new InputStreamReader(fis);
            bf = new BufferedReader(isr);
            
            // iniciamos la cuenta
            while (bf.readLine() != null){
                // cada vez que entra, cuenta.
                count++;
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            
        } finally{
            // cerramos los streams
            try {
                fis.close();
                isr.close();
                bf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }            
        }
        
        // retornamos el dato.
        return count;
    }

    
    public Integer countRecords(URL u) {
        
        try {
            // inicializamos las variables
            count = 0;
            url = u;
            is = url.openStream();
            isr = new InputStreamReader(is);
            bf = new BufferedReader(isr);
            
            // iniciamos la cuenta
            while (bf.readLine() != null){
                // cada vez que entra, cuenta.
                count++;
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            
        } finally{
            // cerramos los streams
            try {
                is.close();
                isr.close();
                bf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }            
        }
        
        // retornamos el dato.
        return count;
    }
}
