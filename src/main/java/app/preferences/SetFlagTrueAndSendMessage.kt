/*
 * The flag is set true and the given message passed on only after the sync call returns.
 */
package app.preferences

import U.K1_2
import U.y1_2
import a0.Z2_2
import androidx.compose.runtime.MutableState

class SetFlagTrueAndSendMessage(private val syncSource: Z2_2,private val ui: y1_2,private val message: String,private val state: MutableState<Boolean>){
    suspend fun execute(){
        syncSource.c()
        state.value = true
        K1_2.b(ui.a, message)
    }
}
