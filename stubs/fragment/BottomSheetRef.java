// Stand-in for Material's BottomSheetDialogFragment with the minified hooks that the decompiled sheets override:
// F is onCreateView (as in r2.x_2), P onStop, e0 onCreateDialog and Q onViewCreated, each handed on from the real one;
// b0 is dismiss.
package fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetRef extends BottomSheetDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public final void onStop() {
        P();
    }

    public void P() {
        super.onStop();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return e0(savedInstanceState);
    }

    public Dialog e0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Q(view);
    }

    public void Q(View view) {
    }

    public void b0() {
        dismiss();
    }
}
