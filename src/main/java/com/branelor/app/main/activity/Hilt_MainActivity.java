package com.branelor.app.main.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.launchdarkly.sdk.android.G_2;

import app.components.GeneratedComponentHolder;
import app.hilt.ActivityComponentManager;
import app.onboarding.ActivityInjector;

/**
 * Base for the activity: lazy component and one-time injection, which runs once a context is available (before
 * onCreate).
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override // app.components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so at most one manager exists per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that the activity component's key set names come from the app's view-model factory; the
        // others from the default factory.
        return G_2.F(this, super.getDefaultViewModelProviderFactory());
    }
}
