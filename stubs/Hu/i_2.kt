// Stand-in for kotlinx.coroutines' Semaphore implementation under its minified name: d() is release() (what the
// decompiled cancellation handler of an acquire calls). It is a real Semaphore.
package Hu

import kotlinx.coroutines.sync.Semaphore

class i_2(permits: Int) : Semaphore by Semaphore(permits) {
    /** release() */
    fun d() = release()
}
