/*
 * Works like ComposeDispatchA but with five Object slots and a single int. A constructor fixes
 * caseId, the slots and changed. Later, invoke(p1, p2) switches on caseId to make one of seventeen
 * calls, casting each slot to the target's parameter type and p1 to e0.k_2. Each typed constructor
 * fixes its own caseId and scatters its parameters across the slots so that the matching case
 * reads them back in constructor order. The three generic constructors take caseId from the caller
 * and differ only in which parameter lands in which slot. All branches return the kotlin.Unit held
 * in Is.z_2.a; case 4 calls a method on the object in firstArg rather than a static one.
 */
package app.callbacks;

import a0.Z2_2;
import app.actions.ActionState;
import app.attachments.AttachmentComposables;
import app.calendar.CalendarEvent;
import app.channels.ChannelComposables;
import app.sync.ChatViewState;
import app.chatviewui.ChatViewComposables;
import app.commands.CommandComposables;
import app.details.MessageFilter;
import app.details.MessageState;
import app.callbacks.ConfirmDialog;
import app.flow.ChatDestinationState;
import app.maps.MapBuilder;
import app.members.MemberCountState;
import app.overview.MessageDetailsComposables;
import app.permissions.MediaPermissionState;
import app.placeholders.PlaceholderState;
import app.shared.SharedContent;
import app.stats.StatsScreenComposables;
import app.attachments.screen.StreamsScreenState;
import app.video.VideoRenderer;
import app.viewmodels.ViewModelConfig;
import app.viewmodels.ViewModelParams;
import com.google.android.gms.internal.measurement.w1_2;

import io.getstream.chat.android.models.Attachment;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Command;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.List;

/**
 * Restart callback for composables with five stored arguments: {@code caseId} selects
 * the composable that is invoked again with them, the composer and the updated change flags.
 */
public final class ComposeDispatchB implements Zs.p_2 {

    /**
     * 0 to 15 have their own case; any other value reaches the default branch.
     */
    public final int caseId;
    /**
     * As in ComposeDispatchA, slots are typed only by the cast in the case that reads them, so a
     * wrong type fails with ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Ordinarily ORed with 1 before e0.w_2.G, e.g. 6 becomes 7; in case 7 it instead holds the
     * defaults value, passed last and unmodified.
     */
    public final int changed;

    /**
     * Fixes caseId to 6. Case 6 reads firstArg, thirdArg, fourthArg, secondArg, fifthArg, so
     * ConfirmDialog.renderActions receives onFirst through onFourth in the order given here;
     * changing one slot assignment requires the same change in case 6.
     */
    public ComposeDispatchB(ActionState actionState,
                            Zs.l_2 onFirst,
                            Zs.l_2 onSecond,
                            Zs.l_2 onThird,
                            Zs.l_2 onFourth,
                            int changed) {
        this.caseId = 6;
        this.firstArg = actionState;
        this.thirdArg = onFirst;
        this.fourthArg = onSecond;
        this.secondArg = onThird;
        this.fifthArg = onFourth;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 14; case 14 reads firstArg, secondArg, fifthArg, thirdArg, fourthArg, which
     * restores the order (onClose, content, modifier, messageState, messageFilter).
     */
    public ComposeDispatchB(Zs.a_2 onClose,
                            m0.b_2 content,
                            r0.p_2 modifier,
                            MessageState messageState,
                            MessageFilter messageFilter,
                            int changed) {
        this.caseId = 14;
        m0.b_2 sharedContent = SharedContent.content;
        this.firstArg = onClose;
        this.secondArg = content;
        this.fifthArg = modifier;
        this.thirdArg = messageState;
        this.fourthArg = messageFilter;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 5, storing onDismiss in firstArg; case 5 reads thirdArg, fourthArg,
     * firstArg, secondArg, fifthArg, so ScreenContent.renderControls gets (onFirst, onSecond,
     * onDismiss, scrollState, modifier).
     */
    public ComposeDispatchB(Zs.l_2 onFirst,
                            Zs.l_2 onSecond,
                            Zs.a_2 onDismiss,
                            Xa.r_2 scrollState,
                            r0.p_2 modifier,
                            int changed) {
        this.caseId = 5;
        this.thirdArg = onFirst;
        this.fourthArg = onSecond;
        this.firstArg = onDismiss;
        this.secondArg = scrollState;
        this.fifthArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 11; sheetState sits in secondArg and is read last by case 11, after the
     * modifier from fifthArg.
     */
    public ComposeDispatchB(ViewModelConfig config,
                            Zs.l_2 onFirst,
                            Zs.l_2 onSecond,
                            r0.p_2 modifier,
                            Z2_2 sheetState,
                            int changed) {
        this.caseId = 11;
        this.firstArg = config;
        this.thirdArg = onFirst;
        this.fourthArg = onSecond;
        this.fifthArg = modifier;
        this.secondArg = sheetState;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 7 and keeps defaults in changed, which case 7 hands on as the final argument
     * while e0.w_2.G gets the constant 1. onSelect goes to thirdArg and the modifier to fourthArg,
     * and case 7 reads fourthArg before thirdArg.
     */
    public ComposeDispatchB(Channel channel, User user, r0.s_2 modifier, Zs.l_2 onSelect,
                            Zs.a_2 onClick, int unusedChanged, int defaults) {
        this.caseId = 7;
        this.firstArg = channel;
        this.secondArg = user;
        this.fourthArg = modifier;
        this.thirdArg = onSelect;
        this.fifthArg = onClick;
        this.changed = defaults;
    }

    /**
     * Fixes caseId to 3; the two Zs.r_2 contents go to secondArg and fourthArg and the modifier to
     * fifthArg, and after firstArg case 3 reads fifthArg, thirdArg, secondArg, fourthArg to
     * rebuild (command, modifier, onSelect, leadingContent, trailingContent).
     */
    public ComposeDispatchB(Command command,
                            r0.p_2 modifier,
                            Zs.l_2 onSelect,
                            Zs.r_2 leadingContent,
                            Zs.r_2 trailingContent,
                            int changed) {
        this.caseId = 3;
        this.firstArg = command;
        this.fifthArg = modifier;
        this.thirdArg = onSelect;
        this.secondArg = leadingContent;
        this.fourthArg = trailingContent;
        this.changed = changed;
    }

    /**
     * Generic form whose fourth and fifth parameters are stored in fifthArg and fourthArg
     * respectively. Java picks the most specific applicable overload, so static argument types
     * choose among the three generic forms: Zs.l_2 values in the third and fifth positions select
     * this one. A call with Zs.l_2 in positions three, four and five fits this and the next form
     * equally and does not compile as ambiguous.
     */
    public ComposeDispatchB(Object firstArg, Object secondArg, Zs.l_2 thirdArg,
                            Object fifthArg, Zs.l_2 fourthArg, int changed, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
    }

    /**
     * Stores its third parameter in fourthArg and its fourth, typed Zs.l_2, in thirdArg; chosen
     * when the fourth argument is statically a Zs.l_2 and the call does not also fit the form
     * above.
     */
    public ComposeDispatchB(Object firstArg, Object secondArg, Object fourthArg,
                            Zs.l_2 thirdArg, Object fifthArg, int changed, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changed = changed;
    }

    /**
     * Stores each parameter in the slot of the same name; chosen when neither typed generic form
     * applies.
     */
    public ComposeDispatchB(Object firstArg, Object secondArg, Object thirdArg,
                            Object fourthArg, Object fifthArg, int changed, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 15; onThird goes to secondArg, and case 15 reads it after thirdArg and
     * fourthArg so the callbacks arrive in constructor order.
     */
    public ComposeDispatchB(ChatViewState chatViewState,
                            Zs.l_2 onFirst,
                            Zs.l_2 onSecond,
                            Zs.l_2 onThird,
                            r0.p_2 modifier,
                            int changed) {
        this.caseId = 15;
        this.firstArg = chatViewState;
        this.thirdArg = onFirst;
        this.fourthArg = onSecond;
        this.secondArg = onThird;
        this.fifthArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes caseId to 8 with the modifier in fifthArg; case 8 passes fifthArg first and then
     * firstArg to fourthArg, giving (modifier, onConfirm, onDismiss, title, text).
     */
    public ComposeDispatchB(r0.p_2 modifier,
                            Zs.a_2 onConfirm,
                            Zs.a_2 onDismiss,
                            m0.b_2 title,
                            m0.b_2 text,
                            int changed) {
        this.caseId = 8;
        this.fifthArg = modifier;
        this.firstArg = onConfirm;
        this.secondArg = onDismiss;
        this.thirdArg = title;
        this.fourthArg = text;
        this.changed = changed;
    }

    /**
     * Copies the fields into locals once and then casts per case; p1 becomes the composer argument
     * of every call.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int chg = changed;
        kotlin.Unit unit = Is.z_2.a;
        Object third = thirdArg;
        Object second = secondArg;
        Object fifth = fifthArg;
        Object fourth = fourthArg;
        Object first = firstArg;
        switch (caseId) {

            // Reads fifthArg before fourthArg, so a value meant as the target's fourth argument
            // has to be stored in fifthArg; with changed = 0 the last argument is G(1).
            case 0:
                w1_2.n(
                    (Message) first,
                    (User) second,
                    (Zs.l_2) third,
                    (r0.p_2) fifth,
                    (Zs.l_2) fourth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Slot order, with a Zs.p_2 expected in thirdArg and a Zs.a_2 in fourthArg.
            case 1:
                AttachmentComposables.AttachmentItem(
                    (Attachment) first,
                    (List) second,
                    (Zs.p_2) third,
                    (Zs.a_2) fourth,
                    (r0.s_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 2:
                H0.c_2.j(
                    (C0.c_2) first,
                    (r0.s_2) second,
                    (y0.J_2) third,
                    (String) fourth,
                    (Zs.a_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 3:
                CommandComposables.CommandSuggestionItem(
                    (Command) first,
                    (r0.p_2) fifth,
                    (Zs.l_2) third,
                    (Zs.r_2) second,
                    (Zs.r_2) fourth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Calls renderItems on the VideoRenderer in firstArg, so a null firstArg throws
            // NullPointerException here; fourthArg is passed before thirdArg.
            case 4:
                ((VideoRenderer) first).renderItems(
                    (MediaPermissionState) second,
                    (List) fourth,
                    (Zs.l_2) third,
                    (Zs.a_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 5:
                ScreenContent.renderControls(
                    (Zs.l_2) third,
                    (Zs.l_2) fourth,
                    (Zs.a_2) first,
                    (Xa.r_2) second,
                    (r0.p_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 6:
                ConfirmDialog.renderActions(
                    (ActionState) first,
                    (Zs.l_2) third,
                    (Zs.l_2) fourth,
                    (Zs.l_2) second,
                    (Zs.l_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Whatever changed holds, G is given 1 here; with defaults = 8 the call ends G(1), 8.
            case 7:
                // the change flags are not stored here; changed holds the default-argument mask
                ChannelComposables.ChannelHeader(
                    (Channel) first,
                    (User) second,
                    (r0.s_2) fourth,
                    (Zs.l_2) third,
                    (Zs.a_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(1),
                    changed);
                return unit;

            case 8:
                ConfirmDialog.renderDialog(
                    (r0.p_2) fifth,
                    (Zs.a_2) first,
                    (Zs.a_2) second,
                    (m0.b_2) third,
                    (m0.b_2) fourth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Reads fifthArg before fourthArg, like case 0.
            case 9:
                ScreenContent.renderNotice(
                    (PlaceholderState) first,
                    (Zs.a_2) second,
                    (Zs.l_2) third,
                    (Zs.a_2) fifth,
                    (Zs.l_2) fourth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 10:
                StatsScreenComposables.render(
                    (Z2_2) first,
                    (ViewModelParams) second,
                    (Zs.l_2) third,
                    (Zs.a_2) fourth,
                    (r0.p_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            case 11:
                ConfirmDialog.renderAnnouncements(
                    (ViewModelConfig) first,
                    (Zs.l_2) third,
                    (Zs.l_2) fourth,
                    (r0.p_2) fifth,
                    (Z2_2) second,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Slot order; secondArg must hold a String.
            case 12:
                MapBuilder.render(
                    (MemberCountState) first,
                    (String) second,
                    (Zs.l_2) third,
                    (Zs.l_2) fourth,
                    (r0.s_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Hands chg to the nested helper unmodified, and the helper applies | 1 itself; the
            // slots go in as first, second, fourth, third, fifth.
            case 13:
                ChatSettingsComposablesCall.renderContext(first, second, fourth, third, fifth, p1, chg);
                return unit;

            case 14:
                {
                    m0.b_2 sharedContent = SharedContent.content;
                    MessageDetailsComposables.render(
                        (Zs.a_2) first,
                        (m0.b_2) second,
                        (r0.p_2) fifth,
                        (MessageState) third,
                        (MessageFilter) fourth,
                        (e0.k_2) p1,
                        e0.w_2.G(chg | 1));
                    return unit;
                }

            // Reads secondArg after the thirdArg and fourthArg callbacks, matching the caseId-15
            // constructor.
            case 15:
                ChatViewComposables.render(
                    (ChatViewState) first,
                    (Zs.l_2) third,
                    (Zs.l_2) fourth,
                    (Zs.l_2) second,
                    (r0.p_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;

            // Any caseId below 0 or above 15 lands here.
            default:
                kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.l(
                    (List) first,
                    (ChatDestinationState) second,
                    (Zs.l_2) third,
                    (Zs.p_2) fourth,
                    (r0.p_2) fifth,
                    (e0.k_2) p1,
                    e0.w_2.G(chg | 1));
                return unit;
        }
    }

    /**
     * Holds the casts for case 13: it receives the slots as plain Objects, casts them, and calls
     * ChatSettingsComposables.renderContext with chg | 1 through e0.w_2.G.
     */
    private static final class ChatSettingsComposablesCall {
        /**
         * Parameters arrive already reordered by case 13, so the one named fourth holds fourthArg
         * and is passed third; chg = 4 reaches G as 5.
         */
        static void renderContext(Object first, Object second, Object fourth, Object third,
                                  Object fifth, Object composer, int chg) {
            app.settings.ChatSettingsComposables.renderContext(
                (Z2_2) first,
                (CalendarEvent) second,
                (StreamsScreenState) fourth,
                (Zs.l_2) third,
                (r0.p_2) fifth,
                (e0.k_2) composer,
                e0.w_2.G(chg | 1));
        }
    }
}
