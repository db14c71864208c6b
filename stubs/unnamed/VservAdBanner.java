/*
 * Stand-in for the Vserv ad SDK's banner (the real SDK is an ad service and
 * is not rebuilt here): load() delivers a blank image banner to the MIDlet,
 * show() only reports the click-through.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class VservAdBanner {
	public boolean loaded;
	private MIDlet midlet;
	private Image content;

	public VservAdBanner(MIDlet midlet) {
		this.midlet = midlet;
	}

	public void load() {
		content = Image.createImage(240, 32);
		loaded = true;
		((VservListener) midlet).vservAdReceived(this);
	}

	public void show() {
		System.out.println("ad banner clicked");
	}

	public String getType() {
		return "image";
	}

	public Object getContent() {
		return content;
	}
}
