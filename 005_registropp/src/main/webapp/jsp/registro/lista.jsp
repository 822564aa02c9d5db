<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Asistentes</title></head>
<body>
<h1>Asistentes</h1>
<s:actionerror/><s:actionmessage/>
<table>
<s:iterator value="afiliados">
	<tr><td><s:property value="valor"/></td><td><s:property value="etiqueta"/></td>
	<td><a href="<s:url action='Registro_editar'><s:param name='valor' value='valor'/></s:url>">Editar</a></td>
	<td><a href="<s:url action='Registro_eliminar'><s:param name='valor' value='valor'/></s:url>">Eliminar</a></td>
	<td><a href="<s:url action='Registro_pdf'><s:param name='valor' value='valor'/></s:url>">Hoja de afiliaci&oacute;n</a></td></tr>
</s:iterator>
</table>
<a href="<s:url action='Registro_totales'/>">Regresar</a>
</body></html>
