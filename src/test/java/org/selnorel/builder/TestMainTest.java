/*
 * Captures System.out while Test.main runs, restores it in finally, and compares the captured text
 * with three expected lines.
 */
package org.selnorel.builder;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestMainTest {

	@org.junit.Test
	public void printsNumberMapAndMissingIntegerKey() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// %n expands to the platform line separator, matching what println writes.
		assertEquals(String.format("1152000%n{1=1}%nnull%n"), buffer.toString("UTF-8"));
	}
}
