// Stand-in for androidx's Fragment under a made-up name (the decompiled Hilt_* fragment bases extend it). called
// stands for Fragment's package-private mCalled: their onAttach(Activity) sets it where Fragment's own onAttach(Activity)
// sets mCalled, so once Fragment.onAttach(Context) has run theirs, a set flag is handed on to Fragment's. F stands for
// onCreateView, as r2.x_2's F does.
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public abstract class FragmentRef extends Fragment {
    public boolean called;

    @Override
    public void onAttach(Context context) {
        called = false;
        super.onAttach(context);
        Activity activity = getActivity();
        if (called && activity != null) {
            super.onAttach(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }
}
