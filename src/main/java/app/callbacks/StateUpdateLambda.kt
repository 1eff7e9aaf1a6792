/*
 * Bundles one-argument callbacks that all share one captured mutable state holder. caseId picks
 * the branch, and most branches write the argument, a value derived from it, or a constant into
 * state.value and return Unit. Other branches read state.value as a flag, a lifecycle event or a
 * stored callback and act on the argument, and one returns a DisposableSubscription bound to the
 * state. Each cast assumes state.value already holds the type that case expects.
 */
package app.callbacks

import android.opengl.GLSurfaceView
import android.view.View
import androidx.media3.ui.PlayerView
import disposables.DisposableSubscription
import imagesource.ImageCameraClicked
import imagesource.ImageGalleryClicked
import imagesource.ImageSourceEvent
import imagesource.ImageSourcePicked
import messagesinfo.InfoClickEvent
import picker.PickerRequest
import kotlin.jvm.functions.Function1

/**
 * Merged single-argument callbacks that write into or read from the captured [state].
 */
@Suppress("UNCHECKED_CAST")
class StateUpdateLambda(
    private val caseId: Int,
    private val state: e0.c0_2<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> { val v = p1 as s1.l_2
                // Keeps only the upper 32 bits of the packed long, as an integer converted to
                // float: a = 0x0000000A00000014 gives 10.0f.
                state.value = s1.f_2((v.a shr 32).toInt().toFloat()); return Unit }
            1 -> { val l = p1 as N0.u_2
                // Splits the packed long into its high and low 32-bit halves before passing both
                // on: 0x0000000300000005 gives 3 and 5.
                state.value = x0.f_2(ke.r_2.i((l.s() shr 32).toInt(), (l.s() and 0xffffffffL).toInt())); return Unit }
            2 -> { state.value = p1 as Boolean; return Unit }
            3 -> { p1 as compose.runtime.J_2
                // The argument is only type-checked; the subscription wraps the state with a fixed
                // 0.
                return DisposableSubscription(state, 0) }
            4 -> { state.value = p1 as g1.w_2; return Unit }
            5 -> { state.value = p1 as g1.w_2; return Unit }
            6 -> { p1 as Boolean
                // Flips the stored Boolean; the argument's value plays no part.
                state.value = !(state.value as Boolean); return Unit }
            7 -> { val l = p1 as N0.u_2
                // The argument is ignored, and the state is set from a fixed 0L.
                state.value = x0.c_2(app.pinned.J(0L)); return Unit }
            8 -> { state.value = p1 as String; return Unit }
            9 -> { state.value = p1 as String; return Unit }
            10 -> { state.value = p1 as g1.w_2; return Unit }
            11 -> { val view = p1 as PlayerView
                // On pause, the view's surface is paused if it is a GLSurfaceView, and Y() and
                // V(1, false) are called on the player when one is set; on resume only the surface
                // resumes; any other lifecycle value does nothing.
                when (state.value as y2.w_2) {
                    y2.w_2.ON_PAUSE -> { val surface: View? = view.D
                        if (surface is GLSurfaceView) surface.onPause()
                        view.player?.let { val p = it as M2.D_2; p.Y(); p.V(1, false) } }
                    y2.w_2.ON_RESUME -> { val surface: View? = view.D
                        if (surface is GLSurfaceView) surface.onResume() }
                    else -> {}
                }
                return Unit }
            12 -> { val s = p1 as P0.O_2
                // Calls a() on the argument only while the stored flag is true.
                if (state.value as Boolean) s.a()
                return Unit }
            13 -> { val focus = p1 as w0.s_2
                state.value = (focus as w0.t_2).a(); return Unit }
            14 -> { val on = p1 as Boolean
                // Writes only when the value differs, so repeating the same flag leaves the state
                // untouched.
                if (on != (state.value as Boolean)) state.value = on
                return Unit }
            15 -> { val focus = p1 as w0.s_2
                state.value = (focus as w0.t_2).a(); return Unit }
            16 -> { p1 as String
                (state.value as (Any?) -> Any?).invoke(InfoClickEvent); return Unit }
            17 -> { val s = p1 as String
                // Input longer than 1000 characters is dropped and the previous text kept; case 28
                // applies the same rule at 100, so a 101-character string is ignored there.
                if (s.length <= 1000) state.value = s
                return Unit }
            18 -> { state.value = !(p1 as Boolean); return Unit }
            19 -> { state.value = s1.l_2((p1 as s1.l_2).a); return Unit }
            20 -> { state.value = s1.l_2((p1 as s1.l_2).a); return Unit }
            21 -> { state.value = p1 as g1.w_2; return Unit }
            22 -> { state.value = p1 as Boolean; return Unit }
            23 -> { state.value = p1 as Boolean; return Unit }
            24 -> { state.value = (p1 as g1.w_2); return Unit }
            25 -> { state.value = p1 as g1.w_2; return Unit }
            26 -> { p1 as Boolean
                // Always stores true, whatever flag arrives.
                state.value = true; return Unit }
            27 -> { val l = p1 as N0.u_2
                state.value = s1.l_2(l.s()); return Unit }
            28 -> { val s = p1 as String
                if (s.length <= 100) state.value = s
                return Unit }
            else -> { val event = p1 as ImageSourceEvent
                // Maps each image source event to a PickerRequest for the stored callback: camera
                // clicks send no value with type 3, gallery clicks pass the event's value and
                // type, and picked sources pass the value with type 1; any other subtype throws.
                when (event) {
                    is ImageCameraClicked -> (state.value as (Any?) -> Any?).invoke(PickerRequest(null, 3))
                    is ImageGalleryClicked -> (state.value as (Any?) -> Any?).invoke(PickerRequest(event.value, event.type))
                    is ImageSourcePicked -> (state.value as (Any?) -> Any?).invoke(PickerRequest(event.value, 1))
                    else -> throw NoWhenBranchMatchedException()
                }; return Unit }
        }
    }
}
