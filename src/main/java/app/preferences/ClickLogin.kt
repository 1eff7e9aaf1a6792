/*
 * A LoginEvent whose only data is an Android Activity reference.
 */
package app.preferences

import android.app.Activity

data class ClickLogin(val activity: Activity) : LoginEvent
