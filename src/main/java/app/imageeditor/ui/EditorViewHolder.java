/*
 * Item view holder whose AssignmentItemBinding field is filled in after construction, not by the
 * constructor.
 */
package app.imageeditor.ui;

import layout.AssignmentItemBinding;

import Z3.o0_2;

import android.view.View;

public final class EditorViewHolder extends o0_2 {
    public AssignmentItemBinding editorBinding;

    public EditorViewHolder(View view) {
        super(view);
    }
}
