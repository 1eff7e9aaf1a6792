/*
 * Derives upload delays from the frequency's step, e.g. stepMs 1000 gives 5000 ms minimum and
 * 10000 ms maximum.
 */
package app.upload.config

import app.upload.model.UploadFrequency

data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
) {
    val baseDelayMs = frequency.stepMs
    val maxDelayMs = 10 * baseDelayMs
    val minDelayMs = 5 * baseDelayMs
}
