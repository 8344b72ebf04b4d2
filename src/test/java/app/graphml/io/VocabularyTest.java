/*
 * Checks small I/O helpers: lookup of scope and value-type constants by name, Base64 encoding with
 * line wrapping, a map keyed by class that refuses values of another type, and a holder that
 * records whether a value was set.
 */
package app.graphml.io;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class VocabularyTest {
	@Test
	public void scopesAndTypesByName() {
		assertSame(ElementScope.NODE, ElementScope.fromName("NODE"));
		assertSame(ValueType.DOUBLE, ValueType.fromName("DOUBLE"));
		assertEquals("BOOLEAN", ValueType.BOOLEAN.getName());
		// Declaration order puts GRAPHML before ALL.
		assertTrue(ElementScope.GRAPHML.compareTo(ElementScope.ALL) < 0);
		try {
			// Lookup is case-sensitive, so the lowercase spelling must throw
			// IllegalArgumentException.
			ElementScope.fromName("node");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void base64WrapsAtSeventySixAndRoundTrips() {
		assertEquals("aGVsbG8=", Base64Codec.encode("hello".getBytes()));
		byte[] bytes = new byte[100];
		Arrays.fill(bytes, (byte) 7);
		String text = Base64Codec.encode(bytes);
		// 100 bytes encode to 34 groups of 4, that is 136 characters; wrapping at 76 leaves 76 and
		// 60, joined by CRLF.
		String[] lines = text.split("\r\n");
		assertEquals(2, lines.length);
		assertEquals(76, lines[0].length());
		assertArrayEquals(bytes, Base64Codec.decode(text));
		// Both null and empty text decode to an empty array instead of failing.
		assertEquals(0, Base64Codec.decode(null).length);
		assertEquals(0, Base64Codec.decode("").length);
	}

	@Test
	public void typedMapRefusesOtherTypesAndHolderMarksSet() {
		TypedMap map = new TypedMap();
		map.put(Number.class, 1);
		assertEquals(1, map.lookup(Number.class));
		try {
			// Integer is not a String, so this put is refused.
			map.put(String.class, 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// A value passed to the constructor does not count as set; only setValue marks it, even
		// with null.
		assertFalse(new Holder("x").isSet());
		Holder holder = new Holder();
		holder.setValue(null);
		assertTrue(holder.isSet());
	}
}
