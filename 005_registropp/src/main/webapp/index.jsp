<% response.sendRedirect("Init.action"); %>
