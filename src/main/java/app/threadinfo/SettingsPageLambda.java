/*
 * Turns sixteen requests into updates of a ChannelInfoViewModel's SchoolsScreenState. The selector
 * $arg$int picks which single field of the current state is replaced, and the resulting copy goes
 * to a reducer callback rather than being stored here. Ten variants form pairs that write the same
 * field: Shown and Hidden for four fields, and a NavArgsWrapper and Consumed for one.
 * invokeSuspend relies on action being set, which invoke does before calling it.
 */
package app.threadinfo;

import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs;

import uistate.Consumed;
import uistate.Hidden;
import uistate.NavArgsWrapper;
import uistate.Shown;

public final class SettingsPageLambda extends Qs.i_2 implements Zs.q_2 {
    /**
     * Selector from 0 to 14 chooses a matching case in both methods. Any other value takes the
     * default path, which sets the sixth argument after the state to Hidden. Example: a value of
     * 20 makes invoke build a copy with 15, and both copies reach default.
     */
    public final int $arg$int;
    /**
     * View model whose state is read each time a case runs. It is passed unchanged into every copy
     * that invoke builds.
     */
    public final ChannelInfoViewModel $state;
    /**
     * Reducer that receives the new state. The constructor does not set it, so it stays null until
     * invoke assigns it, and invokeSuspend dereferences it without a check.
     */
    public Zs.l_2 action;

    /**
     * The argument order differs from the field order: selector first, then continuation, then
     * view model.
     */
    public SettingsPageLambda(int $arg$int, Os.c_2 completion, ChannelInfoViewModel channelInfoViewModel) {
        super(3, completion);
        this.$arg$int = $arg$int;
        this.$state = channelInfoViewModel;
    }

    /**
     * The second argument must be a Zs.l_2 reducer and the third an Os.c_2, because each case
     * casts them without a check and a wrong type throws ClassCastException. The new copy keeps
     * this view model and receives the reducer before invokeSuspend runs, so this instance is not
     * changed.
     */
    @Override
    public final Object invoke(Object event, Object reducer, Object continuation) {
        // every variant builds a fresh instance of the same kind and runs it at once
        switch (this.$arg$int) {
            case 0: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(0, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 1: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(1, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 2: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(2, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 3: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(3, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 4: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(4, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 5: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(5, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 6: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(6, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 7: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(7, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 8: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(8, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 9: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(9, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 10: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(10, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 11: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(11, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 12: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(12, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 13: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(13, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            case 14: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(14, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
            // Selectors outside 0 to 14 are normalised to 15 here, so the copy holds a value that
            // invokeSuspend also routes to default.
            default: {
                Zs.l_2 action = (Zs.l_2) reducer;
                Os.c_2 completion = (Os.c_2) continuation;
                SettingsPageLambda lambda = new SettingsPageLambda(15, completion, this.$state);
                lambda.action = action;
                return lambda.invokeSuspend(Is.z_2.a);
            }
        }
    }

    /**
     * Each case reads the view model's current state through ChannelInfoViewModel.stateOf at the
     * moment it runs, replaces one field with SchoolsScreenState.copy$default, hands the copy to
     * the reducer, and returns the Unit value. ri.o_2.x runs on the incoming result before any
     * state is read.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        // Shared return value for every case.
        kotlin.Unit unit = Is.z_2.a;
        ChannelInfoViewModel channelInfoViewModel = this.$state;
        Zs.l_2 action = this.action;
        switch (this.$arg$int) {
            case 0:
                ri.o_2.x($result);
                // Puts Shown in the seventh argument after the state. The last argument is a mask
                // that goes with the slot being written. Cases 0 and 1 both write this slot and
                // both pass 8388479, which is 8388607 less 128. Cases that write other slots pass
                // other masks; for example, case 10 passes 8388599, which is 8388607 less 8.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, Shown.INSTANCE, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388479));
                return unit;
            case 1:
                ri.o_2.x($result);
                // Same slot and mask as case 0, with Hidden in place of Shown.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, Hidden.INSTANCE, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388479));
                return unit;
            case 2:
                ri.o_2.x($result);
                // Marks the thirteenth argument Consumed. No other case writes that slot.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, null, Consumed.INSTANCE, null, null, null, false, null, false, null, 8355839));
                return unit;
            case 3:
                ri.o_2.x($result);
                Zs.l_2 navigateAction = this.action;
                SchoolsScreenState currentState = ChannelInfoViewModel.stateOf(channelInfoViewModel);
                // Builds navigation arguments whose only value taken from state is the channel
                // cid. That cid comes from channelInfoViewModel.state rather than from
                // currentState, and both reads happen in this same run. The wrapper goes into the
                // eighth slot, the one case 4 sets to Consumed.
                UserMetadataNavArgs navArgs = new UserMetadataNavArgs(false, null, ((SchoolsScreenState) channelInfoViewModel.state.getValue()).channel.getCid(), false, null, false, null, false, null, null, false, 2043, null);
                navigateAction.invoke(SchoolsScreenState.copy$default(currentState, null, false, null, null, null, null, null, new NavArgsWrapper(navArgs), null, null, null, null, null, null, null, null, false, null, false, null, 8388351));
                return unit;
            case 4:
                ri.o_2.x($result);
                // Clears the navigation request by putting Consumed in the slot case 3 fills, with
                // the same mask, 8388351.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, Consumed.INSTANCE, null, null, null, null, null, null, null, null, false, null, false, null, 8388351));
                return unit;
            case 5:
                ri.o_2.x($result);
                // Cases 5, 6 and 7 each put Consumed in a slot of their own: the fourteenth,
                // twelfth and fifteenth.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, null, null, Consumed.INSTANCE, null, null, false, null, false, null, 8323071));
                return unit;
            case 6:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, Consumed.INSTANCE, null, null, null, null, false, null, false, null, 8372223));
                return unit;
            case 7:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, null, null, null, Consumed.INSTANCE, null, false, null, false, null, 8257535));
                return unit;
            case 8:
                ri.o_2.x($result);
                // The only case that writes ActionRequested rather than Shown, Hidden or Consumed.
                // It fills the sixteenth slot.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, ActionRequested.INSTANCE, false, null, false, null, 8126463));
                return unit;
            case 9:
                ri.o_2.x($result);
                // Writes the eighteenth argument. The boolean arguments around it stay false, as
                // in every case.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, Consumed.INSTANCE, false, null, 7340031));
                return unit;
            case 10:
                ri.o_2.x($result);
                // Cases 10 and 11, 12 and 13, and 14 and default form Shown/Hidden pairs for the
                // fourth, fifth and sixth slots, and each pair shares one mask.
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, Shown.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388599));
                return unit;
            case 11:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, Hidden.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388599));
                return unit;
            case 12:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, Shown.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388591));
                return unit;
            case 13:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, Hidden.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388591));
                return unit;
            case 14:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, Shown.INSTANCE, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388575));
                return unit;
            // Any selector outside 0 to 14 lands here, including the 15 that invoke assigns.
            default:
                ri.o_2.x($result);
                action.invoke(SchoolsScreenState.copy$default(ChannelInfoViewModel.stateOf(channelInfoViewModel), null, false, null, null, null, Hidden.INSTANCE, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 8388575));
                return unit;
        }
    }
}
