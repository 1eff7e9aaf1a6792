/*
 * Returns one activity call chosen by kind: kinds 0 and 3 call h, kinds 1 and 4 call k, and any
 * other kind calls i.
 */
package app.onboarding

import com.branelor.app.main.activity.MainActivity

class MainActivityProvider(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.h()
        1 -> activity.k()
        2 -> activity.i()
        3 -> activity.h()
        4 -> activity.k()
        else -> activity.i()
    }
}
