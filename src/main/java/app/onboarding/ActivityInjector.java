/*
 * Sets up one of several activities when its context becomes available, with the branch chosen by
 * index. For the Hilt activities it casts the activity and returns early if the injected flag is
 * already set. Otherwise it sets the flag and fills fields from the component that
 * generatedComponent() returns: index 0 sets the main activity's coordinator and auth manager, 1
 * sets the cancel activity's auth manager, 3 sets nothing, and the default branch gives the image
 * editor a new AppMappingUtils. Index 4 prepares the activity's AppCompat delegate instead.
 */
package app.onboarding;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import auth.AuthManager;
import app.di.ComponentRegistry;
import app.di.AppComponent;
import app.imageeditor.ui.ImageEditorActivityInjector;
import app.main.AppCoordinator;
import if_.AppMappingUtils;
import app.preferences.CancelActivityInjector;
import app.video.VideoPlayerActivityInjector;
import com.branelor.app.main.activity.Hilt_MainActivity;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.core.ui.video.Hilt_VideoPlayerActivity;
import com.branelor.core.ui.video.VideoPlayerActivity;
import com.branelor.imageeditor.Hilt_ImageEditorActivity;
import com.branelor.imageeditor.ImageEditorActivity;
import com.branelor.media.settings.ui.CancelActivity;
import com.branelor.media.settings.ui.Hilt_CancelActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Fixed at construction and must match the activity's class: each branch casts to a specific
     * activity type, and a mismatch throws ClassCastException.
     */
    public final int index;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0:
                Hilt_MainActivity hilt_MainActivity = (Hilt_MainActivity) this.activity;
                // The flag turns a repeated call into a no-op, so fields that are already set are
                // not replaced by fresh provider results.
                if (hilt_MainActivity.injected) {
                    return;
                }
                // The flag is set before the fields are filled, so if a provider throws, the
                // activity still counts as injected.
                hilt_MainActivity.injected = true;
                MainActivityInjector mainInjector = (MainActivityInjector) hilt_MainActivity.generatedComponent();
                MainActivity mainActivity = (MainActivity) hilt_MainActivity;
                // The component is reached as a ComponentRegistry, whose module is the
                // AppComponent that holds both providers read below.
                AppComponent appComponent = ((ComponentRegistry) mainInjector).module;
                mainActivity.appCoordinator = (AppCoordinator) appComponent.appCoordinatorProvider.get();
                mainActivity.authManager = (AuthManager) appComponent.authManagerProvider.get();
                return;
            case 1:
                Hilt_CancelActivity hilt_CancelActivity = (Hilt_CancelActivity) this.activity;
                if (hilt_CancelActivity.injected) {
                    return;
                }
                hilt_CancelActivity.injected = true;
                CancelActivityInjector cancelInjector = (CancelActivityInjector) hilt_CancelActivity.generatedComponent();
                CancelActivity cancelActivity = (CancelActivity) hilt_CancelActivity;
                cancelActivity.authManager = (AuthManager) ((ComponentRegistry) cancelInjector).module.authManagerProvider.get();
                return;
            // Index 2, MediaPlayerActivity's, is G6.ActivityInjector (the player's own file).
            case 3:
                Hilt_VideoPlayerActivity hilt_VideoPlayerActivity = (Hilt_VideoPlayerActivity) this.activity;
                if (hilt_VideoPlayerActivity.injected) {
                    return;
                }
                hilt_VideoPlayerActivity.injected = true;
                VideoPlayerActivityInjector videoInjector = (VideoPlayerActivityInjector) hilt_VideoPlayerActivity.generatedComponent();
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) hilt_VideoPlayerActivity;
                // This only dereferences the component, so a null component fails here with
                // NullPointerException.
                videoInjector.getClass();
                return;
            case 4:
                // Index 4 does no injection and has no injected guard. It installs the view factory, then
                // creates the delegate from the state saved under "androidx:appcompat", on every call.
                AppCompatDelegate delegate = this.activity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey removes the saved bundle as it returns it and gives
                // null when nothing was saved, in which case the delegate starts without restored
                // state.
                delegate.onCreate(this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            default:
                Hilt_ImageEditorActivity hilt_ImageEditorActivity = (Hilt_ImageEditorActivity) this.activity;
                if (hilt_ImageEditorActivity.injected) {
                    return;
                }
                hilt_ImageEditorActivity.injected = true;
                ImageEditorActivityInjector imageEditorInjector = (ImageEditorActivityInjector) hilt_ImageEditorActivity.generatedComponent();
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) hilt_ImageEditorActivity;
                ((ComponentRegistry) imageEditorInjector).getClass();
                // Built directly with argument 0 rather than taken from a provider, so each
                // injected image editor gets its own instance.
                imageEditorActivity.mappingUtils = new AppMappingUtils(0);
                return;
        }
    }
}
