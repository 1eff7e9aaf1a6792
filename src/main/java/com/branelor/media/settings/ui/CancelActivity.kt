/*
 * On creation, sets the shared auth state to cancelled when the launching intent carries the
 * cancelled flag. Then, if the intent names an activity class to redirect to, it starts that
 * activity with the clear-top flag.
 */
package com.branelor.media.settings.ui

import android.content.Intent
import android.os.Bundle
import ao.d_2
import auth.AuthCancelledState
import auth.AuthManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class CancelActivity : Hilt_CancelActivity() {
    @Inject
    lateinit var authManager: AuthManager

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val manager = authManager
        val intent = intent

        d_2.a
        d_2.b(manager.config)

        if (intent.getBooleanExtra("io.fusionauth.mobilesdk.cancelled", false)) {
            manager.state.update { AuthCancelledState }
        }

        // Anything in this extra other than a Class, including no extra at all, skips the
        // redirect.
        val serializableExtra = getIntent().getSerializableExtra("com.branelor.auth.EXTRA_CANCELLED_REDIRECT")
        (serializableExtra as? Class<*>)?.let {
            startActivity(
                Intent(this, it).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            )
        }
    }
}
