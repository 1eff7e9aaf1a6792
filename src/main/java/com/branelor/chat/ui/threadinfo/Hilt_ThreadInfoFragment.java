package com.branelor.chat.ui.threadinfo;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.launchdarkly.sdk.android.G_2;
import r2.x_2;

/**
 * Base for the legacy chat's thread info page: its view models come from Hilt's factory (the activity component's); it
 * takes no injected members. Q is onViewCreated and H onDestroyView, each handed on from the real one.
 */
public abstract class Hilt_ThreadInfoFragment extends x_2 {
    @Override // r2.x_2
    public final ViewModelProvider.Factory h() {
        return G_2.H(this, super.h());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Q(view);
    }

    public void Q(View view) {
    }

    @Override
    public final void onDestroyView() {
        H();
    }

    public void H() {
        super.onDestroyView();
    }
}
