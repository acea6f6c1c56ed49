/*
 * Stand-in for the MMAPI MetaDataControl, which MicroEmulator lacks: the member the suite calls.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface MetaDataControl extends Control {
    String getKeyValue(String key);
}
