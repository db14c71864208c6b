/*
 * Stand-in for the Vserv ad SDK's app registration (the real SDK is an ad
 * service and is not rebuilt here): it only keeps the app id.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdRegistration {
	public String appId;

	public AdRegistration(MIDlet midlet, Hashtable properties) {
		appId = (String) properties.get("appId");
	}
}
