/*
 * Drives a bottom sheet for recording an audio message and playing it back. F requests the
 * microphone permission if it is missing, then inflates and binds the layout. setUpViews attaches
 * the toggles, seek bar, buttons and back-key listener, and it starts collecting the view model's
 * state and events. An active recording is held in recorder. stopRecording ends it, rewrites the
 * file's header now that the lengths are known, and gives audioPath to the view model to save. P
 * stops recording and releases the player, and cancelling the sheet calls noFileRecorded.
 */
package com.branelor.chat.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import audio.AudioHelper
import audioconfig.AudioRecordingConfig
import chatcore.BackKeyListener
import chatcore.RecordAudioCallback
import chatcore.RecordAudioClickListener
import chatcore.RecordAudioMessageViewModel
import chatcore.RecordAudioViewModelFactory
import chatcore.SeekListener
import chatcore.ToggleCheckedListener
import fragment.BottomSheetRef as BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import permissions.PermissionResultCallback
import playback.PlaybackProgressListener
import if_.AppMappingUtils
import recorder.AudioRecorder
import recorderui.AudioRecorderBinding

/**
 * Bottom sheet for recording and playing back an audio message.
 */
class RecordAudioMessageFragment : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: RecordAudioViewModelFactory
    /**
     * Called from onCancel. It must be assigned before the sheet can be cancelled, or reading the
     * lateinit throws.
     */
    lateinit var noFileRecorded: () -> Unit
    lateinit var binding: AudioRecorderBinding
    /**
     * Null when no recording is active. stopRecording sets it back to null, so a repeated call
     * skips the file work.
     */
    var recorder: AudioRecorder? = null
    lateinit var playerAdapter: AppMappingUtils
    lateinit var audioHelper: AudioHelper
    val viewModel: RecordAudioMessageViewModel by viewModels(factoryProducer = RecordAudioCallback(this, 1))
    /**
     * Starts empty. stopRecording passes whatever value it holds to saveRecording.
     */
    var audioPath: String = ""

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. The result goes to PermissionResultCallback.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 24)
    )

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflation does not wait for the permission answer; the layout is built whether or not
        // permission is granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.RECORD_AUDIO"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                permissionLauncher.launch("android.permission.RECORD_AUDIO")
            } else {
                permissionLauncher.launch("android.permission.RECORD_AUDIO")
            }
        }

        // Inflated with a null parent, so no container layout params are applied to the root.
        val view = inflater.inflate(2131558644, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131361986
        // Lookups are nested so that the first missing view ends the chain with its id in
        // missingId. Two of the looked-up views are checked but not kept in the binding.
        val firstToggle = ViewBindings.findChildViewById<ToggleButton>(view, 2131361986)
        if (firstToggle != null) {
            missingId = 2131361987
            val secondToggle = ViewBindings.findChildViewById<ToggleButton>(view, 2131361987)
            if (secondToggle != null) {
                missingId = 2131361988
                val audioLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361988)
                if (audioLayout != null) {
                    missingId = 2131361989
                    val chronometer = ViewBindings.findChildViewById<Chronometer>(view, 2131361989)
                    if (chronometer != null) {
                        missingId = 2131361990
                        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, 2131361990)
                        if (seekBar != null) {
                            missingId = 2131361991
                            val audioText = ViewBindings.findChildViewById<TextView>(view, 2131361991)
                            if (audioText != null) {
                                missingId = 2131362093
                                val space = ViewBindings.findChildViewById<Space>(view, 2131362093)
                                if (space != null) {
                                    missingId = 2131362797
                                    val imageButton =
                                        ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131362797)
                                    if (imageButton != null) {
                                        missingId = 2131362803
                                        val firstButton =
                                            ViewBindings.findChildViewById<MaterialButton>(view, 2131362803)
                                        if (firstButton != null) {
                                            missingId = 2131363265
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363265) != null) {
                                                missingId = 2131363268
                                                val titleText =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, 2131363268)
                                                if (titleText != null) {
                                                    missingId = 2131363275
                                                    val secondButton =
                                                        ViewBindings.findChildViewById<MaterialButton>(view, 2131363275)
                                                    if (secondButton != null) {
                                                        val root = view as ConstraintLayout
                                                        binding = AudioRecorderBinding(
                                                            root, firstToggle, secondToggle, audioLayout,
                                                            chronometer, seekBar, audioText, space, imageButton,
                                                            firstButton, titleText, secondButton
                                                        )
                                                        // setUpViews runs only after binding is assigned,
                                                        // because it reads binding.
                                                        return setUpViews(imageButton)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires every control of the sheet and returns the binding's root, which F then returns.
     */
    private fun setUpViews(imageButton: AppCompatImageButton): View {
        imageButton.setOnClickListener(RecordAudioClickListener(this, 0))
        // The dialog is made non-cancelable, so back presses and outside touches do not cancel it
        // by themselves. The key listener set at the end receives key events.
        dialog?.setCancelable(false)
        (binding.recordToggle as ToggleButton).setOnCheckedChangeListener(ToggleCheckedListener(this, 0))
        (binding.playToggle as ToggleButton).setOnCheckedChangeListener(ToggleCheckedListener(this, 1))
        (binding.audioSeekBar as SeekBar).setOnSeekBarChangeListener(SeekListener(this))

        // The adapter reports playback progress through PlaybackProgressListener. That listener
        // drives the seek bar and also gets the view model's seekFromPlayer and a callback into
        // this fragment.
        playerAdapter = AppMappingUtils(
            requireContext()
        ).apply {
            listener = PlaybackProgressListener(
                binding.audioSeekBar as SeekBar,
                viewModel.seekFromPlayer,
                RecordAudioCallback(this@RecordAudioMessageFragment, 0)
            )
        }

        // State and events are collected in separate coroutines because each collector suspends
        // while collecting; in one coroutine the second collector would never start. Both are
        // cancelled when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectState(this@RecordAudioMessageFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@RecordAudioMessageFragment)
        }
        (binding.stopButton as MaterialButton).setOnClickListener(RecordAudioClickListener(this, 1))
        (binding.cancelButton as MaterialButton).setOnClickListener(RecordAudioClickListener(this, 2))
        dialog?.setOnKeyListener(BackKeyListener(this, 0))

        return binding.root
    }

    /**
     * Stops any recording, then releases the media player. The player reference is cleared so a
     * later call does not release it again.
     */
    override fun P() {
        super.P()
        stopRecording()
        val player = playerAdapter.mediaPlayer as MediaPlayer?
        if (player != null) {
            player.release()
            playerAdapter.mediaPlayer = null
        }
    }

    /**
     * Stops the chronometer and, if a recorder is active, finalizes its file. It then asks the
     * view model to save audioPath, turns recording off and clears recorder. The save and state
     * updates run even when there was no recorder.
     */
    fun stopRecording() {
        (binding.chronometer as Chronometer).stop()
        val currentRecorder = recorder
        if (currentRecorder != null) {
            val audioRecord = currentRecorder.audioRecorder as AudioRecord?
            if (audioRecord != null && audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                currentRecorder.isRecording = false
                (currentRecorder.audioRecorder as AudioRecord).stop()
                (currentRecorder.audioRecorder as AudioRecord).release()

                // Rewrite the 44-byte WAV header now that the length of the PCM data is known
                val filePath = currentRecorder.filePath as String
                val audioConfig = currentRecorder.audioConfig as AudioRecordingConfig
                // The PCM byte count is the file size minus the 44 header bytes. For example, a
                // 1,044-byte file gives audioLength 1000.
                val audioLength = FileInputStream(File(filePath)).use { it.channel.size() } - 44
                // dataLength is audioLength plus 36, so 1000 gives 1036.
                val dataLength = audioLength + 36
                val sampleRate = audioConfig.sampleRate
                val longSampleRate = sampleRate.toLong()
                // Bytes per second for 16-bit samples is sampleRate * 16 / 8, which is twice the
                // rate. For example, 44100 gives 88200.
                val byteRate = (sampleRate * 16 / 8).toLong()
                // Each computed length or rate is written little-endian, lowest byte first, by
                // masking successive 8-bit shifts. For example, 1036 (0x040C) is written as 12, 4,
                // 0, 0. The fixed bytes between these fields are written as they stand.
                val header = byteArrayOf(
                    82, 73, 70, 70,
                    (dataLength and 0xffL).toByte(),
                    (dataLength shr 8 and 0xffL).toByte(),
                    (dataLength shr 16 and 0xffL).toByte(),
                    (dataLength shr 24 and 0xffL).toByte(),
                    87, 65, 86, 69,
                    102, 109, 116, 32,
                    16, 0, 0, 0,
                    1, 0,
                    1, 0,
                    (longSampleRate and 0xffL).toByte(),
                    (longSampleRate shr 8 and 0xffL).toByte(),
                    (longSampleRate shr 16 and 0xffL).toByte(),
                    (longSampleRate shr 24 and 0xffL).toByte(),
                    (byteRate and 0xffL).toByte(),
                    (byteRate shr 8 and 0xffL).toByte(),
                    (byteRate shr 16 and 0xffL).toByte(),
                    (byteRate shr 24 and 0xffL).toByte(),
                    2, 0,
                    16, 0,
                    100, 97, 116, 97,
                    (audioLength and 0xffL).toByte(),
                    (audioLength shr 8 and 0xffL).toByte(),
                    (audioLength shr 16 and 0xffL).toByte(),
                    (audioLength shr 24 and 0xffL).toByte()
                )
                // The file is opened in rw mode and the write starts at offset 0. Only the first
                // 44 bytes are overwritten, and the PCM data after them is kept.
                val file = RandomAccessFile(File(filePath), "rw")
                file.seek(0L)
                file.write(header)
                file.close()
            }
        }

        val recordViewModel = viewModel
        val path = audioPath
        // Saving runs in the view model's scope, so it is not tied to the view.
        // setRecording(false) and clearing recorder run right after the launch, not after the save
        // finishes.
        recordViewModel.viewModelScope.launch {
            recordViewModel.saveRecording(path)
        }
        viewModel.setRecording(false)
        recorder = null
    }

    override fun onCancel(dialog: DialogInterface) {
        noFileRecorded()
    }
}
