package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An icon: square number index of a strip image, as high as the image.
 */
public final class CommandHandler {
	private final Image image;
	private final int index;

	CommandHandler(Image image, int index) {
		this.image = image;
		this.index = index;
	}

	public int getWidth() {
		return image.getHeight();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void paint(Graphics g, int x, int y) {
		int size = getWidth();
		// Icon n starts at n * size. With size 16, index 2 is cut from x 32 to 47.
		g.drawRegion(image, index * size, 0, size, size, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
