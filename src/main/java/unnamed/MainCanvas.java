/*
 * Full-screen canvas that paints, by mode, a loading screen or one of the two screens held by the
 * AppSettings object, with an overlay on top. When AppSettings.useBuffer is set, a screen draws
 * into an off-screen image with swapped sides, and that image is copied to the display rotated.
 * Each key event tracks a single held key and gets a game action. It then goes to the overlay when
 * that is visible, otherwise to the screen picked by the mode and the soft-key rule. setMode loads
 * and frees the loading-screen resources.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Canvas with three modes: 0 is the loading screen, 1 shows the primary screen and 2 the secondary
 * screen. Key events reach the double-underscore handlers through CalraRel.
 */
public final class MainCanvas extends Canvas implements PublicKeys {

    /**
     * Holds the screens drawn in modes 1 and 2; a null screen makes that mode paint nothing.
     */
    private AppSettings midlet;

    public byte mode;

    /**
     * Code of the key currently held, or 0 when none; repeat and release events for any other code
     * are ignored.
     */
    private int lastKey = 0;

    /**
     * Set on press and cleared by a matching release; repeats and releases are handled only while
     * it is true.
     */
    public boolean keyHeld = false;

    private boolean painting;

    private Image buffer;
    private Graphics bufferGraphics;

    private Overlay overlay;

    private Image logo;
    private Font font;
    private String message;
    private String dots;

    static {
        CalraRel.classLoaded("ex");
    }

    public MainCanvas(AppSettings midlet) {
        this.midlet = midlet;

        setFullScreenMode(true);

        // mode starts at 0, so this first call runs releaseResources on still-empty fields before
        // loadResources fills them.
        setMode((byte) 0);

        painting = false;

        // Created once here and reused for every showOverlay call.
        overlay = new Overlay();
    }

    public final void paint(Graphics g) {
        // This guards against re-entrant painting, which leaves the buffer to the paint in progress,
        // and the off-screen buffer is freed whenever the canvas is hidden.
        if (painting) {
            return;
        }
        if (!isShown()) {
            releaseBuffer();
            return;
        }

        painting = true;

        // Runs before every paint, so a buffer freed while the canvas was hidden is recreated on
        // the next visible paint, or dropped if useBuffer has been turned off.
        ensureBuffer();

        switch (mode) {
            case 0:
                drawLoading(g);
                break;
            case 1:
                drawPrimary(g);
                break;
            case 2:
                drawSecondary(g);
                break;
        }

        painting = false;
    }

    public void keyPressed(int code) {
        CalraRel.globalKeyPressed(this, code);
    }

    public void keyRepeated(int code) {
        CalraRel.globalKeyRepeated(this, code);
    }

    public void keyReleased(int code) {
        CalraRel.globalKeyReleased(this, code);
    }

    public final synchronized void setMode(byte mode) {
        // The loading resources are dropped when leaving mode 0 and reloaded when entering it, never
        // while the loading screen draws them.
        // Switching from 0 to 0 releases and then reloads them.
        if (this.mode == 0) {
            releaseResources();
        }

        if (mode == 0) {
            loadResources();
        }

        this.mode = mode;
        // Clearing the held key means a key still down across the switch is never released to the
        // new mode's screen, and the next press sends no release for it.
        lastKey = 0;
    }

    private void ensureBuffer() {
        if (!AppSettings.useBuffer) {
            if (buffer != null) {
                bufferGraphics = null;
                buffer = null;
            }

            return;
        }

        if (buffer == null) {
            // Sides are swapped because the buffer is copied with TRANS_ROT90: with screenWidth
            // 240 and screenHeight 320 the buffer is 320 wide and 240 high, and the rotated copy
            // covers 240 by 320.
            buffer = Image.createImage(AppSettings.screenHeight, AppSettings.screenWidth);
            bufferGraphics = buffer.getGraphics();
        }
    }

    public final void releaseBuffer() {
        bufferGraphics = null;
        buffer = null;

        // Asks the VM to collect now so the dropped image's memory can be reclaimed while the
        // canvas is hidden.
        System.gc();
    }

    private void drawPrimary(Graphics g) {
        // With no screen, the frame is left unpainted, overlay included.
        if (midlet.primaryScreen == null) {
            return;
        }

        if (!AppSettings.useBuffer) {
            midlet.primaryScreen.draw(g);
            drawOverlay(g);

            return;
        }

        // The overlay goes into the buffer too, so it is rotated together with the screen.
        midlet.primaryScreen.draw(bufferGraphics);
        drawOverlay(bufferGraphics);

        // the buffer is drawn rotated by 90 degrees
        g.drawRegion(buffer, 0, 0, AppSettings.screenHeight, AppSettings.screenWidth, Sprite.TRANS_ROT90, 0, 0, 0);
    }

    private void drawSecondary(Graphics g) {
        if (midlet.secondaryScreen == null) {
            return;
        }

        if (!AppSettings.useBuffer) {
            midlet.secondaryScreen.draw(g);
            drawOverlay(g);

            return;
        }

        midlet.secondaryScreen.draw(bufferGraphics);
        drawOverlay(bufferGraphics);

        // the buffer is drawn rotated by 90 degrees
        g.drawRegion(buffer, 0, 0, AppSettings.screenHeight, AppSettings.screenWidth, Sprite.TRANS_ROT90, 0, 0, 0);
    }

    public final void showOverlay(String text, String action) {
        overlay.show(text, action);

        repaint();
    }

    private void drawOverlay(Graphics g) {
        if (!overlay.visible) {
            return;
        }

        overlay.draw(g);
    }

    private void loadResources() {
        try {
            // A missing or unreadable logo is ignored; logo stays null and drawLoading skips it.
            logo = CalraRel.createImage("/logo.png", "ex");
        } catch (Exception e) {
        }

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // The dot animation restarts empty each time the loading screen is entered.
        dots = "";
    }

    private void releaseResources() {

        logo = null;

        font = null;
        message = null;
        dots = null;

    }

    private synchronized void drawLoading(Graphics g) {
        g.setColor(0xFFFFFF);
        // Uses unrotated width and height, since the loading screen always draws straight to the
        // display.
        g.fillRect(0, 0, AppSettings.screenWidth, AppSettings.screenHeight);

        if (logo != null) {
            // Centres the logo: on a 240-wide screen a 100-wide logo gets x = (240 - 100) / 2 =
            // 70.
            g.drawImage(logo, (AppSettings.screenWidth - logo.getWidth()) / 2, (AppSettings.screenHeight - logo.getHeight()) / 2, 0);
        }

        if (message != null) {
            g.setColor(0xF6882E);
            g.setFont(font);
            // x centres the message alone, so the dots grow to the right without moving it; y puts
            // the text's bottom 6 pixels above the screen's lower edge.
            g.drawString(message + dots, (AppSettings.screenWidth - font.stringWidth(message)) / 2, AppSettings.screenHeight - font.getHeight() - 6, 0);
        }

        // Drawn last so the overlay covers the logo and text.
        drawOverlay(g);
    }

    public final void advanceDots() {
        // Cycles "", ".", "..", "..." and back to "" over four calls. It expects mode 0's
        // resources, since releaseResources sets dots to null.
        if (dots.length() < 3) {
            dots += ".";
        } else {
            dots = "";
        }

        repaint();
    }

    public final void setMessage(String message) {
        // Only the loading screen draws this; null hides the text line.
        this.message = message;

        repaint();
    }

    public static void staticClinitSuperClone() {
        // Repeats the static initializer's registration call with the same tag.
        CalraRel.classLoaded("ex");
    }

    // == game input callback methods ==
    public void __keyPressed(int keyCode) {
        // Presses arriving during a paint are dropped, not queued.
        if (painting) {
            return;
        }

        if (lastKey != 0) {
            // Only one key is tracked, so a new press first sends a release for the previous key
            // to whoever handles it.
            __keyReleased(lastKey);
        }

        lastKey = keyCode;
        keyHeld = true;

        int gameAction = 0;

        try {
            gameAction = getGameAction(keyCode);

            // Key code 13 is turned into FIRE whatever getGameAction returned. getGameAction may
            // throw IllegalArgumentException for a code that is not a valid key, and then
            // gameAction stays 0.
            if (keyCode == 13) {
                gameAction = FIRE;
            }
        } catch (Exception e) {
        }

        // A visible overlay takes every key with the raw code, while screens get the code after
        // TextUtil.mapKey.
        if (overlay.visible) {
            overlay.pressKey(keyCode, gameAction);
        } else {
            switch (mode) {
                case 1:
                    // In mode 1 the soft keys go to the secondary screen when swapKeys is 0; all
                    // other keys go to the primary screen.
                    if ((keyCode == TextUtil.leftSoftKey || keyCode == TextUtil.rightSoftKey) && AppSettings.swapKeys == 0) {
                        midlet.secondaryScreen.pressKey(TextUtil.mapKey(keyCode), gameAction);
                    } else {
                        midlet.primaryScreen.pressKey(TextUtil.mapKey(keyCode), gameAction);
                    }
                    break;
                case 2:
                    midlet.secondaryScreen.pressKey(TextUtil.mapKey(keyCode), gameAction);
                    break;
            }
        }

        repaint();
    }

    public void __keyRepeated(int keyCode) {
        // Repeats count only for the key that __keyPressed recorded as held.
        if (painting || !keyHeld || lastKey != keyCode) {
            return;
        }

        int gameAction = 0;

        try {
            gameAction = getGameAction(keyCode);

            if (keyCode == 13) {
                gameAction = FIRE;
            }
        } catch (Exception e) {
        }

        if (overlay.visible) {
            overlay.pressKey(keyCode, gameAction);
        } else {
            switch (mode) {
                case 1:
                    if ((keyCode == TextUtil.leftSoftKey || keyCode == TextUtil.rightSoftKey) && AppSettings.swapKeys == 0) {
                        midlet.secondaryScreen.repeatKey(TextUtil.mapKey(keyCode), gameAction);
                    } else {
                        midlet.primaryScreen.repeatKey(TextUtil.mapKey(keyCode), gameAction);
                    }
                    break;
                case 2:
                    midlet.secondaryScreen.repeatKey(TextUtil.mapKey(keyCode), gameAction);
                    break;
            }
        }

        repaint();
    }

    public void __keyReleased(int keyCode) {
        if (painting || !keyHeld || lastKey != keyCode) {
            return;
        }

        // Cleared before dispatch, so the held-key state is already reset while the release is
        // handled.
        lastKey = 0;

        int gameAction = 0;

        try {
            gameAction = getGameAction(keyCode);

            if (keyCode == 13) {
                gameAction = FIRE;
            }
        } catch (Exception e) {
        }

        if (overlay.visible) {
            overlay.releaseKey(keyCode, gameAction);
        } else {
            switch (mode) {
                case 1:
                    if ((keyCode == TextUtil.leftSoftKey || keyCode == TextUtil.rightSoftKey) && AppSettings.swapKeys == 0) {
                        midlet.secondaryScreen.releaseKey(TextUtil.mapKey(keyCode), gameAction);
                    } else {
                        midlet.primaryScreen.releaseKey(TextUtil.mapKey(keyCode), gameAction);
                    }
                    break;
                case 2:
                    midlet.secondaryScreen.releaseKey(TextUtil.mapKey(keyCode), gameAction);
                    break;
            }
        }

        // When this release was sent by __keyPressed for the previous key, the new press sets
        // keyHeld back to true right after.
        keyHeld = false;
        repaint();
    }

    public static void staticSuperCleaningRoutine() {
    }
}
