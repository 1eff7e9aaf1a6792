// Stand-in for ViewPager's child layout params (androidx.viewpager.widget.ViewPager.LayoutParams) under a made-up name,
// for SortComparator case 17: isDecor is ViewPager's own; its position is package-private there, so it stands here.
package pager;

import androidx.viewpager.widget.ViewPager;

public class PagerLayoutParams extends ViewPager.LayoutParams {
    public int position;
}
