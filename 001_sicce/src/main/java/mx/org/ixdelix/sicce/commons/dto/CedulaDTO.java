/*
 * Carries five per-office quantities as text plus a list of ListValuesDTO restrictions between
 * layers, with no parsing or checking: every field stays null until its setter runs, and each
 * getter returns exactly what was last stored.
 */
package mx.org.ixdelix.sicce.commons.dto;

import java.util.List;

import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

public class CedulaDTO {
	
	/**
	 * The quantities are Strings rather than numbers, so any caller doing arithmetic must parse
	 * them itself and handle null or non-numeric text.
	 */
	private String cantidadDiputadosMR = null;
	private String cantidadDiputadosRP = null;
	private String cantidadSenadoresMR = null;
	private String cantidadSenadoresRP = null;
	private String cantidadPresidente = null;
	private List<ListValuesDTO> restriccionesList = null;
	
	public CedulaDTO() { }
	
	public String getCantidadDiputadosMR() {
		return cantidadDiputadosMR;
	}
	
	public void setCantidadDiputadosMR(String cantidadDiputadosMR) {
		this.cantidadDiputadosMR = cantidadDiputadosMR;
	}
	
	public String getCantidadDiputadosRP() {
		return cantidadDiputadosRP;
	}
	
	public void setCantidadDiputadosRP(String cantidadDiputadosRP) {
		this.cantidadDiputadosRP = cantidadDiputadosRP;
	}
	
	public String getCantidadSenadoresMR() {
		return cantidadSenadoresMR;
	}
	
	public void setCantidadSenadoresMR(String cantidadSenadoresMR) {
		this.cantidadSenadoresMR = cantidadSenadoresMR;
	}
	
	public String getCantidadSenadoresRP() {
		return cantidadSenadoresRP;
	}
	
	public void setCantidadSenadoresRP(String cantidadSenadoresRP) {
		this.cantidadSenadoresRP = cantidadSenadoresRP;
	}

	public String getCantidadPresidente() {
		return cantidadPresidente;
	}
	
	public void setCantidadPresidente(String cantidadPresidente) {
		this.cantidadPresidente = cantidadPresidente;
	}

	public List<ListValuesDTO> getRestriccionesList() {
		return restriccionesList;
	}
	
	/**
	 * The caller's list reference is kept as is, so adding to or clearing that list later changes
	 * what getRestriccionesList returns.
	 */
	public void setRestriccionesList(List<ListValuesDTO> restriccionesList) {
		this.restriccionesList = restriccionesList;
	}

}
