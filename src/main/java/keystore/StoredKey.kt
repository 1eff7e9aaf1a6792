package keystore

import crypto.Key
import java.math.BigInteger

/** A key kept in the store, with its numeric id d when it has one. */
class StoredKey(@JvmField val d: BigInteger?) : Key
