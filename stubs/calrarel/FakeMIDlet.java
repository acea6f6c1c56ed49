/*
 * Stand-in for the CalraRel runtime's MIDlet base: a plain MIDP MIDlet.
 */
package calrarel;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
