// Stand-in for fragment-ktx's viewModels() store and extras producers, merged under a minified name, over the lazy
// owner: kind 17 (and the media pages' 21, 23, 25 and 27) gives the owner's ViewModelStore, kind 18 (22, 24, 26, 28)
// its default creation extras (Empty for an owner without).
package E6;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLambda implements Function0 {
    private final Lazy<? extends ViewModelStoreOwner> owner;
    private final int kind;

    public ViewModelFactoryLambda(Lazy<? extends ViewModelStoreOwner> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner value = owner.getValue();
        if (kind == 17 || kind == 21 || kind == 23 || kind == 25 || kind == 27) {
            return value.getViewModelStore();
        }
        return value instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
            : CreationExtras.Empty.INSTANCE;
    }
}
