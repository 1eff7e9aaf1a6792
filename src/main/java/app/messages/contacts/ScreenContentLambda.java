/*
 * Captures the arguments of a composable call together with a ChatViewModel2 and replays them.
 * invoke casts its first argument to a Composer and hands the ten stored values, that composer and
 * two flag integers to c_2.f, then returns Unit.
 */
package app.messages.contacts;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final boolean checked;

    public final Function2 icon;

    public final Function1 onChange;

    public final Function1 onSelect;

    public final Function0 onClick;

    public final Function1 onLongClick;

    public final r0.p_2 modifier;

    public final Function0 onDismiss;

    public final boolean enabled;

    public final ChatViewModel2 viewModel;

    /**
     * Flags as given at construction; invoke ORs in 1 before G, so 4 becomes 5 and bit 0 is always
     * set.
     */
    public final int changed;

    /**
     * Passed to c_2.f unchanged.
     */
    public final int defaultChanged;

    public ScreenContentLambda(boolean checked, Function2 icon, Function1 onChange, Function1 onSelect, Function0 onClick, Function1 onLongClick, r0.p_2 modifier, Function0 onDismiss, boolean enabled, ChatViewModel2 viewModel, int changed, int defaultChanged) {
        this.checked = checked;
        this.icon = icon;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        // Used only as an argument to c_2.f; this class calls nothing on it.
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int updatedChanged = e0.w_2.G(this.changed | 1);
        ChatViewModel2 viewModel = this.viewModel;
        int defaultChanged = this.defaultChanged;
        // The argument order must match the parameter list of c_2.f. All values are positional and
        // several share a function type, so a swap would not be caught by type.
        com.bumptech.glide.c_2.f(this.checked, this.icon, this.onChange, this.onSelect, this.onClick, this.onLongClick, this.modifier, this.onDismiss, this.enabled, viewModel, composer, updatedChanged, defaultChanged);
        return Unit.INSTANCE;
    }
}
