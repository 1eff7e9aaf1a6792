package com.branelor.chat.ui;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.launchdarkly.sdk.android.G_2;
import r2.x_2;

/**
 * Base for the legacy messages thread page: its view models come from Hilt's factory (the activity component's); it takes no injected
 * members. E is onCreate and Q onViewCreated, each handed on from the real one.
 */
public abstract class Hilt_MessagesThreadFragment extends x_2 {
    @Override // r2.x_2
    public final ViewModelProvider.Factory h() {
        return G_2.H(this, super.h());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        E(savedInstanceState);
    }

    public void E(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Q(view);
    }

    public void Q(View view) {
    }
}
