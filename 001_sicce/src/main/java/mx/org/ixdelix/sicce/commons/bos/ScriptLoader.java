package mx.org.ixdelix.sicce.commons.bos;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import mx.org.ixdelix.sicce.commons.database.dao.PostgresDAOImpl;

/*
 * Permite ejecutar archivos sql para contar con un BD lista.
 * 
 */
public class ScriptLoader 
{
	
	/**
	 * Metodo que ejecuta un archivo sql con permisos de superusuario
	 * 
	 * @param scriptFile ruta del archivo sql
	 * @param properties 
	 * 
	 */
	public Boolean executeSuperUserSentence(String scriptFile, String properties)
	{
		// Becomes true once any statement succeeds. Failed statements are printed and skipped.
		Boolean executed = false;
		StringBuffer sqlLineBuff = new StringBuffer();
		PostgresDAOImpl daoS = new PostgresDAOImpl(properties);
		try
		{
			InputStreamReader fis = new InputStreamReader(new FileInputStream(scriptFile), StandardCharsets.UTF_8);
			int data = fis.read();
			// Every ';' ends a statement, even one inside a literal or a comment. Text after the
			// last ';' is sent as a statement too.
			while(data != -1)
			{
				// 59 = ';' separa las sentencias
				while(data != -1 && data != 59)
				{
					// The file is read as UTF-8 text, so multi-byte characters are decoded.
					sqlLineBuff.append((char)data);
					data = fis.read();
				}
				try
				{
					daoS.superUserSentence(sqlLineBuff.toString());
					executed = true;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				sqlLineBuff = new StringBuffer();
				// Reads past the ';' so it does not start the next statement.
				data = fis.read();
			}
			fis.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return executed;
	}
	

	/**
	 * Metodo que ejecuta un archivo sql con permisos normales
	 * 
	 * @param path ruta del archivo sql
	 * @param propertiesFile
	 * 
	 */
	public Boolean executeScriptSentence(String path, String propertiesFile)
	{
		Boolean executed = false;
		StringBuffer sqlLineBuff = new StringBuffer();
		PostgresDAOImpl daoS = new PostgresDAOImpl(propertiesFile);
		try 
		{
			if (daoS.getConnection() == null || !daoS.startTransaction())
				throw new Exception("Sin conexion a la base de datos");
		} 
		catch (Exception e1) 
		{
			
			e1.printStackTrace();
			try 
			{
				daoS.closeConnection();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return executed;
		}
		
		try
		{
			FileInputStream fis = new FileInputStream(path);
			int data = fis.read();
			while(data != -1)
			{
				// 59 = ';' separa las sentencias
				while(data != -1 && data != 59)
				{
					sqlLineBuff.append((char)data);
					data = fis.read();
				}
				try
				{
					daoS.executeSentence(sqlLineBuff.toString());
					executed = true;
				}
				catch (Exception e)
				{
					// A failed statement stops the script and the result is false.
					executed = false;
					e.printStackTrace();
					break;
				}
				sqlLineBuff = new StringBuffer();
				data = fis.read();
			}
			fis.close();
			try 
			{
				// Only runs when no statement failed.
				if (executed)
				{
					daoS.endTransaction();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try 
			{
				daoS.closeConnection();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
		return executed;
	}
}
