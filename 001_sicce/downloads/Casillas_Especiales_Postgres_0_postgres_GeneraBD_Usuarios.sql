-- Usuarios y base de datos del SICCE (conexion postgres_super_user.properties, una sentencia por conexion)
CREATE ROLE sicce LOGIN PASSWORD 'sicce';
CREATE ROLE geografico LOGIN PASSWORD 'geografico';
CREATE DATABASE redife2009 OWNER postgres ENCODING 'UTF8' TEMPLATE template0;
