/*
 * Launches MediaPlayerActivity with a "url" extra and checks that the media3 PlayerView in its
 * window holds a player whose current media item points at that same URI. The PlayerView is found
 * by a recursive search of the view tree rather than by a view id.
 */
package com.branelor.global.messages.ui.media

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MediaPlayerActivityTest {

    /** Nothing in the first commit launches the player: the test opens it with the video's "url", as a launcher would. */
    @Test
    fun thePlayerPlaysTheVideoOfItsUrl() {
        val url = "file:///media/clip.mp4"
        val intent = Intent(ApplicationProvider.getApplicationContext(), MediaPlayerActivity::class.java).putExtra("url", url)
        ActivityScenario.launch<MediaPlayerActivity>(intent).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val playerView = findPlayerView(activity.window.decorView)!!
                // Every step is force-unwrapped, so a missing view, player, media item or local
                // configuration fails the test as well as a wrong URI.
                assertEquals(url, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            }
        }
    }

    /**
     * The search is depth-first and checks a node before its children. It returns the first
     * PlayerView found, or null when the tree has none, which makes the !! in the test throw.
     */
    private fun findPlayerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPlayerView(view.getChildAt(it)) }
        else -> null
    }
}
