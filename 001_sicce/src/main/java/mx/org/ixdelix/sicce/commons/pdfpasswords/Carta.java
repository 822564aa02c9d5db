/*
 * Holds the data for one printed letter: the casilla record, the password, a title and a recipient
 * label. Only the two-argument constructor derives anything, setting the recipient label from the
 * password's seed type; the other members read and write the fields.
 */
package mx.org.ixdelix.sicce.commons.pdfpasswords;

import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.interfaces.Password;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class Carta {
	
	private String destinatario = null;
	private String titulo = "PROCESO ELECTORAL FEDERAL 2011-2012";
	private CasillaRegistrable datosCasilla = null;
	private Password password = null;
	
	public Carta(){	}
	
	/**
	 * Needs a non-null password with a seed, because its seed type is read at once. A compareTo
	 * result of zero counts as a match, the first matching constant sets the label, and with no
	 * match the label stays null.
	 */
	public Carta(CasillaRegistrable datosCasilla, Password password){
		this.datosCasilla = datosCasilla;
		this.password = password;
		if(password.getSeed().getSeedType().compareTo(GenericConstants._OPERADOR) ==0){
			this.destinatario = "OPERADOR SICCE";
		}
		else if(password.getSeed().getSeedType().compareTo(GenericConstants._FUNCIONARIO) ==0){
			this.destinatario = "PRESIDENTE DE CASILLA";
		}
		else if(password.getSeed().getSeedType().compareTo(GenericConstants._SITIO) ==0){
			this.destinatario = "VOCALIA(SITIO)";
		}

	}

	public CasillaRegistrable getDatosCasilla() {
		return datosCasilla;
	}

	public void setDatosCasilla(CasillaRegistrable datosCasilla) {
		this.datosCasilla = datosCasilla;
	}

	public String getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(String destinatario) {
		this.destinatario = destinatario;
	}

	public Password getPassword() {
		return password;
	}

	public void setPassword(Password password) {
		this.password = password;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	

}
