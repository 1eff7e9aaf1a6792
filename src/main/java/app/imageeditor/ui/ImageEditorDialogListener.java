/*
 * Dialog button listener for the image editor that picks its behaviour by action code. Code 0
 * passes the view model's current selectedIndex back into setSelectedIndex. Any other code
 * dismisses the dialog, sets an empty cancel result and finishes the activity. The button index
 * passed to onClick is not used.
 */
package app.imageeditor.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.branelor.imageeditor.ImageEditorActivity;

public final class ImageEditorDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ImageEditorActivity activity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (action) {
            case 0:
                int retryMarker = ImageEditorActivity.initMarker;
                AddMembersEvent viewModel = imageEditorActivity.getViewModel();
                Object value = imageEditorActivity.getViewModel().selectedIndex.d();
                // A null index falls back to 0 so the Number cast below cannot fail on null, e.g.
                // an unset selection re-selects image 0.
                if (value == null) {
                    value = 0;
                }
                viewModel.setSelectedIndex(((Number) value).intValue());
                return;
            default:
                int cancelMarker = ImageEditorActivity.initMarker;
                dialogInterface.dismiss();
                // 0 is Activity.RESULT_CANCELED, and the Intent carries no extras.
                imageEditorActivity.setResult(0, new Intent());
                imageEditorActivity.finish();
                return;
        }
    }

    public ImageEditorDialogListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }
}
