/*
 * Coroutine body that never suspends: it shows a message on the editor's root layout and then
 * selects the image at the captured EditorState's index. invoke gets a fresh instance from create,
 * runs invokeSuspend once with Unit and returns Unit, so each launch uses its own copy of the
 * activity and state. When the activity's binding or its root is null, the message is skipped but
 * the selection still runs.
 */
package app.imageeditor.ui;

import kotlin.Unit;

import uikit.ViewVisibilityUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ActivityBinding;

import com.branelor.imageeditor.ImageEditorActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ImageEditorLoadCoroutine extends SuspendLambda implements Function2 {
    public final ImageEditorActivity activity;
    public final EditorState editorState;

    public ImageEditorLoadCoroutine(ImageEditorActivity imageEditorActivity, EditorState editorState, Continuation continuation) {
        super(2, continuation);
        this.activity = imageEditorActivity;
        this.editorState = editorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageEditorLoadCoroutine(this.activity, this.editorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ImageEditorLoadCoroutine imageEditorLoadCoroutine = (ImageEditorLoadCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, which works only because this body always
        // returns Unit and never COROUTINE_SUSPENDED.
        imageEditorLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) activityBinding.root;
            if (coordinatorLayout != null) {
                ViewVisibilityUtils.showMessage(coordinatorLayout, 2132017821, true, 124);
            }
        }
        // editorState is dereferenced without a check here, so a null state throws
        // NullPointerException after the message has already been shown.
        this.activity.getViewModel().setSelectedIndex(this.editorState.index);
        return Unit.INSTANCE;
    }
}
