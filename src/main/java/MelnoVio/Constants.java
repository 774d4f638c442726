package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/* 
 * Define all the constants and properties
 */
public class Constants
{
	/* To decide whether phone is touch enabled or not */
	public static boolean isTouch = false;

	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;

	/*
	 * Defining the key codes specified in the CLDC and MIDP for key
	 * press events. Some of the key codes are recognized by the CLDC and MIDP
	 * reference implementation, but not supported on some real platforms.
	 */

	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;

	/*
	 * In the reference implementation of MIDP, the following keys are used
	 * only have mapped the above maps to the corresponding keys on phone
	 */

	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 42;
	public static final int HASH_KEY = 35;

	public static final int CLEAR_KEY = -8;

	
	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";

	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";
	
	
	public static int appThemeColorCode=0x00FFFFFF;;
	public static int appFontColorCode=0x00000000;
	public static int selectedAdsColorCode = 0x00008000;
	
	public static final int[] CHARACTER_POSITION_ARRAY={ 0, 2, 32, 36, 40, 44, 48, 52,57, 61, 66, 69, 74, 76};
	public static final String SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	public static final String help = "Help ! This is a quiz where you have to chose an answer out of four option, for the given question. You get points for the right answer and points are added to you total points";
	public static final String disclamer = "Disclaimer ! All information contianed in application are collected from internet and developer has tried his best for its accurary. But the accuracy of this information is not granteed and user can not challenge the developer for the accuracy legally or in any other way.";
	
	// privacy Policy URL
	
	public static String privacy_Policy = "http://policy.example/pp/pp.html";
	
	
	public static int getStringWidth(String string) {
		Font font = Font.getDefaultFont();
		return font.stringWidth(string);
	}

	/**
	 * Integer arithmetic truncates toward zero: getPercentage(240, 70) = 168 and
	 * getPercentage(175, 16) = 28.
	 */
	public static int getPercentage(int v, int p){
		return (v*p) / 100;
	}
	
	

	/**
	 * Nearest-neighbour scaling of an Image object.
	 *
	 * @param source
	 *            original Image object
	 * @param targetWidth
	 *            width of new Image object
	 * @param targetHeight
	 *            height of new Image object
	 *
	 * @return scaled Image object, or the source image if scaling fails
	 */
	public static Image scale(Image source, int targetWidth, int targetHeight) {
		try {
			int stride = source.getWidth();
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();
			// Holds the whole source as ARGB, one int per pixel, width times height.
			int[] rgbData = new int[sourceWidth * sourceHeight];
			source.getRGB(rgbData, 0, stride, 0, 0, sourceWidth, sourceHeight);
			
			
			int destOffset = 0;
			int srcOffset = 0;
			int[] data = new int[targetWidth * targetHeight];

			for (int y = 0; y < targetHeight; y++) {
				destOffset = y * targetWidth;
				// Nearest-neighbour mapping. With a source 40 high and a target 20 high, row 7
				// reads source row 14.
				srcOffset = (y * sourceHeight / targetHeight) * stride;
				for (int x = 0; x < targetWidth; x++) {
					// Column mapping works the same way: with a source 100 wide and a target 50
					// wide, x = 3 reads source column 6.
					data[destOffset + x] = rgbData[srcOffset + (x * sourceWidth / targetWidth)];
				}
			}

			// Alpha is kept (true) so transparent pixels stay transparent.
			return Image.createRGBImage(data, targetWidth, targetHeight,true);

		} catch (Exception e) {
			// On any exception or Error, including running out of memory, the unscaled source is
			// returned, so callers cannot rely on the requested size.
			return source;
		} catch (Error e) {
			return source;
		}

	}
}
