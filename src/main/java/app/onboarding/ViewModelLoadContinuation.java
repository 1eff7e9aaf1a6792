/*
 * Continuation for OnboardingViewModel.load that holds a load state, a view model, the resumed
 * result and a label. Resuming it re-enters load with its owner, null and itself.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelLoadContinuation extends ContinuationImpl {
    public yu.D_2 loadState;
    public OnboardingViewModel viewModel;
    public Object result;
    public int labelState;
    public final OnboardingViewModel owner;

    public ViewModelLoadContinuation(OnboardingViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: a label of 3 becomes 0x80000003, keeping 3 in the lower bits.
        this.labelState |= Integer.MIN_VALUE;
        return OnboardingViewModel.load(this.owner, null, this);
    }
}
