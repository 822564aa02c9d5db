CREATE SCHEMA geografico2015; 
CREATE SCHEMA partidos_politicos; 
