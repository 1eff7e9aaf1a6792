package com.branelor.app

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.chat.channels.ChatConnectionEnsurer
import app.components.GeneratedComponentHolder
import app.messages.remote.ChatApi
import app.flow.suspend.FeatureFlagsSync
import app.util.AnalyticsLogger
import auth.AuthManager
import auth.AuthRepository
import com.branelor.app.main.activity.backend
import jo.B0_2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import localflags.LocalFlagsStore
import remoteflags.RemoteFlagsSource
import session.SessionApi
import session.SessionRepository

/**
 * The app's Application: it holds the application component that each activity's component is built on (what
 * ActivityComponentManager asks the application for as a [GeneratedComponentHolder]).
 */
class MainApplication : Application(), GeneratedComponentHolder, Configuration.Provider {
    private val component by lazy { ApplicationComponent(this) }

    /** WorkManager starts on demand with the default configuration (the manifest has no start-up provider). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun generatedComponent(): Any = component
}

/**
 * Until the app's DI (app/di, AppComponent) compiles, the application component: the app-wide objects that the
 * activities' components take from it, one per application (as AppComponent's authManagerProvider gives the sign-in
 * manager to MainActivity and CancelActivity).
 */
class ApplicationComponent(val context: Context) : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val authManager = AuthManager(context)

    /** The app's version code (AppComponent's intProvider). */
    val versionCode = 1194

    /** The analytics logger with the app's version code and name, as AppComponent provides them. */
    val analytics = AnalyticsLogger(versionCode, "5.2.1")

    /** The chat client (the chat service's replacement, in memory), one for the app. */
    val chatClient by lazy { B0_2() }

    /** The feature flags kept on the device, one store for the app (the rooms feature flags read them). */
    val localFlags = LocalFlagsStore()

    /** The remote flag service's flags, from the backend, one for the app (the rooms feature flags read them). */
    val remoteFlags by lazy { RemoteFlagsSource(api) }

    /** The backend's client (each call with the signed-in user's access token) and its session API, one for the app. */
    val retrofit by lazy { backend(AuthRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE))) }
    val api: SessionApi by lazy { retrofit.create(SessionApi::class.java) }

    /** The backend's chat API (its paths from the host root), one for the app. */
    val chatApi: ChatApi by lazy { retrofit.create(ChatApi::class.java) }

    /** The messages' repository of the app, whose source holds the message thread's error message. */
    val messagesRepository = app.shared.MessagesRepository.Source()

    /** Connects the signed-in user to [chatClient] with the chat token that [chatApi] gives them, one for the app. */
    val chatConnection by lazy { ChatConnectionEnsurer({ chatClient }, chatApi, SessionRepository(api)) }

    /**
     * Saves the remote flags into [localFlags] (AppComponent's flagsSyncProvider, which its rooms start holds beside the
     * version code); the main activity runs it at the start.
     */
    val flagsSync by lazy { FeatureFlagsSync(localFlags, remoteFlags) }

    /** No @DisableFragmentGetContextFix flag is bound: the Hilt fragment bases take the fix as disabled (their getContext() stays usable after detach). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
