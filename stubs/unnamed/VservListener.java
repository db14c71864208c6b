/*
 * Stand-in for the Vserv ad SDK's banner listener (the real SDK is an ad
 * service and is not rebuilt here): only the members that src.Midlet calls.
 */
package unnamed;

public interface VservListener {
	public void vservAdReceived(Object adBanner);

	public void vservAdFailed(Object adBanner);
}
