/*
 * Runs one of several small bodies, picked by the selector passed at construction. Each case first
 * casts the single argument to the type it expects. It then returns a value built from that
 * argument, changes its fields, registers handlers on it, or does nothing beyond the cast. Cases
 * that return nothing fall through to Unit, and a selector with no case of its own returns the
 * recipient's full name. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.chat.ui4

import I.I_2
import app.assignment.presenter.PresenterSuspendLambda
import app.assignment.presenter.ViewModelCoroutine
import app.connection.ConnectionCallback
import app.dispatch.EventDispatcher
import app.events.ConnectionEvent
import app.feed.FeedItem
import app.feed.Section
import app.interceptors.InterceptorLambda
import app.materials.documents.SuspendLoader
import app.messagetext.MessageTextFormatter
import app.messaging.MessageEvent
import app.network.ResponseValidation
import app.preferences.SuspendStepLambda
import app.providers.ValueProvider
import com.branelor.chat.ui.models.RecipientUI
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.nio.charset.Charset
import java.util.Date

/** Several lambda bodies in one class; the selector picks which one runs. */
class ChatLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * Selects case 10; the argument is not stored.
     */
    constructor(validation: ResponseValidation) : this(10)
    /**
     * Selects case 24; none of the arguments are stored.
     */
    constructor(formatter: MessageTextFormatter, message: Message, otherMessage: Message, user: User) : this(24)
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> { p1 as Message; }
            // Rebuilds a MessageListScrollState from a saved map. Index and offset fall back to 0
            // when missing or not Int, and the handler falls back to the default one, so an empty
            // map gives index 0, offset 0 and the default handler.
            1 -> {
                p1 as Map<*, *>
                val listState = I_2(
                    (p1["firstVisibleItemIndex"] as? Int) ?: 0,
                    (p1["firstVisibleItemScrollOffset"] as? Int) ?: 0,
                )
                val offsetHandler = (p1["messageOffsetHandler"] as? MessageOffsetHandler)
                    ?: MessageListScrollState.defaultOffsetHandler
                return MessageListScrollState(listState, offsetHandler)
            }
            2 -> { p1 as MessageEvent; }
            // Sends a connection.connecting event, stamped with the current time and no extra
            // data, to the callback's listener through EventDispatcher.
            3 -> {
                p1 as ConnectionCallback
                val event = ConnectionEvent("connection.connecting", null, Date())
                EventDispatcher.dispatch(p1.listener, event)
            }
            4 -> return p1 as s1.l_2
            5 -> {
                A0.e_2.A0(p1 as A0.e_2, y0.q_2.e, 0.0f, 0L, null, 0, 126)
            }
            6 -> { p1 as Message; }
            7 -> {
                p1 as bv.F_2
                p1.h = false
                p1.i = false
                p1.f = true
            }
            8 -> { p1 as bv.G_2; }
            9 -> {
                p1 as gs.b_2
                p1.a(fs.a_2.C, PresenterSuspendLambda(3, 6, null))
                p1.a(fs.a_2.B, fs.c_2(2, null))
            }
            10 -> {
                p1 as fs.m_2
                p1.c = false
                val block = fs.e_2(2, null)
                p1.a.add(block)
            }
            11 -> {
                p1 as gs.b_2
                p1.b as fs.S_2
                p1.a.H.f(
                    ms.a_2.f,
                    InterceptorLambda(3, 14, null),
                )
            }
            // Registers four handlers from the fs.m_2 config: one carrying the enabled flag, one
            // built from config.a, and two from config.b that differ only in their last argument,
            // 0 or 1.
            12 -> {
                p1 as gs.b_2
                val validators = Js.z_2.d1((p1.b as fs.m_2).a)
                val config = p1.b as fs.m_2
                val handlers = Js.z_2.d1(config.b)
                val enabled = config.c
                p1.a(gs.g_2.C, fs.o_2(enabled, null))
                p1.a(gs.g_2.B, ViewModelCoroutine(validators, null, 29))
                p1.a(
                    fs.a_2.F,
                    fs.p_2(handlers, null, 0),
                )
                p1.a(fs.a_2.D, fs.p_2(handlers, null, 1))
            }
            // Builds a comma-separated charset list with optional q weights from the fs.w_2
            // config. It registers that text and a chosen charset through SuspendLoader under
            // fs.a_2.E, and config.c through fs.y_2 under gs.g_2.D.
            13 -> {
                p1 as gs.b_2
                val weighted = Js.z_2.k1(
                    Js.L_2.V((p1.b as fs.w_2).b),
                    fs.z_2(1),
                )
                val config = p1.b as fs.w_2
                val charset = config.c
                val iterable = config.a as Iterable<*>
                // Keeps only the charsets from config.a that have no weight in config.b. These are
                // listed first and without a q value.
                val destination = java.util.ArrayList<Any?>()
                for (item in iterable) {
                    val next = item as Charset
                    if (!config.b.containsKey(next)) {
                        destination.add(item)
                    }
                }
                val unweighted = Js.z_2.k1(destination, fs.z_2(0))
                val buffer = StringBuilder()
                for (next in unweighted as List<Charset>) {
                    if (buffer.length > 0) {
                        buffer.append(",")
                    }
                    buffer.append(lc.p_2.p(next))
                }
                // With one unweighted charset A and B weighted 0.5, the text becomes p(A), a
                // comma, then p(B) with ";q=" and the scaled weight.
                for (next in weighted as List<Pair<*, *>>) {
                    val s = next.first as Charset
                    val floatValue = (next.second as Number).toFloat()
                    if (buffer.length > 0) {
                        buffer.append(",")
                    }
                    val d = floatValue.toDouble()
                    // Any weight outside 0 to 1 throws IllegalStateException. NaN throws too,
                    // because both comparisons fail for it.
                    if (!(0.0 <= d) || !(d <= 1.0)) {
                        throw IllegalStateException("Check failed.")
                    }
                    buffer.append(
                        lc.p_2.p(s) + ";q=" + at.a_2.P(100 * floatValue) / 100.0,
                    )
                }
                // If no charset was listed at all, the text falls back to config.c alone.
                if (buffer.length == 0) {
                    buffer.append(lc.p_2.p(charset))
                }
                val string = buffer.toString()
                // The chosen charset is the first unweighted one, else the charset of the first
                // weighted pair, else ou.a_2.b.
                val charset2 = Js.z_2.K0(unweighted) as Charset?
                    ?: (Js.z_2.K0(weighted) as Pair<*, *>?)?.first as Charset?
                    ?: ou.a_2.b
                p1.a(
                    fs.a_2.E,
                    SuspendLoader(string, charset2, null, 3),
                )
                val block = fs.y_2(charset, null)
                p1.a(gs.g_2.D, block)
            }
            // Cases 14 and 15 both hand the whole argument to fs.D_2, with variant 0 under
            // gs.g_2.B and variant 1 under fs.a_2.G.
            14 -> {
                p1 as gs.b_2
                p1.b as fs.B_2
                p1.b as fs.B_2
                p1.a(gs.g_2.B, fs.D_2(p1, null, 0))
            }
            15 -> {
                p1 as gs.b_2
                p1.a(fs.a_2.G, fs.D_2(p1, null, 1))
            }
            // Passes the config's three strings, in order, to a SuspendStepLambda registered under
            // gs.g_2.B.
            16 -> {
                p1 as gs.b_2
                val config = p1.b as fs.M_2
                val str = config.a
                val str2 = config.b
                val str3 = config.c
                p1.a(
                    gs.g_2.B,
                    SuspendStepLambda(str, str2, str3, null),
                )
            }
            17 -> { p1 as String; }
            // Appends b, c, d and e to list a in that order. Each call grows the list by four,
            // duplicates included.
            18 -> {
                p1 as x5.f_2
                val list = p1.a
                list.add(p1.b)
                list.add(p1.c)
                list.add(p1.d)
                list.add(p1.e)
            }
            19 -> { p1 as Channel; }
            20 -> { p1 as Channel; }
            21 -> { p1 as Channel; }
            22 -> {
                p1 as ValueProvider
                return p1.provide()
            }
            // Returns true for LIVE_FEED and NEWS items and false for any other section.
            23 -> {
                p1 as FeedItem
                if (p1.section != Section.LIVE_FEED) {
                    return p1.section == Section.NEWS
                }
                return true
            }
            24 -> { p1 as a1.d_2; }
            25 -> { p1 as a1.d_2; }
            26 -> { p1 as String; }
            27 -> {
                p1 as yu.k0_2
                return yu.l0_2(p1)
            }
            // Returns -1 for role 2132018226, 0 for role 2132018462 and 1 for any other role.
            28 -> {
                val role = (p1 as RecipientUI).role
                return if (role == 2132018226) -1
                else if (role == 2132018462) 0
                else 1
            }
            else -> { return (p1 as RecipientUI).fullName }
        }
        // Reached only by cases that have no return of their own, so their result is Unit.
        return Unit
    }
}
