/*
 * Wraps one downstream FlowCollector so that each value emitted into it is passed on, possibly
 * transformed, with suspension handled by hand. emit picks a continuation frame for the kind, and
 * step either forwards the value or finishes after a forward that suspended and resumed.
 * downstream and kind are the only state; both are set at construction and only read afterwards.
 * As the FlowCollector contract requires, a caller emits one value at a time and does not call
 * emit again until the previous call has returned or resumed.
 */
package app.flow;

import app.mappers.MapperUtilsKt;
import app.messages.contacts.ChipRetryState;
import app.messages.contacts.ContactChipRetryState;
import app.messages.contacts.ContactRetryState;
import app.messages.contacts.GlideRetryState;
import app.messages.contacts.HeaderRetryState;
import app.messages.contacts.InsetRetryState;
import app.messages.contacts.ListCollectRetryState;
import app.messages.contacts.MessageRetryState;
import app.messages.contacts.SectionRetryState;
import app.messages.contacts.TagRetryState;
import app.onboarding.CollectContinuation;
import app.onboarding.FlowCollectContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import results.ChatIdHolder;

/**
 * The collectors of the project's mapped flows, one class for all of them: each value is handed on to the downstream
 * collector, after the transform that kind selects. Kind 7 (FlowMapper 0, the language onboarding) hands on the
 * session that a session result holds, null for a failure. The other kinds (FlowMapper 1, QuickContactsFlowEmitter's
 * 20-29) have no transform that their callers show, and hand each value on unchanged.
 * emit is its state machine, resumed through the continuation class of its kind.
 */
public final class FlowCollectorWrapper implements Bu.j_2<Object> {
    /**
     * The collector that values go to. Its emit receives this collector's frame as continuation,
     * so when it suspends, it resumes that frame.
     */
    public final FlowCollector downstream;
    /**
     * Selects the transform in transform() and the frame class in emit. Only 7 changes values;
     * kinds other than 7, 8 and 20 to 29 forward directly without a frame.
     */
    public final int kind;

    public FlowCollectorWrapper(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    private Object transform(Object value) {
        // For kind 7 the value must be a ChatIdHolder; any other type fails the cast with a
        // ClassCastException before anything reaches downstream.
        if (kind == 7) {
            return MapperUtilsKt.getValueOrNull((ChatIdHolder) value);
        }
        return value;
    }

    /**
     * One step of emit: label 0 hands the transformed value on (the frame already says 1, so a suspension resumes
     * there), label 1 is the resumption after the downstream emit.
     */
    private Object step(int label, Object result, Object value, Continuation frame) {
        // Label 0 is the first pass and label 1 the return after a suspended downstream emit. If
        // the frame is resumed with a failure, throwOnFailure rethrows it to this collector's
        // caller instead of finishing.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Passing frame, not the caller's completion, sends a suspension back through
                // emit: the resumption re-enters with the frame, whose label now reads 1.
                if (downstream.emit(transform(value), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return Unit.INSTANCE;
            // Nothing is left to do once downstream has accepted the value, so that emit's result
            // is dropped and Unit is returned.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        int label;
        switch (kind) {
            case 7: {
                // A completion of this kind's own class with the sign bit set is a resumed frame:
                // the bit is cleared and its stored label reused. Otherwise a new frame wraps the
                // caller's completion. The onboarding frame classes keep their label in
                // labelState, the message ones in label.
                CollectContinuation frame = completion instanceof CollectContinuation
                        && (((CollectContinuation) completion).labelState & Integer.MIN_VALUE) != 0
                        ? (CollectContinuation) completion : null;
                if (frame == null) frame = new CollectContinuation(this, completion); else frame.labelState -= Integer.MIN_VALUE;
                // The label is read before it is overwritten with 1, so a resumed frame reads back
                // the 1 stored on its first pass and step goes straight to its end.
                label = frame.labelState;
                frame.labelState = 1;
                return step(label, frame.result, value, frame);
            }
            // Kind 8 does the same with its own frame class; its value passes through unchanged
            // because only kind 7 has a transform.
            case 8: {
                FlowCollectContinuation frame = completion instanceof FlowCollectContinuation
                        && (((FlowCollectContinuation) completion).labelState & Integer.MIN_VALUE) != 0
                        ? (FlowCollectContinuation) completion : null;
                if (frame == null) frame = new FlowCollectContinuation(this, completion); else frame.labelState -= Integer.MIN_VALUE;
                label = frame.labelState;
                frame.labelState = 1;
                return step(label, frame.result, value, frame);
            }
            // Kinds 20 to 29 repeat the same steps, each with its own frame class, which is what
            // the instanceof check keys on: a frame of another kind's class is never taken for a
            // resumption of this one.
            case 20: {
                ChipRetryState frame = completion instanceof ChipRetryState
                        && (((ChipRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (ChipRetryState) completion : null;
                if (frame == null) frame = new ChipRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 21: {
                ContactChipRetryState frame = completion instanceof ContactChipRetryState
                        && (((ContactChipRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (ContactChipRetryState) completion : null;
                if (frame == null) frame = new ContactChipRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 22: {
                ContactRetryState frame = completion instanceof ContactRetryState
                        && (((ContactRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (ContactRetryState) completion : null;
                if (frame == null) frame = new ContactRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 23: {
                GlideRetryState frame = completion instanceof GlideRetryState
                        && (((GlideRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (GlideRetryState) completion : null;
                if (frame == null) frame = new GlideRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 24: {
                HeaderRetryState frame = completion instanceof HeaderRetryState
                        && (((HeaderRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (HeaderRetryState) completion : null;
                if (frame == null) frame = new HeaderRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 25: {
                InsetRetryState frame = completion instanceof InsetRetryState
                        && (((InsetRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (InsetRetryState) completion : null;
                if (frame == null) frame = new InsetRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 26: {
                ListCollectRetryState frame = completion instanceof ListCollectRetryState
                        && (((ListCollectRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (ListCollectRetryState) completion : null;
                if (frame == null) frame = new ListCollectRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 27: {
                MessageRetryState frame = completion instanceof MessageRetryState
                        && (((MessageRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (MessageRetryState) completion : null;
                if (frame == null) frame = new MessageRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            case 28: {
                SectionRetryState frame = completion instanceof SectionRetryState
                        && (((SectionRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (SectionRetryState) completion : null;
                if (frame == null) frame = new SectionRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            // Kind 29 is the last kind with a frame of its own; like 20 to 28, its values reach
            // downstream as they came.
            case 29: {
                TagRetryState frame = completion instanceof TagRetryState
                        && (((TagRetryState) completion).label & Integer.MIN_VALUE) != 0 ? (TagRetryState) completion : null;
                if (frame == null) frame = new TagRetryState(this, completion); else frame.label -= Integer.MIN_VALUE;
                label = frame.label;
                frame.label = 1;
                return step(label, frame.result, value, frame);
            }
            default:
                // Any other kind forwards straight to downstream with the caller's own completion,
                // so a suspension there resumes the caller directly and emit keeps no state for
                // it. transform is still called, but for these kinds it returns the value
                // unchanged.
                return downstream.emit(transform(value), completion);
        }
    }
}
