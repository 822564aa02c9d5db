package examples;

import java.util.Collection;

import mx.org.ixdelix.components.delegate.BSDFramework;
import mx.org.ixdelix.components.dto.DTODistritos;
import mx.org.ixdelix.components.dto.DTOEscenariosJunta;
import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.dto.DTOLabel;
import mx.org.ixdelix.components.dto.DTOMunicipios;
import mx.org.ixdelix.components.dto.DTOPartidos;
import mx.org.ixdelix.components.geografico.Distritos;
import mx.org.ixdelix.components.geografico.Estados;
import mx.org.ixdelix.components.geografico.Municipios;
import mx.org.ixdelix.components.partidos.EscenariosPP;

/**
 * Prints the catalogues of components: estados with their distritos and municipios, the tipo de
 * junta, the partidos of each escenario, the escenarios de juntas and the preguntas frecuentes of
 * one sistema. They are read through Hibernate from the base named in components'
 * hibernate.cfg.xml (ixdelix on 127.0.0.1:5432).
 * Usage: java examples.CatalogosExample [sistema] (default SICCE)
 */
public class CatalogosExample {

	public static void main(String[] args) throws Exception {
		String sistema = args.length > 0 ? args[0] : "SICCE";
		for (Object o : Estados.getInstance().getAllEstados()) {
			DTOEstados edo = (DTOEstados) o;
			System.out.println(edo.getIdEstado() + " " + edo.getNombreEstado() + " (circunscripcion " + edo.getIdCircunscripcion() + ")");
			for (Object d : Distritos.getInstance().getDistritos(edo.getIdEstado()))
				System.out.println("  distrito " + ((DTODistritos) d).getId().getIdDistrito() + " " + ((DTODistritos) d).getCabeceraDistrital());
			for (Object m : Municipios.getInstance().getMunicipios(edo.getIdEstado()))
				System.out.println("  municipio " + ((DTOMunicipios) m).getId().getIdMunicipio() + " " + ((DTOMunicipios) m).getNombreMunicipio());
		}
		System.out.println("Tipo de junta: " + Distritos.getInstance().getTipoJunta());
		for (int esc = 0; esc <= 5; esc++) {
			Collection partidos = EscenariosPP.getInstance().getPPCollection(String.valueOf(esc));
			StringBuilder siglas = new StringBuilder();
			if (partidos != null)
				for (Object p : partidos)
					siglas.append(' ').append(((DTOPartidos) p).getSiglas());
			System.out.println("Escenario " + esc + ":" + siglas);
		}
		BSDFramework bsd = new BSDFramework();
		for (Object o : bsd.getEscenariosJuntas()) {
			DTOEscenariosJunta j = (DTOEscenariosJunta) o;
			System.out.println("Junta " + j.getId().getIdEstado() + "-" + j.getId().getIdDistrito() + ": "
					+ j.getCandidaturas().getDescripcion() + " / " + j.getEscenarios().getDescripcion());
		}
		for (DTOLabel l : bsd.getPreguntas(sistema))
			System.out.println(sistema + ": " + l.getLabel() + " -> " + l.getValue());
	}
}
