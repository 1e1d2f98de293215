/*
 * Tests how the extend classes parse key=value text and write the remarks back.
 */
package org.selnorel.builder.extend;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DesignExtendTest {

	@Test
	public void decoderReadsKeyValueLinesAndEncoderWritesRemarks() {
		Map<String, String> expected = new HashMap<>();
		expected.put("order", "2");
		expected.put("cacheType", "redis");
		expected.put("remarks", "用户");
		// Traced: surrounding spaces are trimmed, the blank line, "bad=1=2" and "empty=" are
		// dropped, and the later order=2 replaces 1.
		assertEquals(expected, new DesignTableExtend().decoder(" order = 1\ncacheType=redis\n\nbad=1=2\nempty=\norder=2\nremarks=用户\n"));
		Map<String, String> map = new LinkedHashMap<>();
		map.put("type", "int");
		map.put("remarks", "年龄");
		// Only remarks is written; the type entry is left out.
		assertEquals("remarks=年龄", new DesignColumnExtend().encoder(map));
	}
}
