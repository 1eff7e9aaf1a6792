/*
 * Home list view holder whose AssignmentItemBinding field is set after construction.
 */
package home;

import layout.AssignmentItemBinding;

import Z3.o0_2;

import android.view.View;

public final class HomeViewHolder extends o0_2 {
    public AssignmentItemBinding binding;

    public HomeViewHolder(View view) {
        super(view);
    }
}
