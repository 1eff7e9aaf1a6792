// Stand-in for a library's ordered item under a made-up name (SortComparator case 15): the one field it reads.
package ordering;

public class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
