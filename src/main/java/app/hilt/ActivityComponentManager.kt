/*
 * Supplies an activity's Hilt component and creates it once, using double-checked locking. A
 * manager built from an AppCompatActivity nests a second manager built from the same activity as a
 * ComponentActivity. The outer manager builds a ComponentRegistry through an entry point resolved
 * on the inner one. The inner manager fetches its component from a RetainedComponentViewModel kept
 * in the activity's ViewModelStore, so that component survives configuration changes. The
 * application must be a GeneratedComponentHolder before the first request.
 */
package app.hilt

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponent
import app.components.GeneratedComponentHolder
import app.di.ComponentRegistry
import app.di.ModuleHolder
import app.inject.EntryPointResolver
import app.bridge.TaggedDelegate
import viewmodel.ViewModelFactory

/**
 * Holds either the activity component ([kind] 0) or the retained component ([kind] 1)
 * and creates it lazily on first access.
 */
class ActivityComponentManager : GeneratedComponentHolder {

    /**
     * Volatile so the unlocked null check sees a component that another thread published inside
     * the lock.
     */
    @Volatile
    var component: GeneratedComponent? = null
    val kind: Int
    val lock: Any
    val owner: ComponentActivity
    /**
     * For kind 0 this is the nested retained manager; for kind 1 it is the activity, which serves
     * as the view model factory's context.
     */
    val host: Any

    constructor(activity: AppCompatActivity) {
        kind = 0
        lock = Any()
        owner = activity
        // The cast selects the retained-component constructor.
        host = ActivityComponentManager(activity as ComponentActivity)
    }

    constructor(activity: ComponentActivity) {
        kind = 1
        lock = Any()
        owner = activity
        host = activity
    }

    /**
     * Valid only for kind 0, because owner must be an AppCompatActivity and host must be a
     * manager. Each call builds a new registry, and generatedComponent caches it.
     */
    fun createComponent(): ComponentRegistry {
        val activity: Activity = owner as AppCompatActivity
        // Fails fast with a hint: if the application is the plain Application class, the message
        // points to the manifest's android:name; otherwise it reports the class actually found.
        if (activity.application !is GeneratedComponentHolder) {
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                    if (Application::class.java == activity.application.javaClass) {
                        "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    } else {
                        "Found: ${activity.application.javaClass}"
                    }
            )
        }
        val holder = EntryPointResolver.resolve(
            host as ActivityComponentManager,
            ComponentBuilderEntryPoint::class.java
        ) as ModuleHolder
        val self = holder.self
        return ComponentRegistry(holder.module, self)
    }

    /**
     * Also requires kind 0. It reads the delegate from the same retained view model that the inner
     * manager uses.
     */
    fun getViewModelComponent(): TaggedDelegate {
        val manager = host as ActivityComponentManager
        return createViewModelProvider(manager.owner, manager.host as ComponentActivity)
            .get(RetainedComponentViewModel::class.java).delegate
    }

    override fun generatedComponent(): Any {
        when (kind) {
            0 -> {
                // The null check runs once without the lock and again inside it, so concurrent
                // first calls create only one component.
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            component = createComponent()
                        }
                    }
                }
                return component as ComponentRegistry
            }

            else -> {
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            // The provider returns the RetainedComponentViewModel already in the
                            // store when there is one, so the component is reused when the
                            // activity is recreated.
                            component = createViewModelProvider(owner, host as ComponentActivity)
                                .get(RetainedComponentViewModel::class.java).component
                        }
                    }
                }
                return component as ModuleHolder
            }
        }
    }

    companion object {
        @JvmStatic
        fun createViewModelProvider(
            owner: ComponentActivity,
            factoryContext: ComponentActivity
        ): ViewModelProvider {
            // The store and creation extras come from the owner, which scopes the view model to
            // that activity's ViewModelStore.
            val factory = ViewModelFactory(factoryContext, 2)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            return ViewModelProvider(store, factory, extras)
        }
    }
}
