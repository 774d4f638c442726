/*
 * Shows the help text in a scrolling field over MenuCanvas's background image, and turns keys and
 * drags into scrolling and menu selection. HelpScreen copies the canvas size once at construction
 * and then reads and writes MenuCanvas state directly. UP and DOWN scroll the field and also set
 * menuCanvas.selectedOption to the first or last option. OK then activates whichever of those two
 * is selected. RIGHT_SOFT_KEY swaps menuCanvas.currentScreen back to mainScreen, and updateScroll
 * turns drag movement into those same arrow keys.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class HelpScreen {
    public MenuCanvas menuCanvas;
    int screenHeight;
    int screenWidth;
    public ScrollableTextFieldExt field = null;
    private int lastPosition;

    public HelpScreen(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
        screenWidth = menuCanvas.screenWidth;
        screenHeight = menuCanvas.screenHeight;
        field = new ScrollableTextFieldExt();
        // The field's size and position come from the canvas dimensions through
        // Constants.getPercentage, with 70 and 50 for size and 16 and 30 for position. They are
        // computed once, so later size changes do not move it.
        field.setWidthHeight(Constants.getPercentage(menuCanvas.screenWidth,70), Constants.getPercentage(menuCanvas.screenHeight,50));
        field.setXYCordinate(Constants.getPercentage(menuCanvas.screenWidth,16), Constants.getPercentage(menuCanvas.screenHeight,30));
     
        field.setText(Constants.help);

    }

    final void paint(Graphics g) {

        g.drawImage(menuCanvas.backgroundImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        // The back-button image is skipped on the Asha 501 check; elsewhere it sits flush with the
        // bottom-right corner.
        if(!ApplicationMidlet.isNokiaAsha501()){
            g.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(), this.screenHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        
        field.paint(g);

    }

    protected final void handleKey(int action) {
        switch (action) {

            // fire
            case Constants.OK_KEY:
           // Only the first and last options are acted on. If selectedOption matches neither, for
           // example before any arrow key has set it, OK does nothing.
           if(menuCanvas.selectedOption==menuCanvas.lastOption){
            menuCanvas.activateLastOption();
           }
           else if(menuCanvas.selectedOption==menuCanvas.firstOption){
             menuCanvas.activateFirstOption();  
           }
                break;

            // back: return to the main state
            case Constants.RIGHT_SOFT_KEY:
                menuCanvas.currentScreen = menuCanvas.mainScreen;
                break;

            case Constants.LEFT_SOFT_KEY:

                break;

            // down
            case Constants.DOWN_KEY:
                field.scrollDown();
             menuCanvas.selectedOption=menuCanvas.lastOption;          
                break;

            // up
            case Constants.UP_KEY:

                field.scrollUp();
                menuCanvas.selectedOption=menuCanvas.firstOption;  
                break;
        }
    }
    /**
     * Scrolling element on drag
     * This method takes position of pointer as parameter
     * and scrolls  canvas up and down.
     *
     * @param position pointer position
     */
    protected final void updateScroll(final int position) {

        // A rising position, such as 100 to 120, sends UP_KEY, and an equal or falling one sends
        // DOWN_KEY. Each call therefore also resets selectedOption. lastPosition starts at 0, so
        // the first positive drag scrolls up.
        if (lastPosition < position) {
            this.handleKey(Constants.UP_KEY);
        } else {
            this.handleKey(Constants.DOWN_KEY);
        }
        lastPosition = position;
    }
}
