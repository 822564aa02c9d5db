<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Reinicio</title></head>
<body>
<h1>Reinicio del sistema</h1>
<s:actionerror/>
<s:actionmessage/>
<form action="Administracion_reset.action" method="post">
	<input type="hidden" name="wich" value="1"/>
	<input type="submit" value="Reinicio parcial (borra asambleas y asistentes)"/>
</form>
<form action="Administracion_reset.action" method="post">
	<input type="hidden" name="wich" value="2"/>
	<input type="submit" value="Reinicio total (borra tambi&eacute;n las listas)"/>
</form>
<a href="<s:url action='Administracion_init'/>">Administraci&oacute;n</a>
</body></html>
