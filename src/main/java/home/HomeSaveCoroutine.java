/*
 * Coroutine body that records a timestamp in the feed view model's session state and then starts
 * an ItemHolder job. The timestamp is converted by L_2.j0 before it is stored in
 * sessionState.lastSaved. The job is started through G_2.C on what e0_2.k returns for the view
 * model. invoke builds a fresh instance per call and runs it once with Unit.
 */
package home;

import app.viewmodel.e0_2;

import et.L_2;

import kotlinx.coroutines.CoroutineScope;

import yu.G_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HomeSaveCoroutine extends SuspendLambda implements Function2 {
    public final Long timestamp;
    public final FeedViewModel viewModel;

    public HomeSaveCoroutine(FeedViewModel feedViewModel, Long timestamp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeSaveCoroutine(this.viewModel, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        HomeSaveCoroutine homeSaveCoroutine = (HomeSaveCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        homeSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // lastSaved is written before G_2.C is called, so the update is in place by the time the
        // ItemHolder job is launched.
        this.viewModel.sessionState.lastSaved = L_2.j0(this.timestamp);
        G_2.C(e0_2.k(this.viewModel), null, null, new ItemHolder(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
