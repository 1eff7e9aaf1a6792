// Stand-in for a minified class into which the shrinker merged static members of several libraries: b keeps the
// process-wide component that ParcelUtils.getSharedInstance makes once; s is androidx.core's bundleOf; h and g are the
// media grid's loading and error tiles (MediaScreenComposables draws them); o an attachment's selectable row.
package com.google.crypto.tink.shaded.protobuf;

public final class n0_2 {
    public static vk.e_2 b;

    private n0_2() {
    }

    /** The media grid's loading tile (rj.LinkHandler's). */
    public static void h(androidx.compose.runtime.Composer composer, int changed) {
        rj.LinkHandler.LoadingGridItem(composer, changed);
    }

    /** The media grid's error tile (rj.LinkHandler's). */
    public static void g(androidx.compose.runtime.Composer composer, int changed) {
        rj.LinkHandler.ErrorGridItem(composer, changed);
    }

    /** An attachment's selectable row (app.chat.ui2.ChatComposables'). */
    public static void o(boolean selected, com.branelor.global.messages.ui.models.BranelorAttachment attachment,
            io.getstream.chat.android.models.User user, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        app.chat.ui2.ChatComposables.AttachmentRow(selected, attachment, user, onClick, modifier, composer, changed);
    }

    /** bundleOf(pairs): a Bundle with each pair's value under its key. */
    @SafeVarargs
    public static android.os.Bundle s(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
