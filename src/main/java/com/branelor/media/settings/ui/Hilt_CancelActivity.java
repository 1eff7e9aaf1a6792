package com.branelor.media.settings.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.app.ApplicationComponent;

import app.components.GeneratedComponentHolder;
import app.preferences.CancelActivityInjector;
import auth.AuthManager;

/**
 * Base for the activity: lazy component and one-time injection, which runs once a context is available (before
 * onCreate). Until the app's DI (app/di) compiles, the component is a small one of this activity's own
 * ({@link Component}, built on the application's component) in place of ActivityComponentManager's, and the injection that ActivityInjector's case 1 does
 * runs here.
 */
public abstract class Hilt_CancelActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile Component component;
    public boolean injected = false;

    public Hilt_CancelActivity() {
        addOnContextAvailableListener(context -> {
            if (injected) {
                return;
            }
            injected = true;
            CancelActivityInjector injector = (CancelActivityInjector) generatedComponent();
            ((CancelActivity) this).authManager = ((Component) injector).authManager;
        });
    }

    @Override // app.components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so at most one component exists per activity.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    GeneratedComponentHolder application = (GeneratedComponentHolder) getApplication();
                    this.component = new Component((ApplicationComponent) application.generatedComponent());
                }
            }
        }
        return this.component;
    }

    /** The interim activity component: it provides the application's sign-in manager, as the app component's authManagerProvider does. */
    public static final class Component implements CancelActivityInjector {
        final AuthManager authManager;

        Component(ApplicationComponent application) {
            this.authManager = application.getAuthManager();
        }
    }
}
