CREATE INDEX padron_electoralidx1 ON partidos_politicos.padron_electoral (numero_credencial_elector)
CREATE INDEX padron_electoralidx2 ON partidos_politicos.padron_electoral (cic)
CREATE INDEX libro_negroidx1 ON partidos_politicos.libro_negro (numero_credencial_elector)
CREATE INDEX libro_negroidx2 ON partidos_politicos.libro_negro (cic)
