// Stand-in for androidx's Fragment under its minified name (decompiled fragments extend it), with its minified hooks:
// C and D are onAttach(Activity) and onAttach(Context), F onCreateView, J onGetLayoutInflater, h
// getDefaultViewModelProviderFactory and l getContext, each handed on from the real one. f0 stands for Fragment's
// package-private mCalled (as fragment.FragmentRef's called): an onAttach(Activity) that sets it in place of calling its
// super has it handed on to Fragment's own. The field F stands for Fragment's mArguments, which decompiled content
// reads once the view is made (it is taken from getArguments() then). T is registerForActivityResult, U requireContext, r requireActivity and t getViewLifecycleOwner.
package r2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

public abstract class x_2 extends Fragment {
    public boolean f0;

    public Bundle F;

    @Override
    public final void onAttach(Activity activity) {
        C(activity);
    }

    public void C(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onAttach(Context context) {
        D(context);
    }

    public void D(Context context) {
        f0 = false;
        super.onAttach(context);
        Activity activity = getActivity();
        if (f0 && activity != null) {
            super.onAttach(activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        F = getArguments();
        return F(inflater, container);
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return J(savedInstanceState);
    }

    public LayoutInflater J(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h();
    }

    public ViewModelProvider.Factory h() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return l();
    }

    public Context l() {
        return super.getContext();
    }

    public final <I, O> ActivityResultLauncher<I> T(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    public final android.app.Activity r() {
        return requireActivity();
    }

    public final Context U() {
        return requireContext();
    }

    public final LifecycleOwner t() {
        return getViewLifecycleOwner();
    }
}
