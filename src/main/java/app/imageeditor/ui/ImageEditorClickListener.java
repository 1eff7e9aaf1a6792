/*
 * Click listener for the image editor whose behaviour is chosen by the action code fixed at
 * construction. Action 0 returns the view model's images to the caller as a serializable "images"
 * extra and finishes. Action 1 writes FALSE into progressVisible. Any other code calls
 * closeEditor.
 */
package app.imageeditor.ui;

import android.content.Intent;
import android.view.View;

import com.branelor.imageeditor.ImageEditorActivity;

import java.io.Serializable;

public final class ImageEditorClickListener implements View.OnClickListener {
    public final int action;
    public final ImageEditorActivity activity;


    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (action) {
            case 0:
                int doneMarker = ImageEditorActivity.initMarker;
                Intent intent = new Intent();
                intent.putExtra("images", (Serializable) imageEditorActivity.getViewModel().images.d());
                // -1 equals Activity.RESULT_OK, so only this branch reports success together with
                // the images extra.
                imageEditorActivity.setResult(-1, intent);
                imageEditorActivity.finish();
                return;
            case 1:
                int progressMarker = ImageEditorActivity.initMarker;
                imageEditorActivity.getViewModel().progressVisible.k(Boolean.FALSE);
                return;
            default:
                int closeMarker = ImageEditorActivity.initMarker;
                imageEditorActivity.closeEditor();
                return;
        }
    }

    public ImageEditorClickListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }
}
