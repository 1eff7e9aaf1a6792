/*
 * A two-argument suspend lambda that replaces a contacts-section item with the entry the captured
 * map holds under its contact's user id. create stores the item on a fresh copy bound to the new
 * continuation, and invokeSuspend returns either the mapped entry or the item itself.
 */
package app.messages.contacts;

import com.branelor.global.messages.ui.models.ContactItemUI;
import com.branelor.global.messages.ui.models.ContactsSectionItemUI;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContactUserIdLookup extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object item;

    /**
     * Keyed by user id; this class only reads it, through getOrDefault.
     */
    public final Map<String, ContactsSectionItemUI> $userIdToItem;

    public ContactUserIdLookup(Map<String, ContactsSectionItemUI> map, Continuation continuation) {
        super(2, continuation);
        this.$userIdToItem = map;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ContactUserIdLookup contactUserIdLookup = new ContactUserIdLookup(this.$userIdToItem, continuation);
        contactUserIdLookup.item = obj;
        return contactUserIdLookup;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactUserIdLookup) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ContactItemUI contact;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if the stored item is of another type.
        ContactsSectionItemUI contactsSectionItemUI = (ContactsSectionItemUI) this.item;
        // Swaps the item for the one mapped to its contact's user id, if there is one.
        return this.$userIdToItem.getOrDefault(((contact = contactsSectionItemUI.getContact()) == null) ? null : contact.getUserId(), contactsSectionItemUI);
    }
}
