/*
 * Abstract base for items tied to a parent Page: it passes type 0 to BaseScreen and keeps the
 * constructor arguments in `args` for subclasses.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class BaseItem extends BaseScreen {
    protected Object[] args;

    static {
        CalraRel.classLoaded("aa");
    }
    
    public BaseItem(Page menuScreen, Object[] params) {
        super(menuScreen, (byte) 0);
        args = params;
    }
    
    /**
     * Returns `offset` unchanged when `left` is 0 or when `(screen width − itemSize) − centred` is
     * negative. Otherwise it returns the centred position: itemsWide 100 and itemSize 40 give 30.
     */
    protected final int getCenterOffset(int offset, int itemSize, int left, int itemsWide) {
        if (left == 0) {
            return offset;
        }
        int centered = (itemsWide - itemSize) / 2;
        // Keep the original offset when the centred item would not fit
        if ((Screens.getWidth() - itemSize) 
        		- centered < 0) {
            return offset;
        }
        return centered;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
