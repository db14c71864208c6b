/*
 * Plays the shared game screen with keys, taps and direct paint calls, and reads its private
 * fields by reflection through Phone.get. The play test runs one game from the first shot through
 * reload, scoring and game over, then toggles sound and leaves. Other tests paint the ad canvas
 * while the banner holds no image, and check that enemy resets stay inside set bounds.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {
	private static Midlet midlet;
	private static GameScreen game;

	@BeforeClass
	public static void start() {
		midlet = Phone.start();
		game = Midlet.gameScreen;
	}

	@Test
	public void playFiresReloadsScoresAndEnds() throws Exception {
		midlet.showGameScreen();
		Phone.shows(midlet, game);
		// An off-screen image's graphics lets the test call paint itself, so game frames advance
		// in this thread.
		Graphics g = Image.createImage(game.getWidth(), game.getHeight()).getGraphics();

		// The first -5 moves the state to 1; six more shots empty the magazine, which raises the
		// reload popup.
		game.keyPressed(-5);
		assertEquals(1, Phone.get(game, "state"));
		for (int i = 0; i < 6; i++)
			game.keyPressed(-5);
		assertEquals(0, Phone.get(game, "ammo"));
		assertEquals(true, Phone.get(game, "popupVisible"));
		game.keyPressed(-6);
		assertEquals(6, Phone.get(game, "ammo"));
		// Neither this -5 nor a tap at the bottom-left corner spends a round, so ammo stays 6.
		game.keyPressed(-5);
		game.pointerPressed(1, game.getHeight() - 1);
		assertEquals(6, Phone.get(game, "ammo"));

		// tap the enemy so that the crosshair sits on it, until a shot scores
		Target enemy = ((Spawner) Phone.get(game, "spawner")).enemy;
		// Each pass reloads and taps at the enemy's corner plus half the enemy's size plus half
		// the crosshair's, e.g. x 50 + (40 + 20) / 2 = 80, then paints twice; up to ten tries
		// allow for the enemy moving.
		for (int i = 0; i < 10 && game.score == 0; i++) {
			game.keyPressed(-6);
			game.pointerPressed(enemy.xPos + (enemy.sprite.getWidth() + midlet.assets.targetSprite.getWidth()) / 2,
					enemy.yPos + (enemy.sprite.getHeight() + midlet.assets.targetSprite.getHeight()) / 2);
			game.paint(g);
			game.paint(g);
		}
		// The score is kept to show that the frames leading to game over add nothing.
		int score = game.score;
		assertTrue(score > 0);

		// the enemy's attacks shorten the life bar to the game over; no shot, no score
		for (int i = 0; i < 2000 && (Integer) Phone.get(game, "lifeWidth") > 0; i++)
			game.paint(g);
		assertTrue((Integer) Phone.get(game, "lifeWidth") <= 0);
		assertEquals(score, game.score);

		// Each '#' press flips soundOn, so two presses restore it.
		game.keyPressed('#');
		assertEquals(false, Phone.get(game, "soundOn"));
		game.keyPressed('#');
		assertEquals(true, Phone.get(game, "soundOn"));
		game.keyPressed(-7);
		Phone.shows(midlet, midlet.menuScreen);
	}

	@Test
	public void adScreenPaintsWhileTheBannerHasNoImage() throws Exception {
		// Precondition: the stub banner has loaded, yet the midlet holds no ad image, so paint
		// must cope with a null image.
		assertTrue(midlet.vservAdBanner.loaded && Midlet.adImage == null);
		((AdCanvas) Phone.get(game, "menu")).paint(Image.createImage(game.getWidth(), game.getHeight()).getGraphics());
	}

	@Test
	public void resetKeepsTheEnemyOnScreen() {
		int width = game.getWidth(), height = game.getHeight();
		Target enemy = new Spawner(game, width, height).enemy;
		// For 200 random resets the sprite stays inside the width and its top lies between a
		// quarter and a half of the height, e.g. 80 to 160 for a height of 320.
		for (int i = 0; i < 200; i++) {
			enemy.reset();
			assertTrue(enemy.xPos >= 0 && enemy.xPos + enemy.sprite.getWidth() <= width);
			assertTrue(enemy.yPos >= height / 4 && enemy.yPos <= height / 2);
		}
	}
}
