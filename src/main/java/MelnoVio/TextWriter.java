package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Writes a line of text on a box of the theme colour.
 */
public class TextWriter {
	private Font font = Font.getDefaultFont();

	/**
	 * Draws text with its top-left at (x, y) in the font colour; the box behind it reaches padX
	 * beyond it on the left and right and padY above and below.
	 */
	public void paint(Graphics g, String text, int x, int y, int padX, int padY) {
		// The font stays set on g afterwards.
		g.setFont(font);
		g.setColor(Constants.appThemeColorCode);
		// A padX of 3 and a padY of 2 make the box 6 wider and 4 taller than the text.
		g.fillRect(x - padX, y - padY, font.stringWidth(text) + 2 * padX, font.getHeight() + 2 * padY);
		g.setColor(Constants.appFontColorCode);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
