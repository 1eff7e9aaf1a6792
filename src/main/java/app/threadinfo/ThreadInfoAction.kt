/*
 * Packs one of several callbacks into a single no-argument function. Constructors store three
 * untyped slots and a kind code, and invoke casts the slots by kind and runs that branch. Only the
 * text-field constructor fixes kind 5, and codes other than 0 and 2–6 reach the option branch.
 */
package app.threadinfo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.channel.settings.ChannelOptionsEvent
import app.channel.settings.ChannelOptionsState
import app.channel.settings.ChannelOptionsViewModel
import app.options.Option
import app.options.OptionSelected
import app.util.orFalse
import com.branelor.global.messages.ui.models.BranelorUserUI
import io.getstream.chat.android.models.Member
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

/**
 * Click and callback actions of the thread info and channel option screens; [kind] selects which
 * action runs and how [first], [second] and [third] are read.
 */
class ThreadInfoAction : () -> Any? {
  val kind: Int
  val second: Any?
  val first: Any?
  val third: Any?

  constructor(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: (() -> Unit)?
  ) {
    kind = 5
    second = textFieldValue
    first = onValueChange
    third = onClear
  }

  /**
   * Callers must pass slot values of the types the chosen kind's branch casts to, or invoke fails
   * with a cast error.
   */
  constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    0 -> {
      (first as (Member) -> Unit).invoke(second as Member)
      (third as MutableState<Boolean>).value = false
      Unit
    }
    // Reads both flows' current values at call time and returns whatever first returns.
    2 -> {
      val value = (second as StateFlow<*>).value
      val value1 = (third as StateFlow<*>).value
      (first as (Any?, Any?) -> Any?).invoke(value, value1)
    }
    3 -> {
      (first as (BranelorUserUI, List<*>) -> Unit).invoke(second as BranelorUserUI, third as List<*>)
      Unit
    }
    4 -> {
      (first as (String) -> Unit).invoke("")
      (second as (w8.b_2) -> Unit).invoke(w8.b_2(false))
      w0.i_2.a(third as w0.i_2)
      Unit
    }
    5 -> {
      // A non-empty field is cleared and an empty one runs the optional onClear; for example, text
      // "ab" is cleared, while "" calls onClear.
      if ((second as TextFieldValue).text.length > 0) {
        (first as (TextFieldValue) -> Unit).invoke(TextFieldValue(""))
      } else {
        (third as (() -> Unit)?)?.invoke()
      }
      Unit
    }
    6 -> {
      val holder = first as Lq.c_2?
      val current = (holder?.B as a0.J4?)?.a?.j()
      val start = second as Ref.FloatRef
      val end = third as Ref.FloatRef
      // Calls k with start minus end only when j differs; for example, 10 and 4 pass 6 unless j
      // already returns 6. A null holder skips the call.
      if (current != start.element - end.element && holder != null) {
        (holder.B as a0.J4?)?.a?.k(start.element - end.element)
      }
      Unit
    }
    else -> {
      // Hands the option's key and label to both callbacks, first as an OptionSelected, then as
      // two strings.
      val option = second as Option
      val label = option.label
      (first as (OptionSelected) -> Unit).invoke(OptionSelected(option.key, label))
      (third as (String, String) -> Unit).invoke(option.key, label)
      Unit
    }
  }
}
