CREATE TABLE partidos_politicos.parametros_configuracion ( 
id_parametro integer PRIMARY KEY, 
inicializacion integer, 
configuracion integer ); 
CREATE TABLE partidos_politicos.c_estatus ( 
id_estatus integer PRIMARY KEY, 
descripcion varchar(200) ); 
CREATE TABLE partidos_politicos.organizaciones ( 
id_organizacion integer PRIMARY KEY, 
id_estado integer, 
tipo_organizacion varchar(50), 
nombre_completo varchar(300), 
nombre_preliminar_partido varchar(300), 
tipo_asamblea char(1), 
emblema varchar(100) ); 
CREATE TABLE partidos_politicos.asambleas ( 
id_asamblea integer, 
id_organizacion integer, 
id_estado integer, 
tipo_asociacion varchar(2), 
id_estado_asamblea integer, 
id_distrito_asamblea integer, 
id_municipio_asamblea integer, 
tipo_asamblea char(1), 
numero_asamblea integer, 
estatus_registro varchar(2), 
fecha_asamblea date, 
usuario varchar(50), 
fecha_hora timestamp, 
PRIMARY KEY (id_organizacion, id_asamblea) ); 
CREATE TABLE partidos_politicos.asistentes ( 
id_afiliado integer PRIMARY KEY, 
id_asamblea integer, 
id_organizacion integer, 
numero_credencial_elector varchar(18), 
cic varchar(20), 
tipo_identificacion bytea, nombre bytea, apellido_paterno bytea, apellido_materno bytea, 
id_estado_afiliado bytea, id_distrito_afiliado bytea, seccion_afiliado bytea, id_municipio_afiliado bytea, 
id_localidad bytea, manzana bytea, calle bytea, numero_exterior bytea, numero_interior bytea, 
colonia bytea, codigo_postal bytea, fecha_afiliacion bytea, resto_pais bytea, estatus_afiliado bytea, 
sin_fecha bytea, sin_firma bytea, sin_leyenda bytea, en_copia bytea, sin_clave_elector bytea, 
sin_membrete bytea, baja_padron bytea, tipo_baja bytea, usuario bytea, fecha_hora bytea, 
id_estado integer, 
tipo_asociacion varchar(2), 
FOREIGN KEY (id_organizacion, id_asamblea) REFERENCES partidos_politicos.asambleas (id_organizacion, id_asamblea) ); 
CREATE TABLE partidos_politicos.inconsistencias ( 
id_ciud_inconsistencia integer PRIMARY KEY, 
id_asamblea integer, 
id_organizacion integer, 
numero_credencial_elector varchar(18), 
cic varchar(20), 
tipo_identificacion bytea, nombre bytea, apellido_paterno bytea, apellido_materno bytea, 
id_estado_afiliado bytea, id_distrito_afiliado bytea, seccion_afiliado bytea, id_municipio_afiliado bytea, 
id_localidad bytea, manzana bytea, calle bytea, numero_exterior bytea, numero_interior bytea, 
colonia bytea, codigo_postal bytea, fecha_afiliacion bytea, resto_pais bytea, estatus_afiliado bytea, 
sin_fecha bytea, sin_firma bytea, sin_leyenda bytea, en_copia bytea, sin_clave_elector bytea, 
sin_membrete bytea, baja_padron bytea, tipo_baja bytea, usuario bytea, fecha_hora bytea, 
id_estado integer, 
tipo_asociacion varchar(2), 
FOREIGN KEY (id_organizacion, id_asamblea) REFERENCES partidos_politicos.asambleas (id_organizacion, id_asamblea) ); 
CREATE TABLE partidos_politicos.asistentes_con_fuar ( 
id_ciudadano_sin_clave integer PRIMARY KEY, 
id_asamblea integer, 
id_organizacion integer, 
fuar bytea, nombre bytea, apellido_paterno bytea, apellido_materno bytea, 
id_estado_afiliado bytea, seccion_afiliado bytea, id_municipio_afiliado bytea, 
calle bytea, numero_exterior bytea, numero_interior bytea, colonia bytea, codigo_postal bytea, 
fecha_afiliacion bytea, resto_pais bytea, usuario bytea, fecha_hora bytea, 
id_estado integer, 
tipo_asociacion varchar(2), 
FOREIGN KEY (id_organizacion, id_asamblea) REFERENCES partidos_politicos.asambleas (id_organizacion, id_asamblea) ); 
CREATE TABLE partidos_politicos.no_encontrados ( 
id_ciudadano_no_encontrado integer PRIMARY KEY, 
id_asamblea integer, 
id_organizacion integer, 
numero_credencial_elector varchar(18), 
nombre bytea, apellido_paterno bytea, apellido_materno bytea, folio_nacional bytea, numero_emision bytea, 
id_estado_afiliado bytea, seccion_afiliado bytea, id_municipio_afiliado bytea, 
calle bytea, numero_exterior bytea, numero_interior bytea, colonia bytea, codigo_postal bytea, 
fecha_afiliacion bytea, resto_pais bytea, usuario bytea, fecha_hora bytea, 
id_estado integer, 
tipo_asociacion varchar(2), 
FOREIGN KEY (id_organizacion, id_asamblea) REFERENCES partidos_politicos.asambleas (id_organizacion, id_asamblea) ); 
CREATE TABLE partidos_politicos.padron_electoral ( 
numero_credencial_elector varchar(18), 
cic varchar(20), 
nombre bytea, apellido_paterno bytea, apellido_materno bytea, 
id_estado bytea, id_distrito bytea, seccion bytea, id_municipio bytea, 
id_localidad bytea, manzana bytea, calle bytea, numero_exterior bytea, numero_interior bytea, 
colonia bytea, codigo_postal bytea, edad bytea ); 
CREATE TABLE partidos_politicos.libro_negro ( 
numero_credencial_elector varchar(18), 
codigo_unico_registro bytea, 
cic varchar(20), 
nombre bytea, apellido_paterno bytea, apellido_materno bytea, 
id_estado bytea, id_distrito bytea, seccion bytea, id_municipio bytea, 
id_localidad bytea, manzana bytea, calle bytea, numero_exterior bytea, numero_interior bytea, 
colonia bytea, codigo_postal bytea, edad bytea, 
tipo_baja varchar(5) ); 
