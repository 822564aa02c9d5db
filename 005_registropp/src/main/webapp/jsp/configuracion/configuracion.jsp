<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Configuraci&oacute;n de asambleas</title>
<script src="<s:url value='/js/listas.js'/>"></script>
<script>
/* Distritos y municipios de la entidad; organizaciones de la entidad en la captura. */
function entidad(idEstado, conOrganizaciones) {
	if (conOrganizaciones) {
		pide("Configuracion_obtenListaOrganizaciones.action?idEstado=" + idEstado, function(t) {
			llena("idOrganizacion", JSON.parse(t).organizaciones, "idTipo", "nombreOrganizacion");
		});
	}
	pide("Configuracion_obtenListaDistritos.action?idEstado=" + idEstado, function(t) {
		llena("idDistrito", JSON.parse(t).distritos, "idDistrito", "cabeceraDistrital");
	});
	pide("Configuracion_obtenListaMunicipios.action?idEstado=" + idEstado, function(t) {
		llena("idMunicipio", JSON.parse(t).municipios, "idMunicipio", "nombreMunicipio");
	});
}
function asambleas(idOrganizacion) {
	pide("Configuracion_obtenListaAsambleas.action?idOrganizacion=" + idOrganizacion, function(t) {
		llena("idAsamblea", JSON.parse(t).asambleas, "idAsamblea", "fechaAsamblea");
	});
}
function datosAsamblea(idAsamblea) {
	var org = document.getElementById("idOrganizacion").value;
	pide("Configuracion_obtenDatosAsamblea.action?idOrganizacion=" + org + "&idAsamblea=" + idAsamblea, function(t) {
		var d = JSON.parse(t), a = d.asamblea;
		llena("idDistrito", d.distritos, "idDistrito", "cabeceraDistrital");
		document.getElementById("idEstado").value = a.idEstadoOrganizacion;
		document.getElementById("idEstadoNac").value = a.idEstado;
		document.getElementById("idDistrito").value = a.idDistrito;
		document.getElementById("fecha").value = a.fecha ? a.fecha.substring(0, 10) : "";
		pide("Configuracion_obtenListaMunicipios.action?idEstado=" + a.idEstado, function(t) {
			llena("idMunicipio", JSON.parse(t).municipios, "idMunicipio", "nombreMunicipio");
			document.getElementById("idMunicipio").value = a.idMunicipio;
		});
	});
}
</script>
</head>
<body>
<h1>Configuraci&oacute;n de asambleas</h1>
<a href="<s:url action='Configuracion_captura'/>">Captura</a> |
<a href="<s:url action='Configuracion_modifica'/>">Modificaci&oacute;n</a> |
<a href="<s:url action='Administracion_init'/>">Administraci&oacute;n</a>
<s:actionerror/>
<s:actionmessage/>
<s:if test="#request.modulo == 1">
<h2>Captura</h2>
<form action="Configuracion_editAsamblea.action" method="post">
	<input type="hidden" name="pestania" value="captura"/>
	Entidad de la organizaci&oacute;n: <s:select id="idEstado" name="idEstado" list="estados" listKey="idEstado" listValue="nombreEstado"
		headerKey="-1" headerValue="Seleccione" onchange="entidad(this.value, true)"/><br/>
	Organizaci&oacute;n: <select id="idOrganizacion" name="idOrganizacion"><option value="-1">Seleccione</option></select><br/>
	Entidad de la asamblea: <s:select id="idEstadoNac" name="idEstadoNac" list="estadosNacional" listKey="idEstado" listValue="nombreEstado"
		headerKey="-1" headerValue="Seleccione" onchange="entidad(this.value, false)"/><br/>
	Distrito: <select id="idDistrito" name="idDistrito"><option value="-1">-</option></select><br/>
	Municipio: <select id="idMunicipio" name="idMunicipio"><option value="-1">-</option></select><br/>
	Fecha: <input type="date" id="fecha" name="asamblea.fecha"/><br/>
	<input type="submit" value="Guardar"/>
</form>
</s:if>
<s:elseif test="#request.modulo == 2">
<h2>Modificaci&oacute;n</h2>
<form action="Configuracion_editAsamblea.action" method="post">
	<input type="hidden" name="pestania" value="modifica"/>
	Organizaci&oacute;n: <s:select id="idOrganizacion" name="idOrganizacion" list="organizaciones" listKey="idTipo" listValue="nombreOrganizacion"
		headerKey="-1" headerValue="Seleccione" onchange="asambleas(this.value)"/><br/>
	Asamblea: <select id="idAsamblea" name="idAsamblea" onchange="datosAsamblea(this.value)"><option value="-1">Seleccione</option></select><br/>
	Entidad de la organizaci&oacute;n: <s:select id="idEstado" name="idEstado" list="estados" listKey="idEstado" listValue="nombreEstado"/><br/>
	Entidad de la asamblea: <s:select id="idEstadoNac" name="idEstadoNac" list="estadosNacional" listKey="idEstado" listValue="nombreEstado"
		onchange="entidad(this.value, false)"/><br/>
	Distrito: <select id="idDistrito" name="idDistrito"><option value="-1">-</option></select><br/>
	Municipio: <select id="idMunicipio" name="idMunicipio"><option value="-1">-</option></select><br/>
	Fecha: <input type="date" id="fecha" name="asamblea.fecha"/><br/>
	<input type="submit" value="Guardar"/>
	<input type="submit" value="Borrar" formaction="Configuracion_borrarAsamblea.action"/>
</form>
</s:elseif>
</body></html>
