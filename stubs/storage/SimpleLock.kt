// Stand-in under a made-up name for a lock's two members (java.util.concurrent.locks.Lock's lock and unlock).
package storage

interface SimpleLock {
    fun lock()

    fun unlock()
}
