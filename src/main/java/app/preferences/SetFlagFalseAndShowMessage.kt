/*
 * After the sync source's suspending call returns, it clears the Compose flag and passes the
 * success string to the UI helper; a throw skips both.
 */
package app.preferences

import U.K1_2
import U.y1_2
import a0.Z2_2
import android.content.Context
import androidx.compose.runtime.MutableState

class SetFlagFalseAndShowMessage(private val syncSource: Z2_2,private val ui: y1_2,private val context: Context,
    private val state: MutableState<Boolean>){
    suspend fun execute(){
        syncSource.c()
        state.value = false
        K1_2.b(ui.a, context.getString(R.string.success_sync_school_data))
    }
}
