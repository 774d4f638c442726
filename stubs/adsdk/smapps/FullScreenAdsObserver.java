// Stand-in for the full-screen ad SDK's observer interface (the SDK can't be had): called members only.
package smapps;

public interface FullScreenAdsObserver {
	void startMainApp();

	void ExisMainApp();
}
