package com.branelor.submit.assignment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.branelor.attachments.ui.models.AttachmentUI

/** The files handed back to the submit assignment page by a page that picks them: a gives their live data. */
class U {
    fun a(): Results = Results

    /** The files picked; a observes them for as long as the owner lives. */
    object Results : MutableLiveData<List<AttachmentUI>>() {
        fun a(owner: LifecycleOwner, observer: Observer<in List<AttachmentUI>>) = observe(owner, observer)
    }
}
