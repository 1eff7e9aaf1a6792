package com.branelor.app.main.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bridge.TaggedDelegate
import com.branelor.app.ApplicationComponent
import app.components.GeneratedComponentHolder

/**
 * Until the app's DI (app/di, with app.hilt.ActivityComponentManager) compiles, the component manager of the
 * activities that hold their own ([com.branelor.global.messages.ui.media.MediaPlayerActivity]): the activity
 * component is the interim [ActivityComponent] on the application's, and the retained saved-state holder is kept in a
 * view model of the activity's store.
 */
class ActivityComponentManager(private val activity: AppCompatActivity) {
    private val component by lazy {
        ActivityComponent((activity.application as GeneratedComponentHolder).generatedComponent() as ApplicationComponent)
    }

    fun generatedComponent(): Any = component

    fun getViewModelComponent(): TaggedDelegate =
        ViewModelProvider(activity.viewModelStore, ViewModelProvider.NewInstanceFactory())[RetainedHolder::class.java].holder

    /** The retained component's saved-state holder (tag 5), kept as long as the activity's view-model store. */
    class RetainedHolder : ViewModel() {
        val holder = TaggedDelegate(5, false)
    }
}
