package unnamed;

/**
 * Maps an icon number to the handler drawing that icon of the commands' image.
 */
public final class Codec {
	/** Null when there is no image or it holds no icon of that number. */
	public static CommandHandler getHandler(int icon) {
		// Icons are squares as high as the strip. A strip 16 high and 64 wide holds icons 0..3,
		// and icon 4 would need 80.
		if (Commands.image == null || icon < 0 || (icon + 1) * Commands.image.getHeight() > Commands.image.getWidth())
			return null;
		return new CommandHandler(Commands.image, icon);
	}
}
