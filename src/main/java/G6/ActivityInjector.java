/*
 * Runs a one-time setup step for an activity once its context becomes available, picked by index.
 * Only index 2 does anything: it sets the media player activity's injected flag so that later
 * callbacks return early, then fetches the activity's generated component.
 */
package G6;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import app.messages.ui.ChatEventMarker;
import com.branelor.global.messages.ui.media.MediaPlayerActivity;

/**
 * MediaPlayerActivity's one-time setup: index 2 of the activities' injector (app.onboarding.ActivityInjector, not in
 * the build yet), moved here as it stands.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    public final int index;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 2:
                MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) this.activity;
                // The flag limits the step to one run per activity instance, even if this listener
                // is called again.
                if (mediaPlayerActivity.injected) {
                    return;
                }
                mediaPlayerActivity.injected = true;
                ((ChatEventMarker) mediaPlayerActivity.generatedComponent()).getClass();
                return;
        }
    }
}
