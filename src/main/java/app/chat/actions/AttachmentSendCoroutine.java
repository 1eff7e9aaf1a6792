/*
 * Coroutine body that, once permission is granted and an attachment has been picked, hands that
 * attachment to ChatUtilsKt.enqueueDownload and then clears the pick. create copies the five
 * captured values into a fresh instance bound to the given completion. invoke builds such an
 * instance from a CalendarEvent and a continuation and runs invokeSuspend on the calling thread.
 * invokeSuspend does all the work without suspending. The MutableState is shared with whatever
 * code set the picked attachment, so clearing it here is visible there too.
 */
package app.chat.actions;

import app.chat.attachments.OptionCallback;

import launchers.ActivityResultLauncher;

import base.Unit;

import continuations.ContinuationImpl;

import functions.Function2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import permissions.BoolUtils;

import client.ChatClient;

import android.content.Context;

import compose.runtime.MutableState;

import app.messages.thread.DelegatingFunctionAdapter;

import io.getstream.chat.android.models.Attachment;

import results.ResultUtils;

import events.CalendarEvent;

public final class AttachmentSendCoroutine extends ContinuationImpl implements Function2 {
    public final ActivityResultLauncher $contentLauncher;
    public final Context $context;
    public final OptionCallback $onMessageAction;
    public final ChatClient $permissionsHelper;
    public final MutableState $pickedAttachment$delegate;

    public AttachmentSendCoroutine(ChatClient $permissionsHelper, MutableState $pickedAttachment$delegate, Context $context, ActivityResultLauncher $contentLauncher, OptionCallback $onMessageAction, Continuation $completion) {
        super(2, $completion);
        this.$permissionsHelper = $permissionsHelper;
        this.$pickedAttachment$delegate = $pickedAttachment$delegate;
        this.$context = $context;
        this.$contentLauncher = $contentLauncher;
        this.$onMessageAction = $onMessageAction;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new AttachmentSendCoroutine(this.$permissionsHelper, this.$pickedAttachment$delegate, this.$context, this.$contentLauncher, this.$onMessageAction, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The CalendarEvent argument is cast but not stored, and the value returned by
        // invokeSuspend is dropped in favour of Unit.
        AttachmentSendCoroutine coroutine = (AttachmentSendCoroutine)create((CalendarEvent)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        // Without a granted status the method returns before reading the state, so a picked
        // attachment stays in place for a later run.
        if(!BoolUtils.isGranted(this.$permissionsHelper.getStatus())) {
            return Unit.INSTANCE;
        }

        MutableState pickedAttachment = this.$pickedAttachment$delegate;
        Attachment attachment = (Attachment) pickedAttachment.getValue();
        if(attachment == null) {
            return Unit.INSTANCE;
        }

        Context context = this.$context;
        // The launcher and the message-action callback are wrapped with the ints 29 and 0 before
        // both are passed on to enqueueDownload.
        DelegatingFunctionAdapter launchAdapter = new DelegatingFunctionAdapter(this.$contentLauncher, 29);
        ActionDispatcher dispatcher = new ActionDispatcher(this.$onMessageAction, 0);
        ChatUtilsKt.enqueueDownload(context, attachment, launchAdapter, dispatcher);
        // Clearing the pick after enqueueing means a rerun without a new pick stops at the null
        // check instead of enqueueing the same attachment again.
        pickedAttachment.setValue(null);
        return Unit.INSTANCE;
    }
}
