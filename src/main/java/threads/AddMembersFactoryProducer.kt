package threads

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment

/** The add members page's view-model factory (DefaultViewModelFactoryProvider's case 1, moved here). */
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
                (this.owner as AddMembersFragment).defaultViewModelProviderFactory
        }
    }
}
