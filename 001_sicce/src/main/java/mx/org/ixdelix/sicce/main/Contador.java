/*
 * Reads the number of citizens who voted and the number of party representatives who voted through
 * two DAOs configured from the same properties file. It passes both counts to ContadorVotosBO and
 * prints the voters, the remaining ballots and the resulting message.
 */
package mx.org.ixdelix.sicce.main;

import mx.org.ixdelix.sicce.commons.bos.ContadorVotosBO;
import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.RepresentantesPartidoDAOImpl;

/**
 * Aplicacion que ejecuta el contador de ciudadanos y representantes y valida que todo
 * coincida
 *
 */
public class Contador {

	/**
	 * Metodo que ejecuta el contador de votos
	 */
	public static void main(String[] args) {
		ContadorVotosBO contador = new ContadorVotosBO();
		DatosElectorDAOImpl daoDE = new DatosElectorDAOImpl(
				"C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\sicce.properties");
		RepresentantesPartidoDAOImpl daoRP = new RepresentantesPartidoDAOImpl(
				"C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\sicce.properties");
		
		Integer votosCiudadanos = daoDE.countVotantes();
		Integer votosRepresentantes = daoRP.countVotantes();
		
		contador.setVotos(votosCiudadanos, votosRepresentantes);
		// calcularVotos runs after setVotos so it works on both counts, and every getter below is
		// read only after it.
		contador.calcularVotos();
		System.out.println("ciudadanos votantes:"+contador.getCiudadanosVotantes()+"   boletas restantes para ciudadanos:"+contador.getSobrantesCiudadanos());
		System.out.println("mensaje:"+contador.getMensaje());
		System.out.println("representates votantes:"+contador.getRepresentantesVotantes()+"   boletas restantes para representantes:"+contador.getSobrantesRepresentantes());
	}

}
