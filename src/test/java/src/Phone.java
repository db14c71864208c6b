package src;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the game in MicroEmulator's headless device, as the
 * README's start command does with a window.
 */
final class Phone {

	static Midlet start() {
		// Boots a new headless emulator with the jad's properties; the started MIDlet is read back
		// from MIDletBridge.
		Headless.main(new String[] { "--appclassloader", "system",
				"--propertiesjad", "src/main/jad/shooter.jad", "src.Midlet" });
		Midlet midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		shows(midlet, midlet.menuScreen);
		return midlet;
	}

	// the display changes screens on its own thread
	static void shows(Midlet midlet, Displayable screen) {
		// Polls for up to 100 * 20 ms = 2 s; assertSame fails if the screen never became current.
		for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != screen; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		assertSame(screen, Display.getDisplay(midlet).getCurrent());
	}

	static Object get(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
