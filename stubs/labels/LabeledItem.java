// Stand-in for a library's labelled item under a made-up name (SortComparator case 12): the one field it reads.
package labels;

public class LabeledItem {
    public final String label;

    public LabeledItem(String label) {
        this.label = label;
    }
}
