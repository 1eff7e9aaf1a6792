/*
 * Reads the translations feature flag once per invoke and passes the Boolean to the view model's
 * translationsEnabled.n. The value comes from the flag object's translationsDelegate, looked up
 * with the property at index 15 of flagProperties. The CoroutineScope argument is only
 * type-checked and is not kept by create. No step suspends, so the value is sent before invoke
 * returns.
 */
package app.chat.thread;

import app.flow.suspend.RoomsFeatureFlags;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class TranslationsEnabledCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesThreadViewModel viewModel;

    public TranslationsEnabledCollector(MessagesThreadViewModel continuationImpl, Continuation continuation) {
        super(2, continuation);
        this.viewModel = continuationImpl;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new TranslationsEnabledCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((TranslationsEnabledCollector)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(object);
        Bu.L0_2 sink = this.viewModel.translationsEnabled;
        RoomsFeatureFlags featureFlags = this.viewModel.featureFlags;
        KProperty property = RoomsFeatureFlags.flagProperties[15];
        // A delegate value that is not a Boolean throws ClassCastException, while a null passes
        // the cast and is sent as is.
        Boolean enabled = (Boolean) featureFlags.translationsDelegate.getValue(featureFlags, property);
        sink.n(null, enabled);
        return Unit.INSTANCE;
    }
}
