package Ap

import com.branelor.global.messages.ui.media.MediaPlayerActivity

/**
 * The media player's content: kind 12 of the merged content lambda (`app.callbacks.ComposeLambda`, not in the build
 * yet), moved here as it stands; [target] is the activity.
 */
class ComposeLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg0: Any?, arg1: Any?) {
        when (kind) {
            12 -> {
                val composer = arg0 as e0.k_2
                if ((arg1 as Number).toInt() and 3 == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                    return
                }
                // A missing "url" extra is passed on as an empty string rather than null.
                val url = (target as MediaPlayerActivity).intent.getStringExtra("url")
                vi.d0_2.d(url ?: "", null, composer, 0)
            }
        }
    }
}
