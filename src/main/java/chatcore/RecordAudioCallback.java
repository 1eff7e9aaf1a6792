package chatcore;

import android.widget.ToggleButton;
import com.branelor.chat.ui.RecordAudioMessageFragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

/**
 * The recording sheet's callbacks (merged lambdas): 0 the playback ended (the play toggle goes off; no value), 1 the
 * view model's factory.
 */
public final class RecordAudioCallback implements Function0<ViewModelProvider.Factory> {
    public final RecordAudioMessageFragment fragment;
    public final int kind;

    public RecordAudioCallback(RecordAudioMessageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (kind == 1) {
            return fragment.viewModelFactory;
        }
        ((ToggleButton) fragment.binding.getPlayToggle()).setChecked(false);
        return null;
    }
}
