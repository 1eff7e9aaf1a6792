// Stand-in for a library's ranked item under a made-up name (SortComparator case 7, highest rank first): the one field it reads.
package ranking;

public class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
