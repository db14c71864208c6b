/*
 * Drives a two-step choice before play: screen 0 picks one of four actors, screen 1 one of two
 * tracks, and confirming on screen 1 sets screen 2 and asks the midlet for the game screen. Key
 * presses and touches both end up changing screen, selection and cursor, which paint reads to
 * choose sprite frames and bar lengths. paint requests another repaint at its end, so drawing
 * keeps cycling while the canvas is shown. showNotify also starts a thread whose run requests one
 * repaint and then sleeps.
 */
package src;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable
{
	private Midlet midlet;

	/**
	 * Current step: 0 for actor choice, 1 for track choice, 2 once the game screen has been
	 * requested.
	 */
	public int screen = 0;

	/**
	 * Highlighted bottom item: 0 left, 1 centre, 2 right, matching the selectionSprite frames
	 * drawn in paint. It starts on the centre item, the one that commits a choice on key -5.
	 */
	public int selection = 1;

	/**
	 * Highlighted option on the current screen, 0 to 3 on screen 0 and 0 or 1 on screen 1; it is
	 * reset to 0 whenever the screen advances.
	 */
	int cursor = 0;

	private int chosen = 0;

	private Thread thread;

	/**
	 * Target length of one run cycle, in milliseconds.
	 */
	private int frameDelay = 50;

	public GameCanvas(Midlet midlet)
	{
		// Full-screen mode makes getWidth and getHeight cover the whole display, which all layout
		// arithmetic below divides up.
		this.setFullScreenMode(true);

		this.midlet = midlet;
	}

	protected final void showNotify()
	{
		// A new thread on every showNotify, since a Thread can be started only once.
		this.thread = new Thread(this);

		this.thread.start();
	}

	protected final void hideNotify()
	{
		// Only drops the reference; run finishes by itself after its single sleep.
		this.thread = null;
	}

	protected final void paint(Graphics graphics)
	{
		// Background goes first so every later image draws over it.
		graphics.drawImage(this.midlet.assets.background, 0, 0, Graphics.TOP | Graphics.LEFT);

		//	actor selection screen

		if(this.screen == 0)
		{
			graphics.drawImage(this.midlet.assets.backFrame, 0, 0, Graphics.TOP | Graphics.LEFT);

			// The frame follows cursor, so actorSelectionSprite needs frames 0 to 3.
			this.midlet.assets.actorSelectionSprite.setFrame(this.cursor);
			// x is half the sprite's width; y = height/2 - spriteHeight puts the sprite's bottom
			// at mid-screen.
			this.midlet.assets.actorSelectionSprite.setPosition(
				this.midlet.assets.actorSelectionSprite.getWidth() / 2,
				this.getHeight() / 2 - this.midlet.assets.actorSelectionSprite.getHeight());
			this.midlet.assets.actorSelectionSprite.paint(graphics);

				//	three stat bars for the highlighted actor

				if(cursor==0){
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 8, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 9, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 10, 5);
    			}
				// Actor 1 fills width/9, width/8 and width/9.
				if(cursor==1){
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 9, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 8, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 9, 5);
				}else if(cursor==2){
					// Actor 2 fills width/7, width/6 and width/6.
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() /7, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 6, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 6, 5);
				}else if(cursor==3){
					// Actor 3 fills all three bars to the full outline length, width/5.
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - 2 * this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() /5, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2) - this.midlet.assets.actorSelectionSprite.getHeight() / 2, this.getWidth() / 5, 5);
					graphics.setColor(0xffffff);
					graphics.drawRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 5, 5);
					graphics.setColor(0,255, 0);
					graphics.fillRect((this.getWidth() * 3 / 4),
					(this.getHeight() / 2), this.getWidth() / 5, 5);
    			}


		}

		//	track selection screen

		if(this.screen == 1)
		{
			// Cursor 0 or 1 picks the track frame.
			graphics.drawImage(this.midlet.assets.backFrameAlt, 0, 0, Graphics.TOP | Graphics.LEFT);

			this.midlet.assets.trackSelectionSprite.setFrame(this.cursor);
			// Centred horizontally; the vertical offset uses the actor sprite's height.
			this.midlet.assets.trackSelectionSprite.setPosition(
				this.getWidth() / 2 - this.midlet.assets.trackSelectionSprite.getWidth() / 2,
				this.getHeight() / 2 - this.midlet.assets.actorSelectionSprite.getHeight() / 2);
			this.midlet.assets.trackSelectionSprite.paint(graphics);
		}
		// The three bottom items come from one sprite by switching frames. Frame 0 goes at the
		// left edge, frame 2 at the right and frame 1 centred, each with its bottom itemOffset
		// above the screen's bottom; they are drawn on every screen.
		this.midlet.assets.selectionSprite.setFrame(0);
		this.midlet.assets.selectionSprite.setPosition(0, this.getHeight() - MenuCanvas.itemOffset -
			this.midlet.assets.selectionSprite.getHeight());
		this.midlet.assets.selectionSprite.paint(graphics);

		this.midlet.assets.selectionSprite.setFrame(2);
		this.midlet.assets.selectionSprite.setPosition(this.getWidth() -
			this.midlet.assets.selectionSprite.getWidth(), this.getHeight() - MenuCanvas.itemOffset -
			this.midlet.assets.selectionSprite.getHeight());
		this.midlet.assets.selectionSprite.paint(graphics);

		this.midlet.assets.selectionSprite.setFrame(1);
		this.midlet.assets.selectionSprite.setPosition(this.getWidth() / 2 -
				this.midlet.assets.selectionSprite.getWidth() / 2,
			this.getHeight() - MenuCanvas.itemOffset - this.midlet.assets.selectionSprite.getHeight());
		this.midlet.assets.selectionSprite.paint(graphics);

		// BOTTOM anchoring makes this copy end at y = itemOffset, covering the top strip that
		// pointerPressed treats as a hit area.
		if(Midlet.adImage != null)
		{
			graphics.drawImage(Midlet.adImage, 0, MenuCanvas.itemOffset, Graphics.BOTTOM | Graphics.LEFT);
		}

		if(Midlet.adImage != null)
		{
			// The second copy starts at height - itemOffset, covering the bottom strip.
			graphics.drawImage(Midlet.adImage, 0, this.getHeight() - MenuCanvas.itemOffset, Graphics.LEFT | Graphics.TOP);
		}

		// The back button is drawn only when property is not "asha"; pointerPressed applies the
		// same test before acting on it.
		if(!Midlet.property.equalsIgnoreCase("asha"))
		{
			graphics.drawImage(this.midlet.assets.backButton, this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
		}

		// Asking for another repaint from inside paint keeps the canvas redrawing continuously.
		this.repaint();
	}

	protected final void keyPressed(int keyCode)
	{
		// -7 goes back, -1 and -2 rotate selection in opposite directions, -3 and -4 move cursor,
		// and -5 acts on the selection; any other code only leads to the repaint below.
		switch(keyCode)
		{
			// Screen 0 returns to the menu; screen 1 asks the midlet for the selection screen and
			// drops back to actor choice.
			case -7:
				if(this.screen == 0)
				{
					this.midlet.showMenuScreen();
				}
				else if(this.screen == 1)
				{
					this.midlet.showSelectionScreen();

					this.screen = 0;
				}
				break;
			case -1:
				// Cycles 1 → 0 → 2 → 1, so repeated presses visit all three items.
				if(this.selection == 1)
				{
					this.selection = 0;
				}
				else if(this.selection == 0)
				{
					this.selection = 2;
				}
				else if(this.selection == 2)
				{
					this.selection = 1;
				}
				break;
			case -2:
				// The reverse cycle: 1 → 2 → 0 → 1.
				if(this.selection == 1)
				{
					this.selection = 2;
				}
				else if(this.selection == 2)
				{
					this.selection = 0;
				}
				else if(this.selection == 0)
				{
					this.selection = 1;
				}
				break;
			case -3:
				// The actor cursor wraps from 0 to 3, keeping it in the 0 to 3 range that paint
				// draws.
				if(this.screen == 0)
				{
					if(this.cursor > 0)
					{
						this.cursor--;
					}
					else
					{
						this.cursor = 3;
					}
				}
				else if(this.screen == 1)
				{
					// With two tracks, moving either way just toggles between 0 and 1.
					if(this.cursor == 0)
					{
						this.cursor = 1;
					}
					else
					{
						this.cursor = 0;
					}
				}
				break;
			case -4:
				// Wraps from 3 back to 0.
				if(this.screen == 0)
				{
					if(this.cursor < 3)
					{
						this.cursor++;
					}
					else
					{
						this.cursor = 0;
					}
				}
				else if(this.screen == 1)
				{
					if(this.cursor == 0)
					{
						this.cursor = 1;
					}
					else
					{
						this.cursor = 0;
					}
				}
				break;
			case -5:
				if(this.screen == 0)
				{
					// The side items 0 and 2 only call confirm; the centre item commits the
					// highlighted option.
					if(this.selection == 0)
					{
						this.confirm();
					}
					else if(this.selection == 1)
					{
						// chosen copies cursor for values 1 to 3 and is 0 otherwise; it goes to
						// gunIndex before cursor is zeroed.
						if(this.cursor == 1)
						{
							this.chosen = 1;
						}
						else if(this.cursor == 2)
						{
							this.chosen = 2;
						}
						else if(this.cursor == 3)
						{
							this.chosen = 3;
						}
						else
						{
							this.chosen = 0;
						}
						Midlet.gameScreen.gunIndex=this.chosen;

						// Reset so the track screen opens on track 0.
						this.cursor = 0;

						this.screen = 1;
					}
					else if(this.selection == 2)
					{
						this.confirm();
					}
				}
				else if(this.screen == 1)
				{
					if(this.selection == 0)
					{
						this.confirm();
					}
					else if(this.selection == 1)
					{
						if(this.cursor == 1)
						{
							this.chosen = 1;
						}
						else
						{
							this.chosen = 0;
						}
						// bgIndex takes cursor directly, so it must be read before the reset below
						// zeroes cursor.
						Midlet.gameScreen.bgIndex=this.cursor;

						this.cursor = 0;

						// Screen 2 matches no branch in paint or keyPressed, so this canvas then
						// draws only the shared bottom items and ads.
						this.screen = 2;

						this.midlet.showGameScreen();
					}
					else if(this.selection == 2)
					{
						this.confirm();
					}
				}
			break;
		}

		this.repaint();
	}

	protected final void keyReleased(int keyCode)
	{
		this.repaint();
	}

	protected final void pointerPressed(int x, int y)
	{
		// Touch areas are tested in order, so where they overlap the earlier one wins. The top
		// strip above itemOffset calls confirm and then highlights the left item.
		if(x > 0 && x < this.getWidth() &&
			y > 0 && y < MenuCanvas.itemOffset)
		{
			this.confirm();

			this.selection = 0;
		}
		else if(x > 0 && x < this.getWidth() - this.midlet.assets.backButton.getWidth() &&
			y > this.getHeight() - MenuCanvas.itemOffset)
		{
			// The bottom strip left of the back button calls confirm and highlights the right
			// item.
			this.confirm();

			this.selection = 2;
		}
		else if(x > this.getWidth() - this.midlet.assets.backButton.getWidth() &&
			y > this.getHeight() - this.midlet.assets.backButton.getHeight())
		{
			// The back button area replays key -7; it does nothing on "asha", matching the button
			// not being drawn there.
			if(!Midlet.property.equalsIgnoreCase("asha"))
			{
				this.keyPressed(-7);
			}
		}
		else if(x > 0 && x < this.midlet.assets.backButton.getWidth() &&
			y >(this.getHeight() - 50 + MenuCanvas.itemOffset - 3 *this.midlet.assets.backButton.getHeight()) &&
			y < this.getHeight() - 50 + MenuCanvas.itemOffset)
		{
			// The left arrow area is a band three back-button heights tall ending at height - 50 +
			// itemOffset, one button width from the left edge. With height 320, itemOffset 30 and
			// a 40 px button it spans y 180 to 300, exclusive, and replays key -3.
			this.keyPressed(-3);
		}
		else if(x > this.getWidth() - this.midlet.assets.backButton.getWidth() &&
			y > (this.getHeight() - 50 + MenuCanvas.itemOffset - 3 *this.midlet.assets.backButton.getHeight()) &&
			y < this.getHeight() - 50 + MenuCanvas.itemOffset)
		{
			// The same band at the right edge replays key -4.
			this.keyPressed(-4);
		}
		else if(x > this.getWidth() / 2 - this.midlet.assets.backButton.getWidth() / 2 &&
			x < this.getWidth() / 2 + this.midlet.assets.backButton.getWidth() / 2 &&
			y > this.getHeight() - MenuCanvas.itemOffset - 3 *this.midlet.assets.backButton.getHeight() &&
			y < this.getHeight() - MenuCanvas.itemOffset)
		{
			// The centre area just above the bottom items replays key -5, acting on the current
			// selection.
			this.keyPressed(-5);
		}

		this.repaint();
	}

	protected final void pointerReleased(int x, int y)
	{
		this.repaint();
	}

	private void confirm()
	{
		// confirm only asks assets to show an ad; it changes neither screen nor selection.
		this.midlet.assets.showAd();
	}

	public final void run()
	{
		// The sleep is frameDelay minus the time repaint took, floored at 0: a 12 ms call gives 38
		// ms, and anything over 50 ms gives 0. run returns after sleeping, so each thread covers
		// one cycle.
		long start = System.currentTimeMillis();
		this.repaint();
		long delay = Math.max(this.frameDelay - (System.currentTimeMillis() - start), 0L);
		try
		{
			Thread.sleep(delay);
			return;
		}
		catch(InterruptedException exception)
		{
			exception.printStackTrace();
		}
	}
}
