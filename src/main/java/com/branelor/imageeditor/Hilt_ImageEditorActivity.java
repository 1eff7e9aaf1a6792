package com.branelor.imageeditor;

import androidx.appcompat.app.AppCompatActivity;

import app.components.GeneratedComponentHolder;
import app.imageeditor.ui.ImageEditorActivityInjector;
import if_.AppMappingUtils;

/**
 * Base for the activity: lazy component and one-time injection, which runs once a context is available (before
 * onCreate). Until the app's DI (app/di) compiles, the component is a small one of this activity's own
 * ({@link Component}) in place of ActivityComponentManager's, and the injection that ActivityInjector's last case does
 * runs here.
 */
public abstract class Hilt_ImageEditorActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile Component component;
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        addOnContextAvailableListener(context -> {
            if (injected) {
                return;
            }
            injected = true;
            ((ImageEditorActivityInjector) generatedComponent()).getClass();
            ((ImageEditorActivity) this).mappingUtils = new AppMappingUtils(0);
        });
    }

    @Override // app.components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so at most one component exists per activity.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new Component();
                }
            }
        }
        return this.component;
    }

    /** The interim activity component: the editor needs nothing from it. */
    public static final class Component implements ImageEditorActivityInjector {
    }
}
