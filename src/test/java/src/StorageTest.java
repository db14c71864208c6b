/*
 * Checks on a started emulator that a second write keeps the later value and that an unknown key
 * reads back empty.
 */
package src;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StorageTest {

	@Test
	public void writeReplacesAndReadGivesItBack() {
		Phone.start();
		Storage.writeValue("best", "12");
		assertEquals("12", Storage.readValue("best"));
		Storage.writeValue("best", "30");
		assertEquals("30", Storage.readValue("best"));
		assertEquals("", Storage.readValue("unknown"));
	}
}
