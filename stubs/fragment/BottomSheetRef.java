// Stand-in for Material's BottomSheetDialogFragment with the minified hooks that the decompiled sheets override:
// F is onCreateView (as in r2.x_2) and P onStop, each handed on from the real one.
package fragment;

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
}
