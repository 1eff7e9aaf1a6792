/*
 * One Comparator that orders many unrelated types, with the int given to its constructor choosing
 * the rule. compare casts both arguments to the type its case expects, so a mismatched pair throws
 * ClassCastException. Most cases delegate to AvatarImage.compareValues on a single property, and
 * four message cases share one created-date rule. The remaining cases compare display names, ints
 * or pager layout data directly.
 */
package app.chat.pinning;

import sorting.SortableItem;

import android.view.View;

import display.DisplayNameItem;

import indexing.IndexedItem;

import io.getstream.chat.android.models.ChannelUserRead;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

import keys.KeyedItem;

import labels.LabeledItem;

import ordering.OrderedItem;

import ranking.RankedItem;

import images.AvatarImage;

import pager.ItemInfo;
import pager.PagerLayoutParams;

public final class SortComparator implements Comparator {
    /**
     * Fixed per instance; values 0 to 17 select an explicit case, and any other value falls
     * through to the IndexedItem comparison.
     */
    public final int sortType;

    public SortComparator(int i) {
        this.sortType = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortType) {
            case 0:
                return AvatarImage.compareValues(((Member) obj).getCreatedAt(), ((Member) obj2).getCreatedAt());
            case 1: {
                Message message = (Message) obj;
                Date createdAt = message.getCreatedAt();
                // When createdAt is null, that message's createdLocallyAt is used in its place.
                // Each side falls back independently, so one message may be compared by server
                // time and the other by local time.
                Date date = createdAt == null ? message.getCreatedLocallyAt() : createdAt;
                Message otherMessage = (Message) obj2;
                Date otherCreatedAt = otherMessage.getCreatedAt();
                return AvatarImage.compareValues(date, otherCreatedAt == null ? otherMessage.getCreatedLocallyAt() : otherCreatedAt);
            }
            case 2:
                return AvatarImage.compareValues(((ChannelUserRead) obj).getLastRead(), ((ChannelUserRead) obj2).getLastRead());
            // Same created-date rule as case 1; cases 4 and 6 repeat it as well.
            case 3: {
                Message message = (Message) obj;
                Date createdAt = message.getCreatedAt();
                Date date = createdAt == null ? message.getCreatedLocallyAt() : createdAt;
                Message otherMessage = (Message) obj2;
                Date otherCreatedAt = otherMessage.getCreatedAt();
                return AvatarImage.compareValues(date, otherCreatedAt == null ? otherMessage.getCreatedLocallyAt() : otherCreatedAt);
            }
            case 4: {
                Message message = (Message) obj;
                Date createdAt = message.getCreatedAt();
                Date date = createdAt == null ? message.getCreatedLocallyAt() : createdAt;
                Message otherMessage = (Message) obj2;
                Date otherCreatedAt = otherMessage.getCreatedAt();
                return AvatarImage.compareValues(date, otherCreatedAt == null ? otherMessage.getCreatedLocallyAt() : otherCreatedAt);
            }
            case 5:
                return AvatarImage.compareValues(((User) obj).getCreatedAt(), ((User) obj2).getCreatedAt());
            case 6: {
                Message message = (Message) obj;
                Date createdAt = message.getCreatedAt();
                Date date = createdAt == null ? message.getCreatedLocallyAt() : createdAt;
                Message otherMessage = (Message) obj2;
                Date otherCreatedAt = otherMessage.getCreatedAt();
                return AvatarImage.compareValues(date, otherCreatedAt == null ? otherMessage.getCreatedLocallyAt() : otherCreatedAt);
            }
            case 7:
                // obj2 is passed first here, the reverse of the neighbouring cases, so the result
                // is the opposite of compareValues applied to obj and then obj2.
                return AvatarImage.compareValues(((RankedItem) obj2).rank, ((RankedItem) obj).rank);
            case 8:
                return AvatarImage.compareValues(((User) obj).getName(), ((User) obj2).getName());
            case 9:
                return AvatarImage.compareValues(((KeyedItem) obj).key(), ((KeyedItem) obj2).key());
            case 10:
                // Compares java.lang.reflect.Field objects by their declared name.
                return AvatarImage.compareValues(((Field) obj).getName(), ((Field) obj2).getName());
            case 11:
                return AvatarImage.compareValues(((SortableItem) obj).sortKey(), ((SortableItem) obj2).sortKey());
            case 12:
                return AvatarImage.compareValues(((LabeledItem) obj).label, ((LabeledItem) obj2).label);
            case 13:
                DisplayNameItem displayItem = (DisplayNameItem) obj;
                DisplayNameItem otherDisplayItem = (DisplayNameItem) obj2;
                String str = displayItem.displayName;
                if (str == null) {
                    str = displayItem.name;
                }
                String str2 = otherDisplayItem.displayName;
                if (str2 == null) {
                    str2 = otherDisplayItem.name;
                }
                // displayName is preferred and name is the fallback, compared ignoring case, so
                // "alice" sorts before "Bob". If both are null on either item, compareToIgnoreCase
                // throws NullPointerException.
                return str.compareToIgnoreCase(str2);
            case 14:
                // Map entries are compared by their Integer value with obj2 first, reversing the
                // argument order; a value that is not an Integer throws ClassCastException.
                return AvatarImage.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            case 15:
                OrderedItem orderedItem = (OrderedItem) obj;
                OrderedItem otherOrderedItem = (OrderedItem) obj2;
                // Plain subtraction: order 3 against order 7 gives -4, so the lower order comes
                // first.
                return orderedItem.order - otherOrderedItem.order;
            case 16:
                ItemInfo itemInfo = (ItemInfo) obj;
                ItemInfo otherItemInfo = (ItemInfo) obj2;
                return itemInfo.position - otherItemInfo.position;
            case 17:
                View view = (View) obj;
                View view2 = (View) obj2;
                PagerLayoutParams layoutParams = (PagerLayoutParams) view.getLayoutParams();
                PagerLayoutParams otherLayoutParams = (PagerLayoutParams) view2.getLayoutParams();
                boolean isDecor = layoutParams.isDecor;
                // Decor views go after non-decor ones whatever their position. Only when both
                // share the same isDecor flag does position decide, so positions 2 and 5 give -3.
                return isDecor != otherLayoutParams.isDecor ? isDecor ? 1 : -1 : layoutParams.position - otherLayoutParams.position;
            default:
                IndexedItem indexedItem = (IndexedItem) obj;
                IndexedItem otherIndexedItem = (IndexedItem) obj2;
                // Integer.compare returns -1, 0 or 1 without subtracting, so index 1 against index
                // 4 gives -1.
                return Integer.compare(indexedItem.index, otherIndexedItem.index);
        }
    }
}
