/*
 * Holds the arguments of one pending call and replays it. A constructor fixes caseId, up to four
 * Object slots and two ints. Later, invoke(p1, p2) switches on caseId to call one of thirteen
 * static methods, casting each slot to the type that method expects and p1 to e0.k_2. The three
 * typed constructors fix caseId to 3, 8 or 11 and place their parameters so that the matching case
 * reads them back in constructor order; the general constructor leaves caseId and slot layout to
 * the caller. Every branch returns Is.z_2.a, and since all fields are final, one instance repeats
 * the same call each time it is invoked.
 */
package app.callbacks;

import chat.ui.compose.ChatComposeKt;
import app.commands.CommandComposables;
import app.config.DateFormatConfig;
import app.dates.DateHeader;
import app.flow.ChatDestinationState;
import app.formatting.DateFormatter;
import app.images.ImageComposables;
import app.input.InputFieldState;
import app.items.ItemListConfig;
import app.media.ImageSource;
import app.messages.MessageComposables;
import app.preferences.AppUiHelpers;
import app.preferences.ChannelNotificationScreenState;
import app.preferences.GroupsNotificationScreenState;
import app.preferences.MessageNotificationScreenState;
import app.settings.StatusRows;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.Date;
import java.util.List;

/**
 * Restart callback for composables: {@code caseId} selects the composable that is
 * invoked again with the stored arguments, the composer and the updated change flags.
 */
public final class ComposeDispatchA implements Zs.p_2 {

    /**
     * Values 0 to 11 each pick their own case in invoke; any other value, negative ones included,
     * falls to the default branch that calls StatusRows.renderRow.
     */
    public final int caseId;

    /**
     * The slots carry no type of their own: the case chosen by caseId casts them, so a slot
     * holding the wrong type fails with ClassCastException when invoke runs, not when the object
     * is built. Case 1, for example, expects a Date in firstArg.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * In every case but 5 and 6 this value is ORed with 1 before it goes to e0.w_2.G, so a stored
     * 4 reaches G as 5 and a stored 5 stays 5.
     */
    public final int changed;
    /**
     * Appended unchanged as the last argument in every case except 5 and 6, where it is the value
     * ORed with 1 instead.
     */
    public final int changed1;

    /**
     * Fixes caseId to 3 and stores onToggle in thirdArg and onClick in secondArg; case 3 reads
     * thirdArg before secondArg, so ConsumeInfoClickEvent.render receives (screenState, onToggle,
     * onClick, modifier), and swapping the two assignments would swap the callbacks.
     */
    public ComposeDispatchA(GroupsNotificationScreenState screenState, Zs.l_2 onToggle,
                            Zs.a_2 onClick, r0.p_2 modifier, int changed, int changed1) {
        this.caseId = 3;
        this.firstArg = screenState;
        this.thirdArg = onToggle;
        this.secondArg = onClick;
        this.fourthArg = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Nothing is checked here: the caller must choose a caseId and place values whose types and
     * positions match what that case casts and reads, e.g. for case 1 a Date, an r0.s_2, a
     * DateFormatter and a DateFormatConfig in slot order.
     */
    public ComposeDispatchA(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg,
                            int changed, int changed1, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes caseId to 8 with subtitle in fourthArg and onClick in thirdArg; case 8 reads fourthArg
     * before thirdArg, so AppUiHelpers.SearchResultsContent gets (modifier, title, subtitle,
     * onClick) in this constructor's order.
     */
    public ComposeDispatchA(r0.s_2 modifier, String title, String subtitle, Zs.l_2 onClick,
                            int changed, int changed1) {
        this.caseId = 8;
        this.firstArg = modifier;
        this.secondArg = title;
        this.fourthArg = subtitle;
        this.thirdArg = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes caseId to 11 and keeps the modifier in secondArg; case 11 reads that slot last, so the
     * target receives (state, onSelect, onDismiss, modifier).
     */
    public ComposeDispatchA(ChatDestinationState state, Zs.l_2 onSelect, Zs.l_2 onDismiss,
                            r0.s_2 modifier, int changed, int changed1) {
        this.caseId = 11;
        this.firstArg = state;
        this.thirdArg = onSelect;
        this.fourthArg = onDismiss;
        this.secondArg = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * p1 is cast to e0.k_2 inside each case and passed right after the stored arguments; a p1 of
     * another type throws ClassCastException in whichever case runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseId) {
            // Case 0 shows the common layout, also used by cases 1, 2, 4, 7, 9, 10 and the
            // default: the four slots in slot order, the composer, changed | 1 through e0.w_2.G,
            // then changed1. With changed = 2 and changed1 = 0 the call ends with G(3), 0.
            case 0:
                com.bumptech.glide.d_2.b(
                    (Message) firstArg,
                    (User) secondArg,
                    (Zs.l_2) thirdArg,
                    (Zs.l_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            case 1:
                DateHeader.render(
                    (Date) firstArg,
                    (r0.s_2) secondArg,
                    (DateFormatter) thirdArg,
                    (DateFormatConfig) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            case 2:
                CommandComposables.NotificationSettingsContent(
                    (ChannelNotificationScreenState) firstArg,
                    (Zs.a_2) secondArg,
                    (Zs.l_2) thirdArg,
                    (r0.p_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Reads thirdArg before secondArg to undo the slot order chosen by the caseId-3
            // constructor.
            case 3:
                ConsumeInfoClickEvent.render(
                    (GroupsNotificationScreenState) firstArg,
                    (Zs.l_2) thirdArg,
                    (Zs.a_2) secondArg,
                    (r0.p_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            case 4:
                ChatComposeKt.MessageUiContent(
                    (MessageNotificationScreenState) firstArg,
                    (Zs.a_2) secondArg,
                    (Zs.l_2) thirdArg,
                    (r0.p_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Unlike the common layout, changed sits between the stored arguments and the
            // composer, and the last argument is changed1 | 1 through G: changed1 = 6 gives G(7),
            // with no further int after it.
            case 5:
                // here changed1 holds the change flags and changed is a plain argument
                MessageComposables.renderMessageRow(
                    (Message) firstArg,
                    (User) secondArg,
                    (r0.s_2) thirdArg,
                    (Message) fourthArg,
                    changed,
                    (e0.k_2) p1,
                    e0.w_2.G(changed1 | 1));
                return Is.z_2.a;

            // Same argument layout as case 5; firstArg must be a List and secondArg an
            // ItemListConfig.
            case 6:
                // here changed1 holds the change flags and changed is a plain argument
                ScreenContent.renderList(
                    (List) firstArg,
                    (ItemListConfig) secondArg,
                    (r0.s_2) thirdArg,
                    (A.E_2) fourthArg,
                    changed,
                    (e0.k_2) p1,
                    e0.w_2.G(changed1 | 1));
                return Is.z_2.a;

            case 7:
                com.google.crypto.tink.shaded.protobuf.n0_2.j(
                    (InputFieldState) firstArg,
                    (String) secondArg,
                    (Zs.l_2) thirdArg,
                    (r0.s_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Reads fourthArg before thirdArg, matching the caseId-8 constructor, which put
            // subtitle in fourthArg.
            case 8:
                AppUiHelpers.SearchResultsContent(
                    (r0.s_2) firstArg,
                    (String) secondArg,
                    (String) fourthArg,
                    (Zs.l_2) thirdArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Cases 9 and 10 call two ImageComposables methods that differ in their first
            // argument: an ImageSource here, a String in case 10.
            case 9:
                ImageComposables.renderImage(
                    (ImageSource) firstArg,
                    (r0.s_2) secondArg,
                    (N0.k_2) thirdArg,
                    (m0.b_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            case 10:
                ImageComposables.renderImageUrl(
                    (String) firstArg,
                    (r0.s_2) secondArg,
                    (N0.k_2) thirdArg,
                    (m0.b_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Passes secondArg last because the caseId-11 constructor stored the modifier there.
            case 11:
                kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.p(
                    (ChatDestinationState) firstArg,
                    (Zs.l_2) thirdArg,
                    (Zs.l_2) fourthArg,
                    (r0.s_2) secondArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;

            // Reached by every caseId below 0 or above 11; it renders a status row only if the
            // slots hold three Strings and an r0.s_2, and otherwise throws ClassCastException.
            default:
                StatusRows.renderRow(
                    (String) firstArg,
                    (String) secondArg,
                    (String) thirdArg,
                    (r0.s_2) fourthArg,
                    (e0.k_2) p1,
                    e0.w_2.G(changed | 1),
                    changed1);
                return Is.z_2.a;
        }
    }
}
