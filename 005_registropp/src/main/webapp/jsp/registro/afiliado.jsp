<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Asistente</title></head>
<body>
<h1>Asistente</h1>
<s:actionerror/>
<p>Encontrado en: <span id="tablaOrigen"><s:property value="afiliado.tablaOrigen"/></span>,
 estatus <span id="estatus"><s:property value="afiliado.estatusAfiliado"/></span>: <s:property value="etiqueta"/></p>
<s:form action="%{vjaClv == null ? 'Registro_guardar' : 'Registro_actualizar'}" method="post">
	<s:hidden name="vjaClv"/>
	<s:hidden name="afiliado.idAfiliado"/>
	<s:hidden name="afiliado.tablaOrigen"/>
	<s:hidden name="afiliado.estatusAfiliado"/>
	<s:hidden name="afiliado.tipoBaja"/>
	Clave de elector: <s:textfield name="afiliado.numeroCredencialElector"/> CIC: <s:textfield name="afiliado.cic"/><br/>
	Nombre: <s:textfield name="afiliado.nombre"/> <s:textfield name="afiliado.apellidoPaterno"/> <s:textfield name="afiliado.apellidoMaterno"/><br/>
	Estado: <s:textfield name="afiliado.idEstado"/> Distrito: <s:textfield name="afiliado.idDistrito"/>
	Municipio: <s:textfield name="afiliado.idMunicipio"/> Secci&oacute;n: <s:textfield name="afiliado.seccion"/>
	Localidad: <s:textfield name="afiliado.idLocalidad"/> Manzana: <s:textfield name="afiliado.manzana"/><br/>
	Calle: <s:textfield name="afiliado.calle"/> Ext: <s:textfield name="afiliado.numExterior"/> Int: <s:textfield name="afiliado.numInterior"/>
	Colonia: <s:textfield name="afiliado.colonia"/> C.P.: <s:textfield name="afiliado.codPostal"/><br/>
	Resto del pa&iacute;s: <s:textfield name="afiliado.restoDelPais"/><br/>
	<s:submit value="Guardar"/>
</s:form>
<a href="<s:url action='Registro_totales'/>">Regresar</a>
</body></html>
