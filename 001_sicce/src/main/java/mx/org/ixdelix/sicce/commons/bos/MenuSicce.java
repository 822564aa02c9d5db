/*
 * Builds the main menu as a single-quoted, JSON-style string of four tabs from a flat list of
 * entries. defineMenu fills the shared listaMenu field in display order. construyeMenu rebuilds
 * that list and walks it with a running offset, reading each tab's size from the numModulos of the
 * tab's first entry. The casilla id from the constructor decides what the last tab holds.
 */
package mx.org.ixdelix.sicce.commons.bos;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.dto.MenuDto;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

/**
 * Creacion menu
 *
 */
public class MenuSicce 
{
	
	//Lista de menu
	List listaMenu;
	//Modulos encabezado
	int totalPestañas = 4;
	//Manejo casilla
	DatosInstalacionDTO datosCasilla;
	
	/**
	 * defineMenu reads datosCasilla on every call; construyeMenu calls it before its try block, so
	 * a null here makes construyeMenu throw instead of returning null.
	 */
	public MenuSicce(DatosInstalacionDTO datosCasilla)
	{
		this.datosCasilla = datosCasilla;
		
	}
	
	
	public String construyeMenu() 
	{
		// Rebuilding on every call makes the last tab follow the current casilla id.
		this.defineMenu();
		String json = "";
		MenuDto modulo = new MenuDto();
		MenuDto tmpDto = new MenuDto();

		int aux = 0;
		
		try 
		{
			// The empty result only comes from an empty list, and defineMenu always adds at least
			// five entries.
			if(listaMenu.size()!=0)	
			{
				json += "{'opciones': [";
				
				// Each pass emits one tab, and aux is the index of its first entry. The groups are
				// 0-2, 3, 4 and 5-7 for a later casilla, otherwise 0-2, 3, 4 and 5.
				for(int y=0;y<this.totalPestañas;y++) 
				{
					modulo = (MenuDto) listaMenu.get(aux);
					json += " {'titulo': ['";
					
					// Covers entries aux to aux+numModulos-1, closing the list after the last one;
					// tab 0 gives ['Ciudadanos','Representantes','Sentencia&nbsp;Favorable'], and
					// the actions below use the same range so they line up by position.
					for (int i=aux;i<modulo.getNumModulos()+aux;i++) 
					{
						tmpDto = new MenuDto();
						tmpDto = (MenuDto) listaMenu.get(i);
						if (i != (modulo.getNumModulos()+aux)-1) 
						{
							json += tmpDto.getNombreModulo()+"','";
						}
						else 
						{
							json += tmpDto.getNombreModulo()+"'],";
						}
					}

					json += " 'action': ['";
					for (int i=aux;i<modulo.getNumModulos()+aux;i++) 
					{
						tmpDto = new MenuDto();
						tmpDto = (MenuDto) listaMenu.get(i);

						if (i != (modulo.getNumModulos()+aux)-1) 
						{
							json += tmpDto.getUrl()+ "','";
						}
						else 
						{
							json += tmpDto.getUrl()+ "'],";
						}
					}

					// Color, table and cell class come only from the group's first entry.
					json += " 'color': '" + modulo.getColor() + "',";
					json += " 'tabla': '" + modulo.getNombreTabla() + "',";
					json += " 'colortd': '" + modulo.getNombreTd() + "'";
					
					if(y == this.totalPestañas-1)
					{
						json += "}";
					}
					else
					{
						json += "},";
					}
					// Skips past this group; after tab 0, aux goes from 0 to 3.
					aux+=modulo.getNumModulos();
				}
				json += "]}";
			}
			else 
			{
				 return json;
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
			// Any failure yields null rather than a partial string, for example an index past the
			// end when group sizes ask for more entries than exist.
			return null;
		}		
		return json;
	}
	
	/**
	 * The numModulos of each tab's first entry must equal the number of entries in that tab, or
	 * later tabs start at the wrong index.
	 */
	public List <MenuDto> defineMenu()
	{
		listaMenu = new ArrayList<MenuDto>();
		
		MenuDto dto = new MenuDto();
		dto.setNumModulos(3);
		dto.setNombreModulo("Ciudadanos");
		dto.setUrl("busqueda.do?metodo=entradaBusqueda");
		dto.setColor("#BDD9C6");
		dto.setNombreTd("tdCaptura");
		dto.setNombreTabla("tabla_1");
		listaMenu.add(dto);
		
		dto = new MenuDto();
		dto.setNumModulos(3);
		dto.setNombreModulo("Representantes");
		dto.setUrl("representantes.do?metodo=entradaRegistro");
		dto.setColor("#BDD9C6");
		dto.setNombreTd("tdCaptura");
		dto.setNombreTabla("tabla_1");
		listaMenu.add(dto);
		
		dto = new MenuDto();
		dto.setNumModulos(3);
		dto.setNombreModulo("Sentencia&nbsp;Favorable");
		dto.setUrl("sentencia.do?metodo=mostrarSentencia");
		dto.setColor("#BDD9C6");
		dto.setNombreTd("tdCaptura");
		dto.setNombreTabla("tabla_1");
		listaMenu.add(dto);
		
		
		dto = new MenuDto();
		dto.setNumModulos(1);
		dto.setNombreModulo("Estadistico&nbsp;de&nbsp;votación");
		dto.setUrl("cedula.do?metodo=mostrarCedula");
		dto.setColor("#BBC64F");
		dto.setNombreTd("tdReportes");
		dto.setNombreTabla("tabla_4");
		listaMenu.add(dto);

		
		dto = new MenuDto();
		dto.setNumModulos(1);
		dto.setNombreModulo("Información");
		dto.setUrl("exportar.do?metodo=mostrarExportar");
		dto.setColor("#CDBC3E");
		dto.setNombreTd("tdTablas");
		dto.setNombreTabla("tabla_5");
		listaMenu.add(dto);
		
		
		// Las opciones de reinicio solo aparecen cuando la casilla es posterior a CASILLA_FINAL
		if(GenericConstants.CASILLA_FINAL.compareTo(this.datosCasilla.getIdCasilla())<0)
		{
			// These three entries form the last tab, so each is given numModulos 3.
			dto = new MenuDto();
			dto.setNumModulos(3);
			dto.setNombreModulo("Reinicio simulacro");
			dto.setUrl("reinicio.do?metodo=mostrarReinicioParcial");
			dto.setColor("#D1D174");
			dto.setNombreTd("tdProcesos");
			dto.setNombreTabla("tabla_6");
			listaMenu.add(dto);
			
			dto = new MenuDto();
			dto.setNumModulos(3);
			dto.setNombreModulo("Reinicializar sistema");
			dto.setUrl("reinicio.do?metodo=mostrarReinicioCompleto");
			dto.setColor("#D1D174");
			dto.setNombreTd("tdProcesos");
			dto.setNombreTabla("tabla_6");
			listaMenu.add(dto);
			
			dto = new MenuDto();
			dto.setNumModulos(3);
			dto.setNombreModulo("Cierre&nbsp;de&nbsp;casilla");
			dto.setUrl("cerrar.do?metodo=mostrarCerrar");
			dto.setColor("#D1D174");
			dto.setNombreTd("tdProcesos");
			dto.setNombreTabla("tabla_6");
			listaMenu.add(dto);
		}
		else if (GenericConstants.CASILLA_FINAL.compareTo(this.datosCasilla.getIdCasilla())>0 || 
				GenericConstants.CASILLA_FINAL.compareTo(this.datosCasilla.getIdCasilla())==0)
		{
			// These conditions cover every remaining compareTo result, so here the last tab holds
			// just this entry with numModulos 1.
			dto = new MenuDto();
			dto.setNumModulos(1);
			dto.setNombreModulo("Cierre&nbsp;de&nbsp;casilla");
			dto.setUrl("cerrar.do?metodo=mostrarCerrar");
			dto.setColor("#D1D174");
			dto.setNombreTd("tdProcesos");
			dto.setNombreTabla("tabla_6");
			listaMenu.add(dto);
		}

		return listaMenu;	
		
	}
	
}
