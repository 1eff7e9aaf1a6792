/*
 * Returns a value picked by the integer type code. Most codes read a lazily created ViewState,
 * giving either its current value or, for a loaded state, its content. Codes 2 and 7 to 10 instead
 * build US-locale message strings about an event or a mapper result. The constructor data must
 * match the code: a Lazy of ViewState for the state codes, and a non-null object for codes 2 and
 * 7. Nothing is computed until invoke, so the Lazy is first forced when the supplier is called.
 */
package app.threadinfo

import app.viewmodel.ViewState
import app.viewmodel.ViewStateLoaded
import viewmodel.Absent
import java.util.Locale

class RumMessageSupplier(private val type: Int, data: Any?): Function0<Any?>{
    /**
     * Set only in the init block, so it keeps the constructor value for the supplier's whole
     * lifetime.
     */
    private val data: Any?

    override operator fun invoke(): Any? {
        // For example, type 4 with a Lazy holding a ViewStateLoaded returns its content(), and
        // type 4 with any other state returns Absent.
        return when (type) {
            // Returns current() whatever the state's subtype is.
            0 ->{
                (data as Lazy<ViewState>).value.current()
            }
            // Only a ViewStateLoaded yields content; every other state yields Absent instead of
            // failing.
            1 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            // Uses the canonical class name, which is null for local or anonymous classes, so the
            // message then reads null.
            2 -> String.format(
                Locale.US,
                "RUM feature receive an event of unsupported type=%s.",
                data!!.javaClass.canonicalName
            )
            3 ->{
                (data as Lazy<ViewState>).value.current()
            }
            4 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            5 ->{
                (data as Lazy<ViewState>).value.current()
            }
            6 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            // Uses the simple class name, so the package is left out of the message.
            7 -> String.format(
                Locale.US,
                "RumEventMapper: there was no EventMapper assigned for RUM event " +
                        "type: %s",
                data!!.javaClass.simpleName
            )
            // The data is formatted with %s, so its toString fills the message and a null data
            // prints as null.
            8 -> String.format(
                Locale.US,
                "RumEventMapper: the returned mapped ViewEvent was null. " +
                        "The original event object will be used instead: %s",
                data
            )
            // Like code 8, a null data is allowed here because only %s formatting touches it.
            9 -> String.format(
                Locale.US,
                "RumEventMapper: the returned mapped object was null. " +
                        "This event will be dropped: %s", data
            )
            10 -> String.format(
                Locale.US,
                "RumEventMapper: the returned mapped object was not the same instance " +
                        "as the original object. This event will be dropped: %s",
                data
            )
            // From 11 through 27, odd codes return the current state; from 12 through 28, even
            // codes return loaded content or Absent. Any code not listed, negatives included,
            // falls back to the current state.
            11 ->{
                (data as Lazy<ViewState>).value.current()
            }
            12 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            13 ->{
                (data as Lazy<ViewState>).value.current()
            }
            14 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            15 ->{
                (data as Lazy<ViewState>).value.current()
            }
            16 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            17 ->{
                (data as Lazy<ViewState>).value.current()
            }
            18 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            19 ->{
                (data as Lazy<ViewState>).value.current()
            }
            20 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            21 ->{
                (data as Lazy<ViewState>).value.current()
            }
            22 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            23 ->{
                (data as Lazy<ViewState>).value.current()
            }
            24 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            25 ->{
                (data as Lazy<ViewState>).value.current()
            }
            26 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            27 ->{
                (data as Lazy<ViewState>).value.current()
            }
            28 ->{
                val state = (data as Lazy<ViewState>).value
                if(state is ViewStateLoaded){
                    state.content()
                }else Absent
            }
            else ->{
                (data as Lazy<ViewState>).value.current()
            }
        }

    }
    /**
     * The data is cast only inside invoke, so a mismatched argument fails on the first call, not
     * at construction.
     */
    init {
        this.data = data
    }
}
