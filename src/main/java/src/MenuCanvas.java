/*
 * Full-screen canvas for the splash, main menu, help and about views, chosen by state: 0 is the
 * splash, 1 the menu, 2 the help image and 3 the about image. paint draws the view for the current
 * state and then calls repaint, so the canvas redraws continuously. Key and pointer handlers
 * change state or selectedItem, or pass play, exit and ads to the midlet. The menu layout comes
 * from itemOffset and the frame image height, and pointerPressed tests the same rows that paint
 * highlights.
 */
package src;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuCanvas extends Canvas {
	private Midlet midlet;
	/**
	 * Public so the midlet can read and change it; commandAction forces it back to 1.
	 */
	public int state = 0;
	/**
	 * Static, so the height check in the constructor sets it for every reader of
	 * MenuCanvas.itemOffset. It marks where the top banner ends and the first menu row begins.
	 */
	public static int itemOffset = 50;
	private int itemCount = 4;
	/**
	 * Ranges from 0 to itemCount + 1. Values 0 and 5 stand for the top and bottom ad banners, and
	 * 1 to 4 for the menu rows.
	 */
	private int selectedItem = 0;

	public MenuCanvas(Midlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		state = 0;
		// Start on the first menu row rather than on the top banner.
		selectedItem = 1;

		// smaller screens get a smaller menu offset
		if(getHeight() >= 320) 
			itemOffset = 50;
			else
		itemOffset = 35;

	}

    //Draw selection options
	protected final void paint(Graphics g) {
		if (state == 0) 
			g.drawImage(midlet.assets.splashImage, 0, 0,
			Graphics.TOP | Graphics.LEFT);

		else if (state == 1) {
			g.drawImage(midlet.assets.menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);

			// The highlight frame is drawn before the overlay in the next step, so the overlay is
			// painted on top of it. With a frame 40 high and itemOffset 50, row 1 sits at y 40.
			// Rows 2 and 3 sit at y 90, shifted a quarter width left or right, and row 4 sits at y
			// 140.
			if (selectedItem == 1)
				g.drawImage(
						midlet.assets.frameImage,
						0,
						itemOffset - (midlet.assets.frameImage.getHeight()/4),
						Graphics.LEFT | Graphics.TOP);
			else if (selectedItem == 2)
				g.drawImage(midlet.assets.frameImage, -(midlet.assets.frameImage.getWidth() / 4),
						itemOffset+midlet.assets.frameImage.getHeight(), Graphics.LEFT | Graphics.TOP);
				else if (selectedItem == 3)
				g.drawImage(midlet.assets.frameImage, (midlet.assets.frameImage.getWidth() / 4),
						itemOffset+midlet.assets.frameImage.getHeight(), Graphics.LEFT | Graphics.TOP);
			else if (selectedItem == 4)
					g.drawImage(
							midlet.assets.frameImage,
							0,
							itemOffset+ 2 * (midlet.assets.frameImage.getHeight()) + (midlet.assets.frameImage.getHeight()/4),
							Graphics.LEFT | Graphics.TOP);

			g.drawImage(midlet.assets.background, 0, 0, Graphics.LEFT | Graphics.TOP);

			drawAdBanners(g);
			
		} else if (state == 2) {

			g.drawImage(midlet.assets.menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
			
			g.drawImage(midlet.assets.helpImage, 0, 0, Graphics.LEFT | Graphics.TOP);	
			
			drawAdBanners(g);
			drawFooterImage(g);
			
		} else if (state == 3) {
			
			g.drawImage(midlet.assets.menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
			
			g.drawImage(midlet.assets.aboutImage, 0, 0, Graphics.LEFT | Graphics.TOP);	
			
			drawAdBanners(g);
			drawFooterImage(g);
			
		} 

		// Requesting a repaint from inside paint keeps the canvas redrawing without waiting for
		// input.
		repaint();
	}

	private void drawFooterImage(Graphics g) {

		// On that type the back action comes through the midlet's commandAction instead, so no
		// back button image is drawn.
		if (!(Midlet.property.equalsIgnoreCase("asha")))// if not nokia asha
		{
		// Anchored at the bottom-right corner, matching the hit area that pointerPressed checks in
		// states 2 and 3.
		g.drawImage(midlet.assets.backButton, getWidth(),getHeight(),Graphics.RIGHT |
		Graphics.BOTTOM);}
	}

	/**
	 * Draws nothing until the midlet has received an image ad into Midlet.adImage.
	 */
	private void drawAdBanners(Graphics g) {
        
		// top banner ends at the menu offset
		if (Midlet.adImage != null)
			g.drawImage(Midlet.adImage,0,itemOffset,Graphics.LEFT |  Graphics.BOTTOM );
			
		// bottom banner starts at the menu offset from the bottom edge
			if (Midlet.adImage != null)
					g.drawImage(Midlet.adImage,0, getHeight()-itemOffset,Graphics.LEFT |  Graphics.TOP );
	
	}

	//Event handlers 	
	protected final void keyPressed(int keyCode) {
		// Key -5 is the only key that leaves the splash; it shows an ad and opens the menu.
		if (state == 0) {
			switch (keyCode) {
			case -5:
				midlet.assets.showAd();
				state = 1;
				break;
			}
		} else if (state == 1) {
			switch (keyCode) {
			// Stepping back from 0 wraps to itemCount + 1, so 1 goes to 0 and 0 goes to 5, and the
			// bottom banner follows the top one.
			case -1:
				if (selectedItem <=0)
					selectedItem = itemCount + 1;
				else
					selectedItem--;
				break;

			case -2:
				// Stepping forward past itemCount + 1 wraps to 0, so 4 goes to 5 and then 5 goes
				// to 0.
				if (selectedItem > itemCount)
					selectedItem = 0;
				else
					selectedItem++;
				break;
			// Rows 2 and 3 switch this canvas to the about view (3) and the help view (2), while
			// either banner shows an ad.
			case -5:
				if(selectedItem== 0)
				{
					midlet.assets.showAd();
				}
				else if (selectedItem == 1) {
					midlet.showSelectionScreen();
				} else if (selectedItem == 2) {
					
					state = 3;

				}
				 else if (selectedItem == 3)
					state = 2;
				 else if (selectedItem == 4)
					 midlet.exitApp();
				 else if (selectedItem == 5)
				 {
					 midlet.assets.showAd();
				 }
				break;
			}
		} else if (state == 2) {
			switch (keyCode) {
			// Key -7 returns to the menu, and keys -1 and -2 are ignored in the help view.
			case -7:
				state = 1;
				break;
				
			case -5:
				midlet.assets.showAd();
				
				break;
			case -2:

				break;
			case -1:

				break;
			}
		} else if (state == 3) {
			// Handled the same way as the help view.
			switch (keyCode) {
			case -7:
				state = 1;
				break;
				
			case -5:
				midlet.assets.showAd();
				
				break;
			case -2:

				break;
			case -1:

				break;
			}
		}

	}

	// event handler when cursor keys are released
	protected final void keyReleased(int keyCode) {

		repaint();
	}

	protected final void pointerReleased(int x, int y) {

		repaint();
	}

	/**
	 * Taps are resolved from the coordinates alone, not from selectedItem. selectedItem is only
	 * updated so the highlight matches the tap.
	 */
	protected final void pointerPressed(int x, int y) {
		if (state == 0) {
			midlet.assets.showAd();
			state = 1;
		}
		else if (state == 1) {
			if (x > 0 && x < getWidth()) {
				
				// Above itemOffset is the top banner, and below getHeight() - itemOffset is the
				// bottom banner, handled in the final else.
				if(y < itemOffset)
				{
					selectedItem = 0;
					midlet.assets.showAd();
				}
				else if (y <= getHeight()-itemOffset) {
				
				if (y > itemOffset && y < itemOffset +midlet.assets.frameImage.getHeight()) {
				
                         selectedItem = 1;
					midlet.showSelectionScreen();
				} else if(x < getWidth() / 2 && y > itemOffset + midlet.assets.frameImage.getHeight() && y < itemOffset + 2 * midlet.assets.frameImage.getHeight()) {
					state = 3;
                selectedItem = 2;
					midlet.showMidAd();
				}
				 else if(x > getWidth() / 2 && y > itemOffset + midlet.assets.frameImage.getHeight() && y < itemOffset + 2 * midlet.assets.frameImage.getHeight()) {
				
				state = 2;
                selectedItem = 3;
				midlet.showMidAd();
				}
				else if (y > itemOffset + 2 * midlet.assets.frameImage.getHeight()
						&& y < itemOffset + 3 * midlet.assets.frameImage.getHeight()) {
			
					selectedItem = 4;
					midlet.exitApp();
				} 
				}
				else
				{
				  selectedItem = 5;
				  midlet.assets.showAd();
				}
			}
		} else if (state == 2) {
			// The back button hit area is the button's own size measured from the bottom-right
			// corner, and any other tap shows an ad.
			if (x > getWidth() - midlet.assets.backButton.getWidth()
					&& y > getHeight() - midlet.assets.backButton.getHeight()){
						state = 1;
					}else
						midlet.assets.showAd();	
				
		} else if (state == 3) {
			if (x > getWidth() - midlet.assets.backButton.getWidth()
					&& y > getHeight() - midlet.assets.backButton.getHeight()){
						state = 1;
					}else
						midlet.assets.showAd();	
		}
		repaint();
	}

}
