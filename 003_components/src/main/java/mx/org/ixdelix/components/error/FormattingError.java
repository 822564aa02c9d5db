package mx.org.ixdelix.components.error;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Es una clase utilitaria certifica el origen de un error y sirve tambien
 * para depuracion interna de la aplicacion. Regresa un mensaje con la linea de codigo
 * fuente.
 */
public class FormattingError {
	private static Logger logger = Logger.getLogger(FormattingError.class.getName());
	
		/**
		 * Ejecuta el metodo y da el error originado en las clases del contexto.
		 * El error imprime el nombre de la clase, la causa raiz del error y el
		 * stack de las clases del contexto.
		 * @param e exception originada en un metodo de la clase del contexto.
		 * @param className nombre completo de la clase del contexto.
		 * @return error en formato especifico.
		 */
	    public static String displayError(Exception e,String className) {
			String error=null;
	        StackTraceElement[] stack = e.getStackTrace();
	        // The header carries the exception's own message. Only stack frames that match
	        // className are appended.
	        error="\n"+className+" ROOT CAUSE "+e.getMessage();
	        for (int i = 0; i < stack.length; i++) {
	            if(existError(stack[i],className)){
	                error+=" \nFORMATTING-ERROR.- "+stack[i].toString();
	            }
	        }
	        // Every formatted error is also logged at info level, in addition to whatever the
	        // caller logs.
	        logger.info("error: "+error);
	        return error;
	    }

		/**
		 * Verifica si el elemento coincide con la clase del contexto.
		 * @param stack elemento del stack a verificar.
		 * @param className nombre completo de la clase.
		 * @return true si existe error y false en otro caso.
		 */
	    private static boolean existError(StackTraceElement stack, String className){
	        // The dots in className are unescaped and match any character. The match may fall
	        // anywhere in the class name or the frame text.
	        Pattern pattern = Pattern.compile("\\."+"*"+className+"\\."+"*");
	        Matcher matcher = pattern.matcher(stack.getClassName()+" "+stack.toString());
	       return matcher.find();
	    }


}
