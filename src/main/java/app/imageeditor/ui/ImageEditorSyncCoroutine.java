/*
 * Coroutine body that shows a message on the editor's root layout when both the binding and its
 * root exist. It then sets the selected index from the captured EditorState. Unlike the load
 * variant it accepts a null state: the index is boxed only when a state is present, and
 * BadgeCountUtils.toInt turns that Integer or null into the int passed to setSelectedIndex. invoke
 * builds a fresh instance through create and runs it once with Unit.
 */
package app.imageeditor.ui;

import kotlin.Unit;

import uikit.ViewVisibilityUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ActivityBinding;

import com.branelor.imageeditor.ImageEditorActivity;

import numbers.BadgeCountUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Qs.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ImageEditorSyncCoroutine extends SuspendLambda implements Function2 {
    public final ImageEditorActivity activity;
    public final EditorState editorState;

    public ImageEditorSyncCoroutine(ImageEditorActivity imageEditorActivity, EditorState editorState, Continuation continuation) {
        super(2, continuation);
        this.activity = imageEditorActivity;
        this.editorState = editorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageEditorSyncCoroutine(this.activity, this.editorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ImageEditorSyncCoroutine imageEditorSyncCoroutine = (ImageEditorSyncCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        imageEditorSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any UI change is made.
        ResultKt.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) activityBinding.root;
            if (coordinatorLayout != null) {
                ViewVisibilityUtils.showMessage(coordinatorLayout, 2132017821, true, 124);
            }
        }
        AddMembersEvent viewModel = this.activity.getViewModel();
        EditorState editorState = this.editorState;
        // The null check keeps a missing state from throwing. The index used in that case is
        // whatever BadgeCountUtils.toInt returns for null.
        viewModel.setSelectedIndex(BadgeCountUtils.toInt(editorState != null ? new Integer(editorState.index) : null));
        return Unit.INSTANCE;
    }
}
