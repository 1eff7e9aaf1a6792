/*
 * Supplies a value on demand chosen by kind: 0, 1 and 2 return k(), i() and h() of fragment.U(),
 * and any other kind returns the fragment.
 */
package news

import com.branelor.media.news.ui.NewsFragment

class NewsFragmentViewModelLambda(private val fragment: NewsFragment, private val `kind`: Int)
    : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.U().k()
        1 -> fragment.U().i()
        2 -> fragment.U().h()
        else -> fragment
    }
}
