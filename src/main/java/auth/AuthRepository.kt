/*
 * Saves and clears the access and refresh tokens as a pair in SharedPreferences, writing with
 * apply. Either read returns null when nothing was saved.
 */
package auth

import android.content.SharedPreferences

/** Keeps the tokens of the signed-in user. */
class AuthRepository(private val preferences: SharedPreferences) {
    fun signIn(accessToken: String, refreshToken: String) {
        preferences.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken).apply()
    }

    fun accessToken(): String? = preferences.getString("access_token", null)

    fun refreshToken(): String? = preferences.getString("refresh_token", null)

    fun signOut() {
        preferences.edit().remove("access_token").remove("refresh_token").apply()
    }
}
