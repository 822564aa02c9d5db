/*
 * Writes one .ine file with two attendees, each added through its own appending AsistenteDTOWriter
 * that is closed before the next one opens. It then captures what ReadFile.main prints for that
 * file. The check is that both attendees appear, numbered in order, followed by the end-of-file
 * text.
 */
package mx.org.ixdelix.registropp.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import mx.org.ixdelix.core.AsistenteDTOWriter;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ReadFile prints every attendee of an .ine file written the way the registration writes it: one
 * appending writer per attendee.
 */
public class ReadFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void printsEachAppendedAttendee() throws Exception {
		File ine = new File(tmp.getRoot(), "asamblea.ine");
		// The second writer opens in append mode on the same file, so the fuar attendee must
		// follow the asistentes one rather than replace it.
		for (String tabla : new String[] {"asistentes", "fuar"}) {
			AsistenteDTOWriter writer = new AsistenteDTOWriter(ine, true);
			AfiliadoDTO afiliado = new AfiliadoDTO(tabla);
			afiliado.setNombre("ANA");
			writer.add(afiliado);
			writer.close();
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ReadFile.main(new String[] {ine.getPath()});
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		// ReadFile numbers entries from 1 and prints each one's table, so "1." must pair with
		// asistentes and "2." with fuar.
		assertTrue(text, text.contains("1. Tabla: asistentes AfiliadoDTO [") && text.contains("2. Tabla: fuar "));
		assertTrue(text, text.contains("Final del archivo"));
	}
}
