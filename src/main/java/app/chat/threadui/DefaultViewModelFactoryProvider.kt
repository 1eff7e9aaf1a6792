/*
 * Returns one of several unrelated results chosen by param, treating owner and lazyViewModel as
 * untyped arguments whose real types depend on that param. Most branches produce a
 * ViewModelProvider.Factory: they force the Lazy and use its value's default factory if it has
 * one, otherwise the owner fragment's default factory. The remaining branches either format a log
 * message string or make a side-effect call and return Unit. The caller must pass a param matching
 * the argument types, or a cast throws ClassCastException, and must cast the Any result itself.
 */
package app.chat.threadui

import Au.l_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.forms.ui.RoomsPendingFormsFragment
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment
import com.branelor.global.messages.ui.usermetadata.SharedRoomsFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.organization.ui.ChangeOrganizationFavoritesFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.PreviewGoogleClassroomFragment
import com.branelor.submit.assignment.SubmissionHistoryFragment
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import rh.b_2
import th.D_2
import th.c0_2
import th.f0_2
import th.g0_2
import v0.c_2
import v0.d_2
import java.net.URL
import java.util.Locale
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(
    val param: Int,
    val owner: Any,
    val lazyViewModel: Any
) : Function0<Any> {

    /**
     * Non-local returns inside the let blocks leave invoke directly with the Lazy's factory,
     * skipping the fragment fallback that ends each branch.
     */
    override fun invoke(): Any {
        return when (param) {
            // Reading .value forces the Lazy. A null value, a value that is not a
            // ViewModelStoreOwner, or an owner without a default factory all fall through to the
            // owner fragment's factory.
            0 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as MessagesThreadDetailsFragment).defaultViewModelProviderFactory
            }
            2 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as ThreadInfoFragment).defaultViewModelProviderFactory
            }
            3 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as ChangeOrganizationFavoritesFragment).defaultViewModelProviderFactory
            }
            // Builds a message naming owner as the requested instance name and appends the call
            // site taken from the throwable's stack trace.
            4 -> {
                val locale = Locale.US
                // The throwable is used only for its stack trace.
                val throwable = this.lazyViewModel as Throwable
                // stackTraceToString starts with the throwable's own toString line, and drop(1)
                // removes it. For example "java.lang.Throwable\n\tat a.B.c(B.kt:4)" becomes "\tat
                // a.B.c(B.kt:4)", so only the frames remain.
                String.format(
                    locale,
                    "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                    owner as String,
                    throwable.stackTraceToString().lines().drop(1).joinToString(separator = "\n")
                )
            }
            6 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as com.branelor.chat.ui.threadinfo.ThreadInfoFragment).defaultViewModelProviderFactory
            }
            7 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as RoomsCompleteFormsFragment).defaultViewModelProviderFactory
            }
            8 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as RoomsFormsFragment).defaultViewModelProviderFactory
            }
            9 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as RoomsPendingFormsFragment).defaultViewModelProviderFactory
            }
            10 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as SharedRoomsFragment).defaultViewModelProviderFactory
            }
            // Side-effect branch: it returns Unit after registering a new object and copying
            // entries, rather than producing a value.
            11 -> {
                val rumScope = this.owner as f0_2
                // The new context is derived from rumScope.c() through b_2.a with g0_2.NONE and
                // the fixed mask 32135; those arguments are passed as they stand.
                val newRumContext =
                    b_2.a(rumScope.c(), null, false, null, null, null, null, null, null, g0_2.NONE, null, null, 0L, 0L, 32135)
                val nativeRumMonitor = c0_2(rumScope, newRumContext, 0)
                // The wrapper is registered under the key "rum" on rumScope.b, and only after it
                // has been built from the new context.
                rumScope.b.a("rum", nativeRumMonitor)
                // putAll overwrites any existing key in rumScope.r with the value from
                // lazyViewModel's d map.
                rumScope.r.putAll((this.lazyViewModel as D_2).d)
                return Unit
            }
            // Passes lazyViewModel, cast to d_2, to the owner's R function and returns Unit.
            12 -> {
                (this.owner as c_2).R.invoke(this.lazyViewModel as d_2)
                return Unit
            }
            13 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as HomeFragment).defaultViewModelProviderFactory
            }
            14 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as RoomsFormsDetailsFragment).defaultViewModelProviderFactory
            }
            // Only formats the message; lazyViewModel must be the session identifier string.
            15 -> {
                "Failed to track null error, session ${this.lazyViewModel as String} has ended"
            }
            16 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as SelectionBottomSheetDialog).defaultViewModelProviderFactory
            }
            // Builds a warning that a full URL was given where a host was expected, and suggests
            // the URL's host as the replacement.
            17 -> {
                String.format(
                    Locale.US,
                    "You are using a url \"%s\" instead of a host to setup %s tracking. You should use instead a valid host name: \"%s\"",
                    owner as String,
                    "Network Requests",
                    (this.lazyViewModel as URL).getHost()
                )
            }
            // Hands lazyViewModel unchanged to the owner's e method and returns Unit.
            18 -> {
                (this.owner as l_2).e(this.lazyViewModel)
                return Unit
            }
            19 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as ClassworkListFragment).defaultViewModelProviderFactory
            }
            20 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as DiningFragment).defaultViewModelProviderFactory
            }
            21 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as PreviewGoogleClassroomFragment).defaultViewModelProviderFactory
            }
            22 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as SubmissionHistoryFragment).defaultViewModelProviderFactory
            }
            23 -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as SubmitAssignmentFragment).defaultViewModelProviderFactory
            }
            else -> {
                ((this.lazyViewModel as Lazy<*>).value as ViewModelStoreOwner?)?.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory?.let { return it }
                    }
                }
                (this.owner as ViewAssignmentFragment).defaultViewModelProviderFactory
            }
        }
    }
}
