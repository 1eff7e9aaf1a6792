// Stand-in for a library's indexed item under a made-up name (SortComparator's default case): the one field it reads.
package indexing;

public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
