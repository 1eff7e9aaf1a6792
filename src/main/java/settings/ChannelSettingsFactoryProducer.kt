package settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment

/** The thread settings page's view-model factory (DefaultViewModelFactoryProvider's case 5, moved here). */
class ChannelSettingsFactoryProducer(
    val owner: Any,
    val lazyViewModel: Any,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return run {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as ThreadSettingsFragment).defaultViewModelProviderFactory
        }
    }
}
