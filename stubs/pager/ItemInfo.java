// Stand-in for ViewPager's page record (androidx.viewpager.widget.ViewPager.ItemInfo) under a made-up name, for
// SortComparator case 16. ViewPager's class is package-private, so this one holds the field the comparator reads.
package pager;

public class ItemInfo {
    public int position;
}
