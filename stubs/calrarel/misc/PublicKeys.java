/*
 * Stand-in for the CalraRel runtime's key interface: the key handlers it calls on a canvas.
 */
package calrarel.misc;

public interface PublicKeys {
    void __keyPressed(int code);

    void __keyRepeated(int code);

    void __keyReleased(int code);
}
