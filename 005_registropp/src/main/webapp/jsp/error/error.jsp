<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Error</title></head>
<body>
<h1>Error</h1>
<s:actionerror/>
<p>No fue posible continuar; revise que la base de datos est&eacute; disponible.</p>
<a href="<s:url action='Init'/>">Inicio</a>
</body></html>
