package com.branelor.app.main.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import com.branelor.app.ApplicationComponent;

import app.components.GeneratedComponentHolder;
import app.onboarding.MainActivityInjector;

/**
 * Base for the activity: lazy component and one-time injection, which runs once a context is available (before
 * onCreate). Until the app's DI (app/di) compiles, the component is a small one of this activity's own
 * ({@link ActivityComponent}, built on the application's component) in place of ActivityComponentManager's, and the
 * injection that ActivityInjector's case 0 does runs here.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponent component;
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(context -> {
            if (injected) {
                return;
            }
            injected = true;
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            ((MainActivity) this).authManager = ((ActivityComponent) injector).getAuthManager();
        });
    }

    /** Hilt's view-model factory of the activity component, over the default one (as Hilt's activity bases do). */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so at most one component exists per activity.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    GeneratedComponentHolder application = (GeneratedComponentHolder) getApplication();
                    this.component = new ActivityComponent((ApplicationComponent) application.generatedComponent());
                }
            }
        }
        return this.component;
    }
}
