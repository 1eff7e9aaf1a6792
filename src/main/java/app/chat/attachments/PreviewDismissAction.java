/*
 * Handles leaving a media preview: case 0 shows a short toast from a string resource and then
 * finishes the activity, and any other index just finishes it.
 */
package app.chat.attachments;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity;

public final class PreviewDismissAction implements Function0 {
    public final int caseIndex;
    public final MediaPreviewActivity activity;

    public PreviewDismissAction(MediaPreviewActivity mediaPreviewActivity, int i) {
        this.caseIndex = i;
        this.activity = mediaPreviewActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT, and the activity serves as the toast's
                // context.
                Toast.makeText(this.activity, 2132018448, 0).show();
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
