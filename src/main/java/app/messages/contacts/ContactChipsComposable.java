/*
 * Captures every argument of a contact-chips call so that call can be repeated later with the same
 * values. invoke casts its first argument to Composer and ignores the second. It then forwards the
 * fourteen stored values, that composer and a flags value from e0.w_2.G(262145) to
 * android.support.v4.media.session.a_2.a, and returns Unit.
 */
package app.messages.contacts;

import java.util.List;
import java.util.Locale;

import androidx.compose.runtime.Composer;
import app.chips.ContactChipsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactChipsComposable implements Function2 {
    public final List contacts;
    public final ContactChipsState chipsState;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function1 onClear;
    public final Function1 onDismiss;
    public final Function1 onExpand;
    public final Function1 onRemove;
    public final Function1 onSelect;
    public final Locale locale;
    public final r0.p_2 modifier;
    public final List selectedContacts;
    public final String searchQuery;
    public final boolean isCompact;

    /**
     * Parameters arrive in the order a_2.a expects, with isCompact first and enabled last, not in
     * field order; each value is stored as given, so a null callback would be forwarded as null.
     */
    public ContactChipsComposable(boolean z, String str, Locale loc, List list, List list2, ContactChipsState contactChipsState, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, r0.p_2 modifier, boolean z2, int i) {
        this.isCompact = z;
        this.searchQuery = str;
        this.locale = loc;
        this.contacts = list;
        this.selectedContacts = list2;
        this.chipsState = contactChipsState;
        this.onSelect = function1;
        this.onRemove = function12;
        this.onClear = function13;
        this.onExpand = function14;
        this.onDismiss = function15;
        this.onAction = function0;
        this.modifier = modifier;
        this.enabled = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Calls the contact chips composable again with the captured arguments.
        int changedFlags = e0.w_2.G(262145);
        // Arguments are positional and five of them share the Function1 type, so reordering them
        // here or in the constructor without the other would silently swap callbacks.
        android.support.v4.media.session.a_2.a(this.isCompact, this.searchQuery, this.locale, this.contacts, this.selectedContacts, this.chipsState, this.onSelect, this.onRemove, this.onClear, this.onExpand, this.onDismiss, this.onAction, this.modifier, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
