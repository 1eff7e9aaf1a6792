// Stand-in for androidx.lifecycle's LifecycleOwner under a made-up name (the owner DestroyObserver.onDestroy is given):
// the real owner, handed on.
package app.viewmodel

import androidx.lifecycle.LifecycleOwner

class ComponentOwner(@JvmField val owner: LifecycleOwner) : LifecycleOwner by owner
