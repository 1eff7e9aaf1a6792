package threads

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The add members page's view-model factory (DefaultViewModelFactoryProvider's case 1, moved here), and the thread
 * settings page's (its case 5, `settings.ChannelSettingsFactoryProducer`) and the thread info page's (its case 2): the lazy
 * owner's default factory, else the page's.
 */
class AddMembersFactoryProducer(
    val owner: Any,
    val lazyViewModel: Any,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return run {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        // This return exits invoke directly, skipping the fallback line below.
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }
    }
}
