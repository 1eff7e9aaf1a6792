// Stand-in for androidx.lifecycle's MutableLiveData under a minified name: k is setValue, d getValue and e observe.
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class M_2 : MutableLiveData<Any?> {
    constructor() : super()
    constructor(value: Any?) : super(value)

    fun k(value: Any?) = setValue(value)

    fun d(): Any? = value

    fun e(owner: LifecycleOwner, observer: Observer<Any?>) = observe(owner, observer)
}
