/*
 * Packs many unrelated zero-argument callbacks into one Function0. typeIndex is fixed at
 * construction and picks a branch, and fragmentProvider is cast to whatever that branch needs. A
 * branch may return the provider itself, call another provider and cast its result to y2.r0_2,
 * format a message with Locale.US, or fill a lazily created cache. Several branches wrap another
 * FragmentProviderLambda, so instances can be chained, and the inner one runs first on each call.
 * A provider whose type does not match its index throws ClassCastException.
 */
package app.threadinfo

import androidx.compose.ui.window.PopupLayout
import app.lambdas.ViewStateLambda
import app.provider.ViewStateProvider
import app.supplier.ViewStateSupplier
import app.sync.SyncViewStateProvider
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import com.branelor.forms.ui.RoomsPendingFormsFragment
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment
import com.branelor.global.messages.ui.usermetadata.SharedRoomsFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import compose.runtime.SwitchLambda
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class FragmentProviderLambda(
    private val fragmentProvider: Any,
    private val typeIndex: Int,
) : Function0<Any> {

    /**
     * Indexes above 28 and negative indexes fall to the else branch, which treats the provider as
     * another FragmentProviderLambda.
     */
    override fun invoke() = when (typeIndex) {
        0 -> (fragmentProvider as SwitchLambda).invoke() as y2.r0_2
        1 -> fragmentProvider as ThreadInfoFragment
        2 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        // Locale.US keeps the text the same on any device locale. A map with no "type" key formats
        // that value as null.
        3 -> String.format(
            Locale.US,
            "RUM feature received an event with unknown value of \"type\" property=%s.",
            (fragmentProvider as Map<*, *>)["type"]
        )
        4 -> (fragmentProvider as SyncViewStateProvider).invoke() as y2.r0_2
        5 -> fragmentProvider as ThreadSettingsFragment
        6 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        7 -> fragmentProvider as com.branelor.chat.ui.threadinfo.ThreadInfoFragment
        8 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        9 -> fragmentProvider as RoomsCompleteFormsFragment
        10 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        11 -> (fragmentProvider as ViewStateSupplier).invoke() as y2.r0_2
        12 -> fragmentProvider as RoomsPendingFormsFragment
        13 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        14 -> fragmentProvider as SharedRoomsFragment
        15 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        16 -> String.format(
            Locale.US,
            "The computed duration for your resource: %s was 0 or negative. In order to keep the resource event we forced it to 1ns.",
            (fragmentProvider as th.L_2).b
        )
        17 -> String.format(
            Locale.US,
            "RUM Action (%s on %s) was dropped, because another action is still active for the same view",
            (fragmentProvider as th.x_2).c,
            fragmentProvider.d
        )
        // host.Q is created once and stored back, so later calls on the same host return the same
        // cache object.
        18 -> {
            val host = fragmentProvider as v0.c_2
            var cache = host.Q
            if (cache == null) {
                cache = v0.i_2()
                host.Q = cache
            }
            // c() is called before b is assigned, and this block runs only while b is null. On a
            // fresh cache both steps happen on the first call and are skipped afterwards.
            if (cache.b == null) {
                val context = P0.o_2.h(host).graphicsContext
                cache.c()
                cache.b = context
            }
            cache
        }
        19 -> (fragmentProvider as ViewStateLambda).invoke() as y2.r0_2
        20 -> {
            (fragmentProvider as w0.w_2).O0()
            Unit
        }
        21 -> {
            val layout = fragmentProvider as androidx.compose.ui.window.PopupLayout
            val coords = androidx.compose.ui.window.PopupLayout.i(layout)
            // Coordinates that are null or fail their i() check are treated as absent.
            val valid = if (coords == null || !coords.i()) null else coords
            // Returns true only when valid coordinates exist and popupContentSize has been set. A
            // null at either step gives false.
            valid != null && layout.popupContentSize != null
        }
        22 -> fragmentProvider as RoomsFormsDetailsFragment
        23 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        24 -> fragmentProvider as SelectionBottomSheetDialog
        25 -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
        26 -> z.g0_2.h((fragmentProvider as CoroutineScope).coroutineContext)
        27 -> (fragmentProvider as ViewStateProvider).invoke() as y2.r0_2
        28 -> fragmentProvider as DiningFragment
        else -> (fragmentProvider as FragmentProviderLambda).invoke() as y2.r0_2
    }
}
