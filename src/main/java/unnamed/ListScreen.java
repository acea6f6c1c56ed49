/*
 * A titled screen that shows the given labels, one row each, read straight from the array.
 */
package unnamed;

/**
 * A list of labels.
 */
public class ListScreen extends ParentScreen {
	private String[] labels;

	public ListScreen(String title, String[] labels) {
		super(title);
		this.labels = labels;
	}

	public String getItemLabel(int i) {
		return labels[i];
	}

	public int lineCount() {
		return labels.length;
	}

	protected String getRowText(int row) {
		return labels[row];
	}
}
