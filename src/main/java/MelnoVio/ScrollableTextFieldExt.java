/*
 * Holds text wrapped into a vector of lines and draws it inside a clipped box, starting from
 * firstLine. setWidthHeight must come before setText, since wrapping measures against the width.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A box of word-wrapped text that scrolls one line at a time.
 */
public class ScrollableTextFieldExt {
	private int x, y, width, height;
	private Font font = Font.getDefaultFont();
	private Vector lines = new Vector();
	private int firstLine;

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Breaks the text into lines that fit the width, at spaces and line breaks. */
	public void setText(String text) {
		lines.removeAllElements();
		firstLine = 0;
		String line = "";
		int start = 0;
		// The <= lets a word after a final space or newline be taken. Empty text gives one empty
		// line, and a word wider than the box is kept whole on its own line.
		while (start <= text.length()) {
			int end = start;
			while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
				end++;
			}
			String word = text.substring(start, end);
			if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else if (line.length() > 0) {
				line = line + " " + word;
			} else {
				line = word;
			}
			if (end < text.length() && text.charAt(end) == '\n') {
				lines.addElement(line);
				line = "";
			}
			start = end + 1;
		}
		lines.addElement(line);
	}

	public void paint(Graphics g) {
		// The clip is saved and restored so the box's clipRect does not limit what the caller
		// draws next.
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.setColor(Constants.appFontColorCode);
		for (int i = firstLine; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), x, y + (i - firstLine) * font.getHeight(),
					Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public void scrollUp() {
		if (firstLine > 0) {
			firstLine--;
		}
	}

	/** Stops once the last line is in the box. */
	public void scrollDown() {
		// With 10 lines of 15 pixels in a box 100 high, firstLine stops at 4, where the 90 pixels
		// left fit.
		if ((lines.size() - firstLine) * font.getHeight() > height) {
			firstLine++;
		}
	}
}
