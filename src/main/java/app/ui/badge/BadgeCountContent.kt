package app.ui.badge

import app.navigation.deeplink.TabBadgeContent

/**
 * The content of a tab's badge: in variant 0, the count as TabBadgeContent writes it (counts over 99 show the
 * max-number string).
 */
class BadgeCountContent(private val count: Int, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = TabBadgeContent(count, 3).invoke(null, p1, p2)
}
