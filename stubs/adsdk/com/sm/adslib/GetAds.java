// Stand-in for the banner ad SDK (the SDK can't be had): hands its observer one blank banner,
// the screen's width less 40 by a tenth of its height, and a click address on this machine.
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	public GetAds(MIDlet midlet, String appId, int screenWidth, int screenHeight, String channel,
			AdsObserver observer) {
		Vector ads = new Vector();
		ads.addElement(Image.createImage(screenWidth - 40, screenHeight / 10));
		ads.addElement("http://localhost/ads/" + appId);
		observer.adsReceived(ads);
	}
}
