package unnamed;

/**
 * Sorts file names in place, ignoring case, in ascending order.
 */
public final class FileListSorter {
    public void sort(String[] names) {
        // insertion sort: the lists are short
        for (int i = 1; i < names.length; i++) {
            String name = names[i];
            String key = name.toLowerCase();
            int j = i - 1;
            // The strict > keeps names equal but for case in their order, so "A.mp3" before
            // "a.mp3" stays so.
            while (j >= 0 && names[j].toLowerCase().compareTo(key) > 0) {
                names[j + 1] = names[j];
                j--;
            }
            names[j + 1] = name;
        }
    }
}
