/*
 * Stores up to four untyped arguments plus an integer selector and, when called with no arguments,
 * runs the branch of invoke that the selector picks, casting each stored field to the type that
 * branch expects. The typed constructors fix the selector themselves (0, 7, 8 or 10) and put each
 * argument into a set field, while the generic constructors take the selector from the caller. The
 * branches cover opening a target or showing a Toast, attachment and voice-recording events,
 * building a poll configuration, querying a channel, moving work to the foreground through
 * WorkManager's SystemForegroundService, and flipping selection state before forwarding a click
 * event. Most branches return Unit, branch 6 returns null, and branches 10 and 11 and the fallback
 * return whatever their last call returns.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.work.impl.foreground.SystemForegroundService
import app.messages.ui.AttachmentEvent
import channeloptions.ChannelOptionIndex
import app.channel.settings.ChannelOptionsViewModel
import chat.MessageInfo
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.google.android.gms.internal.measurement.w1_2
import app.messages.ui2.AttachmentPreviewRequest
import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.PollConfig
import io.getstream.chat.android.models.VotingVisibility
import java.util.UUID
import kotlin.jvm.internal.Ref
import menu.AttachmentOption
import participants.ChatParticipant
import app.preferences.ClickedLanguage
import preferences.Combiner
import app.preferences.ItemClicked
import app.preferences.SaveSuccessMessageTask
import app.preferences.SelectedItem
import providers.ProviderHolder
import selection.Language
import selection.SchoolItem
import app.snackbar2.SnackbarHostController

/**
 * Bundles several callbacks in one class; [flag] selects which one [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ActionInvoker : Function0<Any?> {
  /**
   * As with the other four untyped fields, what this holds depends on flag, and each branch of
   * invoke casts it to a different type, so a flag that does not match its argument set fails with
   * ClassCastException when invoke runs, not when the object is built.
   */
  @JvmField val dispatchReceiver: Any?

  @JvmField val flag: Int

  @JvmField val holder: Any?

  @JvmField val operand: Any?

  @JvmField val payload: Any?

  constructor(flag: Int, dispatchReceiver: Any?, holder: Any?, operand: Any?, payload: Any?) {
    this.flag = flag
    this.dispatchReceiver = dispatchReceiver
    this.holder = holder
    this.operand = operand
    this.payload = payload
  }

  // The boolean only tells this overload apart from the one above.
  constructor(flag: Int, dispatchReceiver: Any?, operand: Any?, holder: Any?, payload: Any?,
      reordered: Boolean) {
    // These are the same assignments as the first constructor, and only the positions of the
    // operand and holder parameters differ, so each argument lands in the field its parameter is
    // named after.
    this.flag = flag
    this.dispatchReceiver = dispatchReceiver
    this.operand = operand
    this.holder = holder
    this.payload = payload
  }

  /**
   * For flag 7, invoke reads the question from dispatchReceiver, the option list from the value of
   * holder and the switch list from the value of payload, then calls the onAction stored in
   * operand.
   */
  constructor(onAction: Function1<*, *>?, pollQuestion: String?, pollOptions: e0.c0_2<*>?,
      pollSwitches: e0.c0_2<*>?) {
    this.flag = 7
    this.operand = onAction
    this.dispatchReceiver = pollQuestion
    this.holder = pollOptions
    this.payload = pollSwitches
  }

  /**
   * The index holder is stored rather than its value, so the selected index is read only when
   * invoke runs, not at construction.
   */
  constructor(onEvent: Function1<*, *>?, attachments: Array<BranelorAttachment>?, context: Context?,
      selectedIndex: e0.h1_2<*>?) {
    this.flag = 8
    this.dispatchReceiver = onEvent
    this.operand = attachments
    this.payload = context
    this.holder = selectedIndex
  }

  /**
   * Flag 0 opens target through open, and errorMessage is the Toast text used both for a null
   * target and for ActivityNotFoundException.
   */
  constructor(target: String?, open: Function2<*, *, *>?, context: Context?, errorMessage: String?) {
    this.flag = 0
    this.dispatchReceiver = target
    this.holder = open
    this.payload = context
    this.operand = errorMessage
  }

  constructor(client: mo.b_2?, channelType: String?, channelId: String?, options: no.e_2?) {
    this.flag = 10
    this.holder = client
    this.dispatchReceiver = channelType
    this.operand = channelId
    this.payload = options
  }

  /**
   * The caller picks the flag, so the same field layout can serve any branch that reads owner,
   * holder, key and state from these positions.
   */
  constructor(owner: y2.l0_2?, holder: Any?, key: String?, state: e0.c0_2<*>?, flag: Int) {
    this.flag = flag
    this.operand = owner
    this.holder = holder
    this.dispatchReceiver = key
    this.payload = state
  }

  override fun invoke(): Any? {
    return when (flag) {
      12 -> {
        // A name missing from the list gives indexOf -1, which is still passed on as
        // ChannelOptionIndex(-1).
        val index = (holder as List<String>).indexOf(dispatchReceiver as String)
        (operand as ChannelOptionsViewModel).onEvent(ChannelOptionIndex(index))
        (payload as e0.c0_2<Boolean>).value = false
        Unit
      }
      11 -> {
        val channelId = dispatchReceiver as String
        val request = payload as QueryChannelRequest
        val api = holder as po.i_2
        val channelType = operand as String
        // An empty channelId selects the queryChannel overload that takes no id, and a non-empty
        // one is passed through as the id.
        if (channelId.length == 0) {
          Vr.i_2.e(api.i.queryChannel(channelType, api.K(), request), pa.i1_2(api))
        } else {
          Vr.i_2.e(api.i.queryChannel(channelType, channelId, api.K(), request), pa.i1_2(api))
        }
      }
      10 -> {
        (holder as mo.b_2).b.s(dispatchReceiver as String, operand as String, payload as no.e_2)
      }
      9 -> {
        val composer = operand as oq.e_2
        // The message is built with a single attachment of type "voiceRecording", so
        // attachmentCount below is taken from the built message rather than fixed at 1.
        val message = composer.e((composer.c.value as Lr.b_2).a,
            w1_2.S(Attachment(type = "voiceRecording")))
        val onEvent = (payload as e0.c0_2<*>).value as Function1<Any?, Any?>
        val channelState = holder as oq.j_2
        val memberCount = channelState.e().memberCount
        val attachmentCount = message.attachments.size
        val hasName = channelState.e().name.length > 0
        onEvent.invoke(AttachmentPreviewRequest(MessageInfo(dispatchReceiver as String, false,
            memberCount, attachmentCount, hasName, message)))
        // composer.j() runs only after onEvent has received the preview request, and if onEvent
        // throws it is skipped.
        composer.j()
        Unit
      }
      8 -> {
        var attachment: BranelorAttachment? = null
        val attachments = operand as Array<BranelorAttachment>?
        if (attachments != null) {
          // The index is read at invoke time, and an index outside the array throws
          // ArrayIndexOutOfBoundsException, while a null array sends an AttachmentEvent with a
          // null attachment.
          attachment = attachments[((holder as e0.h1_2<*>).value as Number).toInt()]
        }
        (dispatchReceiver as Function1<Any?, Any?>).invoke(AttachmentEvent(attachment, payload as Context))
        Unit
      }
      7 -> {
        val pollOptions = (holder as e0.c0_2<*>).value as List<Xp.n_2>
        val pollSwitches = (payload as e0.c0_2<*>).value as List<Xp.w_2>
        val pollQuestion = dispatchReceiver as String
        // Empty titles are dropped, so options "A", "", "B" become ["A", "B"].
        val optionTitles = pollOptions.filter { it.a.length > 0 }.map { it.a }
        val allowUserSuggestedOptions =
            pollSwitches.any { it.c == "allowUserSuggestedOptions" && it.b }
        val allowAnswers = pollSwitches.any { it.c == "allowAnswers" && it.b }
        val votingVisibility = if (pollSwitches.any { it.c == "votingVisibility" && it.b }) {
          VotingVisibility.ANONYMOUS
        } else {
          VotingVisibility.PUBLIC
        }
        val maxVotesAllowed = if (pollSwitches.any { it.c == "maxVotesAllowed" && it.b }) {
          // first cannot fail here because the any check above has just found a switch with this
          // key, but it takes the first match by key even if that one is switched off. If its d is
          // null, the text is "null" and toInt throws NumberFormatException, so with d.a = 3 the
          // poll allows 3 votes.
          val maxVotesSwitch = pollSwitches.first { it.c == "maxVotesAllowed" }
          (maxVotesSwitch.d?.a).toString().toInt()
        } else {
          1
        }
        // Unique voting is the inverse of the maxVotesAllowed switch, so when that switch is off
        // the poll has one vote and enforced uniqueness.
        val enforceUniqueVote = !pollSwitches.any { it.c == "maxVotesAllowed" && it.b }
        val pollConfig = PollConfig(pollQuestion, optionTitles,
            votingVisibility = votingVisibility,
            enforceUniqueVote = enforceUniqueVote,
            maxVotesAllowed = maxVotesAllowed,
            allowUserSuggestedOptions = allowUserSuggestedOptions,
            allowAnswers = allowAnswers)
        val onAction = operand as Function1<Any?, Any?>
        // Two events go to onAction in this order: first the config wrapped in Wp.c_2, then
        // Wp.b_2.a.
        onAction.invoke(Wp.c_2(pollConfig))
        onAction.invoke(Wp.b_2.a)
        Unit
      }
      6 -> {
        val updater = dispatchReceiver as U4.p_2
        val id = operand as UUID
        val foregroundInfo = holder as K4.p_2
        val context = payload as Context
        val workSpecId = id.toString()
        val workSpec = updater.c.j(workSpecId)
        // The work spec must still be found by id, and this throws when the lookup returns null or
        // when workSpec.b.a() is true.
        if (workSpec == null || workSpec.b.a()) {
          throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        val processor = updater.b
        // The lock on processor.k keeps the move from processor.g to processor.f and the wake-lock
        // setup atomic with respect to other code locking the same object.
        synchronized(processor.k) {
          K4.y_2.e().f(L4.e_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground")
          val workerWrapper = processor.g.remove(workSpecId) as L4.F_2?
          if (workerWrapper != null) {
            // The wake lock is created and acquired only when processor.a is empty, so repeated
            // moves reuse the one lock.
            if (processor.a == null) {
              val wakeLock = U4.l_2.a(processor.b, "ProcessorForegroundLck")
              processor.a = wakeLock
              wakeLock.acquire()
            }
            processor.f.put(workSpecId, workerWrapper)
            val startIntent = S4.a_2.a(processor.b, Ek.a_2.t(workerWrapper.a_4), foregroundInfo)
            processor.b.startForegroundService(startIntent)
          }
        }
        val generationalId = Ek.a_2.t(workSpec)
        // This notify intent goes to SystemForegroundService with the notification extras whether
        // or not a worker wrapper was found above.
        val intent0 = Intent(context, SystemForegroundService::class.java)
        intent0.setAction("ACTION_NOTIFY")
        intent0.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
        intent0.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
        intent0.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
        intent0.putExtra("KEY_WORKSPEC_ID", generationalId.a)
        intent0.putExtra("KEY_GENERATION", generationalId.b)
        context.startService(intent0)
        // Unlike the other branches, this one yields null instead of Unit.
        null
      }
      5 -> {
        val task = SaveSuccessMessageTask(operand as a0.Z2_2, holder as SnackbarHostController,
            payload as Context, null)
        // The task is built here but passed to yu.G_2.C along with dispatchReceiver rather than
        // called directly.
        yu.G_2.C(dispatchReceiver as yu.D_2, null, null, task, 3)
        Unit
      }
      4 -> {
        val state = dispatchReceiver as e0.c0_2<Boolean>
        // The flipped value is what gets forwarded, so a state of false sends SelectedItem with
        // true.
        state.value = !state.value
        (operand as Function1<Any?, Any?>).invoke(SelectedItem(holder as ChatParticipant, state.value, payload as List<*>))
        Unit
      }
      // The BooleanRef is shared with whoever created it, so flipping it here is visible to them,
      // but the flipped value itself is not passed in the event.
      3 -> {
        (dispatchReceiver as Ref.BooleanRef).element = !(dispatchReceiver as Ref.BooleanRef).element
        (operand as Function1<Any?, Any?>).invoke(ClickedLanguage(holder as Language, payload as Language))
        Unit
      }
      2 -> {
        (dispatchReceiver as Ref.BooleanRef).element = !(dispatchReceiver as Ref.BooleanRef).element
        (operand as Function1<Any?, Any?>).invoke(ItemClicked(holder as SchoolItem, payload as List<*>))
        Unit
      }
      // The no-argument callback in dispatchReceiver runs before the attachment and option are
      // handed to the two-argument callback in holder.
      1 -> {
        (dispatchReceiver as Function0<*>).invoke()
        (holder as Function2<Any?, Any?, Any?>).invoke(operand as Attachment, payload as AttachmentOption)
        Unit
      }
      0 -> {
        val open = holder as Function2<Any?, Any?, Any?>
        val target = dispatchReceiver as String?
        val context = payload as Context
        val errorMessage = operand as String?
        try {
          // A null target skips open and shows the error Toast straight away.
          if (target != null) {
            open.invoke(context, target)
          } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, errorMessage, 1).show()
          }
        } catch (activityNotFoundException: ActivityNotFoundException) {
          // A missing activity is logged and reported with the same error Toast as a null target,
          // and other exceptions from open propagate.
          activityNotFoundException.printStackTrace()
          Toast.makeText(context, errorMessage, 1).show()
        }
        Unit
      }
      else -> {
        // Every flag not listed above ends up here, where the two held values and a freshly
        // provided value are combined and the Combiner's result is returned.
        val first = (operand as Bu.L0_2<*>).value
        val second = (holder as Bu.L0_2<*>).value
        val provided = (payload as ProviderHolder).provider.invoke()
        (dispatchReceiver as Combiner).invoke(first, second, provided)
      }
    }
  }
}
