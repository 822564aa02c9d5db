<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%
	String ctx = application.getRealPath("/");
	if (ctx != null && !ctx.endsWith(java.io.File.separator)) ctx += java.io.File.separator;
	String base = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
			+ request.getContextPath() + "/HandlingError.action?type=";
%>
<html><head><title>Registro PP - Carga de listas</title></head>
<body>
<h1>Carga de las listas</h1>
<s:actionerror/>
<s:actionmessage/>
<s:if test="#request.fullDB != null">
	<p id="fullDB">Las listas ya est&aacute;n cargadas.</p>
	<a href="<s:url action='Login_entrar'/>">Entrar</a>
</s:if>
<s:else>
	<p id="emptyList">Las listas no se han cargado: conecte el dispositivo con la llave y las listas.</p>
</s:else>
<applet code="mx.org.ixdelix.registropp.commons.client.ConfiguratorApplet" width="600" height="300">
	<param name="ctxRealPath" value="<%= ctx %>"/>
	<param name="keyNotFound" value="<%= base %>1"/>
	<param name="filesNotFound" value="<%= base %>2"/>
	<param name="validationFail" value="<%= base %>3"/>
	<param name="dbNotFound" value="<%= base %>4"/>
	<param name="fail" value="<%= base %>5"/>
	<param name="success" value="<%= base %>0"/>
</applet>
</body></html>
