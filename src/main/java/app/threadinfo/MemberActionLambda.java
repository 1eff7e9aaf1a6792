/*
 * Captures every argument of one MemberActions call and replays them on each invoke, together with
 * the composer passed in and the stored change flags.
 */
package app.threadinfo;

import a0.Z2_2;

import com.branelor.global.messages.ui.models.NotificationScheduleUI;

import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.User;

import memberactions.MemberActionsKt;

/**
 * Unlike the other lambdas here, it takes no continuation and does its work directly inside
 * invoke.
 */
public final class MemberActionLambda implements Zs.p_2 {
    public final boolean $channelMute;
    public final Z2_2 $context;
    public final boolean $isArchived;
    public final Member $member;
    public final Zs.l_2 $onAction;
    public final Zs.a_2 $onDismiss;
    public final NotificationScheduleUI $schedule;
    public final User $user;
    public final int $$changed;

    public MemberActionLambda(Zs.l_2 onAction, Member member, User user, Zs.a_2 onDismiss, Z2_2 context, boolean channelMute, boolean isArchived, NotificationScheduleUI notificationScheduleUI, int changed) {
        this.$onAction = onAction;
        this.$member = member;
        this.$user = user;
        this.$onDismiss = onDismiss;
        this.$context = context;
        this.$channelMute = channelMute;
        this.$isArchived = isArchived;
        this.$schedule = notificationScheduleUI;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast to e0.k_2. Bit 0 is forced on in the stored flags before
        // e0.w_2.G receives them, so 6 becomes 7 while 7 stays 7.
        MemberActionsKt.MemberActions(this.$onAction, this.$member, this.$user, this.$onDismiss, this.$context, this.$channelMute, this.$isArchived, this.$schedule, (e0.k_2) composer, e0.w_2.G(this.$$changed | 1));
        return Is.z_2.a;
    }
}
