/*
 * Starts the midlet anew before each test and checks its startup state, the exit menu item, the
 * parsing and storing of the ad status, the back command under the "asha" property, and the tick
 * counts of GameTimerTask. Static fields such as isIntenetWorking, adStatus, property and menuMode
 * live on between tests, so each test sets those it relies on.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MidletTest {
	private Midlet midlet;

	@Before
	public void start() {
		midlet = Phone.start();
	}

	@Test
	public void startsOfflineOnTheSplashAndTheTimerRepaintsTheGame() throws Exception {
		assertFalse(Midlet.isIntenetWorking);
		assertEquals(0, midlet.menuScreen.state);
		assertNull(Midlet.adImage);

		// only the timer repaints the game screen: the recoil of a shot ends
		midlet.showGameScreen();
		Phone.shows(midlet, Midlet.gameScreen);
		Midlet.gameScreen.keyPressed(-5);
		// Nothing here calls paint; the loop waits up to 100 × 20 ms for the timer to clear
		// firing.
		for (int i = 0; i < 100 && Midlet.gameScreen.firing; i++)
			Thread.sleep(20);
		assertFalse(Midlet.gameScreen.firing);
	}

	@Test
	public void exitItemClosesTheMidletWhenOffline() {
		midlet.menuScreen.keyPressed(-5);
		// After -5 opens the list, three down presses reach the exit item, and confirming it ends
		// the midlet.
		for (int i = 0; i < 3; i++)
			midlet.menuScreen.keyPressed(-2);
		midlet.menuScreen.keyPressed(-5);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void infoTurnsAdsOnAndStoresIt() {
		Midlet.adStatus = false;
		// Text that is not JSON leaves ads off and stores nothing; a status of "true" turns them
		// on and stores "1".
		midlet.Info("not json");
		assertFalse(Midlet.adStatus);
		assertEquals("", Storage.readValue(""));

		midlet.Info("{\"status\":\"true\"}");
		assertTrue(Midlet.adStatus);
		assertEquals("1", Storage.readValue(""));
	}

	@Test
	public void ashaBackShowsTheMenuOrQuits() {
		// With property "asha", the back command returns from the game and selection screens to
		// the menu.
		Midlet.property = "asha";
		midlet.showGameScreen();
		Phone.shows(midlet, Midlet.gameScreen);
		midlet.commandAction(null, Midlet.gameScreen);
		Phone.shows(midlet, midlet.menuScreen);

		midlet.showSelectionScreen();
		Phone.shows(midlet, midlet.selectionScreen);
		midlet.commandAction(null, midlet.selectionScreen);
		Phone.shows(midlet, midlet.menuScreen);

		// On the menu, back goes from state 2 to 1 and keeps the midlet; from state 1 it ends the
		// midlet.
		midlet.menuScreen.state = 2;
		midlet.commandAction(null, midlet.menuScreen);
		assertEquals(1, midlet.menuScreen.state);
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		midlet.commandAction(null, midlet.menuScreen);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void timerLoadsABannerEveryPeriodAndRollsTheSecondStageEverySpawnInterval() {
		// The task is run by hand, so the tick count follows the number of run calls.
		GameTimerTask task = new GameTimerTask(midlet, midlet.menuScreen, Midlet.gameScreen);
		Midlet.isIntenetWorking = true;
		Object banner = midlet.vservAdBanner;
		// the tick starts at 5: the first banner comes at 12000 / 200 - 5
		for (int i = 0; i < 54; i++)
			task.run();
		assertSame(banner, midlet.vservAdBanner);
		task.run();
		// A new banner object replaces the old one, not a reload of the same instance.
		assertNotSame(banner, midlet.vservAdBanner);

		// Offline, no banners load; the loop counts runs until menuMode leaves 1, capped at 45000,
		// and the change must land on a multiple of 450 ticks.
		Midlet.isIntenetWorking = false;
		int runs = 55;
		while (Midlet.menuMode == 1 && runs < 100 * 450) {
			task.run();
			runs++;
		}
		assertEquals(2, Midlet.menuMode);
		assertEquals(0, runs % (90000 / 200));
	}
}
