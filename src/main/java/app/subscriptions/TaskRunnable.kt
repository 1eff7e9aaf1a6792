/*
 * A single Runnable class whose `mode` picks one of four jobs. The four untyped slots are cast to
 * different types in each mode. Mode 0 updates the current and pending screen on a holder's state,
 * mode 1 records a timestamped value, and mode 2 reports a screen_view event. Any other mode
 * samples vitals while in the foreground and then reschedules the same instance, so it keeps
 * repeating until the executor stops running it.
 */
package app.subscriptions

import android.os.Bundle
import app.concurrency.Scheduler
import app.mappers.ColorModifiers
import app.sdk.SdkCore
import app.state.ViewType
import app.vitals.EventObserver
import app.vitals.EventReader
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The meaning of `target`, `subject`, `detail`, `extra` and `time` depends on `mode`. A slot of
 * the wrong type for the chosen mode throws `ClassCastException` in `run`.
 */
class TaskRunnable(
    val target: Any?,
    val subject: Any?,
    val detail: Any?,
    val extra: Any?,
    val time: Long,
    val mode: Int
) : Runnable {

    /**
     * Places the executor in `target`, the core in `subject`, the reader in `detail` and the
     * observer in `extra`. `delay` becomes `time` in milliseconds, and `mode` is 3.
     */
    constructor(
        sdkCore: SdkCore,
        reader: EventReader,
        observer: EventObserver,
        executor: ScheduledExecutorService,
        delay: Long
    ) : this(executor, sdkCore, reader, observer, delay, 3)

    override fun run() {
        when (mode) {
            // Requires the worker thread, as checked by `checkOnWorker`. With no event, the screen
            // changes only if none is set or it already equals `name`. For example, current "Home"
            // and name "Cart" leave it as "Home". With an event, the screen is always replaced and
            // a new `PendingScreen` is stored.
            0 -> {
                val name = detail as String?
                val holder = target as SessionHolder
                val event = subject as String?
                if (event == null) {
                    val e = holder.state
                    e.scheduler().checkOnWorker()
                    val current = e.screenName
                    if (current == null || current == name) {
                        e.screenName = name
                        e.pendingScreen = null
                    }
                } else {
                    val pending = PendingScreen(extra as String?, event, time)
                    val e = holder.state
                    e.scheduler().checkOnWorker()
                    val current = e.screenName
                    // The comparison result is not used; the screen is replaced either way.
                    current?.equals(name)
                    e.screenName = name
                    e.pendingScreen = pending
                }
            }
            1 -> {
                val tracker = target as EventTracker
                val timestamp = time
                val source = extra
                tracker.recordValue(timestamp, source, subject as String?, detail as String?)
            }
            2 -> {
                // The keys are removed from the caller's own Bundle, so the caller sees that
                // change too. The cleaned map becomes the parameters of a "screen_view" bundle.
                val map = subject as Bundle
                map.remove("screen_name")
                map.remove("screen_class")
                val tracker = target as ScreenTracker
                val core = (tracker.host as TrackerImpl).eventParams
                TrackerImpl.attach(core)
                val params = core.buildBundle("screen_view", map, null, false)
                tracker.onScreenView(detail as PendingScreen?, extra as PendingScreen?, time, true, params)
            }
            else -> {
                // Reads a sample only while in the foreground, then schedules the next run.
                val sdkCore = subject as SdkCore
                val modifier = ColorModifiers.forProcess(sdkCore.featureContext())
                if (modifier.viewType == ViewType.FOREGROUND) {
                    val eventData = (detail as EventReader).read()
                    if (eventData != null) {
                        (extra as EventObserver).onValue(eventData)
                    }
                }
                // The next run is scheduled whether or not the app was in the foreground or a
                // sample was read. `time` is the delay in milliseconds.
                Scheduler.schedule(target as ScheduledExecutorService, "Vitals monitoring", time, TimeUnit.MILLISECONDS, sdkCore.internalLogger(), this)
            }
        }
    }
}
