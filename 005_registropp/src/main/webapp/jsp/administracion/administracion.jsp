<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Administraci&oacute;n</title></head>
<body>
<h1>Administraci&oacute;n</h1>
<s:actionerror/>
<ul>
	<li><a href="<s:url action='Administracion_dispatcher'><s:param name='op'>1</s:param></s:url>">Exportar asambleas</a></li>
	<li><a href="<s:url action='Administracion_dispatcher'><s:param name='op'>2</s:param></s:url>">Cargar cat&aacute;logos</a></li>
	<li><a href="<s:url action='Administracion_dispatcher'><s:param name='op'>3</s:param></s:url>">Reiniciar el sistema</a></li>
	<li><a href="<s:url action='Configuracion_captura'/>">Configuraci&oacute;n de asambleas</a></li>
</ul>
</body></html>
