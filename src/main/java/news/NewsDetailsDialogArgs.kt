/*
 * Rebuilds the navigation argument for the news details dialog from a Bundle by reading one
 * required NewsUI stored under the key "newsArticle". fromBundle either returns the wrapped
 * article or throws, because there is no default value to fall back on.
 */
package news

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class NewsDetailsDialogArgs(
    val article: NewsUI,
) : NavArgs {
    override fun toString(): String = "NewsDetailsDialogFragmentArgs(newsArticle=$article)"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NewsDetailsDialogArgs {
            // The class loader is set before any read so that the stored NewsUI can be
            // unmarshalled with this module's classes.
            bundle.classLoader = NewsDetailsDialogArgs::class.java.classLoader
            val __article : NewsUI?
            if (bundle.containsKey("newsArticle")) {
                // This check looks at the NewsUI type, not at the stored value, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)
                    || Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                    // A key that is present but holds null still fails below, so a non-null
                    // article is required.
                    __article = bundle.get("newsArticle") as NewsUI?
                    if (__article == null) {
                        throw IllegalArgumentException("Argument \"newsArticle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailsDialogArgs(__article)
        }
    }
}
