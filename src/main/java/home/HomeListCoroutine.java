/*
 * Coroutine body that updates an ImageView each time a list is delivered; create stores that list
 * in items on a new instance. The view is made clickable and enabled only when L_2.b0 returns
 * false for the list. The same condition picks its content description. A throttled click listener
 * running HomeFragmentCallback action 2 is then installed.
 */
package home;

import android.widget.ImageView;

import com.branelor.media.home.ui.HomeFragment;

import et.L_2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import uikit.ThrottledClickListener;

public final class HomeListCoroutine extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;
    public Object items;
    public final ImageView view;

    public HomeListCoroutine(ImageView imageView, HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.view = imageView;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeListCoroutine homeListCoroutine = new HomeListCoroutine(this.view, this.fragment, continuation);
        homeListCoroutine.items = obj;
        return homeListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        HomeListCoroutine homeListCoroutine = (HomeListCoroutine) create((List) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        homeListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        this.view.setClickable(!L_2.b0(list));
        this.view.setEnabled(!L_2.b0(list));
        HomeFragment homeFragment = this.fragment;
        String string = homeFragment.getString(2132018081);
        // The first string is kept only when L_2.b0 is true; otherwise it becomes null and the
        // fallback below is used. This means the description follows the same test as the enabled
        // state.
        if (!L_2.b0(list)) {
            string = null;
        }
        String fallback = homeFragment.getString(2132018072);
        this.view.setContentDescription(string == null ? fallback : string);
        // A new throttled listener replaces any previous one on each delivery, whether or not the
        // view is enabled.
        this.view.setOnClickListener(new ThrottledClickListener(new HomeFragmentCallback(homeFragment, 2)));
        return Unit.INSTANCE;
    }
}
