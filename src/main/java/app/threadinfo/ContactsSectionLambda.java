/*
 * Opens an add-members flow only when there is something to add. Each invoke builds a fresh copy
 * and runs it. The copy checks the captured section items and, when at least one exists, sends an
 * AddMembers event for the captured channel to the selection callback.
 */
package app.threadinfo;

import com.branelor.global.messages.ui.models.ContactsSectionItemUI;

import io.getstream.chat.android.models.Channel;

import util.BoolUtils;

public final class ContactsSectionLambda extends Qs.i_2 implements Zs.p_2 {
    public final Channel $channel;
    public final Zs.l_2 $onSectionSelected;
    public final ContactsSectionItemUI[] $sectionItems;

    public ContactsSectionLambda(ContactsSectionItemUI[] sectionItemsArray, Zs.l_2 onSelectedFunc, Channel $currentChannel, Os.c_2 supportContinuation) {
        super(2, supportContinuation);
        this.$sectionItems = sectionItemsArray;
        this.$onSectionSelected = onSelectedFunc;
        this.$channel = $currentChannel;
    }

    /**
     * Copies the three captured values into a new instance bound to the given continuation.
     */
    @Override
    public final Os.c_2 create(Object scope, Os.c_2 supportContinuation) {
        return new ContactsSectionLambda(this.$sectionItems, this.$onSectionSelected, this.$channel, supportContinuation);
    }

    @Override
    public final Object invoke(Object scope, Object supportContinuation) {
        return ((ContactsSectionLambda) create(scope, (Os.c_2) supportContinuation)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        ContactsSectionItemUI[] itemArray = this.$sectionItems;
        // An empty array yields FALSE, so no event is sent. A null array passes null to
        // BoolUtils.isTrue, so that outcome depends on the helper.
        boolean shouldOpenContactsEvent = BoolUtils.isTrue(itemArray != null ? Boolean.valueOf(!(itemArray.length == 0)) : null);
        if (shouldOpenContactsEvent) {
            Channel contactChannel = this.$channel;
            // The channel is read only on this path, for its cid and current members, which travel
            // with the items.
            AddMembers openContactsEvent = new AddMembers(contactChannel.getCid(), this.$sectionItems, contactChannel.getMembers());
            this.$onSectionSelected.invoke(openContactsEvent);
        }
        return Is.z_2.a;
    }
}
