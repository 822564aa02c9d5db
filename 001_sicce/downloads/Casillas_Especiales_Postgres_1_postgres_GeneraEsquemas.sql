-- Esquemas de redife2009 (conexion postgres.properties)
CREATE SCHEMA geografico2009 AUTHORIZATION geografico;
CREATE SCHEMA casillas2009 AUTHORIZATION geografico;
CREATE SCHEMA sicce2009 AUTHORIZATION sicce;
GRANT USAGE ON SCHEMA geografico2009 TO sicce;
GRANT USAGE ON SCHEMA casillas2009 TO sicce;
