/*
 * Starts the app by reading the 'type' property and probing the ad server. When ads are off, it
 * posts the app key and lets Info parse the JSON reply. It then either shows a start interstitial
 * or builds the assets, menu, game and selection screens and shows the menu. constructorMainApp
 * must run before any show method, because those methods use the screens it creates, and it
 * schedules a GameTimerTask that holds the menu and game screens. Every ad request checks adStatus
 * and isIntenetWorking, and static fields such as adImage and property are shared with the
 * screens.
 */
package src;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.AdCompletionListener;
import unnamed.AdRegistration;
import unnamed.InterstitialAd;
import unnamed.VservAdBanner;
import unnamed.VservListener;

public class Midlet extends MIDlet  implements VservListener , AdCompletionListener,CommandListener{


	/**
	 * Read by showMidAd to pick the screen to return to after an interstitial.
	 */
	public static int currentScreen = 0;
	public MenuCanvas menuScreen; // instance of menu screen
	public static final int SCREEN_MENU = 1, SCREEN_GAME = 2;
	public static GameScreen gameScreen; // instance of game screen
	public GameCanvas selectionScreen; // instance of game mode selection screen
	public static int menuMode = 1;
	Assets assets; // game assets
	private Timer timer; // schedules the game timer task
	/**
	 * Period in milliseconds of the game timer task scheduled in constructorMainApp.
	 */
	public static int tickPeriod = 200;


	// screen to return to after a mid interstitial ad
	public Displayable resumeScreen;


//variables to keep the vserv banner Ad  	
	public VservAdBanner vservAdBanner;
	/**
	 * Static so MenuCanvas can draw it as its top and bottom banners. It stays null until an image
	 * ad arrives.
	 */
	public static Image adImage;
	public String adText;
	public static boolean midAdsEnabled = true; 
	
	private String appId = "YOUR_APP_ID";
	private String zoneId = "YOUR_ZONE_ID"; 
	
	/**
	 * Value of the 'type' application property. The value 'asha' turns on command-based back
	 * handling and hides the menu back button.
	 */
	public static String property;
	
    public static String status;
    public static  boolean isIntenetWorking;
 
    private static String appKey = "";
    /**
     * Gates the ad requests together with isIntenetWorking. It starts true and is only ever set to
     * true.
     */
    public static boolean adStatus = true;
	
	protected void startApp() {

		// get the application property
		        property=getAppProperty("type");

			if(Storage.readValue(appKey) =="1")
		   {
			   adStatus = true;
		   }

		// check connection
			try {

				// A response code of HTTP 200 counts as connected, while any other code or any
				// exception marks the network as not working.
				HttpConnection c = (HttpConnection) Connector.open("http://ads.example");

				int rc = c.getResponseCode();
				if (rc == HttpConnection.HTTP_OK) {
					isIntenetWorking = true;
					System.out.println("Connection working");
				} else
				{
					isIntenetWorking = false;
					System.out.println("not working connection");
				}
			} catch (Exception e) {

           isIntenetWorking = false;
					
					System.out.println("not working connection");
				
			}

			// The app key is posted and the reply passed to Info only when ads are off and the
			// probe succeeded, and Info may turn ads on.
			if (!adStatus & isIntenetWorking)
				try {
					HttpConnection c = null;
					InputStream is = null;
					OutputStream os = null;

					try {

						c = (HttpConnection) Connector.open("http://ads.example/index.php");
						c.setRequestMethod(HttpConnection.POST);
						c.setRequestProperty("User-Agent",
								"Profile/MIDP-1.0 Confirguration/CLDC-1.0");
						c.setRequestProperty("Accept_Language",
								"en-US");
						// Content-Type is needed to pass parameters in a
						// POST request
						c.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded");

						// The body is form-encoded as app_id followed by appKey, matching the
						// Content-Type set above.
						os = c.openOutputStream();
						String postData = "app_id=" + appKey;

						os.write(postData.getBytes());

						// Getting the response
						StringBuffer sb = new StringBuffer();
						int ch;
						is = c
								.openDataInputStream();
						// Each byte is appended as one char, so the reply is read as single-byte
						// text.
						while ((ch = is.read()) != -1) {
							sb.append((char) ch);
						}
						System.out.println(appKey+""+sb.toString());
						Info(sb.toString());
					} finally {
						// Closed in reverse order of opening. Each is null-checked because an
						// earlier failure can leave later ones unopened.
						if (is != null)
							is.close();
						if (os != null)
							os.close();
						if (c != null)
							c.close();
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}

		try {
			Thread.sleep(2000);
		} catch (Exception e) {
		}

		// When ads are possible, a start interstitial is shown and the screens are not built here.
		// Otherwise the screens are built and the menu is shown at once.
		if(adStatus & isIntenetWorking)
		  {
		
		Hashtable ads=new Hashtable();
		ads.put("zoneId",zoneId);
		ads.put("showAt","start");
		ads.put("viewMandatory", "false");
		ads.put("proceedTime","30");
	    new InterstitialAd(this,ads);
		  }
else

{
	 constructorMainApp();
	 startMainApp();
}
	 
	}
	
	/**
	 * Expects a JSON object whose status string is 'true', in any case, which enables ads and
	 * stores '1' under appKey. Any other reply, a non-object, a missing key or a non-string value
	 * ends in the swallowed exception and leaves adStatus as it was.
	 */
	public void Info(String result) {
		try {
			JSONTokener jp = new JSONTokener(result);
			Object obj;
		
			obj = jp.nextValue();

			{
				status = (String) ((JSONObject) obj).get("status");
				
				System.out.println("status"+ status);

					if(status.equalsIgnoreCase("true"))
					{
						adStatus=true;
			               Storage.writeValue(appKey, "1");
					}
			}

		} catch (Exception e) {				
		}
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional)  {
		
		notifyDestroyed(); 
	}

	/**
	 * Returns to the screen that showMidAd recorded; resumeScreen is null until showMidAd has run.
	 */
	public void resumeMainApp() {
		Display.getDisplay(this).setCurrent(resumeScreen);
	}
	public void vservAdReceived(Object adBanner) {
		// Image ads go to adImage for the menu banners and text ads go to adText, while other
		// types are ignored.
		if(adStatus & isIntenetWorking)
		  {
		   if (((VservAdBanner) adBanner).getType().equals(
				"image"))
			adImage = (Image) ((VservAdBanner) adBanner)
					.getContent();
		    else {
			if (((VservAdBanner) adBanner).getType().equals(
					"text"))
				adText = (String) ((VservAdBanner) adBanner)
						.getContent();
		  }
		  } 	
	}
	
	public void commandAction(Command command, Displayable disp) {
		// Runs only for the 'asha' type, where a null command acts as back. The game and selection
		// screens return to the menu. On the menu, the list exits the app and help or about go
		// back to the list.
		if (property.equalsIgnoreCase("asha")) {
			if (command == null) {
				if (disp == gameScreen)
					showMenuScreen(); // keycode 0
				if (disp == menuScreen) {
					if (menuScreen.state == 1)
						exitApp();
					else
						showMenuScreen();
					// Set after the branch so help and about always come back to the list.
					menuScreen.state = 1;
				}
				if (disp == selectionScreen)
					showMenuScreen();
			}
		}
	}
	
	public void exitApp() {
		// When ads are possible, exiting goes through an end interstitial; otherwise quit ends the
		// midlet directly.
		if(adStatus & isIntenetWorking)
		  {
		Hashtable ads=new Hashtable();
		ads.put("zoneId",zoneId);
		ads.put("showAt","end");
		ads.put("viewMandatory", "false");
		ads.put("proceedTime","30");
	    new InterstitialAd(this,ads);
		  }
		  else
		  {
		  	quit();
		  }

	}

	public void vservAdFailed(Object adBanner) {
	}

	final void showBannerAd() {
		
		if(adStatus & isIntenetWorking)
		  {
		vservAdBanner = new VservAdBanner(this);
		vservAdBanner.load();
		  }
	}
	public void quit() {

		destroyApp(false);
		notifyDestroyed();
	}

	public void constructorMainApp() {

		// Assets is created first because the menu screen paints from midlet.assets.
		assets = new Assets(this);
		menuScreen = new MenuCanvas(this);
		gameScreen = new GameScreen(this);
		selectionScreen = new GameCanvas(this);
		menuScreen.setCommandListener(this);
		gameScreen.setCommandListener(this);
		selectionScreen.setCommandListener(this);
		
		//Start the game timer
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new GameTimerTask(this, menuScreen, gameScreen), 10,
					tickPeriod);
		}

	}

	final void showSelectionScreen() {

		// Resets the selection screen to its first screen and option before showing it.
		selectionScreen.screen = 0;
		selectionScreen.selection = 1;
		selectionScreen.cursor = 0;
		Display.getDisplay(this).setCurrent(selectionScreen);
	}
	
	final void showGameScreen() {

		// currentScreen is set before showMidAd so the interstitial returns to the game screen,
		// and the game is reset before it is shown.
		currentScreen = SCREEN_GAME;
		gameScreen.resetGame();
		Display.getDisplay(this).setCurrent(gameScreen);
		showMidAd();
	}
	
	final void showMenuScreen() {

		currentScreen = SCREEN_MENU;
		Display.getDisplay(this).setCurrent(menuScreen);
	}
	public void startMainApp() {

		currentScreen = SCREEN_MENU;
		menuMode = 1;	
		Display.getDisplay(this).setCurrent(menuScreen);
		// Registration and banner loading depend only on adStatus, not on the connection check. A
		// loaded banner arrives through vservAdReceived.
		if(adStatus)
		  {
		Hashtable vservModuleProperties=new Hashtable();
	    vservModuleProperties.put("appId",appId);
	    new AdRegistration(this,vservModuleProperties);
	     
	    vservAdBanner = new VservAdBanner(this);
		vservAdBanner.load();
		  }
	}
	
	public void showMidAd() {

		// If currentScreen is neither value, resumeScreen keeps its previous screen. The mid ad
		// uses a shorter proceedTime than the start and end ads.
		if (currentScreen == SCREEN_MENU)
			resumeScreen = menuScreen;
		else if (currentScreen == SCREEN_GAME)
			resumeScreen = gameScreen;
		if(adStatus & isIntenetWorking)
		  {		
		Hashtable ads=new Hashtable();
		ads.put("zoneId",zoneId);
		ads.put("showAt","mid");
		ads.put("viewMandatory", "false");
		ads.put("proceedTime","15");
	    new InterstitialAd(this,ads);
		  }
	}

}
