/*
 * Drives the selection canvas with raw key codes and checks its cursor, its stage (screen 0 for
 * guns, 1 for tracks) and the gun and background indices it stores on the static game screen. Both
 * tests share one midlet started for the class and reopen the selection screen from it.
 */
package src;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameCanvasTest {
	private static Midlet midlet;

	@BeforeClass
	public static void start() {
		midlet = Phone.start();
	}

	@Test
	public void gunSelectionCyclesStoresTheGunAndGoesBack() {
		midlet.showSelectionScreen();
		GameCanvas selection = midlet.selectionScreen;
		// From cursor 0, key -3 wraps back to the last place, 3, and -4 from 3 wraps forward to 0.
		selection.keyPressed(-3);
		assertEquals(3, selection.cursor);
		selection.keyPressed(-4);
		assertEquals(0, selection.cursor);
		selection.keyPressed(-4);
		selection.keyPressed(-4);
		// Two -4 steps move the cursor from 0 to 2, so confirming stores gun 2, moves to stage 1
		// and resets the cursor to 0.
		selection.keyPressed(-5);
		assertEquals(2, Midlet.gameScreen.gunIndex);
		assertEquals(1, selection.screen);
		assertEquals(0, selection.cursor);

		// Key -7 steps back one stage; pressed again on stage 0, it leaves for the menu.
		selection.keyPressed(-7);
		assertEquals(0, selection.screen);
		selection.keyPressed(-7);
		Phone.shows(midlet, midlet.menuScreen);
	}

	@Test
	public void trackSelectionTogglesAndStartsTheGame() {
		midlet.showSelectionScreen();
		GameCanvas selection = midlet.selectionScreen;
		// Confirming stores gun 0; on the track stage -4 and -3 both flip the cursor between 0 and
		// 1.
		selection.keyPressed(-5);
		selection.keyPressed(-4);
		assertEquals(1, selection.cursor);
		selection.keyPressed(-3);
		assertEquals(0, selection.cursor);
		selection.keyPressed(-3);
		// Score is made nonzero so the zero after starting shows that starting resets it.
		Midlet.gameScreen.score = 9;
		selection.keyPressed(-5);
		assertEquals(1, Midlet.gameScreen.bgIndex);
		assertEquals(0, Midlet.gameScreen.score);
		Phone.shows(midlet, Midlet.gameScreen);
	}
}
