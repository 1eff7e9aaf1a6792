/*
 * Each call ignores its argument and scrolls by contacts minus header, so contacts 120 and header
 * 40 scroll by 80.
 */
package app.messages.contacts

import chat.ui.dispatch.ContactsScrollState
import scroll.scrollBy
import yu.D_2

internal class ContactsScrollCollector(private val viewModel: ContactsScrollState) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        viewModel.contacts.intValue.let {
            viewModel.scrollBy(it - viewModel.header.intValue)
        }
    }
}
