/*
 * Draws one of two images at a stored top-left position, picking between them by the public
 * useSecond flag on each draw. setImages and setPosition only store values. A null chosen image
 * makes draw paint nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class DualImageSprite {

    private Image imgA;
    private Image imgB;

    private int posX;
    private int posY;

    /**
     * Read on every draw, so flipping it switches the image at the next paint without any other
     * call.
     */
    public boolean useSecond = false;

    static {
        CalraRel.classLoaded("ey");
    }

    public DualImageSprite() {
        setPosition(0, 0);
    }

    public final void setImages(Image a, Image b) {
        imgA = a;
        imgB = b;
    }

    public final void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }

    public final void draw(Graphics g) {
        if (!useSecond) {
            if (imgA == null) {
                return;
            }
            // Anchor 0 counts as top-left, so posX and posY give the image's top-left corner.
            g.drawImage(imgA, posX, posY, 0);
        } else {
            if (imgB == null) {
                return;
            }
            g.drawImage(imgB, posX, posY, 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ey");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
