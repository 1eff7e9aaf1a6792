/*
 * Acts as one callback object for many one-argument callbacks. The constructor's kind picks a
 * branch, and invoke casts its untyped argument to that branch's type and returns that branch's
 * result. Most branches return Unit: kind 5 returns false, kind 6 returns a name string, kinds 10
 * and 11 read from an SQLite statement, and kinds 12 to 15 build a display name from a
 * participant. Any kind not listed, including negative ones, falls to the else branch. A caller
 * must pass an argument of the type its kind expects, or the cast throws.
 */
package app.messages.ui2

import androidx.sqlite.SQLiteStatement
import app.participants.Participant
import app.preferences.SuspendStepLambda
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.notification.center.ui.models.WardUI
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * kind is fixed at construction, so a given instance runs the same branch on every call.
 */
internal class MessageCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p1 as Message
                Unit
            }
            1 -> {
                val deleted = p1 as Boolean
                Unit
            }
            2 -> {
                val message = p1 as Message
                Unit
            }
            3 -> {
                val userId = p1 as User
                Unit
            }
            4 -> {
                val userId = p1 as User
                Unit
            }
            5 -> {
                val d = p1 as Ur.d_2
                false
            }
            6 -> {
                val selectedRecipient = p1 as WardUI
                selectedRecipient.fullName()
            }
            7 -> {
                val wasYOffsetResolved = p1 as x0.c_2
                Zp.a_2.l
                Unit
            }
            8 -> {
                val isVisible = p1 as Boolean
                Zp.a_2.l
                Unit
            }
            9 -> {
                val textFieldHeightDp = p1 as Float
                Zp.a_2.l
                Unit
            }
            // Advances the statement by one step and returns step()'s Boolean, which is true while
            // a row is available.
            10 -> (p1 as SQLiteStatement).step()
            11 -> {
                val rs = p1 as SQLiteStatement
                // Steps until no row is left and collects column 0 of each row as an Int. toInt
                // keeps only the low 32 bits, so 4294967297 becomes 1.
                buildList {
                    while (rs.step()) {
                        val n = rs.getLong(0)
                        add(n.toInt())
                    }
                }
            }
            12 -> {
                val participantDTO = p1 as ParticipantDTO
                // listOfNotNull drops null parts before joining. A first name "Ann" with a null
                // last name gives "Ann" with no trailing space, and two nulls give an empty
                // string.
                listOfNotNull(
                    participantDTO.firstName,
                    participantDTO.lastName
                ).joinToString(" ")
            }
            13 -> {
                val participantDTO = p1 as Participant
                listOfNotNull(
                    participantDTO.firstName,
                    participantDTO.lastName
                ).joinToString(" ")
            }
            14 -> {
                // Unlike kinds 12 and 13, this string template prints a null part as the text
                // null, so a null last name gives "Ann null".
                val participantDTO = p1 as ParticipantDTO
                "${participantDTO.firstName} ${participantDTO.lastName}"
            }
            15 -> {
                val participantDTO = p1 as ParticipantDTO
                "${participantDTO.firstName} ${participantDTO.lastName}"
            }
            16 -> {
                val jsonBuilder = p1 as Tu.d_2
                jsonBuilder.b = true
                Unit
            }
            17 -> {
                val Application = p1 as `as`.c_2
                val rawMessages = fs.j_2.a
                val exchange = Application.E
                // Calls f once on E and then twice on F with the same route value: first with the
                // SuspendStepLambda built from the same Application, then with a second object, in
                // that order.
                exchange.f(ls.f_2.i, H6.A_2(3, 12, null))
                val activityReportRoute = ms.f_2.g
                val activityReportHandler = SuspendStepLambda(
                    Application,
                    null,
                    2
                )
                val receivePipeline = Application.F
                receivePipeline.f(activityReportRoute, activityReportHandler)
                receivePipeline.f(activityReportRoute, H6.A_2(3, 13, null))
                Unit
            }
            18 -> {
                val it = p1 as es.b_2
                Unit
            }
            19 -> {
                Unit
            }
            20 -> {
                val it = p1 as `as`.e_2
                Unit
            }
            21 -> {
                val jsonBuilder = p1 as Tu.d_2
                jsonBuilder.b = true
                Unit
            }
            22 -> {
                val it = p1 as String
                Unit
            }
            23 -> {
                val it = p1 as Mr.g_2
                Unit
            }
            24 -> {
                val it = p1 as Message
                Unit
            }
            25 -> {
                val it = p1 as User
                Unit
            }
            26 -> {
                val mention = p1 as Message
                Unit
            }
            27 -> {
                val it = p1 as Message
                Unit
            }
            28 -> {
                val it = p1 as Mr.g_2
                Unit
            }
            else -> {
                val it = p1 as User
                Unit
            }
        }
    }
}
