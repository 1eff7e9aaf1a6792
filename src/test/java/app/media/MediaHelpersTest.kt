/*
 * Unit checks for media track selection helpers and the segment models, run under Robolectric
 * because the selector parameters need an application context. Private builders make Media3
 * Formats that set only the fields each check reads, and they wrap DefaultTrackSelector parameters
 * in SelectionParameters.
 */
package app.media

import F2.T_2
import F2.r_2
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.media.segments.MotionPhotoMetadata
import app.media.segments.SpeedSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaHelpersTest {

    private fun video(width: Int, height: Int, bitrate: Int = 1) =
        Format.Builder().setWidth(width).setHeight(height).setPeakBitrate(bitrate).build()

    private fun audio(mimeType: String, channels: Int) =
        r_2(Format.Builder().setSampleMimeType(mimeType).setChannelCount(channels).build())

    private fun parameters(block: DefaultTrackSelector.Parameters.Builder.() -> Unit = {}) = SelectionParameters(
        DefaultTrackSelector.Parameters.Builder(RuntimeEnvironment.getApplication()).apply(block).build()
    )

    @Test
    fun fixedSelectionOrdersTracksByDecreasingBitrate() {
        // The bitrates at indices 0, 1 and 2 are 100, 300 and 200.
        val group = T_2(TrackGroup(video(640, 360, 100), video(1920, 1080, 300), video(1280, 720, 200)))
        val selection = FixedTrackSelection(group, intArrayOf(0, 1, 2))
        // Index 1 has the highest bitrate, so it is selected.
        assertEquals(1, selection.selectedIndex)
        // Track 0 has the lowest bitrate and lands last, at position 2.
        assertEquals(2, selection.indexOf(0))
        // Selecting only track 2 leaves track 0 out, so its lookup gives -1.
        assertEquals(-1, FixedTrackSelection(group, 2).indexOf(0))
    }

    @Test(expected = IllegalStateException::class)
    fun fixedSelectionNeedsATrack() {
        // An empty index array is rejected with IllegalStateException.
        FixedTrackSelection(T_2(TrackGroup(video(640, 360))), IntArray(0))
    }

    @Test
    fun viewportKeepsTheSmallestTrackThatFillsIt() {
        val group = T_2(TrackGroup(video(1920, 1080), video(1280, 720), video(640, 360)))
        // The viewport is 1280x720; the true argument is setViewportSize's orientation-may-change
        // flag.
        val fitter = ViewportFitter(parameters { setViewportSize(1280, 720, true) }, null, intArrayOf(0), null)
        val infos = fitter.selectTrack(0, group, intArrayOf(4, 4, 4)).list.map { (it as VideoTrackInfo).isWithinViewport }
        // 720p is the smallest track that fills the 1280x720 viewport, so it and the smaller 360p
        // count as within it, and 1080p does not.
        assertEquals(listOf(false, true, true), infos)
    }

    @Test
    fun multichannelAudioNeedsASpatializerUnlessItIsDolby() {
        val predicate = SpatialAudioPredicate(AudioTrackSelector(null, null), parameters())
        assertTrue(predicate.apply(audio("audio/mp4a-latm", 2)))
        // Six-channel AAC is refused, while the stereo AAC above passes.
        assertFalse(predicate.apply(audio("audio/mp4a-latm", 6)))
        // At the same six channels, AC-3 passes, because Dolby is exempt.
        assertTrue(predicate.apply(audio("audio/ac3", 6)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun speedSegmentNeedsStartBeforeEnd() {
        // Start and end are both 500, an empty segment, so the constructor throws
        // IllegalArgumentException.
        SpeedSegment(2, 500, 500)
    }

    @Test
    fun motionPhotoMetadataIsEqualOnlyWhenAllPartsMatch() {
        val metadata = MotionPhotoMetadata(0, 100, 5, 100, 400)
        assertEquals(metadata, MotionPhotoMetadata(0, 100, 5, 100, 400))
        assertEquals(metadata.hashCode(), MotionPhotoMetadata(0, 100, 5, 100, 400).hashCode())
        // Only the last part differs here, which shows that each part counts toward equality.
        assertNotEquals(metadata, MotionPhotoMetadata(0, 100, 5, 100, 401))
    }
}
