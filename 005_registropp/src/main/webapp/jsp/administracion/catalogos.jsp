<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Cat&aacute;logos</title></head>
<body>
<h1>Carga de cat&aacute;logos</h1>
<s:actionerror/>
<s:actionmessage/>
<form action="Administracion_loadCatalogos.action" method="post" enctype="multipart/form-data">
	<input type="hidden" name="wich" value="1"/>
	Organizaciones (id|entidad|tipo|nombre|nombre preliminar|tipo de asamblea|emblema):
	<input type="file" name="fileUpload"/> <input type="submit" value="Cargar"/>
</form>
<form action="Administracion_loadCatalogos.action" method="post" enctype="multipart/form-data">
	<input type="hidden" name="wich" value="2"/>
	Estatus (id|descripcion):
	<input type="file" name="fileUpload"/> <input type="submit" value="Cargar"/>
</form>
<a href="<s:url action='Administracion_init'/>">Administraci&oacute;n</a>
</body></html>
