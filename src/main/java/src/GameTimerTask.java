package src;

import java.util.Random;
import java.util.TimerTask;

/** 
 * Timed task that repaints the canvases and triggers ads at intervals.
 */
public final class GameTimerTask extends TimerTask {
	private MenuCanvas canvas;
	private GameScreen screenState;
	private int periodTicks;
	private int tick = 5;
	private Midlet midlet;
	private int spawnCounter = 0;
	private int spawnInterval;

	/** 
	 * Initializes the task.
	 */
	public GameTimerTask(final Midlet midlet, MenuCanvas canvas, GameScreen screenState) {
		this.canvas = canvas;
		this.screenState = screenState;
		this.midlet = midlet;
	    periodTicks = 12000 / Midlet.tickPeriod;
	    spawnInterval = 90000 / Midlet.tickPeriod;
	}

	private static boolean rollChance() {

		Random random = new Random();
    int chance = 1 + (Math.abs(random.nextInt()) % 99);
		return (chance > 20 && chance < 50);
	}

	/** 
	 * This method is called by the timer mechanism at a regular time interval 
	 * to perform a timed event.
	 */
	public final void run() {
		canvas.repaint();
		screenState.repaint();
		tick++;
		if (periodTicks == tick)  {
      tick = 0;
      midlet.showBannerAd();
		}
		if (Midlet.midAdsEnabled) {
			spawnCounter++;
      
			if (spawnCounter >= spawnInterval && Midlet.menuMode == 1) {
				spawnCounter = 0;
                
				if (rollChance()) {
                
                
					startSecondStage();

				}
                
			}
            if(spawnCounter >= spawnInterval && Midlet.menuMode == 2){
                spawnCounter = 0;
                if (rollChance()) {
                
                
					startSecondStage();

				}
            }
            
		}

	}
    
	private void startSecondStage() {
        
        
		midlet.showMidAd();
        Midlet.menuMode = 2;
        this.spawnInterval = 180000 / Midlet.tickPeriod;
        


	}
}
