CREATE TABLE geografico2015.estados ( 
id_estado integer PRIMARY KEY, 
nombre_estado varchar(100), 
abreviatura varchar(10) ); 
CREATE TABLE geografico2015.distritos ( 
id_estado integer, 
id_distrito integer, 
cabecera_distrital varchar(100), 
PRIMARY KEY (id_estado, id_distrito) ); 
CREATE TABLE geografico2015.municipios ( 
id_estado integer, 
id_municipio integer, 
nombre_municipio varchar(100), 
PRIMARY KEY (id_estado, id_municipio) ); 
