// Stand-in for lifecycle-viewmodel-compose's ViewModelKt under its minified name: h0() is viewModel(modelClass,
// viewModelStoreOwner, key, factory, extras) (a null owner is the LocalViewModelStoreOwner, null extras the owner's
// default ones), F() the view model of a KClass from an owner's store (its factory, else the owner's default one);
// a() is a minified snackbar composable of the app's (yv/SnackbarContent.kt).
package yv;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class g_2 {
    public static <VM extends ViewModel> VM h0(Class<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed) {
        if (owner == null) {
            owner = C2.b_2.a(composer);
        }
        if (extras == null) {
            extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
        }
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, 0);
    }

    public static <VM extends ViewModel> VM F(ViewModelStoreOwner owner, KClass<VM> modelClass, String key,
            ViewModelProvider.Factory factory, CreationExtras extras) {
        // The decompiled callers take an owner's default extras where it is the minified y2.s_2; a real
        // HasDefaultViewModelProviderFactory (a fragment's view lifecycle owner) is not that stand-in, and gets them here.
        if (extras == B2.a_2.b && owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        if (factory == null) {
            factory = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                    : ViewModelProvider.NewInstanceFactory.Companion.getInstance();
        }
        ViewModelProvider provider = ViewModelProvider.Companion.create(owner.getViewModelStore(), factory, extras);
        return key == null ? provider.get(modelClass) : provider.get(key, modelClass);
    }

    public static void a(boolean visible, String text, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier modifier,
            long duration, Composer composer, int changed) {
        SnackbarContentKt.TimedSnackbar(visible, text, onDismiss, composer, 0);
    }
}
