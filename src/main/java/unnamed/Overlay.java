package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A box of text lines over the current screen, with the action label under them. A key press
 * hides it.
 */
public final class Overlay {
    public boolean visible;
    private String text;
    private String action;

    public void show(String text, String action) {
        this.text = text;
        this.action = action;
        visible = true;
    }

    public void draw(Graphics g) {
        int h = g.getFont().getHeight();
        // There is one line per newline, plus the last text line and the action line, so "a\nb"
        // gives 3.
        int count = 2;
        for (int i = text.indexOf('\n'); i != -1; i = text.indexOf('\n', i + 1)) {
            count++;
        }
        // This centres the box: 3 lines of 16 pixels on a 320-pixel screen put y at 136.
        int y = (AppSettings.screenHeight - count * h) / 2;
        g.setColor(0xFFFFFF);
        g.fillRect(4, y - 2, AppSettings.screenWidth - 8, count * h + 4);
        g.setColor(0xF6882E);
        g.drawRect(4, y - 2, AppSettings.screenWidth - 8, count * h + 4);
        g.setColor(0);
        int start = 0;
        // Draws every line before a newline; the last line, which has none after it, follows the
        // loop.
        for (int end = text.indexOf('\n'); end != -1; end = text.indexOf('\n', start)) {
            g.drawString(text.substring(start, end), 8, y, Graphics.TOP | Graphics.LEFT);
            start = end + 1;
            y += h;
        }
        g.drawString(text.substring(start), 8, y, Graphics.TOP | Graphics.LEFT);
        g.drawString(action, AppSettings.screenWidth / 2, y + h, Graphics.TOP | Graphics.HCENTER);
    }

    public void pressKey(int key, int gameAction) {
        // Any key hides the box; key and gameAction are not looked at.
        visible = false;
    }

    /** The release of the key that opened the overlay comes here too, so it leaves it shown. */
    public void releaseKey(int key, int gameAction) {
    }
}
