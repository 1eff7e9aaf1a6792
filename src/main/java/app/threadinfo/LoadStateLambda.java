/*
 * Handles one StateAction per run. It always forwards the action's payload to the view model as a
 * StreamEvent, and when the action carries text it shows that text as an AddedMembers title.
 */
package app.threadinfo;

public final class LoadStateLambda extends Qs.i_2 implements Zs.p_2 {
    public final ChannelInfoViewModel $loadingState;
    public final e0.c0_2 $titleState;
    public final e0.c0_2 $visibleState;
    public Object result;

    public LoadStateLambda(ChannelInfoViewModel channelInfoViewModel, e0.c0_2 titleState, e0.c0_2 visibleState, Os.c_2 continuation) {
        super(2, continuation);
        this.$loadingState = channelInfoViewModel;
        this.$titleState = titleState;
        this.$visibleState = visibleState;
    }

    /**
     * Each event gets its own instance. The event is parked in result so that invokeSuspend can
     * read it after the copy is made.
     */
    @Override
    public final Os.c_2 create(Object event, Os.c_2 completion) {
        LoadStateLambda lambda = new LoadStateLambda(this.$loadingState, this.$titleState, this.$visibleState, completion);
        lambda.result = event;
        return lambda;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        return ((LoadStateLambda) create((StateAction) event, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        StateAction action = (StateAction) this.result;
        StreamEvent streamEvent = new StreamEvent(action.payload);
        this.$loadingState.sendEvent(streamEvent);
        String targetDescription = action.text;
        // Empty text sends the event and stops. Any non-empty text, even a single space, sets the
        // title first and then sets the visibility flag to true.
        if (targetDescription.length() > 0) {
            AddedMembers addedMembers = new AddedMembers(targetDescription);
            this.$titleState.setValue(addedMembers);
            this.$visibleState.setValue(Boolean.TRUE);
        }
        return Is.z_2.a;
    }
}
