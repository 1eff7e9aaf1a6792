// Stand-in for androidx.lifecycle's MutableLiveData under its minified name (made with no value; the translations
// view model's events, app/chat/thread/MessageTranslationsViewModel).
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class S_2 : MutableLiveData<Any?>()
