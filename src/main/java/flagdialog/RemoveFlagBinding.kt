package flagdialog

import android.view.View

/** View binding of the legacy chat's sheets (merged: [kind] 7 is the remove-flag sheet: its root and its remove button). */
class RemoveFlagBinding(@JvmField val root: View, @JvmField val removeButton: View, @JvmField val kind: Int)
