// Stand-in for the banner ad SDK's observer interface (the SDK can't be had): called members only.
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
	void adsReceived(Vector ads);
}
