// Stand-in for the crypto library's engine factory for key agreements (Tink's EngineWrapper), which
// app.subscriptions.BadgeSubscriptionHelper implements.
package crypto

import java.security.Provider
import javax.crypto.KeyAgreement

interface EngineFactory {
    fun createKeyAgreement(algorithm: String?, provider: Provider?): KeyAgreement
}
