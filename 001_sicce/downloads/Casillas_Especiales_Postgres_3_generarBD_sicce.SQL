-- Tablas del SICCE y catalogos (conexion sicce.properties)
-- Las columnas bytea guardan el texto cifrado con AES (Cifrador), codigo_unico_registro es el OCR en claro
CREATE TABLE sicce2009.lista_nominal (
	numero_credencial_elector bytea,
	apellido_paterno bytea,
	apellido_materno bytea,
	nombre bytea,
	id_estado bytea,
	id_distrito bytea,
	seccion bytea,
	codigo_unico_registro varchar(30)
);
CREATE TABLE sicce2009.a_libro_negro_def (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.b_libro_negro_dup (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.c_libro_negro_pv (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.d_libro_negro_susp (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.e_libro_negro_nr (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.g_libro_negro_rob (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.h_libro_negro_re (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.i_libro_negro_cv03 (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.j_libro_negro_pn (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.k_libro_negro_me (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.l_libro_negro_da (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.m_libro_negro_di (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.n_libro_negro_dpi (LIKE sicce2009.lista_nominal);
CREATE TABLE sicce2009.datos_elector (
	consecutivo integer,
	id_estado bytea,
	id_distrito bytea,
	seccion bytea,
	numero_credencial_elector bytea,
	codigo_unico_registro varchar(30),
	nombre bytea,
	apellido_paterno bytea,
	apellido_materno bytea,
	diputados_mr integer,
	diputados_rp integer,
	senadores_mr integer,
	senadores_rp integer,
	presidente integer
);
CREATE TABLE sicce2009.datos_no_votaron (
	consecutivo integer,
	id_estado bytea,
	id_distrito bytea,
	seccion bytea,
	numero_credencial_elector bytea,
	codigo_unico_registro varchar(30),
	nombre bytea,
	apellido_paterno bytea,
	apellido_materno bytea,
	id_restriccion integer
);
CREATE TABLE sicce2009.funcionarios_casilla (
	consecutivo integer,
	numero_credencial_elector bytea,
	apellido_paterno bytea,
	apellido_materno bytea,
	nombre bytea,
	puesto bytea,
	codigo_unico_registro varchar(30)
);
CREATE TABLE sicce2009.partidos_politicos (
	id_partido integer NOT NULL PRIMARY KEY,
	siglas varchar(20) NOT NULL,
	nombre varchar(100)
);
CREATE TABLE sicce2009.representantes_partido (
	consecutivo integer,
	numero_credencial_elector bytea,
	codigo_unico_registro varchar(30),
	apellido_paterno bytea,
	apellido_materno bytea,
	nombre bytea,
	id_partido integer
);
CREATE TABLE sicce2009.restricciones (
	id_restriccion integer NOT NULL PRIMARY KEY,
	descripcion_restriccion varchar(100) NOT NULL
);
CREATE TABLE sicce2009.log_consultas (
	id_consulta integer,
	numero_credencial_elector varchar(30),
	codigo_unico_registro varchar(30),
	fecha_hora timestamp
);
CREATE TABLE sicce2009.parametros_control (
	id_parametro_control varchar(30) NOT NULL PRIMARY KEY,
	completado integer NOT NULL
);
CREATE TABLE sicce2009.datos_casilla_especial (
	id_estado integer,
	id_distrito integer,
	nombre_municipio varchar(80),
	seccion integer,
	id_casilla integer,
	tipo_casilla varchar(2),
	ext_contigua integer,
	lugar_instalacion varchar(200),
	nombre_operador varchar(100)
);
-- Catalogos (se pueden agregar renglones al final)
INSERT INTO sicce2009.restricciones (id_restriccion, descripcion_restriccion) VALUES
	(0, 'SIN RESTRICCION'),
	(1, 'NO ESTA EN LA LISTA NOMINAL'),
	(2, 'CREDENCIAL ROBADA'),
	(3, 'SUSPENSION DE DERECHOS POLITICOS'),
	(4, 'BAJA POR DUPLICADO'),
	(5, 'BAJA POR DEFUNCION'),
	(6, 'BAJA POR PERDIDA DE VIGENCIA'),
	(7, 'VOTA EN SU PROPIA SECCION'),
	(8, 'FUERA DE LA CIRCUNSCRIPCION'),
	(9, 'NO ES LA ULTIMA CREDENCIAL'),
	(10, 'NO RECOGIO SU CREDENCIAL'),
	(12, 'RESIDENTE EN EL EXTRANJERO'),
	(13, 'CREDENCIAL 03'),
	(14, 'PERDIDA DE NACIONALIDAD'),
	(15, 'MENOR DE EDAD'),
	(16, 'DOCUMENTACION APOCRIFA'),
	(17, 'DOMICILIO IRREGULAR'),
	(18, 'DATOS PERSONALES IRREGULARES');
INSERT INTO sicce2009.parametros_control (id_parametro_control, completado) VALUES
	('INSTALACION', 0),
	('REG_FUNCIONARIOS', 0),
	('REG_REPRESENTANTES', 0),
	('CONTINGENCIA', 0),
	('CIERRE_CASILLA', 0),
	('BOLETAS_AGOTADAS', 0);
INSERT INTO sicce2009.partidos_politicos (id_partido, siglas, nombre) VALUES
	(1, 'PAN', 'PARTIDO ACCION NACIONAL'),
	(2, 'PRI', 'PARTIDO REVOLUCIONARIO INSTITUCIONAL'),
	(3, 'PRD', 'PARTIDO DE LA REVOLUCION DEMOCRATICA'),
	(4, 'PVEM', 'PARTIDO VERDE ECOLOGISTA DE MEXICO'),
	(5, 'PT', 'PARTIDO DEL TRABAJO'),
	(6, 'MC', 'MOVIMIENTO CIUDADANO'),
	(7, 'NA', 'NUEVA ALIANZA');
INSERT INTO sicce2009.datos_casilla_especial (id_estado, id_distrito, nombre_municipio, seccion, id_casilla, tipo_casilla, ext_contigua, lugar_instalacion, nombre_operador) VALUES
	(9, 5, 'TLALPAN', 3512, 1, 'S', 0, 'TERMINAL DE AUTOBUSES DEL SUR', 'JUAN PEREZ LOPEZ');
