/*
 * Runs as a coroutine body that passes one captured boolean to the view model's enabledState.
 * create builds a fresh instance with the same view model and flag for each continuation. invoke
 * creates that instance and runs invokeSuspend with Unit. invokeSuspend first rethrows a failed
 * resume, then hands the flag to enabledState's m and returns Unit without suspending.
 */
package app.chat.thread;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The translations' switch: sets whether the thread's messages show translated ({@link #enabled}) on the view
 * model's enabled state.
 */
public final class SetTranslationsEnabledTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageTranslationsViewModel viewModel;
    public final boolean enabled;

    public SetTranslationsEnabledTask(MessageTranslationsViewModel viewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each launch gets its own instance carrying the same view model and flag, so this body
        // can be started more than once.
        return new SetTranslationsEnabledTask(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SetTranslationsEnabledTask) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A resume that carries a failure is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(object);
        this.viewModel.enabledState.m(Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
