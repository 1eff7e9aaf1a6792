/*
 * Draws one of five fixed pieces of contact-search content, and the kind chosen at construction
 * picks which one. Shared instances header through empty cover kinds 0 to 4, and any kind above 3
 * falls to the default branch. Each branch first checks the change flags and may skip drawing;
 * otherwise it draws an icon or text from string and drawable resources with the given composer.
 */
package app.messages.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.common.AppColors;
import app.ui.text.TextStylePresets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {

    public static final ComposableSlot header = new ComposableSlot(0);

    public static final ComposableSlot body = new ComposableSlot(1);

    public static final ComposableSlot footer = new ComposableSlot(2);

    public static final ComposableSlot actions = new ComposableSlot(3);

    public static final ComposableSlot empty = new ComposableSlot(4);

    /**
     * Chooses the branch in invoke; 0 to 3 have their own branch, and every other value uses the
     * default one.
     */
    public final int kind;

    public ComposableSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Composer composeScope = (Composer) obj0;
        int changed = ((Number) obj1).intValue();
        switch(this.kind) {
            case 0:
            
                // Skipping is considered only when the low two bits of changed equal 2. For
                // changed 6 (binary 110) the bits give 2, so a skipping composer jumps to the
                // group end; changed 7 gives 3 and always draws. The cast to ComposerImpl is
                // reached only in the first case.
                if((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composeScope;
                    if(composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                a0.u1_2.a(gi.V.B(R.drawable.icon_clarity_search_line, composeScope, 0), null, null, 0L, composeScope, 48, 12);
                return Unit.INSTANCE;
            case 1:
            
                if((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composeScope;
                    if(composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Hint text drawn in AppColors.hintText with the TextStylePresets.hint style.
                a0.V3_2.b(hl.u0_2.N(composeScope, R.string.contacts_search_hint), null, AppColors.hintText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStylePresets.hint, composeScope, 384, 0x180000, 65530);
                return Unit.INSTANCE;
            case 2:
            
                if((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composeScope;
                    if(composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                a0.u1_2.a(gi.V.B(R.drawable.icon_line_checkbox_single_icon, composeScope, 0), hl.u0_2.N(composeScope, R.string.contacts_send_grouped), null, 0L, composeScope, 0, 12);
                return Unit.INSTANCE;
            case 3:
            
                if((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composeScope;
                    if(composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Close icon tinted with AppColors.iconTint and labelled by the clear-search
                // string.
                a0.u1_2.a(gi.V.B(R.drawable.icon_settings_close, composeScope, 0), hl.u0_2.N(composeScope, R.string.contacts_clear_search), null, AppColors.iconTint, composeScope, 3072, 4);
                return Unit.INSTANCE;
            default:
            
                if((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composeScope;
                    if(composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reached for kind 4 and any other value outside 0 to 3; shows the empty-contacts
                // text.
                a0.u1_2.b(pj.a_2.e0(), hl.u0_2.N(composeScope, R.string.contacts_empty_text), androidx.compose.foundation.layout.c_2.m(r0.p_2.b, a0.v1_2.b), 0L, composeScope, 0, 8);
                return Unit.INSTANCE;
        }
    }
}
