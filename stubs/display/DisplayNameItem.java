// Stand-in for a library's named item under a made-up name (SortComparator case 13, display name else name): the fields it reads.
package display;

public class DisplayNameItem {
    public final String displayName;
    public final String name;

    public DisplayNameItem(String displayName, String name) {
        this.displayName = displayName;
        this.name = name;
    }
}
