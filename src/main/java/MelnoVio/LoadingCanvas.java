package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This canvas class display loading of resources and menu system
 */
public class LoadingCanvas
        extends Canvas {

    /** Drives the repainting of the loading screen. */
    private Timer timer;
    
    /**
     * Font used only to size the prompt strip along the bottom edge.
     */
    private Font font =  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int canvasHeight;
    private int canvasWidth;
    private int barOffsetX = 50;
    private int progress = 0;
    private int frameCount = 0;
    private int barY = 80;
    private int progressStep = 4;
    public boolean waitForKey;
    /** referance is ApplicationMidlet midlet */
    private ApplicationMidlet midlet;

    public static Image back ;
    
    private Image logoImage;

    public static Image mainImage;
    
    /** LoadingCanvas constructor is initialize canvasWidth, canvasHeight and
     * objects.
     * And sets up a timer that repaints the loading screen
     */
    public LoadingCanvas(final ApplicationMidlet midlet,boolean waitForKey) {
        
       
        // Show full screen
        this.setFullScreenMode(true);
        this.waitForKey = waitForKey;
        // Size is read once here; sizeChanged keeps it current, but images scaled below keep their
        // first size.
        this.canvasHeight = getHeight();
        this.canvasWidth = getWidth();
        
        new TextWriter();
        this.midlet = midlet;
        
        try {

             System.out.println("before loading");
            this.logoImage = Image.createImage("/logo.png");
             System.out.println("before loading2");
            mainImage = Image.createImage("/main.png");
            // Main image is rescaled only when it differs from the canvas size, so it fills the
            // screen exactly.
            if(mainImage.getHeight()!=this.canvasHeight || mainImage.getWidth()!=this.canvasWidth){
                    
                    mainImage = Constants.scale(mainImage,this.canvasWidth,this.canvasHeight);
                }
            back = Image.createImage("/back.png");
              if(this.canvasHeight<320){
                    // On screens under 320 pixels high the back icon shrinks to 25 by 20.
                    back =Constants.scale(back,25,20);
                } 

        } catch (Exception exp) {
            System.out.println(exp + "");
        }
        // Repaints every 500 ms after a 10 ms delay to advance the bar.
        if (timer == null) {
            timer = new Timer();
           
             timer.schedule(new RepaintTask(this), 10, 500);
        }
    }
    
    /** Handales resize event of the canvas */
    protected void sizeChanged(int w, int h) {
        canvasWidth = w;
        canvasHeight = h;
    }
    
    /** Draw Screen elements  */
    public void paint(Graphics g) {
        //Draw black back ground
        g.setColor(0);
        g.fillRect(0, 0, canvasWidth, canvasHeight);

        // Draw logo image in Logo canvas
        g.drawImage(logoImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

        // Draw a Progress Bar
        g.setColor(255, 0, 0);
        // Bar outline is 100 pixels; fill is progress times 5, so progress 20 fills it.
        g.fillRect(canvasWidth / 2 - barOffsetX, canvasHeight - barY, progress * 5, 5);
        g.setColor(0, 0, 0);
        g.drawRect(canvasWidth / 2 - barOffsetX, canvasHeight - barY, 100, 5);

        // Advance the progress bar in the first frames, then show the main screen
        g.setColor(255, 0, 0);
        // On screens 128 pixels wide or less the bar still advances in the first frames, but the
        // main image is not drawn.
        if (canvasWidth > 128 || frameCount < 6) {
            // Progress rises by 4 on each of the first six frames, stopping at 20; later frames
            // draw the main image over the logo.
            if (frameCount < 6) {
                if (progress < 20) {
                    progress = progress + progressStep;
                }
            } else if (frameCount > 5) {
                 g.drawImage(mainImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (frameCount == 11) {
                if (frameCount > 6) {
                    if (timer != null) {
                         timer.cancel();
                         timer = null;
                     }
                 }
            }
        }
        // Touch wording is shown only on screens wider than 128 pixels.
        if(waitForKey){
                    
                if(canvasWidth >128){
                g.setColor(0);
                g.fillRect(0, canvasHeight-  (font.getHeight() + 20), canvasWidth, font.getHeight() + 20);
                g.setColor(255, 255, 255);
                g.drawString("Press Any Key/Touch Screen", canvasWidth / 2, canvasHeight - (font.getHeight() + 10), Graphics.TOP | Graphics.HCENTER);;
                }
                else{
                    g.setColor(0);
                    g.fillRect(0, canvasHeight-  (font.getHeight() + 20), canvasWidth, font.getHeight() + 20);
                    g.setColor(255, 255, 255);
                    g.drawString("Press Any Key", canvasWidth / 2, canvasHeight - (font.getHeight() + 10), Graphics.TOP | Graphics.HCENTER);;
                }
        }                  
        frameCount++;
    }
    
    /**
     * Repaints the canvas immediately
     */
    public void mypaint() {
          
        repaint();
        serviceRepaints();

    }
    
    /**
     * This method handles a pointerReleased event
     * @param x pointer X-Axis
     * @param y pointer Y-Axis
     */
    protected void pointerReleased(int x, int y) {
        // Input is accepted only after progress passes 15, i.e. once it reaches 16 on the fourth
        // frame, and only when waitForKey is set.
        if(progress>15 && waitForKey){
         // Records that the user arrived by touch before the menu opens.
         Constants.isTouch=true;
         midlet.showMenu();
        }
    }
    
    /**
     * This method handles key press event
     * @param keyCode the code of the pressed key
     */
    protected void keyPressed(int keyCode) {
       if(progress>15 && waitForKey){
         midlet.showMenu();
        }
    }
}
