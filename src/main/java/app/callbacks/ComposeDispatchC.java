/*
 * Stores a caseId and one r0.s_2. On invoke(p1, p2) it casts p1 to e0.k_2 once and calls one of
 * twenty-nine methods, picked by caseId, with that r0.s_2, the composer and e0.w_2.G applied to a
 * constant. The constant is fixed per case rather than read from a field: fifteen cases use 7 and
 * the rest, default included, use 1. Every branch returns Is.z_2.a, and since both fields are
 * final, one instance repeats the same call each time.
 */
package app.callbacks;

import app.badges.BadgeCountUtils;
import app.badges.DisplayParser;
import app.callbacks.ConfirmDialog;
import app.empty.NoResults;
import app.emptystates.EmptyStateScreens;
import app.icons.AttachmentIcons;
import app.indicators.Indicators;
import app.links.LinkHandler;
import app.messages.MessageComposables;
import app.placeholders.Placeholders;
import app.preferences.AppUiHelpers;
import app.progress.ProgressIndicators;
import app.progress.StatusIndicators;
import app.sections.ScreenSections;
import app.settings.ChatSettingsComposables;
import app.settings.StatusRows;

import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Restart callback for composables that take only a modifier: {@code caseId} selects
 * the composable that is invoked again with it, the composer and fixed change flags.
 */
public final class ComposeDispatchC implements Zs.p_2 {

    /**
     * Cases 0 to 27 are explicit; any other value reaches the default branch.
     */
    public final int caseId;
    /**
     * Passed without a cast as the first argument in every branch.
     */
    public final r0.s_2 target;

    /**
     * Keeps caseId and target; each case in invoke supplies its own constant for e0.w_2.G.
     */
    public ComposeDispatchC(int changed, int caseId, r0.s_2 target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cast before the switch, so a p1 that is not an e0.k_2 throws ClassCastException
        // whichever case is selected.
        e0.k_2 composer = (e0.k_2) p1;

        switch (caseId) {
            // Constant 1 (binary 001); the cases using 7 (binary 111) are 1, 2, 3, 6, 11, 12 and
            // 18 to 26.
            case 0:
                x1_2.h(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // First case using 7; moving a case between 1 and 7 changes only the value G receives
            // for that target.
            case 1:
                AttachmentIcons.AttachmentIcon(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 2:
                Indicators.LoadingIndicator(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 3:
                BadgeCountUtils.render(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            // ConfirmDialog.render takes only the modifier here, unlike the five-argument
            // ConfirmDialog.renderDialog call in ComposeDispatchB case 8.
            case 4:
                ConfirmDialog.render(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 5:
                LinkHandler.render(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Cases 6 to 8 call three ScreenSections methods; the header uses 7 while footer and
            // body use 1.
            case 6:
                ScreenSections.renderHeader(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 7:
                ScreenSections.renderFooter(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 8:
                ScreenSections.renderBody(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 9:
                DisplayParser.render(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Cases 10, 16 and 17 call three methods of the same class c_2, all with constant 1.
            case 10:
                com.bumptech.glide.c_2.B(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Cases 11, 12 and 19 call w1_2 methods e, i and d, each with 7.
            case 11:
                w1_2.e(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 12:
                w1_2.i(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 13:
                MessageComposables.EmptyState(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 14:
                AppUiHelpers.SectionHeader(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Constant 1, like its neighbours 13, 14, 16 and 17.
            case 15:
                com.launchdarkly.sdk.android.G_2.d(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 16:
                com.bumptech.glide.c_2.c(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            case 17:
                com.bumptech.glide.c_2.D(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Cases 18 to 26 form an unbroken run that all pass 7.
            case 18:
                Placeholders.IconPlaceholder(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 19:
                w1_2.d(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 20:
                NoResults.render(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 21:
                ProgressIndicators.LoadingIndicator(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 22:
                StatusIndicators.render(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 23:
                StatusRows.StatusBadge(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            // Cases 24 to 26 call ChatSettingsComposables renderSettings, renderDetails and
            // renderFooter, each with 7.
            case 24:
                ChatSettingsComposables.renderSettings(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 25:
                ChatSettingsComposables.renderDetails(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            case 26:
                ChatSettingsComposables.renderFooter(
                        target,
                        composer,
                        e0.w_2.G(7));
                return Is.z_2.a;

            // Highest caseId with its own branch, using 1.
            case 27:
                EmptyStateScreens.EmptyStateContent(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;

            // Any caseId below 0 or above 27 calls this method with constant 1.
            default:
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.c(
                        target,
                        composer,
                        e0.w_2.G(1));
                return Is.z_2.a;
        }
    }
}
