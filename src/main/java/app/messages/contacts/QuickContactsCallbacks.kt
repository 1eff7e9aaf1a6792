package app.messages.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.global.messages.ui.contacts.QuickContactsFragment
import com.google.android.gms.internal.measurement.x1_2

// The quick contacts page's cases of merged lambda classes that don't compile yet (moved out of them): the
// view model's factory producer (app.ui.factories.DispatchLambda, kind 5), back (Td.LambdaDispatcher, label 5)
// and the screen's no-op callback (app.ui.common.IndexedLambda, index 9).

/** The lazy owner's default factory, else the fragment's own. */
class QuickContactsFactoryProducer(
    private val fragment: QuickContactsFragment,
    private val owner: Lazy<ViewModelStoreOwner?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/** Back: pops the page off the back stack. */
class QuickContactsBack(private val fragment: QuickContactsFragment) : () -> Unit {
    override fun invoke() {
        x1_2.l(fragment).f()
    }
}

/** Does nothing with its argument. */
class QuickContactsIgnore : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
