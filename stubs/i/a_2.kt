// Stand-in: androidx.activity's ActivityResultContracts under a minified merged name (a contract chosen by its kind),
// handing on to the real contract. Kind 3 is RequestPermission (a permission's name in, whether it is granted out);
// kind 4 is StartActivityForResult (an intent in; whether it came back with RESULT_OK out, the callers ignore it).
package i

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a_2(private val kind: Int) : ActivityResultContract<Any, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private val activity = ActivityResultContracts.StartActivityForResult()

    init {
        require(kind == 3 || kind == 4) { "contract kind $kind" }
    }

    override fun createIntent(context: Context, input: Any): Intent =
        if (kind == 3) permission.createIntent(context, input as String) else activity.createIntent(context, input as Intent)

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Boolean>? =
        if (kind == 3) permission.getSynchronousResult(context, input as String) else null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        if (kind == 3) permission.parseResult(resultCode, intent) else resultCode == Activity.RESULT_OK
}
