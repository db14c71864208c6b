/*
 * Stand-in for the Vserv ad SDK's interstitial callback (the real SDK is an
 * ad service and is not rebuilt here): what an interstitial calls when it closes.
 */
package unnamed;

public interface AdCompletionListener {
	public void constructorMainApp();

	public void startMainApp();

	public void resumeMainApp();
}
