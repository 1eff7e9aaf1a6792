package auth

/** The tokens that a finished sign-in hands back. */
data class AuthState(
    val accessToken: String?,
    val refreshToken: String?
)
