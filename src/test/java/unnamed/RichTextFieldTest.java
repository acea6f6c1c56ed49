/*
 * Checks how RichTextField wraps text to a width, keeps groups of lines, rejoins their text, moves
 * its cursor by groups and centres drawn text. lcdui is backed by a headless MicroEmulator started
 * once for the class.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RichTextFieldTest {

    @BeforeClass
    public static void start() {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "jimm.Jimm"});
    }

    @Test
    public void shownFieldWrapsToItsWidthKeepsGroupsAndMovesByGroups() {
        RichTextField field = new RichTextField("Rich");
        field.show();
        String first = "one two three four five six seven eight nine ten eleven twelve";
        field.addText(first, 0, Font.STYLE_PLAIN, 1);
        field.newLine(2).addText("second group", 0xCC0000, Font.STYLE_BOLD, 2);
        int count = field.lineCount();
        assertTrue(count > 2);
        // The last two lines are skipped: the end of the first text, "twelve", has no trailing
        // space, and the last line holds the second group.
        for (int i = 0; i < count - 2; i++) {
            assertTrue(field.getLine(i).getWidth(field.getTextFont()) <= field.getContentWidth() - 2);
            assertTrue(field.getLine(i).getSegment(0).text.endsWith(" "));
        }
        assertEquals(first + "\nsecond group", field.getTextFrom(0, true, -1));
        // Offset 7 within group 2 skips "second ", leaving "group".
        assertEquals("group", field.getTextFrom(7, false, 2));

        field.moveCursor(1, false);
        assertEquals(1, field.currentGroup());
        assertEquals(count - 2, field.getSelectedIndex());
        field.moveCursor(1, false);
        assertEquals(2, field.currentGroup());
        field.moveCursor(-1, false);
        assertEquals(0, field.getSelectedIndex());
    }

    @Test
    public void wrapsAtTheLastSpaceOrMidWordAndAtEachLineBreak() {
        RichTextField field = new RichTextField("Wrap");
        Font font = field.getStyleFont(Font.STYLE_PLAIN);
        int w = font.stringWidth("ab cd");
        // Width w fits "ab cd" but not "ab cdefghijkl", so the line breaks after the space and the
        // long word is then cut to fit. "\r\n" starts the line "x" and comes back as "\n" when the
        // text is rejoined.
        field.appendWrapped("ab cdefghijkl\r\nx", 0, Font.STYLE_PLAIN, 1, w);
        assertEquals("ab ", field.getLine(0).getSegment(0).text);
        for (int i = 0; i < field.lineCount(); i++)
            assertTrue(field.getLine(i).getWidth(field.getTextFont()) <= w);
        assertEquals("x", field.getLine(field.lineCount() - 1).getSegment(0).text);
        assertEquals("ab cdefghijkl\nx", field.getTextFrom(0, true, -1));
    }

    @Test
    public void upFromTheTopWrapsRoundOnlyInACircularField() {
        RichTextField circular = new RichTextField("c", (byte) 0);
        RichTextField plain = new RichTextField("p");
        for (int i = 0; i < 3; i++) {
            circular.newLine(1).addText("line", 0, Font.STYLE_PLAIN, 1);
            plain.newLine(1).addText("line", 0, Font.STYLE_PLAIN, 1);
        }
        // Three lines, indices 0 to 2: up from 0 goes to 2 only in the field built with (byte) 0.
        circular.moveCursor(-1, false);
        plain.moveCursor(-1, false);
        assertEquals(2, circular.getSelectedIndex());
        assertEquals(0, plain.getSelectedIndex());
    }

    @Test
    public void centeredTextIsWrappedIntoTheMiddleOfItsBox() {
        Image image = Image.createImage(100, 120);
        Graphics g = image.getGraphics();
        RichTextField.drawCenteredText(g, "centred text in a box", 10, 20, 60, 80);
        int[] rgb = new int[100 * 120];
        image.getRGB(rgb, 0, 100, 0, 0, 100, 120);
        int top = 120, bottom = -1;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) != 0xFFFFFF) {
                // A new mutable image is all white, so any other pixel is text; it must lie in
                // columns 10 to 69, the box that starts at x 10 and is 60 wide.
                assertTrue(i % 100 >= 10 && i % 100 < 70);
                top = Math.min(top, i / 100);
                bottom = Math.max(bottom, i / 100);
            }
        }
        int lineHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
        // More than one line high shows the text was wrapped; its middle row must be within half a
        // line of 60 = 20 + 80 / 2.
        assertTrue(bottom - top > lineHeight);
        assertEquals(60, (top + bottom) / 2, lineHeight / 2);
    }
}
