<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registro PP - Mensaje</title></head>
<body>
<h1>Mensaje <s:property value="type"/></h1>
<p id="msgError"><s:property value="msgError"/></p>
<a href="<s:url action='Init'/>">Inicio</a>
</body></html>
