package com.branelor.media.settings.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.components.GeneratedComponentHolder;
import app.hilt.ActivityComponentManager;
import app.onboarding.ActivityInjector;

/**
 * Base for the activity: lazy component and one-time injection, which runs once a context is available (before
 * onCreate).
 */
public abstract class Hilt_CancelActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_CancelActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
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
}
