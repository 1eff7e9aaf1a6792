/*
 * Runs as a coroutine body that builds an A_2 value from the landscape flag and size and passes it
 * to l_2.a with the preview activity. The body finishes without suspending.
 */
package app.chat.attachments;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import Qs.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import e.A_2;

import e.z_2;

import e.l_2;

public final class OrientationLockCoroutine extends SuspendLambda implements Function2 {
    public final boolean landscape;
    public final int size;
    public final MediaGalleryPreviewActivity value;

    public OrientationLockCoroutine(boolean z, int i, MediaGalleryPreviewActivity mediaGalleryPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.landscape = z;
        this.size = i;
        this.value = mediaGalleryPreviewActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrientationLockCoroutine(this.landscape, this.size, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call copies the captured flag, size and activity into a new instance bound to the
        // given continuation, then runs that instance's body.
        return ((OrientationLockCoroutine) create((yu.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        boolean z = this.landscape;
        int i = this.size;
        // With landscape true and size 24 this is A_2(24, 24, 2, z_2.C), and with false it is
        // A_2(24, 24, 1, z_2.D). The same object fills both argument slots of l_2.a.
        A_2 style = z ? new A_2(i, i, 2, z_2.C) : new A_2(i, i, 1, z_2.D);
        l_2.a(this.value, style, style);
        return Unit.a;
    }
}
