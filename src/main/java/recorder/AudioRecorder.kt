package recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import audioconfig.AudioRecordingConfig
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Records the microphone's 16-bit mono PCM into a WAV file: start writes a 44-byte header that the recording sheet
 * rewrites when it stops (the data's length is known then), and appends the samples read while isRecording holds.
 */
class AudioRecorder(val filePath: String, val audioConfig: AudioRecordingConfig) {
    var audioRecorder: AudioRecord? = null

    @Volatile
    var isRecording = false

    @SuppressLint("MissingPermission")
    fun start() {
        val bufferSize = maxOf(
            AudioRecord.getMinBufferSize(audioConfig.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
            4096,
        )
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, audioConfig.sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize,
        )
        audioRecorder = record
        FileOutputStream(filePath).use { it.write(ByteArray(44)) }
        record.startRecording()
        isRecording = true
        thread(name = "audio-recorder") {
            val buffer = ByteArray(bufferSize)
            FileOutputStream(filePath, true).use { out ->
                while (isRecording) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0 && isRecording) out.write(buffer, 0, read)
                }
            }
        }
    }
}
