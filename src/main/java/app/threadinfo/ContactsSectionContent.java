/*
 * Turns a fixed set of callbacks, a channel id, a text style, a contact array and a
 * ChannelInfoViewModel into a two-argument function that draws ChatComposables.ChatInfoScreen. The
 * constructor stores its arguments, and invoke reads them back and forwards them with the composer
 * it receives, then returns Unit.
 */
package app.threadinfo;

import lc.ChatComposables;
import com.branelor.global.messages.ui.models.ContactsSectionItemUI;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsSectionContent implements Function2 {
    public final Function0 headerAction;
    public final Function1 onMemberClick;
    public final Function1 onContactClick;
    public final Function1 onAddMembers;
    public final Function1 onRemoveMember;
    public final Function1 onUserMetadata;
    public final Function1 onChannelUpdate;
    public final Function1 onNavigate;
    public final String channelId;
    public final r0.s_2 textStyle;
    public final ContactsSectionItemUI[] contacts;
    public final ChannelInfoViewModel channelInfoViewModel;

    /**
     * The constructor keeps the array reference it is given, so a later change to that array's
     * elements shows up in the next invoke.
     */
    public ContactsSectionContent(Function0 headerAction, Function1 onMemberClick, Function1 onContactClick, Function1 onAddMembers, Function1 onRemoveMember, Function1 onUserMetadata, Function1 onChannelUpdate, Function1 onNavigate, String str, r0.s_2 textStyle, ContactsSectionItemUI[] contactsSectionItemUIArr, ChannelInfoViewModel channelInfoViewModel, int flags) {
        this.headerAction = headerAction;
        this.onMemberClick = onMemberClick;
        this.onContactClick = onContactClick;
        this.onAddMembers = onAddMembers;
        this.onRemoveMember = onRemoveMember;
        this.onUserMetadata = onUserMetadata;
        this.onChannelUpdate = onChannelUpdate;
        this.onNavigate = onNavigate;
        this.channelId = str;
        this.textStyle = textStyle;
        this.contacts = contactsSectionItemUIArr;
        this.channelInfoViewModel = channelInfoViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.k_2 composeScope = (e0.k_2) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are computed from the constant 1 through e0.w_2.G, not taken from
        // the second argument.
        int changedFlags = e0.w_2.G(1);
        Function0 headerAction = this.headerAction;
        Function1 onMemberClick = this.onMemberClick;
        Function1 onContactClick = this.onContactClick;
        Function1 onAddMembers = this.onAddMembers;
        Function1 onRemoveMember = this.onRemoveMember;
        Function1 onUserMetadata = this.onUserMetadata;
        Function1 onChannelUpdate = this.onChannelUpdate;
        Function1 onNavigate = this.onNavigate;
        String str = this.channelId;
        r0.s_2 textStyle = this.textStyle;
        ContactsSectionItemUI[] contactsSectionItemUIArr = this.contacts;
        // Arguments go out in the constructor's order, followed by the composer and the flags;
        // swapping two fields here changes which callback ChatInfoScreen receives in each slot.
        ChatComposables.ChatInfoScreen(headerAction, onMemberClick, onContactClick, onAddMembers, onRemoveMember, onUserMetadata, onChannelUpdate, onNavigate, str, textStyle, contactsSectionItemUIArr, this.channelInfoViewModel, composeScope, changedFlags);
        return Unit.INSTANCE;
    }
}
