/*
 * Coroutine body run for each NavigationCommand it receives. It passes that command, together with
 * the home fragment, to com.bumptech.glide.c_2.V. create copies the incoming argument into value
 * on a new instance. invoke then runs that instance's invokeSuspend once with Unit and returns
 * Unit.
 */
package home;

import com.branelor.media.home.ui.HomeFragment;

import app.navigation.NavigationCommand;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HomeAvatarCoroutine extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;
    public Object value;

    public HomeAvatarCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeAvatarCoroutine homeAvatarCoroutine = new HomeAvatarCoroutine(this.fragment, continuation);
        // value is how the argument reaches invokeSuspend, whose own parameter only ever receives
        // Unit from invoke.
        homeAvatarCoroutine.value = obj;
        return homeAvatarCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        HomeAvatarCoroutine homeAvatarCoroutine = (HomeAvatarCoroutine) create((NavigationCommand) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        homeAvatarCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast relies on invoke having already cast the argument to NavigationCommand before
        // storing it.
        com.bumptech.glide.c_2.V(this.fragment, (NavigationCommand) this.value);
        return Unit.INSTANCE;
    }
}
