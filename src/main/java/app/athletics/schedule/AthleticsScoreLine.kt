/*
 * Holds one text line of a score, flagged primary or not.
 */
package app.athletics.schedule

data class AthleticsScoreLine(
    val id: String,
    val isPrimary: Boolean,
    val text : String
)
