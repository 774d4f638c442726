/*
 * Runs one quiz round on a full-screen canvas. The question text sits in a scrollable field, and
 * four answer buttons sit in a two-by-two grid above a bottom ad strip. Question() shuffles the
 * answer columns of the current row into the four slots. Key presses and pointer taps move the
 * selection, and submitAnswer() scores it and either loads the next row or hands off to the result
 * page. Ad images and URLs arrive through adsReceived(), which also moves the button rows. A Timer
 * repaints periodically, so over-long option labels scroll and the right/wrong mark appears once.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements AdsObserver,CommandListener {
   
	/**
	 * Set in the constructor to questions.length - 1; for example, 11 rows give 10, so rows 0 to 9
	 * are asked before the result page.
	 */
	public static int MaxGameItem=0;
	
	ApplicationMidlet midlet;
	
	/**
	 * Selection index: 1 and 2 are the left column top and bottom, 3 and 4 are the right column
	 * top and bottom, and 5 (lastOption) is the bottom ad; -1 means nothing is selected.
	 */
	public int selectedoption=1;
	
    /**
     * For each of the four slots, the column of the current question row whose text that slot
     * shows; -1 means unassigned until Question() fills it.
     */
    private int[] optionValues = {-1, -1, -1, -1};    
    int screenWidth,screenHeight;
    
    /**
     * Overwritten with the bottom ad image's height, both after loading and whenever adsReceived
     * replaces that image, so the button rows stay above the ad.
     */
    int adHeight=50;
    private int scoreWidth=100;

    private int leftColumnX = 10;
    private int rightColumnX;
    private int topRowY ;
    private int bottomRowY;

    private int centerX;

    private int pad =  0;
    
    private int scoreY=5;
    private int correctX=10;
    private int totalY=5;
    private int totalX;

    
    /**
     * Upper bound of the key-navigation cycle: 5 while the bottom ad is visible, otherwise 4.
     */
    private int lastOption;
    
    /**
     * Lower bound of the key-navigation cycle: 0 only when the top ad is visible, otherwise 1.
     */
    private int firstOption;
    
    private int optionCount=4;

    // visibility of the top and bottom ad banners
    private boolean[] adVisibility = {false, true};
    private int optionWidth=75,optionHeight=40;
    
    /**
     * questionIndex is both the row being asked and the count shown in the total box; correctCount
     * is the number answered right.
     */
    int questionIndex=0,correctCount=0;
    
    /**
     * Slot (0 to 3) holding the correct answer; compared with selectedoption - 1 when an answer is
     * submitted.
     */
    private int answerPosition;
    
    /**
     * When true, paint, keys and taps are all routed to the result page instead of the quiz.
     */
    public boolean isGameCoplet = false;
    
    
    private boolean lastAnswerCorrect=false;
    /**
     * Index 0 is drawn after a correct answer and index 1 after a wrong one.
     */
    private Image[] answerImages = new Image[2];
    
    private Image correctImage;
    private Image totalImage;
    private Image optionImage;
    private Image optionSelectedImage;
    private Image backgroundImage;
    private Image scoreAreaImage;
    private final TextWriter textWriter;
    
    /**
     * Current x of each option label, decreased by paint while a label scrolls and reset by
     * Question().
     */
    private int leftTextX1,leftTextX2,rightTextX1,rightTextX2;
    
    private int textPadding = 5;
    
    private DrawResultPage resultPage;
    
    public GetAds getAds= null;
    /**
     * Its parity decides which banner the next adsReceived batch fills: even means bottom, odd
     * means top.
     */
    private int adCount;
    private Timer timer;
	private Command backCommand;
    public ScrollableTextFieldExt field=null;
       
    /**
     * The order matters: resultPage must exist before loadImages is called, and the column and row
     * positions are derived from the image sizes after scaling.
     */
    public GameCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);
        screenHeight = getHeight();
        screenWidth = getWidth();
        centerX = screenWidth/2;
        this.totalX=screenWidth-(scoreWidth+10);
        // The last row of questions is never asked, because submitAnswer stops once questionIndex
        // reaches this value.
        MaxGameItem = ItemNameAndDetail.questions.length-1;
        System.out.println("MaxGameItem "+MaxGameItem);
        this.midlet = midlet;
        this.resultPage = new DrawResultPage(this);
        
        this.field =new ScrollableTextFieldExt();
        this.field.setWidthHeight(Constants.getPercentage(this.getWidth(), 80), Constants.getPercentage(this.getHeight(), 35));       
        this.field.setXYCordinate(Constants.getPercentage(this.getWidth(), 8),Constants.getPercentage(this.getHeight(), 15));        
        this.field.setText(ItemNameAndDetail.questions[0][0]);
        
        this.textWriter =  new TextWriter();
       
        
        
        // Any exception here, such as a missing resource, is printed and skips every later step in
        // the block, so positions and images loaded after the failure keep their defaults.
        try {
            int adScaleHeight = Constants.getPercentage(getHeight(), 10);
            topAdd = Image.createImage("/topadd.png");
            topAdd = Constants.scale(topAdd, getWidth()-40, adScaleHeight);
            bottomAdd = Image.createImage("/bottamad.png");
            bottomAdd = Constants.scale(bottomAdd,getWidth()-40, adScaleHeight);
           
            
            backgroundImage = Image.createImage("/background.png");
            if(backgroundImage.getHeight() != screenHeight || backgroundImage.getWidth() != screenWidth )
				{
            backgroundImage = Constants.scale(backgroundImage, screenWidth,
						screenHeight);
				}
            
            scoreAreaImage=Image.createImage("/gamescreen/scorearea.png");
            if(scoreAreaImage.getHeight() != 320 || backgroundImage.getWidth() != 240 )
				{
            	if(screenHeight>320)
            	{
					scoreAreaImage = Constants.scale(scoreAreaImage, screenWidth, 40);
            	}
            	else
            	{
            		scoreAreaImage = Constants.scale(scoreAreaImage, screenWidth, Constants.getPercentage(screenHeight, 12));
            	}
				}
            correctImage = Image.createImage("/gamescreen/correct.png");
            totalImage = Image.createImage("/gamescreen/total.png");
            
           
            
            answerImages[0] = Image.createImage("/gamescreen/right.png");
            answerImages[1] = Image.createImage("/gamescreen/wrong.png");
             
           
            optionImage = Image.createImage("/gamescreen/option.png");
            optionSelectedImage = Image.createImage("/gamescreen/optionSelection.png");
            
            // Below 320 pixels of height, the buttons and score boxes are scaled relative to the
            // screen and the row gap shrinks to 5.
            if(screenHeight < 320)
            {
            	optionImage = Constants.scale(optionImage, Constants.getPercentage(screenWidth, 41), Constants.getPercentage(screenHeight, 12) );
				optionSelectedImage = Constants.scale(optionSelectedImage, Constants.getPercentage(screenWidth, 41), Constants.getPercentage(screenHeight, 12));
				correctImage = Constants.scale(correctImage, Constants.getPercentage(screenWidth, 41), Constants.getPercentage(screenHeight, 10));
				totalImage = Constants.scale(totalImage, Constants.getPercentage(screenWidth, 41), Constants.getPercentage(screenHeight, 10));
				gap=5;
				adHeight=30;
				optionHeight= Constants.getPercentage(screenHeight, 12);
            }
            
            // Right-aligns the right column with a 10 pixel margin; for example, a 240-wide screen
            // and a 98-wide image give 132.
            rightColumnX=screenWidth-(optionImage.getWidth()+10);
            totalX=screenWidth-(totalImage.getWidth()+10);
            
            adHeight = bottomAdd.getHeight();
            // The rows stack upward from the ad: for example, with height 320, a 32-high ad,
            // optionHeight 40 and gap 10, topRowY = 320 - 122 = 198 and bottomRowY = 320 - 72 =
            // 248.
            topRowY = screenHeight - (adHeight + optionHeight+gap+optionHeight);
            bottomRowY =  screenHeight - (adHeight + optionHeight);
            resultPage.loadImages();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        
        
        // Calls RepaintTask after 10 ms and then every 500 ms; each repaint advances scrolling
        // labels by 5 pixels.
        if (timer == null) {
			timer = new Timer();
			timer.schedule(new RepaintTask(this), 10, 500);
		}
        
        // With the default visibility {false, true}, firstOption is 1 and lastOption is 5, so keys
        // cycle through the four buttons and the bottom ad.
        if(adVisibility[0])
        {
            firstOption=0;            
        }
        else
        {
            firstOption=1;            
        }


        if(adVisibility[1])
       {
           lastOption=optionCount+1;
       }
       else
       {
           lastOption=optionCount;
        
       }
        
        
        // Registers this canvas as the observer, so fetched ads come back through adsReceived.
        getAds =new GetAds(this.midlet,ConfigValue.adsAppId,screenWidth,screenHeight,ConfigValue.adsChannel, this);
        leftTextX1=leftColumnX;
        leftTextX2=leftColumnX;
        // Recomputed from the selected-state image so the right column lines up with the
        // highlighted button.
        rightColumnX=screenWidth-(optionSelectedImage.getWidth()+10);
        rightTextX1=rightColumnX;
        rightTextX2=rightColumnX;
       
        // The BACK command is added only when ApplicationMidlet's device check is true; otherwise
        // paint draws a back image in the bottom-right corner.
        if(ApplicationMidlet.isNokiaAsha501())
        {
    		backCommand = new Command("BACK", Command.BACK, 1);
    		addCommand(backCommand);
    		setCommandListener(this);
        }
       
    }
    
    /**
     * Field initializers run before the constructor body, so gap is already 10 when the rows are
     * first computed, even though it is declared here.
     */
    private int gap=10;
    public static Image BigFlag1 ;
    /**
     * One-shot flag: submitAnswer sets it, and the next paint draws the right or wrong mark and
     * clears it, so the mark lasts a single frame.
     */
    public boolean isAnimationon = false;
    /**
     * Draw order: white fill, centred background, then either the quiz or the result page, then
     * the ad banners, and last the back image. Anchor 3 centres the image on the point, 17 is
     * horizontal centre with top, and 20 is top-left.
     */
    public void paint(Graphics graphics) {

        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, screenWidth, screenHeight);

        graphics.drawImage(backgroundImage, screenWidth / 2, screenHeight/2, 3);
        graphics.setClip(0, 0, screenWidth, screenHeight);
        graphics.setColor(255,255,255);

        // The top banner flag is forced off on every paint in both branches.
        if(!isGameCoplet){
        adVisibility[0]=false;
        graphics.setColor(0x00000000);		
		graphics.setClip(0, 0, this.getWidth(), this.getHeight());
		this.field.paint(graphics);
		graphics.setClip(0, 0, this.getWidth(), this.getHeight());

        graphics.drawImage(scoreAreaImage, centerX, 0, 17);
        graphics.drawImage(correctImage, correctX, scoreY, 20);
        graphics.drawImage(totalImage, totalX, totalY, 20);
        textWriter.paint(graphics, ""+correctCount, correctX+Constants.getPercentage(correctImage.getWidth(), 70), scoreY+Constants.getPercentage(correctImage.getHeight(), 18), 5, 6);
        textWriter.paint(graphics, ""+questionIndex, totalX+Constants.getPercentage(totalImage.getWidth(), 70), totalY+Constants.getPercentage(totalImage.getHeight(), 18), 5, 6);
        
        
        // Each button uses the selected image only when its index matches selectedoption, so -1 or
        // 5 leaves all four plain.
        if(selectedoption ==1)
          graphics.drawImage(optionSelectedImage, leftColumnX, topRowY, 20);
        else 
          graphics.drawImage(optionImage, leftColumnX, topRowY, 20);

        if(selectedoption ==2)
         graphics.drawImage(optionSelectedImage, leftColumnX, bottomRowY, 20);
        else
         graphics.drawImage(optionImage, leftColumnX, bottomRowY, 20);

        if(selectedoption ==3)
          graphics.drawImage(optionSelectedImage, rightColumnX, topRowY, 20);
        else
          graphics.drawImage(optionImage, rightColumnX, topRowY, 20);

        if(selectedoption ==4)
          graphics.drawImage(optionSelectedImage, rightColumnX, bottomRowY, 20);
        else
          graphics.drawImage(optionImage, rightColumnX, bottomRowY, 20);

        int baseline=10;
        
        if(screenHeight<320)
        	baseline=5;
        // option texts wider than the option image scroll to the left
        graphics.setClip(leftColumnX, topRowY, optionImage.getWidth(), optionImage.getHeight());
        textWriter.paint(graphics, ItemNameAndDetail.questions[questionIndex][optionValues[0]], leftTextX1+textPadding, topRowY + (optionHeight/2) - baseline, 3, 1);
        // The label width is estimated as length times 6. For example, a 20-character label gives
        // 120; beside a 98-wide button it moves 5 left per paint and resets to leftColumnX on the
        // 25th paint, once 10 - 125 + 120 < 10.
        int textLenghth = ItemNameAndDetail.questions[questionIndex][optionValues[0]].length() *6;
        if (textLenghth > optionImage.getWidth()) {
            leftTextX1 -= 5;

            if (leftTextX1 + textLenghth < leftColumnX) {

                leftTextX1 = leftColumnX;
            }
        }

        graphics.setClip(leftColumnX, bottomRowY, optionImage.getWidth(), optionImage.getHeight());
        textWriter.paint(graphics, ItemNameAndDetail.questions[questionIndex][optionValues[1]], leftTextX2+textPadding, bottomRowY + (optionHeight/2) - baseline, 3, 1);
        int textLenghth2 = ItemNameAndDetail.questions[questionIndex][optionValues[1]].length() *6;
        if (textLenghth2 > optionImage.getWidth()) {
            leftTextX2 -= 5;

            // Each label wraps once its own length has scrolled past its own column.
            if (leftTextX2 + textLenghth2 < leftColumnX) {

                leftTextX2 = leftColumnX;
            }
        }
        

        graphics.setClip(rightColumnX, topRowY, optionImage.getWidth(), optionImage.getHeight());
        textWriter.paint(graphics, ItemNameAndDetail.questions[questionIndex][optionValues[2]], rightTextX1+textPadding, topRowY + (optionHeight/2) - baseline, 3, 1);
        int textLenghth3 = ItemNameAndDetail.questions[questionIndex][optionValues[2]].length() *6;
        if (textLenghth3 > optionImage.getWidth()) {
            rightTextX1 -= 5;
            if (rightTextX1 + textLenghth3 < rightColumnX) {
                rightTextX1 = rightColumnX;
            }
        }

        graphics.setClip(rightColumnX, bottomRowY, optionImage.getWidth(), optionImage.getHeight());
        textWriter.paint(graphics, ItemNameAndDetail.questions[questionIndex][optionValues[3]], rightTextX2+textPadding, bottomRowY + (optionHeight/2) - baseline, 3, 1);
        int textLenghth4 = ItemNameAndDetail.questions[questionIndex][optionValues[3]].length() *6;
        if (textLenghth4 > optionImage.getWidth()) {
            rightTextX2 -= 5;

            if (rightTextX2 + textLenghth4 < rightColumnX) {

                rightTextX2 = rightColumnX;
            }
         }


        graphics.setClip(0, 0, screenWidth, screenHeight);


       // The mark is centred horizontally, half a gap above the bottom row, which puts it between
       // the two button rows.
       if(isAnimationon){
           if (lastAnswerCorrect) {
              graphics.drawImage(answerImages[0],screenWidth/2, bottomRowY-(gap/2), 3);
           } else {
               graphics.drawImage(answerImages[1],screenWidth/2, bottomRowY-(gap/2), 3);
           }

           
           isAnimationon=false;
        }
        }
        else
        {
        	adVisibility[0]=false;
        	resultPage.paint(graphics);
        }
        
        if (topAdd != null && adVisibility[0]) {
            graphics.drawImage(topAdd, 0, 0, 20);
            if (selectedoption == 0) {
				graphics.drawRect(0, 0, screenWidth, topAdd.getHeight());
			}
        }

        if (bottomAdd != null && adVisibility[1]) {
        	// Anchor 17 centres the banner horizontally with its top at screenHeight - adHeight,
        	// the band that pointer handling treats as the bottom ad.
        	graphics.drawImage(bottomAdd,screenWidth/2, screenHeight - adHeight , 17);
         
           // A rectangle outlines the banner when key navigation has moved onto it.
           if (selectedoption == lastOption) {				
				graphics.drawRect(0, screenHeight - adHeight, screenWidth, bottomAdd.getHeight());
			}
         }
        
        if(!ApplicationMidlet.isNokiaAsha501())
    		graphics.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(), screenHeight - LoadingCanvas.back.getHeight(), 20);
    }




    /**
     * serviceRepaints blocks until the queued paint has run, so the screen shows the new state
     * before the caller continues.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    
    /**
     * These are static, so a new ad stored by adsReceived replaces the image for every GameCanvas
     * instance.
     */
    static public Image topAdd ;
    public static Image bottomAdd ;
    public static  Image messageBox ;
     /**
      * Both URLs start empty, and the open methods do nothing until adsReceived stores a non-empty
      * URL.
      */
     public static String topAddURL = "",bottomAddURL ="";
    
    final void openBottomAd()
    {
    	 if (bottomAddURL != null
                         && !bottomAddURL.equalsIgnoreCase("")) {
            midlet.iOpenUrl(bottomAddURL);
         }
    }
    final void openTopAd()
    {
    	 if (topAddURL != null
                         && !topAddURL.equalsIgnoreCase("")) {
            midlet.iOpenUrl(topAddURL);
        }
    }
    /**
     * When the game is complete, every key, including BACK routed here from commandAction, goes to
     * the result page instead.
     */
    protected void  keyPressed(int keyCode){
        if(isGameCoplet){
            resultPage.handleKey(keyCode);
            mypaint();
            return;
        }
        switch (keyCode) {

            // These two keys double as the BACK command and tap actions through commandAction and
            // pointerReleased.
            case  Constants.RIGHT_SOFT_KEY:
            	midlet.showMenu();
            	break;

           	// Slots 1 to 4 submit the answer, 0 and 5 open the top and bottom ad, and -1 does
           	// nothing.
           	case  Constants.OK_KEY:
           		 if (selectedoption == 0) {
                 	openTopAd();
        		}
           		 else if (selectedoption == 1) {
                  	submitAnswer();
         		}
           		 else if (selectedoption == 2) {
                  	submitAnswer();
         		}
           		else if (selectedoption == 3) {
                  	submitAnswer();
         		}
           		else if (selectedoption == 4) {
                  	submitAnswer();
         		}
           		else if (selectedoption == 5) {
                  	openBottomAd();
         		}
           		break;

            // RIGHT and DOWN step forward and wrap from lastOption to firstOption, and LEFT and UP
            // step back and wrap the other way. DOWN and UP also scroll the question field.
            case  Constants.RIGHT_KEY:
            	selectedoption++;
                if(selectedoption > lastOption)
                    selectedoption = firstOption;
                break;

            case  Constants.LEFT_KEY:
            	selectedoption--;
                if(selectedoption < firstOption)
                    selectedoption = lastOption;
                break;

            case  Constants.DOWN_KEY:
            	selectedoption++;
                if(selectedoption > lastOption)
                    selectedoption = firstOption;
                field.scrollDown();
                break;

            case  Constants.UP_KEY:
            	selectedoption--;
                if(selectedoption < firstOption)
                    selectedoption = lastOption;
                field.scrollUp();
                break;
           		
            default:break;
        }

       mypaint();
    }

    /**
     * Checks the choice, advances to the next row, and then either reshuffles the options or
     * finishes the game and rewinds to row 0.
     */
    private void submitAnswer(){
        isAnimationon = true;
        System.out.println("selectedoption = "+selectedoption);
        System.out.println("answerpos = "+answerPosition);
        // selectedoption is 1-based and answerPosition is 0-based; for example, answerPosition 2
        // is matched by selectedoption 3, the right column top.
        if (answerPosition == (selectedoption - 1)) {
            lastAnswerCorrect = true;
            correctCount++;
            System.out.println("Correct Answer");
        } else {
            lastAnswerCorrect = false;
            System.out.println("Wrong Answer");
        }

        questionIndex=questionIndex + 1;

        // For example, with MaxGameItem 10, answering row 9 makes questionIndex 10, and the grade
        // is computed for 10 answers.
        if (questionIndex <MaxGameItem) {

            Question();
        }
        else{
            resultPage.CaculateGrade(questionIndex, correctCount);
            isGameCoplet = true;
            questionIndex=0;
        }
        // This runs after questionIndex has changed, so the field shows the next question, or row
        // 0 once the game is over.
        field.setText(ItemNameAndDetail.questions[questionIndex][0]);
    }

    /**
     * Column 0 of a row is the question text, columns 1 to 4 are answer texts, and column 5 holds
     * the number of the correct answer column as a string.
     */
    public void Question() {
    	for (int i = 0; i < 4; i++) {
    		optionValues[i] = -1;
    	}
    	answerPosition = -1;

    	// Resets all four labels to their column edge so the new labels do not start partly
    	// scrolled.
    	leftTextX1 = leftColumnX;
    	leftTextX2 = leftColumnX;
    	rightTextX1 = rightColumnX;
    	rightTextX2 = rightColumnX;

    	answerPosition = randam(0, 4);

    	// Throws NumberFormatException if column 5 is not an integer. A value outside 1 to 4
    	// matches no branch, and the other three slots stay -1.
    	int currenAns =  Integer.parseInt(ItemNameAndDetail.questions[questionIndex][5]);

    	// The remaining three slots get the other three columns in a fixed pattern. For example,
    	// answerPosition 2 with currenAns 3 gives {2, 1, 3, 4}, so the right column top shows
    	// column 3.
    	optionValues[answerPosition] = currenAns;
    	
    	System.out.println(" answerpos "+answerPosition);
    	System.out.println(" currenAns "+currenAns);
    	
    	// the remaining slots get the other answer columns
    	if(answerPosition==0){
    		if(currenAns==1){
    			optionValues[1] = 2;
    			optionValues[2] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==2){		
    			optionValues[1] = 1;
    			optionValues[2] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==3){		
    			optionValues[1] = 2;
    			optionValues[2] = 1;
    			optionValues[3] = 4;
    		}else if(currenAns==4){
    			optionValues[1] = 2;
    			optionValues[2] = 1;
    			optionValues[3] = 3;
    		}
    	}else if(answerPosition==1){
    		if(currenAns==1){
    			optionValues[0] = 2;
    			optionValues[2] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==2){
    			optionValues[0] = 1;
    			optionValues[2] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==3){
    			optionValues[0] = 2;
    			optionValues[2] = 1;
    			optionValues[3] = 4;
    		}else if(currenAns==4){
    			optionValues[0] = 2;
    			optionValues[2] = 1;
    			optionValues[3] = 3;
    		}
    	}if(answerPosition==2){
    		if(currenAns==1){
    			optionValues[0] = 2;
    			optionValues[1] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==2){
    			optionValues[0] = 1;
    			optionValues[1] = 3;
    			optionValues[3] = 4;
    		}else if(currenAns==3){
    			optionValues[0] = 2;
    			optionValues[1] = 1;
    			optionValues[3] = 4;
    		}else if(currenAns==4){
    			optionValues[0] = 2;
    			optionValues[1] = 1;
    			optionValues[3] = 3;
    		}
    	}else if(answerPosition==3){
    		if(currenAns==1){
    			optionValues[0] = 2;
    			optionValues[1] = 3;
    			optionValues[2] = 4;
    		}else if(currenAns==2){
    			optionValues[0] = 1;
    			optionValues[1] = 3;
    			optionValues[2] = 4;
    		}else if(currenAns==3){
    			optionValues[0] = 2;
    			optionValues[1] = 1;
    			optionValues[2] = 4;
    		}else if(currenAns==4){
    			optionValues[0] = 2;
    			optionValues[1] = 1;
    			optionValues[2] = 3;
    		}
    	}

    }

    /**
     * Returns a value from min to max - 1, using a new Random for each call; for example,
     * randam(0, 4) yields 0 to 3.
     */
    public static int randam(int min, int max) {
        Random generator = new Random();
        return min + Math.abs(generator.nextInt()) % (max - min);

    }

    /**
     * Press only chooses the selection. pointerReleased then submits it through keyPressed(OK_KEY)
     * when released between the two ad strips. A press off every option sets -1, which select
     * ignores. A press above adHeight leaves the selection unchanged.
     */
    protected void pointerPressed(int x, int y) {
    	System.out.println("menu X = "+x+" y = "+y);
        if(isGameCoplet)
            return;

        // A press on the back image corner is ignored here; pointerReleased handles it.
        if (x > (screenWidth - LoadingCanvas.back.getWidth())
				&& y > (screenHeight - LoadingCanvas.back.getHeight())) {
			return;
		}
        // A press inside the bottom ad band opens that ad right away, while a press on a button
        // only selects it. The hit test uses the fixed optionWidth and optionHeight.
        if (y >= adHeight) {
			if (y >= screenHeight - adHeight) {				
				System.out.println("Bottum ADS");
				openBottomAd();
			}
			else if (x > leftColumnX && x < leftColumnX + optionWidth
					&& y > topRowY && y < topRowY + optionHeight) {
				selectedoption = 1;
			} else if (x > leftColumnX && x < leftColumnX + optionWidth
					&& y > bottomRowY && y < bottomRowY + optionHeight) {
				selectedoption = 2;
			} else if (x > rightColumnX && x < rightColumnX + optionWidth
					&& y > topRowY && y < topRowY + optionHeight) {
				selectedoption = 3;
			} else if (x > rightColumnX && x < rightColumnX + optionWidth
					&& y > bottomRowY && y < bottomRowY + optionHeight) {
				selectedoption = 4;
			} else {
				selectedoption = -1;
			}
		}

        System.out.println("selectedMenu ="+selectedoption);
    }
    protected void pointerDragged(int x, int y) {
    	
    }
    
    /**
     * Quiz taps act on whatever selectedoption holds, including one set by keys; for example, 5
     * opens the bottom ad and 1 to 4 submit.
     */
    protected void pointerReleased(int x, int y) {
    	if(isGameCoplet){
            // The back corner is tested against the result page's own width and height, and it
            // resets the round before returning to the menu.
            if (x > resultPage.width - LoadingCanvas.back.getWidth()
					&& y > resultPage.height - LoadingCanvas.back.getHeight()) {
				isGameCoplet = false;
                questionIndex = 0;
                correctCount = 0;
                isAnimationon = false;
				midlet.showMenu();
			}
            else if (y >= resultPage.height - adHeight) {
            	System.out.println("Bottum ADS");
            openBottomAd();
            }
            // This is a separate test from the one above, so a tap in the top band opens the top
            // ad even after a corner or bottom check.
            if (y  < adHeight ) {             	
            	System.out.println("Top ADS");
            	openTopAd();
            }
    	}
    	else 
        {
            if (x > (screenWidth - LoadingCanvas.back.getWidth())
                    && y > (screenHeight - LoadingCanvas.back.getHeight())) {
                midlet.showMenu();
                return ;
            }
            // Only taps between the top band and the bottom ad submit; taps in either band do
            // nothing on release.
            if (y >= adHeight && y < screenHeight - adHeight) {
		keyPressed(Constants.OK_KEY);
            }
        }
    }
    
    /**
     * Expects element 0 to be the image and element 1 the URL; batches with fewer than two
     * elements are ignored, but they still count toward adCount.
     */
    public void adsReceived(Vector ads) {
		try {
			System.out.println("adsReceived " + ads);
			if (ads != null && ads.size() >= 2) {
				if (adCount % 2 != 0) {
					topAdd = (Image) ads.elementAt(0);
					topAddURL = (String) ads.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);
						 
				} else {
					bottomAdd = (Image) ads.elementAt(0);
					bottomAddURL = (String) ads.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAdd);
					// A new bottom ad can change the strip height, so both button rows are
					// recomputed to sit just above it.
					adHeight = bottomAdd.getHeight();
					topRowY = screenHeight - (adHeight + optionHeight+gap+optionHeight);
					bottomRowY =  screenHeight - (adHeight + optionHeight);
				}
			}
			// Any exception, such as an element of the wrong type, is silently dropped, and it
			// also skips the adCount increment.
			mypaint();
			adCount++;
		} catch (Exception e) {
		}
		
	}
	
	public void adsReceivedError(int errorCode) {		
		
	}
	
	public void adsReceived(Vector ads, GetAds source) {
		
		
	}

	/**
	 * BACK is turned into the right soft key, so it opens the menu during the quiz and goes to the
	 * result page's key handler afterwards.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} 
	}

    
}
