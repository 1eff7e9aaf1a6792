/*
 * Zero-argument callbacks tied to an onboarding view model. Indices 0 to 4 each send one fixed
 * action to onAction: Retry, Initializer, Proceed, Cancel and Dismiss. Any other index logs an
 * application_load_failed event, then replaces the state with a copy carrying LoadFailed. Every
 * branch returns Unit.
 */
package app.onboarding;

import Bu.L0_2;
import Bu.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.AnalyticsLogger;
import app.status.LoadFailed;

public final class ViewModelActions implements Function0 {
    public final int index;
    public final OnboardingViewModel viewModel;

    public ViewModelActions(OnboardingViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.onAction(Retry.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(Initializer.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(Proceed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onAction(Cancel.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onAction(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                OnboardingViewModel onboardingViewModel = this.viewModel;
                AnalyticsLogger analytics = onboardingViewModel.analytics;
                Js.L_2.K();
                // Logging happens before the state update, so the event is sent even while the
                // update loop retries.
                AnalyticsLogger.logEvent(analytics, "application_load_failed", Js.D_2.A, 4);
                // Each attempt rebuilds the copy from the value it just read, so a change another
                // writer made between attempts is kept rather than overwritten.
                r0_2 stateFlow = onboardingViewModel.getState();
                L0_2 stateFlowImpl;
                Object value;
                // Retry the compare-and-set until the state update is applied.
                do {
                    stateFlowImpl = (L0_2) stateFlow;
                } while (!stateFlowImpl.l(value = stateFlowImpl.getValue(),
                        OnboardingState.copyWith((OnboardingState) value, false, false, LoadFailed.INSTANCE, null, null, null, null, 247)));
                return Unit.INSTANCE;
        }
    }
}
