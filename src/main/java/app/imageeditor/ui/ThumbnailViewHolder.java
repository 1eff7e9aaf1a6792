/*
 * Thumbnail view holder whose ThumbnailBinding field is assigned after construction, not by the
 * constructor.
 */
package app.imageeditor.ui;

import Z3.o0_2;

import thumbnail.ThumbnailBinding;

import android.view.View;

public final class ThumbnailViewHolder extends o0_2 {
    public ThumbnailBinding thumbnailBinding;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
