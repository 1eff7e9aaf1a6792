package com.branelor.selectionbottomdialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet to pick items from a list (its arguments: title, items, selected_items, single_selection and the other
 * options), with the listeners told of a selection.
 */
class SelectionBottomSheetDialog<T> : BottomSheetDialogFragment() {
    var onSingleSelection: (T) -> Unit = {}
    var onMultiSelection: (List<T>) -> Unit = {}
    var onSelectionChanged: (List<T>, List<T>) -> Unit = { _, _ -> }
    var onEmptySelection: (() -> Unit)? = null
}
