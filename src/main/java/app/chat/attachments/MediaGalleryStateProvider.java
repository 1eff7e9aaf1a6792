/*
 * Produces one of two f_2 values for a gallery preview activity, chosen by caseIndex. Index 0
 * builds a new f_2 from three things: the client returned by d7.b_2.D(), the A text of the c_2
 * state parcelled into the activity's intent, and the intent's "skipEnrichUrl" flag. Any other
 * index returns the value already held by the activity's a0 holder.
 */
package app.chat.attachments;

import android.content.Intent;
import android.os.Build;

import Bg.b_2;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import jo.B0_2;

import nq.f_2;

import vp.c_2;

import kotlin.jvm.functions.Function0;

public final class MediaGalleryStateProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 builds a fresh f_2, and anything else, negative values
     * included, reads the activity's existing one.
     */
    public final int caseIndex;
    public final MediaGalleryPreviewActivity activity;

    public MediaGalleryStateProvider(MediaGalleryPreviewActivity mediaGalleryPreviewActivity, int i) {
        this.caseIndex = i;
        this.activity = mediaGalleryPreviewActivity;
    }

    @Override
    public final Object invoke() {
        MediaGalleryPreviewActivity mediaGalleryPreviewActivity = this.activity;
        switch (caseIndex) {
            case 0:
                Cr.f_2 activityResultLauncher = MediaGalleryPreviewActivity.e0_3;
                c_2 state = null;
                Intent intent = mediaGalleryPreviewActivity.getIntent();
                String str = "";
                if (intent != null) {
                    // From API 33 the parcel is read through b_2.m, and older releases use the
                    // key-based getParcelableExtra.
                    if (Build.VERSION.SDK_INT >= 33) {
                        state = (c_2) b_2.m(intent);
                    } else {
                        state = (c_2) intent.getParcelableExtra("mediaGalleryPreviewActivityState");
                    }
                    // With no intent, no state or a null A, str stays empty.
                    if (state != null && state.A != null) {
                        str = state.A;
                    }
                }
                d7.b_2 chatUtils = B0_2.E;
                B0_2 client = d7.b_2.D();
                Intent intent2 = mediaGalleryPreviewActivity.getIntent();
                return new f_2(client, str, intent2 != null ? intent2.getBooleanExtra("skipEnrichUrl", false) : false);
            default:
                return (f_2) mediaGalleryPreviewActivity.a0.getValue();
        }
    }
}
