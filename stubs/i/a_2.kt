// Stand-in: androidx.activity's ActivityResultContracts under a minified merged name (a contract chosen by its kind),
// handing on to the real contract. Kind 3, the one the built code asks for, is RequestPermission (a permission's name
// in, whether it is granted out).
package i

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a_2(kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = when (kind) {
        3 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("contract kind $kind")
    }

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)
}
