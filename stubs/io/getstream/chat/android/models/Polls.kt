// Replacement for the poll models of Stream's chat SDK (io.getstream.chat.android.models), not served here:
// a poll with its options and votes as the app's poll screens read them, and the config it is created from.
package io.getstream.chat.android.models

import java.util.Date

enum class VotingVisibility { ANONYMOUS, PUBLIC }

data class PollConfig(
    val name: String,
    val options: List<String>,
    val description: String = "",
    val votingVisibility: VotingVisibility = VotingVisibility.PUBLIC,
    val enforceUniqueVote: Boolean = true,
    val maxVotesAllowed: Int = 1,
    val allowUserSuggestedOptions: Boolean = false,
    val allowAnswers: Boolean = false,
)

data class Option(val id: String, val text: String)

data class Vote(val id: String, val pollId: String, val optionId: String, val user: User?, val createdAt: Date)

data class Poll(
    val id: String,
    val name: String,
    val description: String,
    val options: List<Option>,
    val votingVisibility: VotingVisibility,
    val enforceUniqueVote: Boolean,
    val maxVotesAllowed: Int,
    val allowUserSuggestedOptions: Boolean,
    val allowAnswers: Boolean,
    val votes: List<Vote> = emptyList(),
    val answers: List<String> = emptyList(),
    val closed: Boolean = false,
    val createdBy: User? = null,
) {
    val voteCountsByOption: Map<String, Int> get() = votes.groupingBy { it.optionId }.eachCount()
}
