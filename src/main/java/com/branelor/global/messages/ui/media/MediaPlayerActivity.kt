package com.branelor.global.messages.ui.media

import Ap.ComposeLambda
import B2.f_2
import G6.ActivityInjector
import W6.a_2
import Yn.b_2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.launchdarkly.sdk.android.G_2
import e.l_2
import f.e_2
import app.viewmodel.n0_2

class MediaPlayerActivity : AppCompatActivity(), b_2 {

    @JvmField
    var savedStateHandleHolder: a_2? = null

    @JvmField
    @Volatile
    var activityComponentManager: Wn.b_2? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        v(ActivityInjector(this, 2))
    }

    /**
     * The volatile field is re-checked under the lock, so concurrent first calls share one Wn.b_2.
     */
    fun componentManager(): Wn.b_2 {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = Wn.b_2(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun initSavedStateHandleHolder(bundle: Bundle?) {
        // super.onCreate runs here, so onCreate must not call it again.
        super.onCreate(bundle)
        // Only when the application is b_2 is a holder taken; otherwise savedStateHandleHolder
        // stays null and onDestroy skips it.
        if (application is b_2) {
            val holder = componentManager().b()
            savedStateHandleHolder = holder
            // Supplies the default creation extras only once.
            if ((holder.B as f_2?) == null) {
                holder.B = i()
            }
        }
    }

    override fun d(): Any {
        return componentManager().d()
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
            // Clearing B lets a later pass through initSavedStateHandleHolder assign i() again.
            holder.B = null
        }
    }
}
