// Stand-in for lifecycle-viewmodel's HasDefaultViewModelProviderFactory under its minified name: i() is its
// defaultViewModelCreationExtras.
package y2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

interface s_2 : HasDefaultViewModelProviderFactory {
    fun i(): CreationExtras = defaultViewModelCreationExtras
}
