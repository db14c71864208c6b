/*
 * Loads each image the game draws from bundled PNG resources, scales it to a fraction of the
 * full-screen canvas size and cuts the multi-frame sheets into Sprite objects, which other classes
 * read from public fields. The constructor loads everything in a fixed order. A missing resource
 * is printed or ignored, and it leaves its field, and sometimes later fields in the same block,
 * null while construction goes on. All scaling goes through one nearest-neighbour routine. showAd
 * shows the Midlet's banner when ads are on, the network flag is set and the banner has loaded.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Extends Canvas so that getWidth and getHeight give the full-screen size that every scaling
 * target below is computed from.
 */
public final class Assets extends Canvas
{
	public Image backFrame;
	public Image backFrameAlt;
	public Image menuBackground;
	public Image splashImage;
	public Image background;
	public Image aboutImage;
	public Image helpImage;
	public Image backButton;
	public Image frameImage;
	public Sprite selectionSprite;
	public Sprite trackSelectionSprite;
	public Sprite actorSelectionSprite;
	public Sprite soundSprite;
	public Sprite gun1Sprite;
	public Sprite gun2Sprite;
	public Sprite gun3Sprite;
	public Sprite gun4Sprite;
	public Sprite gunReloadSprite;
	public Sprite targetSprite;
	public Sprite enemySprite;
	public Image clickImage;
	public Image baseBorder;
	public Image skipImage;
	private Midlet midlet;
	public Image intro1;
	public Image intro2;
	public Image reloadImage;
	public Image ammoImage;
	public Image pointBar;
	public Image bloodEffect;
	public Image gameOverImage;
	public Sprite tagLinesSprite;
	/**
	 * Frame order for gunReloadSprite; each index must be below the five raw frames that sheet is
	 * cut into, or setFrameSequence throws.
	 */
	private int[] frameSequence = {0, 1, 2, 3, 4};
	
	
	public Assets(Midlet midlet) {
		this.midlet = midlet;
		// Full-screen mode is set before any size is read, because every target size below comes
		// from getWidth and getHeight, and these then report the whole display.
		setFullScreenMode(true);
		// Load and Scale splashImage
		System.out.println("1");
		try 
		{
						// A missing resource throws IOException, which is printed and leaves this
						// field null; loading goes on with the next image, and the same holds for
						// each try block that follows.
						splashImage = scaleImage(Image.createImage("/images/splash.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		// Load and Scale gameOverImage
		try 
		{
			// Target sizes are screen fractions truncated to int; on a 240x320 screen this gives
			// 120x50.
			gameOverImage = scaleImage(Image.createImage("/images/gameOver.png"), (int)(0.50 * getWidth()), (int)(0.15625 * getHeight()));
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		// Load and Scale bloodEffect
				try 
				{
					bloodEffect = scaleImage(Image.createImage("/images/bloodEffect.png"), getWidth(), getHeight());
				}
				catch (IOException err) 
				{

					err.printStackTrace();
				}
				// Load and Scale pointBar
				try 
				{
					// Full width by 0.09375 of the height, e.g. 240x30 on a 240x320 screen.
					pointBar = scaleImage(Image.createImage("/images/pointBar.png"), getWidth(), (int)(0.09375 * getHeight()));
				}
				catch (IOException err) 
				{

					err.printStackTrace();
				}
				// Load and Scale ammoImage
				try 
				{
					// An eighth of the width by 0.046875 of the height, e.g. 30x15 on 240x320.
					ammoImage = scaleImage(Image.createImage("/images/ammo.png"), (int)(0.125 * getWidth()), (int)(0.046875 * getHeight()));
				}
				catch (IOException err) 
				{

					err.printStackTrace();
				}
		try 
		{
			intro1 = scaleImage(Image.createImage("/images/1.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
try 
		{
			intro2 = scaleImage(Image.createImage("/images/2.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		System.out.println("2");
		// Load and Scale menuBackground
		try 
		{
						menuBackground = scaleImage(Image.createImage("/images/menu_bg.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		System.out.println("3");
		// Load and Scale backFrame
		try 
		{
						backFrame = scaleImage(Image.createImage("/images/backFrame.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		System.out.println("4");
		// Load and Scale backFrameAlt
		try 
		{
						backFrameAlt = scaleImage(Image.createImage("/images/backFrame_1.png"), getWidth(), getHeight());
		}
		catch (IOException err) 
		{

			err.printStackTrace();
		}
		System.out.println("5");
		// Load and Scale background
		try {
			background = scaleImage(Image.createImage("/images/bg.png"), getWidth(), getHeight());
		} catch (IOException err) {

			err.printStackTrace();
		}
		System.out.println("6");
		// Load and Scale aboutImage
		try {
			aboutImage = scaleImage(Image.createImage("/images/About.png"), getWidth(), getHeight());
		} catch (IOException err) {

			err.printStackTrace();
		}
		System.out.println("7");
		// Load and Scale helpImage
		try {
			helpImage = scaleImage(Image.createImage("/images/help.png"), getWidth(), getHeight());
		} catch (IOException err) {

			err.printStackTrace();
		}
		System.out.println("8");
		// Load and Scale backButton
		try {
			// About 5/24 of the width by an eighth of the height, e.g. 50x40 on 240x320.
			backButton = scaleImage(Image.createImage("/images/back.png"), (int)(0.20833333333333334 * getWidth()), (int)(0.125 * getHeight()));
		} catch (IOException err) {

			err.printStackTrace();
		}
		System.out.println("9");
		// Load and Scale frameImage
		try {
			// Full width by 0.234375 of the height, e.g. 240x75 on 240x320.
			frameImage = scaleImage(Image.createImage("/images/frame.png"), getWidth(), (int)(0.234375 * getHeight()));
		} catch (IOException err) {

			err.printStackTrace();
		}
try {
reloadImage = scaleImage(Image.createImage("/images/reload.png"), (int)(0.16666666666666663 * getWidth()), (int)(0.125 * getHeight()));
} catch (IOException err) {

err.printStackTrace();
}
		// Load and Scale selectionImage and create sprite
		int selectionTargetWidth = (int)(0.16666666666666663 * getWidth()) * 3; // 3 frames
		// The sheet width above is the truncated per-frame width times three, so the scaled sheet
		// splits into exactly three equal frames; Sprite throws IllegalArgumentException when the
		// image width is not a whole multiple of the frame width.
		int selectionTargetHeight = (int)(0.09375 * getHeight());
		Image scaledSelectionImage = null;
		try {
			System.out.println("10");
			Image selectionLoadImage = Image.createImage("/images/selection.png");
			
			scaledSelectionImage = scaleImage(selectionLoadImage, selectionTargetWidth, selectionTargetHeight);
			System.out.println("11");
			// Frame size is read back from the scaled sheet: a third of its width by its full
			// height.
			selectionSprite = new Sprite(scaledSelectionImage, scaledSelectionImage.getWidth() / 3, scaledSelectionImage.getHeight());
			System.out.println("12");
		} catch (IOException err) {
			err.printStackTrace();
		}
	
		
		
		// Load and scale UI sprites and images (actor selection, sound, track selection, click, skip, baseBorder)
		loadUiImages();
		
		// Load and scale gun sprites
		loadGunSprites();
	
	// Load enemy sprite sheet
		loadEnemySprite();
		
		
		// Load and scale tagLines sprite
		loadTagLines();
	}
	
	// Nearest-neighbour scaling using 16.16 fixed-point steps
	private static Image scaleImage(Image src, int width, int height) 
	{
		// Width and height must be positive, because a zero target divides by zero below. The
		// whole source is first copied into an ARGB array, so memory use grows with both the
		// source and the target size.
		int sourceWidth = src.getWidth();
		int sourceHeight = src.getHeight();
		int[] sourceData = new int[sourceWidth * sourceHeight];
		int[] destinationData = new int[width * height];

		src.getRGB(sourceData, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

		// Source size over target size in 16.16 fixed point. Example: source width 100 to target
		// 240 gives (100<<16)/240 = 27306, and target x 239 maps to (239*27306)>>16 = 99, the last
		// source column. The step is rounded down, so x*deltaX stays below sourceWidth<<16 and
		// indexes never leave the source; sourceWidth must stay under 32768 for that shift to fit
		// an int.
		int deltaX = (sourceWidth << 16) / width;
		int deltaY = (sourceHeight << 16) / height;

		int destinationIndex = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel copies the source pixel at the floor of its scaled position,
				// so no colours are blended: enlarging repeats pixels and shrinking drops them.
				int sourceX = (x * deltaX) >> 16;
				int sourceY = (y * deltaY) >> 16;
				destinationData[destinationIndex++] = sourceData[sourceY * sourceWidth + sourceX];
			}
		}

		// Passing true keeps the alpha channel that getRGB read, so transparent areas of the PNG
		// stay transparent.
		return Image.createRGBImage(destinationData, width, height, true);
	}
	
	/**
	 * Each of the three sprite sheets loads in its own try block that swallows any Exception, so
	 * one failure leaves only that sprite null. The three plain images share the outer IOException
	 * handler: if click.png fails, skipImage and baseBorder are not loaded either.
	 */
	private void loadUiImages() {
		try {
			System.out.println("13");
			
			System.out.println("14");
						// Load and Scale actorselectionImage and create sprite
						try {
							// Four frames each a quarter of the screen wide; 240x320 gives 60x60
							// frames on a 240x60 sheet.
							int actorSelectionTargetWidth = (int)(0.25 * getWidth()) * 4; // 4 frames
							int actorSelectionTargetHeight = (int)(0.1875 * getHeight());
							Image actorSheet = scaleImage(Image.createImage("/images/ActorSelection.png"), actorSelectionTargetWidth, actorSelectionTargetHeight);
							actorSelectionSprite = new Sprite(actorSheet, actorSheet.getWidth() / 4, actorSheet.getHeight());
						} catch (Exception e) {
						}
						
						System.out.println("15");
						// Load and Scale soundImage and create sprite
						try {
							// Two frames of about 5/24 of the width each; 240x320 gives 50x50
							// frames on a 100x50 sheet.
							int soundTargetWidth = (int)(0.20833333333333334 * getWidth()) * 2; // 2 frames
							int soundTargetHeight = (int)(0.15625 * getHeight());
							Image soundSheet = scaleImage(Image.createImage("/images/sound.png"), soundTargetWidth, soundTargetHeight);
							soundSprite = new Sprite(soundSheet, soundSheet.getWidth() / 2, soundSheet.getHeight());
						} catch (Exception e) {
						}
						System.out.println("16");
						// Load and Scale trackslectionImage and create sprite
						try {
							// Two frames of 0.625 of the width each, e.g. 150-pixel frames on a
							// 300-pixel sheet at width 240.
							int trackSelectionTargetWidth = (int)(0.625 * getWidth()) * 2; // 2 frames
							int trackSelectionTargetHeight = (int)(0.340625 * getHeight());
							Image trackSheet = scaleImage(Image.createImage("/images/trackSelection.png"), trackSelectionTargetWidth, trackSelectionTargetHeight);
							trackSelectionSprite = new Sprite(trackSheet, trackSheet.getWidth() / 2, trackSheet.getHeight());
						} catch (Exception e) {
						}
						System.out.println("17");
			clickImage = Image.createImage("/images/click.png");
			// Click and skip labels get the same size, a quarter of the width by an eighth of the
			// height (60x40 on 240x320), and AdCanvas places them in the bottom corners.
			clickImage = scaleImage(clickImage, (int)(0.25 * getWidth()), (int)(0.125 * getHeight()));
			System.out.println("18");
			skipImage = Image.createImage("/images/skip.png");
			skipImage = scaleImage(skipImage, (int)(0.25 * getWidth()), (int)(0.125 * getHeight()));
			System.out.println("19");
			baseBorder = Image.createImage("/images/baseBorder.png");
			// Full width by 0.109375 of the height, e.g. 240x35 on 240x320.
			baseBorder = scaleImage(baseBorder, getWidth(), (int)(0.109375 * getHeight()));
			System.out.println("20");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same four-frame layout as the actor sheet but 0.09375 of the height tall, e.g. 60x30 frames
	 * on 240x320; any failure leaves tagLinesSprite null without a trace.
	 */
	private void loadTagLines() {
		try {
			// Load and Scale tagLinesImage and create sprite
			int tagLinesTargetWidth = (int)(0.25 * getWidth()) * 4; // 4 frames
			int tagLinesTargetHeight = (int)(0.09375 * getHeight());
			Image tagLinesSheet = scaleImage(Image.createImage("/images/tagLines.png"), tagLinesTargetWidth, tagLinesTargetHeight);
			tagLinesSprite = new Sprite(tagLinesSheet, tagLinesSheet.getWidth() / 4, tagLinesSheet.getHeight());
		} catch (Exception e) {
		}
	}

	private void loadEnemySprite() {
		try {
			System.out.println("21");
			// Enemy sheet is used unscaled: 6 columns, 4 rows
			Image enemySheet = Image.createImage("/images/enemysheet.png");
			System.out.println("22");
			// The sheet keeps its pixel size, so its width must divide by 6 and its height by 4,
			// or Sprite throws and enemySprite stays null; raw frames are numbered row by row,
			// from 0 to 23.
			enemySprite = new Sprite(enemySheet, enemySheet.getWidth() / 6, enemySheet.getHeight() / 4);
		} catch (Exception e) {
		}
	}
 	
	/**
	 * One try covers every load, so a failure stops the rest: if gun2.png fails, the gun2 to gun4,
	 * target and reload sprites all stay null.
	 */
	private void loadGunSprites() {
		try 
		{
			// Calculate frame sizes
			int gunFrameWidth = (int)(getWidth() * 0.5 * 0.75);   // 2 frames
			// Frames are three quarters of half the width by three quarters of 0.375 of the
			// height; on 240x320 that is 90x90, so each gun sheet is 180x90 and the reload sheet
			// 450x90.
			int gunFrameHeight = (int)(getHeight() * 0.375 * 0.75);
			int reloadFrameWidth = (int)(getWidth() * 0.5 * 0.75); // 5 frames for gunReloadSprite
			int reloadFrameHeight = (int)(getHeight() * 0.375 * 0.75);
			// Load and scale gun1Image and create sprite
			Image gun1 = scaleImage(Image.createImage("/images/gun1.png"), gunFrameWidth * 2, gunFrameHeight * 1);
			gun1Sprite = new Sprite(gun1, gun1.getWidth() / 2, gun1.getHeight());
			// Load and scale gun2Image and create sprite
			Image gun2 = scaleImage(Image.createImage("/images/gun2.png"), gunFrameWidth * 2, gunFrameHeight * 1);
			gun2Sprite = new Sprite(gun2, gun2.getWidth() / 2, gun2.getHeight());
			// Load and scale gun3Image and create sprite
			Image gun3 = scaleImage(Image.createImage("/images/gun3.png"), gunFrameWidth * 2, gunFrameHeight * 1);
			gun3Sprite = new Sprite(gun3, gun3.getWidth() / 2, gun3.getHeight());
			// Load and scale gun4Image and create sprite
			Image gun4 = scaleImage(Image.createImage("/images/gun4.png"), gunFrameWidth * 2, gunFrameHeight * 1);
			gun4Sprite = new Sprite(gun4, gun4.getWidth() / 2, gun4.getHeight());
			// Load and scale targetImage and create sprite
			Image target = scaleImage(Image.createImage("/images/target.png"), (int)(getWidth() * 0.0625), (int)(getHeight() * 0.046875));
			// Load and scale gunReloadImage and create sprite
			Image gunReload = scaleImage(Image.createImage("/images/gunreload.png"), reloadFrameWidth * 5, reloadFrameHeight * 1);
			// The target image is 1/16 of the width by 3/64 of the height, e.g. 15x15 on 240x320,
			// and forms this sprite's only frame.
			targetSprite = new Sprite(target, target.getWidth(), target.getHeight()); // Not animated
			gunReloadSprite = new Sprite(gunReload, gunReload.getWidth() / 5, gunReload.getHeight());
			
        	// The reload animation plays raw frames 0 to 4 in order.
        	gunReloadSprite.setFrameSequence(frameSequence);
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Draws nothing; the class uses Canvas for its screen size.
	 */
	protected final void paint(Graphics g) {

	}

	public final void showAd() {
		// Both flags are static fields on Midlet, and the non-short-circuit & here only reads
		// them. When ads are off, the network flag is false or the banner has not loaded, the call
		// does nothing.
		if (Midlet.adStatus
				& Midlet.isIntenetWorking) // ads enabled and network available
		{

			if (midlet.vservAdBanner.loaded) {
				midlet.vservAdBanner.show();

			}

		}
	}

	
}
