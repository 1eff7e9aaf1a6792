/*
 * Suspending effect that turns each invocation into one call on the wrapped refresher.
 */
package classdetail

import a0.Z2_2
import kotlinx.coroutines.CoroutineScope

class RefreshEffect(private val refresher: Z2_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        refresher.f()
    }
}
