/*
 * Holds the navigation arguments of MessagesThreadDetailsFragment: a required message item and an
 * optional thread. fromBundle reads both from a Bundle, and equals and hashCode give value
 * equality over the pair.
 */
package app.chat.threadui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

class MessagesThreadDetailsFragmentArgs(
    val item: MessageUI,
    val thread: ThreadUI?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadDetailsFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the parcelled model classes before
            // they are read.
            bundle.setClassLoader(MessagesThreadDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("item")) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // The check uses only the class, so it gives the same result on every call; it throws
            // before the Bundle is read.
            if (!Parcelable::class.java.isAssignableFrom(MessageUI::class.java) &&
                !Serializable::class.java.isAssignableFrom(MessageUI::class.java)
            ) {
                throw UnsupportedOperationException(MessageUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected here, the same as if the key were
            // missing.
            val item = bundle.get("item") as MessageUI?
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            // An absent "thread" key and a present null value both give a null thread; neither
            // throws.
            val thread = if (bundle.containsKey("thread")) {
                if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(ThreadUI::class.java)
                ) {
                    bundle.get("thread") as ThreadUI?
                } else {
                    throw UnsupportedOperationException(ThreadUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return MessagesThreadDetailsFragmentArgs(item, thread)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesThreadDetailsFragmentArgs) return false
        if (item != other.item) return false
        if (thread != other.thread) return false
        return true
    }

    /**
     * Combines the two fields as 31 * item hash + thread hash, with a null thread counting as 0,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (thread?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessagesThreadDetailsFragmentArgs(item=$item, thread=$thread)"
    }
}
