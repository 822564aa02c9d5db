<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="rpp" uri="/registropp-tags" %>
<rpp:loadList/>
<html><head><title>Registro PP - Exportar asambleas</title>
<script src="<s:url value='/js/listas.js'/>"></script>
<script>
function organizaciones(idEstado) {
	pide("Asamblea_retrieveAllOrg.action?idEstado=" + idEstado, function(t) {
		llena("idOrganizacion", JSON.parse(t).organizaciones, "idOrganizacion", "nombreOrganizacion");
	});
}
function asambleas(idOrganizacion) {
	pide("Asamblea_retrieveAll.action?idOrganizacion=" + idOrganizacion, function(t) {
		document.getElementById("asambleas").innerHTML = t;
	});
}
</script>
</head>
<body>
<h1>Exportar asambleas</h1>
Entidad: <select id="idEstado" onchange="organizaciones(this.value)"><option value="-1">Seleccione</option>
<s:iterator value="#attr.listaEnt"><option value="<s:property value='idEstado'/>"><s:property value="nombreEstado"/></option></s:iterator>
</select><br/>
Organizaci&oacute;n: <select id="idOrganizacion" onchange="asambleas(this.value)"><option value="-1">Seleccione</option>
<s:iterator value="#attr.lista"><option value="<s:property value='idOrganizacion'/>"><s:property value="nombreOrganizacion"/></option></s:iterator>
</select>
<div id="asambleas"></div>
<a href="<s:url action='Administracion_init'/>">Administraci&oacute;n</a>
</body></html>
