package ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The app's confirmation dialog, shown through a fragment manager. */
object DialogUtils {
    /**
     * Shows [title] and [message] with a confirm ([positiveText]) and a dismiss ([negativeText]) button; each runs its
     * action, when there is one, and closes the dialog. [requestCode] tells one such dialog from another.
     */
    @JvmStatic
    fun showConfirmationDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveText: Int,
        negativeText: Int,
        onPositive: (() -> Any)?,
        onNegative: (() -> Any)?,
        requestCode: Int,
    ) {
        val dialog = ConfirmationDialog()
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putInt("positive", positiveText)
            putInt("negative", negativeText)
        }
        dialog.onPositive = onPositive
        dialog.onNegative = onNegative
        dialog.show(fragmentManager, "confirmation_dialog_$requestCode")
    }

    class ConfirmationDialog : DialogFragment() {
        var onPositive: (() -> Any)? = null
        var onNegative: (() -> Any)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system (a turn of the screen, a restart), it has lost its actions: it closes rather
            // than offer buttons that do nothing.
            if (savedInstanceState != null) dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getInt("positive")) { _, _ -> onPositive?.invoke() }
                .setNegativeButton(args.getInt("negative")) { _, _ -> onNegative?.invoke() }
                .create()
        }
    }
}
