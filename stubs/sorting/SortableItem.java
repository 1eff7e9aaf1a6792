// Stand-in for a library's item sorted by its key under a made-up name (SortComparator case 11): the one member it reads.
package sorting;

public interface SortableItem {
    String sortKey();
}
