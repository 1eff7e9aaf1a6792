// Stand-in for a monitoring SDK's batch metadata and its cipher source for encrypted storage, which
// app.subscriptions.AttachmentsHelper names and implements.
package app.storage

import java.security.Provider
import javax.crypto.Cipher

class BatchMetadata(val bytes: ByteArray)

interface Encryptor {
    fun createCipher(transformation: String, provider: Provider?): Cipher
}
