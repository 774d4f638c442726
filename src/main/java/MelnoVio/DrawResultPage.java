/*
 * Draws the end-of-game result page on the game canvas. It shows three rows, each made of a detail
 * image, an equals image and then either a number (score, then answerScore) or a grade image,
 * followed by a centred result image and a back image. loadImages must run first to fill the image
 * arrays, and CaculateGrade must run before paint to set the numbers and the grade index that
 * picks the grade and result images. Screens 160 pixels high or less use halved images and a
 * tighter layout, and the right soft key resets the game canvas and returns to the menu.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Result screen.<br/>
 * 
 */
public class DrawResultPage {

    public GameCanvas gameCanvas;

    int width, height;

    /**
     * Chooses which ad OK opens: 0 opens the top ad, 1 the bottom ad.
     */
    private int state = 1; // 0 - top, 1 - bottom

    private int imageWidth = 100;
    private int imageHeight = 40;
    private int gapWidth = 20;
    private int equalGapWidth = 40;
    private int rowSpacing = 10;

    private int startX = (width - (imageWidth + gapWidth + equalGapWidth)) / 2;
    private int startY = (height - (imageHeight * 4 + rowSpacing * 3)) / 2;

    private Image detailImages[] = new Image[3];
    private Image gradeImages[] = new Image[3];
    private Image resultImages[] = new Image[3];
    private Image markImage;
    private int gradeIndex;

    private Image equalImage;

    private int answerScore, score;

    public DrawResultPage(GameCanvas gameCanvas) {

        this.gameCanvas = gameCanvas;
        width = gameCanvas.screenWidth;
        height = gameCanvas.screenHeight;
        
        
       
        System.out.println("DetailsimageX = " + startX + " DetailsimageStartY = " + startY);
        // Short screens halve every layout size and recompute the start point from them; for a
        // 128x160 screen startX = (128 - 80) / 2 = 24 and startY = (160 - 95) / 2 = 32.
        if (gameCanvas.screenHeight <=  160) {

            imageWidth = 50;
            imageHeight = 20;
            gapWidth = 10;
            equalGapWidth = 20;
            rowSpacing = 5;
            startX = (width - (imageWidth + gapWidth + equalGapWidth)) / 2;
    	    startY = (height - (imageHeight * 4 + rowSpacing * 3)) / 2;
    		
    	}
      
    }

    public void CaculateGrade(int answerScore, int score) {
        this.answerScore = answerScore;
        this.score = score;
        // Grades by distance from GameCanvas.MaxGameItem: a score within 3 of it gives index 0,
        // within 7 gives 1, otherwise 2. With a maximum of 10, scores of 8, 4 and 2 give 0, 1 and
        // 2.
        if (score >= (GameCanvas.MaxGameItem - 3)) {
            gradeIndex = 0;
        } else if (score >= (GameCanvas.MaxGameItem - 7)) {
            gradeIndex = 1;
        } else {
            gradeIndex = 2;
        }
    }

    final void paint(Graphics g) {

        // The start point is worked out again on each paint because the loop moves startX and
        // startY; on a 240x320 screen the rows start at (40, 65).
        startX = (width - (imageWidth + gapWidth + equalGapWidth)) / 2;
        startY = (height - (imageHeight * 4 + rowSpacing * 3)) / 2;

        for (int i = 0; i < 3; i++) {
            // Each row restarts at the left edge; on a normal screen the detail image is at
            // startX, the equals image 100 pixels to the right and the number or grade 20 pixels
            // further on.
            startX = (width - (imageWidth + gapWidth + equalGapWidth)) / 2;
            g.drawImage(detailImages[i], startX, startY, Graphics.TOP | Graphics.LEFT);
            startX += imageWidth;
            // On short screens the equals image moves 5 pixels left and 10 pixels up, and adding
            // the 5 back afterwards restores the usual gap for the next item.
            if (gameCanvas.screenHeight <= 160) {
                startX -= 5;
            }
            if (gameCanvas.screenHeight <= 160) {
                g.drawImage(equalImage, startX, startY - 10, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(equalImage, startX, startY, Graphics.TOP | Graphics.LEFT);
            }
            startX += gapWidth;

            if (gameCanvas.screenHeight <= 160) {
                startX += 5;
            }
            if (i != 2) {

                g.drawImage(markImage, startX, startY, Graphics.TOP | Graphics.LEFT);
                if (i == 0) {
                    // The number is centred on the mark image, 7 pixels above its middle.
                    g.drawString("" + score, startX + markImage.getWidth() / 2, startY + markImage.getHeight() / 2 - 7,
                            Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawString("" + answerScore, startX + markImage.getWidth() / 2,
                            startY + markImage.getHeight() / 2 - 7, Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                g.drawImage(gradeImages[gradeIndex], startX, startY, Graphics.TOP | Graphics.LEFT);
            }
            startY = startY + imageHeight + rowSpacing;
        }

        startX = width / 2;
        // After the three rows, the result image is centred half an image height plus one row
        // spacing below the last row.
        startY += rowSpacing + imageHeight / 2;
        g.drawImage(resultImages[gradeIndex], startX, startY, Graphics.VCENTER | Graphics.HCENTER);

        if (!ApplicationMidlet.isNokiaAsha501()) {
        	g.drawImage(LoadingCanvas.back, width - LoadingCanvas.back.getWidth(),
        			height - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

    }

    /**
     * Loads detail, grade and result images numbered 1 to 3 plus the mark and equals images,
     * halving all but the equals image on short screens; an exception stops loading and leaves any
     * image not yet created null.
     */
    final void loadImages() {
        
        try {
            for (int i = 0; i < 3; i++) {
                detailImages[i] = Image.createImage("/result/" + (i + 1) + "d.png");
                gradeImages[i] = Image.createImage("/result/" + (i + 1) + "g.png");
                resultImages[i] = Image.createImage("/result/" + (i + 1) + "s.png");
                if (gameCanvas.screenHeight <= 160) {
                    detailImages[i] = Constants.scale(detailImages[i], detailImages[i].getWidth() / 2, detailImages[i]
                            .getHeight() / 2);
                    gradeImages[i] = Constants.scale(gradeImages[i], gradeImages[i].getWidth() / 2,
                            gradeImages[i].getHeight() / 2);
                    resultImages[i] = Constants.scale(resultImages[i], resultImages[i].getWidth() / 2,
                            resultImages[i].getHeight() / 2);
                }
            }

            markImage = Image.createImage("/result/mark.png");
            equalImage = Image.createImage("/result/equal.png");
            if (gameCanvas.screenHeight <= 160) {
                markImage = Constants.scale(markImage, markImage.getWidth() / 2, markImage.getHeight() / 2);
            }
        } catch (Exception e) {
        }
    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {
        case Constants.RIGHT_SOFT_KEY:
            // Clears the game state the same way startGame does before showing the menu, so the
            // next game starts fresh.
            gameCanvas.isGameCoplet = false;
            gameCanvas.questionIndex = 0;
            gameCanvas.correctCount = 0;
            gameCanvas.isAnimationon = false;
            gameCanvas.midlet.showMenu();

            break;

        case Constants.LEFT_SOFT_KEY:
            break;

        case Constants.OK_KEY:
            if (state == 0)
                gameCanvas.openTopAd();
            else if (state == 1)
                gameCanvas.openBottomAd();
            break;
        case Constants.UP_KEY:
            gameCanvas.selectedoption = 0;
            break;
        case Constants.DOWN_KEY:
            gameCanvas.selectedoption = 0;
            break;
        }
    }

}
