/*
 * On each timer period, repaints the menu canvas and the game screen and counts ticks toward a
 * periodic banner ad. While mid ads are enabled, it also counts toward a randomly gated mid ad,
 * which switches the menu mode to 2 and doubles its own interval.
 */
package src;

import java.util.Random;
import java.util.TimerTask;

/** 
 * Timed task that repaints the canvases and triggers ads at intervals.
 */
public final class GameTimerTask extends TimerTask {
	private MenuCanvas canvas;
	private GameScreen gameScreen;
	private int periodTicks;
	private int tick = 5;
	private Midlet midlet;
	private int midAdCounter = 0;
	private int midAdInterval;

	/** 
	 * Initializes the task.
	 */
	public GameTimerTask(final Midlet midlet, MenuCanvas canvas, GameScreen gameScreen) {
		this.canvas = canvas;
		this.gameScreen = gameScreen;
		this.midlet = midlet;
	    // Ad periods are converted to ticks: with a 100 ms tick this gives 120 ticks for banners
	    // and 900 for mid ads.
	    periodTicks = 12000 / Midlet.tickPeriod;
	    midAdInterval = 90000 / Midlet.tickPeriod;
	}

	private static boolean rollChance() {

		Random random = new Random();
    int chance = 1 + (Math.abs(random.nextInt()) % 99);
		// chance spans 1 to 99, and the 29 values from 21 to 49 pass.
		return (chance > 20 && chance < 50);
	}

	/** 
	 * This method is called by the timer mechanism at a regular time interval 
	 * to perform a timed event.
	 */
	public final void run() {
		canvas.repaint();
		gameScreen.repaint();
		tick++;
		// tick starts at 5, so the first banner comes five runs early and later ones every
		// periodTicks runs; a periodTicks of 5 or less never matches.
		if (periodTicks == tick)  {
      tick = 0;
      midlet.showBannerAd();
		}
		if (Midlet.midAdsEnabled) {
			midAdCounter++;
      
			// The first branch resets the counter, so the second branch cannot also fire in the
			// same run.
			if (midAdCounter >= midAdInterval && Midlet.menuMode == 1) {
				midAdCounter = 0;
                
				if (rollChance()) {
                
                
					startSecondStage();

				}
                
			}
            if(midAdCounter >= midAdInterval && Midlet.menuMode == 2){
                midAdCounter = 0;
                if (rollChance()) {
                
                
					startSecondStage();

				}
            }
            
		}

	}
    
	private void startSecondStage() {
        
        
		midlet.showMidAd();
        Midlet.menuMode = 2;
        // Later mid ads need twice as many ticks, e.g. 1800 at 100 ms.
        this.midAdInterval = 180000 / Midlet.tickPeriod;
        


	}
}
