// Stand-in for a minified query sort of Stream's chat SDK (its QuerySortByField of one field): the channels by the
// named field, newest first when descending.
package U7

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

class b_2(fieldName: String, descending: Boolean) : QuerySorter<Channel> {
    override val comparator: Comparator<in Channel> =
        (if (descending) QuerySortByField.descByName<Channel>(fieldName) else QuerySortByField.ascByName(fieldName)).comparator
}
