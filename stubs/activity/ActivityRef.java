// Stand-in for appcompat's AppCompatActivity with the minified members that the decompiled activities call: v is
// addOnContextAvailableListener, h getDefaultViewModelProviderFactory (the activity's own h is its default factory)
// and i getDefaultViewModelCreationExtras.
package activity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ActivityRef extends AppCompatActivity {
    public final void v(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h();
    }

    public ViewModelProvider.Factory h() {
        return super.getDefaultViewModelProviderFactory();
    }

    public final CreationExtras i() {
        return getDefaultViewModelCreationExtras();
    }
}
