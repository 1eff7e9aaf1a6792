// Stand-ins for a monitoring SDK's vitals sampling that app.subscriptions.TaskRunnable (its case 3) calls, under the
// made-up names it gives them: a reader of one sample and the observer it is handed to.
package app.vitals

/** Reads one sample of a vital (e.g. memory or CPU), or null when none can be read. */
fun interface EventReader {
    fun read(): Double?
}

/** Receives each sample read. */
fun interface EventObserver {
    fun onValue(value: Double)
}
