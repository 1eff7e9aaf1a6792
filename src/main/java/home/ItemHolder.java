/*
 * Writes FeedViewModel's session save time into its shared preferences from a coroutine body. Each
 * invoke builds a fresh ItemHolder for the same view model and runs invokeSuspend once, so
 * sessionState.lastSaved is read at that moment; nothing here suspends.
 */
package home;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Started by HomeSaveCoroutine once the session state holds the save time: keeps that time in the preferences
 * ("home_last_saved"), as the deny count is kept.
 */
public final class ItemHolder extends SuspendLambda implements Function2 {
    public final FeedViewModel viewModel;

    public ItemHolder(FeedViewModel feedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemHolder(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ItemHolder itemHolder = (ItemHolder) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        itemHolder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit, which is never a failed Result, so this only rethrows when a failure
        // is handed to invokeSuspend directly.
        ResultKt.throwOnFailure(obj);
        FeedViewModel feedViewModel = this.viewModel;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read of "home_last_saved" sees the new value before the write ends.
        feedViewModel.preferencesHolder.sharedPreferences.edit().putLong("home_last_saved", feedViewModel.sessionState.lastSaved).apply();
        return Unit.INSTANCE;
    }
}
