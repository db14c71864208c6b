/*
 * Stand-in for the Vserv ad SDK's full-screen ad (the real SDK is an ad
 * service and is not rebuilt here): with no ad network it closes at once and
 * hands back to the MIDlet as its "showAt" property says.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class InterstitialAd {
	public InterstitialAd(MIDlet midlet, Hashtable properties) {
		String showAt = (String) properties.get("showAt");
		AdCompletionListener listener = (AdCompletionListener) midlet;
		if ("start".equals(showAt)) {
			listener.constructorMainApp();
			listener.startMainApp();
		} else if ("mid".equals(showAt)) {
			listener.resumeMainApp();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
