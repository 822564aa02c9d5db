-- Tablas y datos geograficos y de casillas (conexion geografico.properties)
CREATE TABLE geografico2009.estados (
	id_estado integer NOT NULL PRIMARY KEY,
	nombre_estado varchar(60) NOT NULL,
	id_circunscripcion integer NOT NULL
);
CREATE TABLE geografico2009.distritos (
	id_estado integer NOT NULL,
	id_distrito integer NOT NULL,
	cabecera_distrital varchar(60),
	PRIMARY KEY (id_estado, id_distrito)
);
CREATE TABLE geografico2009.secciones (
	id_estado integer NOT NULL,
	id_distrito integer NOT NULL,
	seccion integer NOT NULL,
	id_municipio integer NOT NULL,
	PRIMARY KEY (id_estado, seccion)
);
CREATE TABLE geografico2009.municipios (
	id_estado integer NOT NULL,
	id_municipio integer NOT NULL,
	nombre_municipio varchar(80) NOT NULL,
	PRIMARY KEY (id_estado, id_municipio)
);
CREATE TABLE casillas2009.ubicacion_casillas (
	id_estado integer NOT NULL,
	id_distrito integer NOT NULL,
	seccion integer NOT NULL,
	id_casilla integer NOT NULL,
	tipo_casilla varchar(2) NOT NULL,
	domicilio varchar(200),
	ubicacion_casilla varchar(200),
	aprobacion_casilla_consejo varchar(1)
);
GRANT SELECT ON ALL TABLES IN SCHEMA geografico2009 TO sicce;
GRANT SELECT ON ALL TABLES IN SCHEMA casillas2009 TO sicce;
-- Datos (se pueden agregar renglones al final)
INSERT INTO geografico2009.estados (id_estado, nombre_estado, id_circunscripcion) VALUES
	(0, 'NACIONAL', 0),
	(1, 'AGUASCALIENTES', 2),
	(3, 'BAJA CALIFORNIA SUR', 1),
	(9, 'DISTRITO FEDERAL', 4),
	(12, 'GUERRERO', 4),
	(29, 'TLAXCALA', 4);
INSERT INTO geografico2009.distritos (id_estado, id_distrito, cabecera_distrital) VALUES
	(1, 1, 'JESUS MARIA'),
	(3, 1, 'LA PAZ'),
	(3, 2, 'CIUDAD CONSTITUCION'),
	(9, 5, 'TLALPAN'),
	(9, 14, 'TLALPAN'),
	(12, 7, 'CHILPANCINGO'),
	(29, 2, 'APIZACO');
INSERT INTO geografico2009.secciones (id_estado, id_distrito, seccion, id_municipio) VALUES
	(1, 1, 10, 1),
	(3, 1, 100, 3),
	(3, 2, 300, 3),
	(9, 5, 3512, 12),
	(9, 5, 3513, 12),
	(9, 14, 3600, 3),
	(12, 7, 1500, 29),
	(29, 2, 50, 5);
INSERT INTO geografico2009.municipios (id_estado, id_municipio, nombre_municipio) VALUES
	(1, 1, 'AGUASCALIENTES'),
	(3, 3, 'LA PAZ'),
	(9, 3, 'COYOACAN'),
	(9, 12, 'TLALPAN'),
	(12, 29, 'CHILPANCINGO DE LOS BRAVO'),
	(29, 5, 'APIZACO');
INSERT INTO casillas2009.ubicacion_casillas (id_estado, id_distrito, seccion, id_casilla, tipo_casilla, domicilio, ubicacion_casilla, aprobacion_casilla_consejo) VALUES
	(9, 5, 3512, 1, 'S', 'CALZADA DE TLALPAN 4500, COL. TORIELLO GUERRA', 'TERMINAL DE AUTOBUSES DEL SUR', 'S'),
	(9, 5, 3512, 2, 'S', 'CALZADA DE TLALPAN 4500, COL. TORIELLO GUERRA', 'TERMINAL DE AUTOBUSES DEL SUR, ACCESO 2', 'S'),
	(9, 5, 3512, 1, 'B', 'CALLE MORELOS 12, COL. CENTRO', 'ESCUELA PRIMARIA BENITO JUAREZ', 'S'),
	(9, 5, 3513, 1, 'S', 'AV. INSURGENTES SUR 3000', 'PLAZA CIVICA', 'N'),
	(3, 1, 100, 1, 'S', 'MALECON ALVARO OBREGON S/N', 'KIOSCO DEL MALECON', 'S'),
	(1, 1, 10, 1, 'S', 'AV. CONVENCION DE 1914 S/N', 'CENTRAL CAMIONERA', 'S');
