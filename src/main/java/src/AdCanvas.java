/*
 * Shows an ad screen: it draws the loaded ad image in the centre when the banner has loaded, with
 * the click label at bottom left and the skip label at bottom right. Key -7 or a tap on the skip
 * label puts the game screen back into its game state. Key -6 or any other tap asks Assets to show
 * the ad.
 */
package src;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class AdCanvas extends Canvas {
	private GameScreen gameScreen;
	private Midlet midlet;

	public AdCanvas(final Midlet midlet, GameScreen gameScreen) {
		this.midlet = midlet;
		this.gameScreen = gameScreen;

	}

	public final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.drawRect(0, 0, getWidth(), getHeight());
		if (midlet.vservAdBanner.loaded&&Midlet.adImage!=null) {
			g.drawImage(Midlet.adImage,getWidth()/2 ,getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		}
		g.drawImage(midlet.assets.clickImage, 0, getHeight(), Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(midlet.assets.skipImage, getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);

	}

	public final void handleSoftKey(int key) {
		switch (key) {
		case -7:
			goBack();
			return;
		case -6:
			midlet.assets.showAd();
			break;

		default:

			break;

		}
	}

	public final void pointerReleased(int x, int y) {
		// The skip region is the bottom-right rectangle the size of skipImage, which is where
		// paint draws it.
		if (x > (getWidth() - midlet.assets.skipImage.getWidth()) && y > (getHeight() - midlet.assets.skipImage.getHeight())) {
			goBack();
			return;
		}
		midlet.assets.showAd();
	}

	private void goBack(){
		gameScreen.screen=gameScreen.STATE_GAME;
	}
}
