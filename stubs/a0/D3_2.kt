// Stand-in for Compose Material 3's TabRowDefaults under its minified name (`a` is the instance): a() is
// SecondaryIndicator(modifier) at its default height and colour (the minified member takes no defaults mask; its
// callers pass 0 for both).
package a0

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class D3_2 private constructor() {
    fun a(modifier: Modifier, height: Float, color: Long, composer: Composer, changed: Int) {
        val indicator: @Composable () -> Unit = { TabRowDefaults.SecondaryIndicator(modifier) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (indicator as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField
        val a = D3_2()
    }
}
