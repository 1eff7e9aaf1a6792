package app.upload.model

/**
 * How often batches are uploaded; stepMs is the base delay step that DataUploadConfiguration scales.
 */
enum class UploadFrequency(val stepMs: Long) {
    FREQUENT(500L),
    AVERAGE(2000L),
    RARE(5000L),
}
