/*
 * Emits a contacts list as composable content: an outer row node wraps a column node, and the
 * column gets one section item and one divider per contact, in list order. Both nodes go through
 * the same steps against the composer in a fixed order. Every item shares the same locale,
 * selection, multi-select flag, click callbacks and enabled flag.
 */
package app.ui.common

import app.chat.utils.ChatUtils
import com.branelor.global.messages.ui.models.ContactItemUI
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import java.util.Locale

class ContactsListContent(
    private val contacts: ArrayList<ContactItemUI>,
    private val locale: Locale,
    private val selection: List<ContactItemUI>,
    private val isMultiSelect: Boolean,
    private val onContactClick: (ContactItemUI) -> Unit,
    private val onContactLongClick: (ContactItemUI) -> Unit,
    private val onAddClick: () -> Unit,
    private val isEnabled: Boolean
) : Function3<y.s_2, e0.k_2, Int, Unit> {

    /**
     * Only the composer is read here; scope and changed are not used.
     */
    override operator fun invoke(scope: y.s_2, composer: e0.k_2, changed: Int) {
        val modifier = r0.p_2.b

        // Outer row node
        val rowPolicy = G.E0_2.a(G.m_2.a, r0.d_2.J, composer, 0)
        val composerImpl = composer as e0.o_2
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.l()
        val rowModifier = r0.a_2.d(composer, modifier)
        val nodeFactory = P0.k_2.b
        // From here through the modifier update the order must stay as written: d0, then either
        // k(nodeFactory) or n0 depending on O, then the policy, locals, key and modifier updates.
        // The column block below repeats this sequence exactly.
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val updatePolicy = P0.k_2.f
        e0.w_2.B(updatePolicy, composer, rowPolicy)
        val updateLocals = P0.k_2.e
        e0.w_2.B(updateLocals, composer, rowLocals)
        val updateKey = P0.k_2.g
        // The key update runs only when O is true or L() differs from rowKey, so an unchanged key
        // is skipped.
        if (composerImpl.O || composerImpl.L() != rowKey) {
            r2.p_2.x(rowKey, composerImpl, rowKey, updateKey)
        }
        val updateModifier = P0.k_2.d
        e0.w_2.B(updateModifier, composer, rowModifier)

        // Inner column node holding one item and divider per contact
        val columnModifier = androidx.compose.foundation.layout.c_2.s(modifier, null, 3)
        val columnPolicy = G.A_2.a(G.m_2.c, r0.d_2.M, composer, 0)
        val columnKey = composerImpl.P
        val columnLocals = composerImpl.l()
        val columnMaterialized = r0.a_2.d(composer, columnModifier)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.n0()
        }
        e0.w_2.B(updatePolicy, composer, columnPolicy)
        e0.w_2.B(updateLocals, composer, columnLocals)
        if (composerImpl.O || composerImpl.L() != columnKey) {
            r2.p_2.x(columnKey, composerImpl, columnKey, updateKey)
        }
        e0.w_2.B(updateModifier, composer, columnMaterialized)

        composerImpl.Z(619614040)
        // An empty contacts list leaves the column with no children; otherwise a divider follows
        // every item, the last one included.
        for (contact in contacts) {
            val section = ContactsSectionItemUI(contact = contact)
            val background = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.a_2.b(modifier, ContactsColors.itemBackground, y0.m_2.a),
                1.0f
            )
            // This value is used for both top and bottom, so each item gets 8f above and below
            // with zero horizontal padding.
            val verticalPadding = 8f
            val itemModifier = androidx.compose.foundation.layout.a_2.p(
                background, 0.0f, verticalPadding, 0.0f, verticalPadding, 5
            )

            composerImpl.Z(1152085119)
            val onAdd = onAddClick
            val addChanged = composerImpl.f(onAdd)
            // The wrapper around onAddClick is rebuilt only when f reports the callback as changed
            // or the stored value is the e0.j_2.a marker. Otherwise the stored wrapper is reused
            // across recompositions.
            var remembered = composerImpl.L()
            if (addChanged || remembered == e0.j_2.a) {
                remembered = { onAdd() }
                composerImpl.k0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onAddItemClick = remembered as () -> Unit
            composerImpl.p(false)

            ChatUtils.ContactSectionItem(
                locale,
                selection,
                section,
                isMultiSelect,
                onContactClick,
                onContactLongClick,
                itemModifier,
                0L,
                false,
                onAddItemClick,
                false,
                false,
                null,
                null,
                isEnabled,
                0.0f,
                composer,
                1572864,
                0,
                48512
            )

            a0.G2_2.j(null, 1, ContactsColors.dividerColor, composer, 432, 1)
        }
        a0.b3_2.e(composerImpl, false, true, true)
    }
}
