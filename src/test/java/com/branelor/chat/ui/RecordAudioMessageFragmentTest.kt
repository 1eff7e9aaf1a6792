/*
 * Shows the audio-recording bottom sheet over the main screen and drives it with Robolectric's
 * ShadowAudioRecord as a fake microphone and with the application shadow for the record
 * permission. The sheet gets a RecordAudioViewModelFactory whose callback stores the sent File in
 * sent, and a noFileRecorded callback that sets noFile; both tests assert on these two fields. One
 * test records, stops and sends, then parses the WAV header on disk. The other refuses the
 * permission and expects the sheet to close with nothing sent.
 */
package com.branelor.chat.ui

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import chatcore.RecordAudioViewModelFactory
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class RecordAudioMessageFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The factory's callback sets this to the file the sheet sends; it stays null when nothing is
     * sent.
     */
    private var sent: File? = null
    private var noFile = false

    @After
    fun stop() {
        // The fake source is cleared so that a later test's AudioRecord does not read from it.
        ShadowAudioRecord.clearSource()
        LocalBackend.stop()
    }

    /** The recording sheet over the main screen (its host, the message thread, is not in the build). */
    private fun sheet(): RecordAudioMessageFragment {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val sheet = RecordAudioMessageFragment()
        // Both hooks are set before show, so they are in place when the sheet starts.
        sheet.viewModelFactory = RecordAudioViewModelFactory { sent = it }
        sheet.noFileRecorded = { noFile = true }
        scenario.onActivity { sheet.show(it.supportFragmentManager, "record") }
        waitUntil("sheet shown") { sheet.isAdded && sheet.view != null }
        return sheet
    }

    @Test
    fun aRecordingIsSentAsAWavFile() {
        // The permission is granted before the sheet opens, so recording can start without a
        // permission request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone: 2 bytes of each sample set, at most one read per 5 ms.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                // Every data byte becomes 1, which the check on byte 44 relies on.
                audioData.fill(1, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val sheet = sheet()
        sheet.binding.recordToggle.performClick()
        val path = sheet.audioPath
        // The file grows while recording; more than the 44-byte header plus 8192 bytes shows that
        // samples are being written.
        waitUntil("audio recorded") { File(path).length() > 44 + 8192 }
        assertFalse(sheet.binding.sendButton.isEnabled)
        sheet.binding.stopButton.performClick()
        // Send turns enabled only once the stopped recording is saved, so this wait also orders
        // the send click.
        waitUntil("recording saved") { sheet.binding.sendButton.isEnabled }
        assertFalse(sheet.binding.recordToggle.isChecked)
        sheet.binding.sendButton.performClick()
        waitUntil("sheet closed") { !sheet.isAdded }

        val wav = File(path).readBytes()
        assertEquals(path, sent!!.path)
        assertEquals("RIFF", String(wav, 0, 4))
        assertEquals("WAVEfmt ", String(wav, 8, 8))
        // Bytes 40 to 43 hold the data chunk size, read little-endian as WAV stores it; the masks
        // with 0xff keep negative bytes from sign-extending.
        val dataLength = (wav[40].toInt() and 0xff) or ((wav[41].toInt() and 0xff) shl 8) or
            ((wav[42].toInt() and 0xff) shl 16) or ((wav[43].toInt() and 0xff) shl 24)
        assertTrue(dataLength > 8192)
        // Byte 44 is the first sample byte, right after the header.
        assertEquals(1.toByte(), wav[44])
        assertFalse(noFile)
    }

    @Test
    fun aRefusedMicrophoneCancelsTheSheetWithNoFile() {
        val sheet = sheet()
        waitUntil("permission asked") {
            // The sheet asks for RECORD_AUDIO itself when the permission is not granted, and the
            // activity shadow records that request.
            sheet.requireActivity().let { shadowOf(it).lastRequestedPermission != null }
        }
        val request = shadowOf(sheet.requireActivity()).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        // The denial goes back through the activity with the recorded request code and
        // permissions, as the system would deliver it.
        sheet.requireActivity().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        waitUntil("sheet cancelled") { noFile && !sheet.isAdded }
        assertNull(sent)
    }
}
