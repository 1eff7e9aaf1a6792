/*
 * Reflection property reference for User.id; get casts its receiver to User, so any other receiver
 * throws ClassCastException. INSTANCE is one shared reference built with the getter's JVM
 * signature.
 */
package app.messages.ui2

import io.getstream.chat.android.models.User
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [User.id].
 */
public class UserIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as User).id
    }

    public companion object {
        @JvmField
        public val INSTANCE: UserIdProperty =
            UserIdProperty(User::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
