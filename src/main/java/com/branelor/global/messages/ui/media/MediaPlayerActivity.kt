package com.branelor.global.messages.ui.media

import Ap.ComposeLambda
import B2.f_2
import G6.ActivityInjector
import app.bridge.TaggedDelegate
import app.components.GeneratedComponentHolder
import com.branelor.app.main.activity.ActivityComponentManager
import android.os.Bundle
import activity.ActivityRef as AppCompatActivity
import com.launchdarkly.sdk.android.G_2
import e.l_2
import f.e_2
import app.viewmodel.n0_2

class MediaPlayerActivity : AppCompatActivity(), GeneratedComponentHolder {

    @JvmField
    var savedStateHandleHolder: TaggedDelegate? = null

    @JvmField
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        v(ActivityInjector(this, 2))
    }

    /**
     * The volatile field is re-checked under the lock, so concurrent first calls share one ActivityComponentManager.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun initSavedStateHandleHolder(bundle: Bundle?) {
        // super.onCreate runs here, so onCreate must not call it again.
        super.onCreate(bundle)
        // Only when the application is a GeneratedComponentHolder is a holder taken; otherwise savedStateHandleHolder
        // stays null and onDestroy skips it.
        if (application is GeneratedComponentHolder) {
            val holder = componentManager().getViewModelComponent()
            savedStateHandleHolder = holder
            // Supplies the default creation extras only once.
            if ((holder.extras as f_2?) == null) {
                holder.extras = i()
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun h(): n0_2 {
        return G_2.F(this, super.h())
    }

    public override fun onCreate(bundle: Bundle?) {
        initSavedStateHandleHolder(bundle)
        l_2.b(this, null, 3)
        val content = ComposeLambda(this, 12)
        e_2.a(this, m0.b_2(content, true, 2013450486))
    }

    public override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            // Clearing the extras lets a later pass through initSavedStateHandleHolder assign i() again.
            holder.extras = null
        }
    }
}
