package unnamed;

/**
 * The base of items shown on a page: the page they belong to and their kind.
 */
public abstract class BaseScreen {
	protected final Page page;
	protected final byte kind;

	/**
	 * The page and kind are set once and never change.
	 */
	protected BaseScreen(Page page, byte kind) {
		this.page = page;
		this.kind = kind;
	}
}
