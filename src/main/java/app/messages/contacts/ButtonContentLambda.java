/*
 * Captures the arguments of a composable call and replays them. invoke casts its first argument to
 * a Composer and passes the seven stored values, that composer and two flag integers to c_2.e,
 * then returns Unit.
 */
package app.messages.contacts;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final boolean checked;

    public final SearchContactsState state;

    public final Function1 onChange;

    public final Function1 onSelect;

    public final Function0 onClick;

    public final r0.p_2 modifier;

    public final boolean enabled;

    public final int changed;

    public final int defaultChanged;

    public ButtonContentLambda(boolean checked, SearchContactsState state, Function1 onChange, Function1 onSelect, Function0 onClick, r0.p_2 modifier, boolean enabled, int changed, int defaultChanged) {
        this.checked = checked;
        this.state = state;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // The stored changed value is ORed with 1 before G sees it, so bit 0 is always set in what
        // G receives; for example, 6 becomes 7. defaultChanged is passed on unchanged.
        int updatedChanged = e0.w_2.G(this.changed | 1);
        boolean enabled = this.enabled;
        int defaultChanged = this.defaultChanged;
        com.bumptech.glide.c_2.e(this.checked, this.state, this.onChange, this.onSelect, this.onClick, this.modifier, enabled, composer, updatedChanged, defaultChanged);
        return Unit.INSTANCE;
    }
}
