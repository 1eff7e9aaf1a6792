/*
 * Coroutine body that updates the home toolbar for each ChatParticipant delivered. For a non-null
 * participant it shows the participant's name as the subtitle and installs SubtitleClickListener
 * action 3. It also emits Unit on the feed view model's subtitle holder and launches a
 * LoadSubtitleCoroutine through G_2.C. create stores the argument in value so that invoke can run
 * one fresh instance per participant.
 */
package home;

import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.media.home.ui.HomeFragment;

import app.participants.ChatParticipant;

import app.viewmodel.e0_2;

import yu.G_2;

import kotlin.Unit;

import views.HomeBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HomeToolbarCoroutine extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;
    public final HomeBinding toolbarBinding;
    public Object value;

    public HomeToolbarCoroutine(HomeBinding homeBinding, HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.toolbarBinding = homeBinding;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeToolbarCoroutine homeToolbarCoroutine = new HomeToolbarCoroutine(this.toolbarBinding, this.fragment, continuation);
        homeToolbarCoroutine.value = obj;
        return homeToolbarCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        HomeToolbarCoroutine homeToolbarCoroutine = (HomeToolbarCoroutine) create((ChatParticipant) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        homeToolbarCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatParticipant chatParticipant = (ChatParticipant) this.value;
        Unit unit = Unit.INSTANCE;
        // A null participant changes nothing, so the previous subtitle and click listener remain
        // as they were.
        if (chatParticipant != null) {
            HomeBinding homeBinding = this.toolbarBinding;
            ((SectionMaterialToolbar) homeBinding.toolbar).setSubtitle(chatParticipant.name);
            HomeFragment homeFragment = this.fragment;
            ((SectionMaterialToolbar) homeBinding.toolbar).setOnSubtitleClickListener(new SubtitleClickListener(homeFragment, 3));
            FeedViewModel feedViewModel = homeFragment.getFeedViewModel();
            // The subtitle holder receives Unit through k before the loading coroutine is
            // launched.
            feedViewModel.subtitle.k(unit);
            G_2.C(e0_2.k(feedViewModel), null, null, new LoadSubtitleCoroutine(feedViewModel, null), 3);
        }
        return unit;
    }
}
