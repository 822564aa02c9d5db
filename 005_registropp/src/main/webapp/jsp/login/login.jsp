<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Registro de asistentes</title>
<script src="<s:url value='/js/listas.js'/>"></script>
<script>
function organizaciones(idEstado) {
	pide("Login_obtenListaOrganizaciones.action?idEstado=" + idEstado, function(t) {
		llena("idOrganizacion", JSON.parse(t).organizaciones, "idTipo", "nombreOrganizacion");
	});
}
function asambleas(idOrganizacion) {
	pide("Login_obtenListaAsambleas.action?idOrganizacion=" + idOrganizacion, function(t) {
		llena("idAsamblea", JSON.parse(t).asambleas, "idAsamblea", "fechaAsamblea");
	});
}
</script>
</head>
<body>
<h1>Registro de asistentes</h1>
<s:actionerror/>
<!-- Registro_login: the registration login (LoginAction.login) -->
<form action="Registro_login.action" method="post">
	Entidad: <s:select name="idEstado" list="estados" listKey="idEstado" listValue="nombreEstado"
		headerKey="-1" headerValue="Seleccione" onchange="organizaciones(this.value)"/><br/>
	Organizaci&oacute;n: <select name="idOrganizacion" id="idOrganizacion" onchange="asambleas(this.value)"><option value="-1">Seleccione</option></select><br/>
	Asamblea: <select name="idAsamblea" id="idAsamblea"><option value="-1">Seleccione</option></select><br/>
	Contrase&ntilde;a: <input type="password" name="password"/><br/>
	<input type="submit" value="Entrar"/>
</form>
<a href="<s:url action='Login_cerrar'/>">Salir</a> |
<a href="<s:url action='Login_verificaListas'/>">Verificar listas</a> |
<a href="<s:url action='Administracion_init'/>">Administraci&oacute;n</a>
</body></html>
