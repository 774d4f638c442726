/*
 * Starts the application: it reads JAD properties into ConfigValue, decides from a stored flag or
 * a server answer whether the pass string is in force, builds the SMS, menu, game and tutorial
 * canvases, and switches the shared Display between them. With the flag on, a full-screen ad comes
 * first and startMainApp later picks the menu or a loading canvas. Without it, a loading canvas is
 * shown while an HTTP request runs on a background thread. midpStop uses the same flag to choose
 * between a closing ad and exiting.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements  FullScreenAdsObserver{


    private MenuCanvas menuCanvas; // Main menu
    private GameCanvas gameCanvas; // Game canvas
    private SMSSend smsSend;
    private TutorialCanvas tutorialCanvas;
    public static Display display;
    private String noConnectionMessage = "Data connection unavailable";
  
    public static String pasString = "Yes"; // Ads pass String
    private String checkAddKey = "CheckADD";

    /**
     * Ad-pass flag, compared case-insensitively with pasString; it starts empty, so it counts as
     * off until it is set from Configuration or from the server.
     */
    public static String isRFWP = "";

    private boolean remoteApproved = false;
   
    private CommanFunctions commonFunctions;
    public static ApplicationMidlet midlet;
  
	private GetFullScreenAdd fullScreenAd; 

    
    protected void startApp() {
		 display = Display.getDisplay(this);

		
		ConfigValue.appName = getAppProperty("MIDlet-Name");
		ConfigValue.smid = getAppProperty("SMID");
		ConfigValue.stats = getAppProperty("STATS");
		ConfigValue.iof=getAppProperty("IOF");
		getAppProperty("ZID");
		ConfigValue.version = getAppProperty("MIDlet-Version");
		ConfigValue.vendor = getAppProperty("MIDlet-Vendor");
		getAppProperty("IA-X-appID");
		getAppProperty("WWWD");
		
		// SMID must parse as an int, and this parse sits outside the try block, so a non-numeric
		// value ends startApp with an exception.
		ConfigValue.smidValue = Integer.parseInt(ConfigValue.smid);

		isNokiaAsha501();
	
		commonFunctions = new CommanFunctions();
		midlet = this;
		
		try{
			
			// An IOF value of "No" forces the flag on and saves it, so the Configuration read just
			// below returns pasString.
			if (ConfigValue.iof.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);
			}
			
			isRFWP = Configuration.Get(checkAddKey);
			if (isRFWP.equalsIgnoreCase(pasString)) {
				smsSend = new SMSSend(this);
				menuCanvas = new MenuCanvas(this);
				gameCanvas = new GameCanvas(this);
				tutorialCanvas = new TutorialCanvas(this);
				showFullScreenAdAtStart();
				return;
			}
			
			// The loading screen is shown, and the HTTP call runs on its own thread, so startApp
			// returns and the display is not left empty.
			final LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);

			display.setCurrent(loadingCanvas);
			
			new Thread() {
				public void run() {
					String paStringFromServer="";
					
					try {
						paStringFromServer = HTTPPost.instanse().HttpByPost();
					} catch (Exception e) {
						// A failed request shows the exit alert, but the thread still goes on to
						// build the canvases and treats the answer as empty.
						commonFunctions.showAlertExit(noConnectionMessage);
					}

					if (paStringFromServer == null) {
						paStringFromServer = "";
					}
					
					smsSend = new SMSSend(ApplicationMidlet.this);
					menuCanvas = new MenuCanvas(ApplicationMidlet.this);
					gameCanvas = new GameCanvas(ApplicationMidlet.this);
					tutorialCanvas = new TutorialCanvas(ApplicationMidlet.this);

					// Only a server answer equal to pasString, ignoring case, turns the flag on
					// and stores it; any other answer leaves the loading canvas waiting for a key.
					if (paStringFromServer.equalsIgnoreCase(pasString)) {
						remoteApproved = true;
						isRFWP = pasString;
						Configuration.Set(checkAddKey, pasString);
						showFullScreenAdAtStart();
						return;
					}
					loadingCanvas.waitForKey = true;
				}
			}.start();
		
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the platform property is non-null and contains both substrings
	 * checked below; the result is worked out and printed again on every call, including on each
	 * paint of the screens.
	 */
	public static boolean isNokiaAsha501() {
		boolean isAsha = false;
		String model = System.getProperty("microedition.platform");
		System.out.println("model:" + model);
		if ((model != null) && (model.indexOf("50") != -1)
				&& (model.indexOf("Asha") != -1)) {
			isAsha = true;
		}
		System.out.println("isAsha:" + isAsha);
		return isAsha;
	}
	
	
    /**
     * This is called when client application is destroyed
     * @param unconditional boolean
     * @see MIDlet#destroyApp(boolean)
     */
    protected void destroyApp(boolean unconditional) {
        notifyDestroyed(); // Destroy the MIDlet
	}
    
    public void ShowNumberbox() {
    	display.setCurrent(smsSend.numberBoxCanvas);
	}
	/**
     * This is called when client application is become paused<br/>
     * Currently it does nothing
     * @see MIDlet#pauseApp()
     */
    protected void pauseApp() {
    }
    /**
     * Launch the main menu
     */
    
    final void showMenu() {
        Display.getDisplay(this).setCurrent(menuCanvas);
    }
    
    final void showTutorial() {
        Display.getDisplay(this).setCurrent(tutorialCanvas);
    }
    
    final void startGame() {
		System.out.println("Start Game Screen");
		// Resets the question index, the correct count and the completion and animation flags
		// before loading the first question, so each game starts from scratch.
		gameCanvas.isGameCoplet = false;
		gameCanvas.questionIndex = 0;
		gameCanvas.correctCount = 0;
		gameCanvas.isAnimationon = false;
		gameCanvas.Question();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	public void iOpenUrl(String url) {
		System.out.println("oepn URL" + url);
		try {
			// Any exception from platformRequest is ignored, so a URL that cannot be opened leaves
			// the app on its current screen.
			platformRequest(url);
		} catch (Exception e) {
		}

	}
	
	public void callSmsEnterPage(String number){
		// Initialises smsSend with the display and number before its enter-page canvas becomes
		// current.
		smsSend.SMSSendInit(display, number);
		display.setCurrent(smsSend.enterPageCanvas);
	}

    public void midpStop(){
    	// Without the pass flag the app exits at once; with it, a new full-screen ad object shows
    	// the closing ad.
    	if (!isRFWP.equalsIgnoreCase(pasString)) {
    		destroyApp(true);
    		return;
    	}
    	fullScreenAd = new GetFullScreenAdd(this, ConfigValue.smidValue, ConfigValue.stats, this);
    	fullScreenAd.showAtEnd();
    }
    
    
    private void showFullScreenAdAtStart(){
    	fullScreenAd = new GetFullScreenAdd(this, ConfigValue.smidValue, ConfigValue.stats, this);
    	fullScreenAd.showAtStart();
    }
     
    
    
	public void startMainApp() {
		System.out.println("startMainApp");
		// A flag that is on but was not approved by the server during this run, such as one read
		// from Configuration, leads to a loading canvas built with true; every other case goes
		// straight to the menu.
		if (isRFWP.equalsIgnoreCase(pasString) && !remoteApproved) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		} else {
			showMenu();
		}
	}
	
	public void constructorMainApp() {
	}
	
	public void ExisMainApp() {
		destroyApp(true);
	}

}
