-- Catalogos de BSDFramework (base ixdelix): tablas y renglones de prueba.
DROP SCHEMA IF EXISTS geografico2015, partidos_politicos, admin2009 CASCADE;
CREATE SCHEMA geografico2015;
CREATE SCHEMA partidos_politicos;
CREATE SCHEMA admin2009;

CREATE TABLE geografico2015.estados (id_estado int PRIMARY KEY, nombre_estado varchar(20), abreviatura varchar(5),
	cabecera_estatal varchar(30), circunscripcion int, descripcion_circunscripcion varchar(20));
CREATE TABLE geografico2015.distritos (id_estado int, id_distrito int, cabecera_distrital varchar(50),
	PRIMARY KEY (id_estado, id_distrito));
CREATE TABLE geografico2015.municipios (id_estado int, id_municipio int, nombre_municipio varchar(50),
	PRIMARY KEY (id_estado, id_municipio));
CREATE TABLE partidos_politicos.escenarios (id_escenario smallint PRIMARY KEY, descripcion varchar(200));
CREATE TABLE partidos_politicos.candidaturas (id_candidatura smallint PRIMARY KEY, descripcion varchar(20));
CREATE TABLE partidos_politicos.escenarios_junta (id_candidatura smallint, id_estado smallint, id_distrito smallint,
	id_escenario smallint NOT NULL, PRIMARY KEY (id_candidatura, id_estado, id_distrito));
CREATE TABLE partidos_politicos.partidos (id_partido smallint PRIMARY KEY, nombre varchar(100), siglas varchar(20),
	color varchar(20), emblema varchar(100), tipo char(1) NOT NULL, orden date, orden_registro date);
CREATE TABLE partidos_politicos.escenarios_partidos (id_escenario smallint, id_partido smallint,
	PRIMARY KEY (id_escenario, id_partido));
CREATE TABLE admin2009.catalogo_sistemas (id_sistema int PRIMARY KEY, nombre_corto_sistema varchar(20));
CREATE TABLE admin2009.preguntas_frecuentes (id_pregunta int PRIMARY KEY, id_sistema int, pregunta varchar(200),
	respuesta varchar(500));

-- Estado 0 (oficinas centrales) is not a state: getEstados leaves it out.
INSERT INTO geografico2015.estados VALUES
	(0, 'OFICINAS CENTRALES', 'OC', NULL, 0, NULL),
	(1, 'AGUASCALIENTES', 'AGS', 'AGUASCALIENTES', 2, 'SEGUNDA'),
	(2, 'BAJA CALIFORNIA', 'BC', 'MEXICALI', 1, 'PRIMERA'),
	(9, 'DISTRITO FEDERAL', 'DF', 'MEXICO', 4, 'CUARTA');
-- Distrito 0 is the junta local; its cabecera (left empty on purpose in 9) becomes the state name.
INSERT INTO geografico2015.distritos VALUES
	(1, 0, 'JUNTA LOCAL'), (1, 1, 'JESUS MARIA'), (1, 2, 'AGUASCALIENTES'), (1, 3, 'AGUASCALIENTES'),
	(2, 0, 'JUNTA LOCAL'), (2, 1, 'MEXICALI'), (2, 5, 'TIJUANA'),
	(9, 0, NULL), (9, 1, 'GUSTAVO A. MADERO'), (9, 2, 'GUSTAVO A. MADERO');
INSERT INTO geografico2015.municipios VALUES
	(1, 1, 'AGUASCALIENTES'), (1, 2, 'ASIENTOS'),
	(2, 1, 'ENSENADA'), (2, 2, 'MEXICALI'), (2, 4, 'TIJUANA'),
	(9, 2, 'AZCAPOTZALCO'), (9, 3, 'COYOACAN');

INSERT INTO partidos_politicos.escenarios VALUES (0, 'TODOS'), (1, 'PRESIDENTE'), (2, 'DIPUTADO MR'),
	(3, 'DIPUTADO RP'), (4, 'SENADOR MR'), (5, 'SENADOR RP');
INSERT INTO partidos_politicos.candidaturas VALUES (1, 'PRESIDENTE'), (2, 'DIPUTADO'), (3, 'SENADOR');
INSERT INTO partidos_politicos.escenarios_junta VALUES (1, 0, 0, 1), (2, 1, 1, 2), (2, 9, 2, 2), (3, 2, 0, 4);
INSERT INTO partidos_politicos.partidos VALUES
	(1, 'PARTIDO ACCION NACIONAL', 'PAN', 'AZUL', 'pan.gif', 'P', '2011-10-01', '2011-10-01'),
	(2, 'PARTIDO REVOLUCIONARIO INSTITUCIONAL', 'PRI', 'ROJO', 'pri.gif', 'P', '2011-10-02', '2011-10-02'),
	(3, 'PARTIDO DE LA REVOLUCION DEMOCRATICA', 'PRD', 'AMARILLO', 'prd.gif', 'P', '2011-10-03', '2011-10-03'),
	(4, 'PRI-PVEM', 'PRI-PVEM', 'ROJO', 'coalicion.gif', 'C', '2011-10-04', '2011-10-04');
INSERT INTO partidos_politicos.escenarios_partidos VALUES (1, 3), (1, 1), (1, 4), (2, 2), (2, 1), (4, 4);

-- The short name of REGISTROPP is stored in mixed case: the query compares it upper-cased.
INSERT INTO admin2009.catalogo_sistemas VALUES (1, 'SICCE'), (2, 'RegistroPP');
INSERT INTO admin2009.preguntas_frecuentes VALUES
	(3, 1, 'Como capturo una casilla?', 'En el menu Casillas.'),
	(1, 1, 'Que es SICCE?', 'El sistema de casillas especiales.'),
	(2, 2, 'Como registro una asamblea?', 'En el menu Asambleas.');
