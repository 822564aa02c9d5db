<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<table border="1">
<tr><th>Asamblea</th><th>Fecha</th><th>Entidad</th><th>Distrito / Municipio</th><th></th></tr>
<s:iterator value="asambleas">
<s:url var="exporta" action="Asamblea_exportar" escapeAmp="false">
	<s:param name="idAsm" value="idAsamblea"/>
	<s:param name="idOrg" value="idOrganizacion"/>
	<s:param name="tipoAsm" value="tipoAsamblea"/>
	<s:param name="fechaAsm"><s:date name="fecha" format="dd/MM/yyyy"/></s:param>
	<s:param name="edoId" value="estado.id"/>
	<s:param name="disId" value="distrito.id"/>
	<s:param name="munId" value="municipio.id"/>
</s:url>
<tr><td><s:property value="numeroAsamblea"/> (<s:property value="#request.tipoOrganizacion"/>)</td>
	<td><s:date name="fecha" format="dd/MM/yyyy"/></td>
	<td><s:property value="estado.id"/></td>
	<td><s:property value="distrito.id"/><s:property value="municipio.id"/></td>
	<td><a href="<s:property value='#exporta'/>">Exportar</a></td></tr>
</s:iterator>
</table>
