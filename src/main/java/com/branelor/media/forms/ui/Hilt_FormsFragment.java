/*
 * Base of the forms page: it builds the fragment's component lazily, injects once when attached,
 * and wraps the fragment's context and layout inflater in FragmentContextWrapper. The two onAttach
 * overloads create the context wrapper and trigger injection, while getContext and
 * onGetLayoutInflater hand wrappers out. componentContext and contextUsable are only ever set
 * together, on the first initComponentContext call.
 */
package com.branelor.media.forms.ui;

import app.hilt.FragmentComponentManager;
import app.hilt.FragmentContextWrapper;

import app.components.GeneratedComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.d_2;
import com.launchdarkly.sdk.android.G_2;

import app.settings.FlagUtils;

import fragment.FragmentRef;


import viewmodel.AddingMembersState;

public abstract class Hilt_FormsFragment extends FragmentRef implements GeneratedComponentHolder {
    public FragmentContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Created on first use by generatedComponent; volatile, so a thread that reads it as non-null
     * also sees the manager fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextUsable;
    public boolean injected = false;

    @Override // app.components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so two threads asking at once still
        // end up with a single manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // fragment.FragmentRef
    public final AddingMembersState getDefaultViewModelProviderFactory() {
        return G_2.H(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than getContext(): the override below calls this
            // method, so calling it here would recurse while componentContext is still null.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextUsable = d_2.U(super.getContext());
        }
    }

    @Override // fragment.FragmentRef
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        this.called = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach whose activity differs from this one means the
        // fragment was kept across hosts; sameContext becomes false and the check below reports it
        // with the message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        FlagUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            // Both onAttach overloads share this flag, so injection runs at most once. The
            // injector interface declares no members, so the cast only checks the component's type
            // and fails with a ClassCastException if it differs.
            this.injected = true;
            ((FormsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override // fragment.FragmentRef
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FormsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override // fragment.FragmentRef
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater on every call, separate from componentContext,
        // so views inflated here get a context that refers back to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override // fragment.FragmentRef
    public final Context getContext() {
        // Null only when there is no host context and no wrapper was made usable; once
        // contextUsable is true, the wrapper from the earlier attach is returned even without a
        // host.
        if (super.getContext() == null && !this.contextUsable) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
