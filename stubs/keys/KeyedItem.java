// Stand-in for a library's keyed item under a made-up name (SortComparator case 9): the one member it reads.
package keys;

public interface KeyedItem {
    String key();
}
