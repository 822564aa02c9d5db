package mx.org.ixdelix.sicce.commons.util;

import java.math.BigInteger;

public class ByteStringConverter {
    
    /**
     * Este metodo recibe un string y te devuelve el arreglo de bits del mismo
     * @param pString
     * @return
     */
    public byte[] getBytes(String pString){
        
        try{
            
            if(pString == null){
                
                return null;
                
            }
            
            // Encodes with the platform default charset, so non-ASCII text gives different bytes
            // under different defaults.
            return pString.getBytes();
            
        }catch(Exception e){
            System.out.println("Error obteniendo bytes.");
            e.printStackTrace();
        }
        
        return null;
        
    }
    
    /**
     * Este metodo recibe un arreglo de bits y te regresa la cadena asociada al mismo
     * @param pbArray
     * @return
     */
    public String getStringByInteger(byte[] pbArray){
        
        try{
            StringBuffer sTmp = new StringBuffer();
            
            for (int i=0; i<pbArray.length; i++) {
                // Masking maps the signed byte to 0..255, so -1 gives "ff", not "ffffffff".
                int j = ((int)pbArray[i]) & 0xFF;
                String szNibble = Integer.toHexString(j);
                // Pads the leading zero that toHexString drops, so each byte is two digits: {0x0A,
                // 0xFF} gives "0aff". An empty array gives "".
                if (szNibble.length() == 1)
                    sTmp.append('0');
                sTmp.append(szNibble);
            }
            
            return sTmp.toString(); 
        } catch (Exception e) {
            System.out.println("Error obteniendo string.");
            e.printStackTrace();
        }
        
        return null; 
    }
    
    
    /**
     * Este metodo recibe un arreglo de bits y te regresa la cadena asociada al mismo
     * @param pbArray
     * @return
     */
    public String getString(byte[] pbArray){
		try {
			if (pbArray == null) 
				return null;
			
			// Signum 1 reads the bytes as unsigned. Leading zeros are dropped, so {0x00, 0x0A}
			// gives "a" and an empty array gives "0".
			BigInteger bi = new BigInteger(1, pbArray); 
			return bi.toString(16); 
		} catch (Exception ex) {
			System.out.println("Error obteniendo string");
			ex.printStackTrace();
		}
		
		return null; 
    }
    
    
    /**
     * Este metodo recibe un arreglo de bits y te regresa la cadena asociada al mismo
     * @param pbArray
     * @return
     */
    public String bytesToCharString(byte[] pbArray){
        try{
            StringBuffer sTmp = new StringBuffer();
            for (int i=0; i<pbArray.length; i++) {
                // Masking keeps the byte unsigned, so byte 0xE9 becomes char U+00E9.
                sTmp.append(String.valueOf((char) (pbArray[i] & 0xFF)));
            }
            
            return sTmp.toString(); 
        } catch (Exception e) {
            System.out.println("Error obteniendo string.");
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * Este metodo recibe un arreglo de bits y te regresa la cadena asociada al mismo
     * @param pbArray
     * @return
     */
    public String bytesToCharNewString(byte[] pbArray){
        try{
            return new String(pbArray);
        } catch (Exception e) {
            System.out.println("Error obteniendo string.");
            e.printStackTrace();
        }
        return null;
    }
    
}
