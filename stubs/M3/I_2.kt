// Stand-in for androidx.navigation.NavInflater under its minified name (M3.I_2): its constructor.
package M3

import android.content.Context
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider

fun I_2(context: Context, navigatorProvider: NavigatorProvider): NavInflater = NavInflater(context, navigatorProvider)
