package com.branelor.chat.ui;

import fragment.BottomSheetRef;

/**
 * Base for the remove-flag sheet: the sheet takes no injected members (its message and view model are handed to it
 * by its opener), so its base is the bottom sheet alone.
 */
public abstract class Hilt_RemoveMessageFlagBottomSheetDialog extends BottomSheetRef {
}
