<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Registro</title></head>
<body>
<h1>Registro de asistentes</h1>
<p><s:property value="usuario.nombreOrganizacion"/> - asamblea <s:property value="usuario.idAsamblea"/> (<s:property value="usuario.tipoAsamblea"/>) <s:property value="usuario.fechaAsamblea"/> - <s:property value="usuario.usuario"/></p>
<s:actionerror/><s:actionmessage/>
<p>Total de asistentes: <span id="total"><s:property value="total"/></span>,
 v&aacute;lidos: <span id="totalValidos"><s:property value="totalValidos"/></span></p>
<form action="Registro_buscar.action" method="post">
	Clave de elector: <input type="text" name="clave"/> o CIC: <input type="text" name="cic"/>
	<input type="submit" value="Buscar"/>
</form>
<a href="<s:url action='Registro_listar'/>">Asistentes</a> |
<a href="<s:url action='Registro_inconsistencias'/>">Inconsistencias</a> |
<a href="<s:url action='Registro_cambiaEstatus'><s:param name='estatus'>iniciar</s:param></s:url>">Iniciar asamblea</a> |
<a href="<s:url action='Configuracion_captura'/>">Configuraci&oacute;n</a> |
<a href="<s:url action='Administracion_dispatcher'><s:param name='op'>1</s:param></s:url>">Administraci&oacute;n</a> |
<a href="<s:url action='Login_cerrar'/>">Salir</a>
</body></html>
