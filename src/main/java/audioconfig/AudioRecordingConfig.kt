package audioconfig

/** Sample rate of a recording: 16-bit mono PCM, as the WAV header written on stop describes it. */
data class AudioRecordingConfig(val sampleRate: Int = 44100)
