/*
 * Pages through ItemNameAndDetail.questions one row at a time. It draws the row's column 0 as a
 * heading, a scrolling text field below it, and previous, share and next buttons along the bottom.
 * Layout fields start as offsets that the constructor completes with the canvas size. loadImages
 * must run before paint, because the button images stay null until then. LEFT and RIGHT cycle
 * currentitem with wraparound and load column 1 into the field. UP and DOWN both scroll the field
 * and cycle selectedButton between adMinIndex and adMaxIndex, and OK acts on that focus. Pointer
 * taps are mapped onto the same key handling.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoScreen {
    public TutorialCanvas tutorialCanvas;
   
    /**
     * Both entries are true, so the constructor makes the focus range 0 to 2. A false first entry
     * would raise the minimum to 1, and a false second entry would cap the maximum at adStart,
     * which is 1.
     */
    private boolean[] adFlags = {true,true};
    private int bottomMargin =50;
    public int currentitem; 
    /**
     * Equal to the row count, which is 17 here, and used as the wrap bound for LEFT and RIGHT.
     */
    public int MAXItem=ItemNameAndDetail.questions.length; 
    private Image nextImage;
    private Image previousImage;
    private Image shareImage;
    private int selectedButton = 1;// index of the focused element; 1 is the share button
    private int textX = 20;
    private int contentOffset=80;
    /**
     * With margin 50 and offset 80, the heading is drawn at y 130. The field starts 20 lower, at y
     * 150.
     */
    private int textY = bottomMargin+contentOffset;
    private int fieldX = 20;
    private int fieldY = bottomMargin+contentOffset+20;
    private int buttonHeight=30;
    private int buttonWidth=75;
    /**
     * Integer division gives a half width of 37, so the previous button is centred at x 47. nextX
     * mirrors this at 47 from the right edge, for example 193 on a 240-wide canvas.
     */
    private int prevX  = 10+buttonWidth/2;
    /**
     * Negative offsets here are measured from the bottom or right edge; the constructor adds the
     * canvas's size. With margin 50 and height 30 the button centre sits 65 above the bottom.
     */
    private int buttonY=0-(bottomMargin+buttonHeight/2);
    private int nextX=0-(buttonWidth/2+10);
    private int shareX=0;
    private int shareWidth=60;
    /**
     * The field is the canvas's width less 40 wide and its height less 150+50+30+10 = 240 high,
     * once the constructor has added the canvas's size.
     */
    private int fieldWidth=0-(fieldX << 1);
    private int fieldHeight=0-(fieldY+bottomMargin+buttonHeight+10);
    private int adMinIndex=0;
    private int adMaxIndex=0;
    private int adStart=1;
    public ScrollableTextFieldExt field = null;
    private int lastPosition;
    public InfoScreen(TutorialCanvas tutorialCanvas) {
        this.tutorialCanvas = tutorialCanvas;
        // These additions complete the offsets declared above. They use the size at construction
        // time and must run exactly once, or the layout shifts.
        buttonY += tutorialCanvas.getHeight();
        nextX += tutorialCanvas.getWidth();
        shareX += tutorialCanvas.getWidth() / 2;
        fieldWidth += tutorialCanvas.getWidth();
        fieldHeight += tutorialCanvas.getHeight();
          
        
        field = new ScrollableTextFieldExt();
        field.setWidthHeight(fieldWidth,fieldHeight);
        field.setXYCordinate(fieldX,fieldY);
          // when flag is true add 0 otherwise  add 1
        if(adFlags[0]){
            adMinIndex = 0; // 0 becomes first Index
        }
        else{
          adMinIndex =1;
        }
          
        // With adStart 1 this gives 2, so focus 2 stands for the second ad.
        if(adFlags[1]){
            adMaxIndex = adStart+1; 
        }
        else{
            adMaxIndex = adStart;

        }
        
    }
    
    /*
     * Draw different elements on Canvas
     */
    final void paint(Graphics g) {
      
      
      // All three buttons are centred on buttonY. Only the share button gets a focus outline, a 60
      // by 30 rectangle around its centre, and only when selectedButton is 1.
      g.drawImage(previousImage, prevX,buttonY, Graphics.VCENTER | Graphics.HCENTER);
      
      g.drawImage(shareImage, shareX,buttonY, Graphics.VCENTER | Graphics.HCENTER);
      if(selectedButton==1){
      g.setColor(0,0,0);
      g.drawRect(shareX-shareWidth/2, buttonY - buttonHeight/2, shareWidth, buttonHeight);
      }
      
      g.drawImage(nextImage, nextX,buttonY, Graphics.VCENTER | Graphics.HCENTER);
      /*  Drawing back image  */
        
         if(!ApplicationMidlet.isNokiaAsha501()){
           g.drawImage(LoadingCanvas.back,tutorialCanvas.getWidth()-LoadingCanvas.back.getWidth() , tutorialCanvas.getHeight() - LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
         }
        // Drawing the item name and its detail text
        
            g.setColor(0,0,0);                      
          
             // The heading always follows currentitem, while the field shows whatever text was
             // last given to setText.
             g.drawString(ItemNameAndDetail.questions[currentitem][0],textX,textY,Graphics.TOP|Graphics.LEFT);
             field.paint(g);
            
    }
    /**
     * A failed load is only printed, so the images that did not load stay null for paint.
     */
    final void loadImages(){
    
       try{
        nextImage = Image.createImage("/info/next.png");
        previousImage = Image.createImage("/info/previous.png");
        shareImage = Image.createImage("/info/share.png");
       
       }
       catch(IOException exp){
       exp.printStackTrace();
       }
   }
    /*
     * Handle key events
     */
    protected final void handleKey(int action) {
        
        switch (action) {

            // back: return to the main state
            case  Constants.RIGHT_SOFT_KEY:
                tutorialCanvas.currentState = tutorialCanvas.mainState;
                break;
                
                case  Constants.LEFT_SOFT_KEY:
              
                break;
                
                // fire
                case  Constants.OK_KEY:
                // Focus 0 opens the first ad, 1 shares the current row, and 2 opens the second ad.
                if(selectedButton==0){
                 tutorialCanvas.openFirstAd();
                }
                else if(selectedButton==1){
                  System.out.println("Share  Clicked");  
                  // The shared message is the heading, then a space and newline, then the detail
                  // text.
                  tutorialCanvas.midlet.callSmsEnterPage(ItemNameAndDetail.questions[currentitem][0]+" \n"+ItemNameAndDetail.questions[currentitem][1]);
                }
                else if(selectedButton==2){
                    
                 tutorialCanvas.openSecondAd();   
                }
               
                    break;
                // next item
                case  Constants.RIGHT_KEY:
                  // Stepping past the last row wraps to the first, for example 16 to 17, which is
                  // at least 17, so back to 0. LEFT wraps 0 to 16 the same way.
                  currentitem++;               
                  if(currentitem>=MAXItem){
                     currentitem=0; 
                  } 
                  field.setText(ItemNameAndDetail.questions[currentitem][1]);
                    break;
                    
                // previous item
                case  Constants.LEFT_KEY:
                  currentitem--;               
                  if(currentitem<0){
                     currentitem=MAXItem-1; 
                  } 
                    field.setText(ItemNameAndDetail.questions[currentitem][1]);
                    break;
                    
                // down
                case  Constants.DOWN_KEY:
                   // Focus wraps past the maximum, for example 2 to 3 and back to 0. Reaching the
                   // maximum also points listScreen.adSelection at its last ad, and reaching the
                   // minimum on UP resets it to 0.
                   selectedButton++;                
                  if(selectedButton>adMaxIndex){
                      
                   selectedButton= adMinIndex;
                   }
                  field.scrollDown();
                   if(selectedButton== adMaxIndex){
                       
                        tutorialCanvas.listScreen.adSelection= tutorialCanvas.listScreen.lastAdIndex;
                   }  
                    System.out.println("adsSelection = "+selectedButton);
                    break;
                // up
                case  Constants.UP_KEY:
                  selectedButton--;                
                  if(selectedButton<adMinIndex){
                   selectedButton= adMaxIndex;
                   }
                  field.scrollUp();
                    if(selectedButton== adMinIndex){
                        
                        tutorialCanvas.listScreen.adSelection= 0;
                    }  
                   break;    
                    
            default:
                break;
        }
    }
      
     /**
     * This method takes care of pointer pressed event
     */
    final void handlePointerPressed(int x, int y) {
        // Taps in the top strip are ignored; the bottom strip opens the bottom (second) ad.
        if (y >= bottomMargin) {
            // Taps within 50 of the top are dropped, and taps within 50 of the bottom open the
            // second ad. The button band lies above that strip, from buttonY minus 15 to buttonY
            // plus 15, exclusive. On a 320-high canvas that is y 241 to 269.
            if (y >= tutorialCanvas.getHeight() - bottomMargin) {
               System.out.println("Bottum ADS");
               tutorialCanvas.openSecondAd();
            }  
            else if((y>buttonY-buttonHeight/2)&&(y< buttonY-buttonHeight/2+buttonHeight)){
            // The previous button accepts x from 11 to 84. The next button mirrors it from the
            // right edge.
            if((x> (prevX-buttonWidth/2))&&(x<( prevX-buttonWidth/2+buttonWidth))){
              
              System.out.println("prev");
              handleKey(Constants.LEFT_KEY);  
            }
           
           else if((x> (nextX-buttonWidth/2))&&(x<( nextX-buttonWidth/2+buttonWidth))){
              
              System.out.println("next");
              handleKey(Constants.RIGHT_KEY);  
            }
           
           else if((x> (shareX-shareWidth/2))&&(x<( shareX-shareWidth/2+buttonWidth))){
              
              System.out.println("share");
              // Focus is forced to the share index first, so a tap here shares whatever button had
              // focus.
              selectedButton = 1;
              handleKey(Constants.OK_KEY);  
            }   
            }
                    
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

        // Like the key arrows, each drag step moves selectedButton as well as scrolling, and it
        // can change listScreen.adSelection.
        if (lastPosition < position) {
            this.handleKey(Constants.UP_KEY);

        } else {
            this.handleKey(Constants.DOWN_KEY);
        }
        lastPosition = position;
    }
      
   
}
