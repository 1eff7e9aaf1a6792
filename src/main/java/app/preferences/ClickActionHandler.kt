/*
 * Runs one action chosen by the caseId fixed at construction, so an instance always does the same
 * thing each time it is invoked. Most ids pass an R.id to owner.b with null extras, and a block of
 * ids calls owner.f. Any id not listed falls through to R.id.chatsFragmentView.
 */
package app.preferences

import M3.*

class ClickActionHandler(val owner: M3.q_2, val caseId: Int) :
    Zs.a_2<Any?> {
    override fun invoke(): Any? = when (caseId) {
        9 -> owner.b(R.id.accountInfoView, null, null, null)
        10 -> owner.b(R.id.showFileView, null, null, null)
        // The owner.f cases return Unit explicitly, so invoke returns Unit whatever f returns.
        8 -> { owner.f(); Unit }
        11 -> owner.b(R.id.attachmentClickAction, null, null, null)
        12 -> owner.b(R.id.officeServiceView, null, null, null)
        20 -> owner.b(R.id.voiceLogicGroup, null, null, null)
        0 -> { owner.f(); Unit }
        1 -> { owner.f(); Unit }
        2 -> { owner.f(); Unit }
        3 -> { owner.f(); Unit }
        4 -> { owner.f(); Unit }
        5 -> { owner.f(); Unit }
        6 -> { owner.f(); Unit }
        7 -> { owner.f(); Unit }
        19 -> owner.b(R.id.menuChannelModeratorView, null, null, null)
        14 -> owner.b(R.id.menuParticipantClick, null, null, null)
        22 -> { owner.f(); Unit }
        13 -> { owner.f(); Unit }
        16 -> { owner.f(); Unit }
        21 -> owner.b(R.id.mediaSettingsClickAction, null, null, null)
        15 -> owner.b(R.id.menuParticipantView, null, null, null)
        17 -> owner.b(
            owner.b.g().G.A,
            null,
            M3.K_2(false, false, owner.b.g().G.A, true, false, -1, -1, -1, -1),
            null,
        )

        18 -> owner.b(R.id.groupRaspisanieFragment, null, null, null)
        23 -> {
            // Back handling is enabled only when more than one destination is on the back stack
            val callback = owner.f
            // The flag is set before the listener runs, so the listener sees the updated value;
            // the flag is false whenever owner.g is false.
            callback.a = if (owner.g) owner.a() > 1 else false
            val listener = callback.c
            if (listener != null) {
                (listener as () -> Any?).invoke()
            }
            Unit
        }
        // Unlike the other cases, this one returns a newly built M3.I_2 object.
        24 -> owner.b.r.let {
            val context = owner.a_4
            M3.I_2(
                context, it
            )
        }

        else -> {
            owner.b(R.id.chatsFragmentView, null, null, null)
        }
    }
}
