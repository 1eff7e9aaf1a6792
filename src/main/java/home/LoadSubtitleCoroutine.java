/*
 * Runs FeedViewModel.onRefresh from a coroutine body. Each invoke builds a fresh copy for the same
 * view model through create and runs invokeSuspend once with Unit. invokeSuspend calls onRefresh
 * directly and returns Unit without suspending.
 */
package home;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Started once the toolbar shows a school as its subtitle: loads that school's home section.
 */
public final class LoadSubtitleCoroutine extends SuspendLambda implements Function2 {
    public final FeedViewModel viewModel;

    public LoadSubtitleCoroutine(FeedViewModel feedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSubtitleCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        LoadSubtitleCoroutine loadSubtitleCoroutine = (LoadSubtitleCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadSubtitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // With Unit from invoke this never throws; a failed Result handed in is rethrown before
        // onRefresh is called.
        ResultKt.throwOnFailure(obj);
        this.viewModel.onRefresh();
        return Unit.INSTANCE;
    }
}
