package unnamed;

/**
 * A screen that other screens (the profile editor's forms) return to.
 */
public abstract class ParentScreen extends AppScreen {

	public ParentScreen(String title) {
		// The title goes to AppScreen unchanged.
		super(title);
	}
}
