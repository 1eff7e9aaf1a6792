// Stand-in for lifecycle-viewmodel-compose's ViewModelKt under its minified name: h0() is viewModel(modelClass,
// viewModelStoreOwner, key, factory, extras).
package yv;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class g_2 {
    public static <VM extends ViewModel> VM h0(Class<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, 0);
    }
}
