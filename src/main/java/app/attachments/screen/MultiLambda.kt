/*
 * Packs many small callbacks into one Function2 class. Each instance stores a kind and three
 * captured values, and invoke casts those values and its arguments according to kind and then
 * makes one call. Kind 0 maps a gallery index to a position in a post's attachments, kind 4
 * updates a selected-options row and submits an answer, and the other kinds call composable
 * functions with the composer taken from the first argument. The captured values must match what
 * the chosen kind casts them to, or invoke throws ClassCastException, and every branch returns
 * Unit.
 */
package app.attachments.screen

import answers.Answer
import answers.Question
import answers.QuestionOption
import com.branelor.attachments.ui.models.AttachmentUI
import common.DialogsKt
import common.SectionKt
import components.SearchBarKt
import databinding.ItemSelectOptionsBinding
import dialogs.DialogConfig
import dialogs.DialogState
import ext.Extensions
import forms.FormElement
import forms.FormScreen
import forms.SubmitAnswerLambda
import models.PostAttachmentsUi
import pickers.OptionPickerKt
import search.SearchState
import selection.SelectionListKt
import selection.SelectionState
import uiutils.CommonComposablesKt

/**
 * Shared two-argument lambda; [kind] selects which captured call is made.
 */
class MultiLambda : Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 to 10, including negative ones, falls to the else branch.
     */
    private val kind: Int
    private val captured1: Any?
    private val captured3: Any?
    private val captured2: Any?

    constructor(d: Any?, e: Any?, f: Function2<*, *, *>, g: Int, h: Int) {
        // This constructor stores f in captured2 and e in captured3, takes the kind from h and
        // ignores g.
        this.kind = h
        this.captured1 = d
        this.captured3 = e
        this.captured2 = f
    }

    constructor(d: Any?, e: Any?, f: Any?, g: Int) {
        // Here kind is the last argument, and e and f keep their order as captured2 and captured3.
        this.kind = g
        this.captured1 = d
        this.captured2 = e
        this.captured3 = f
    }

    constructor(d: Any?, e: Any?, f: Any?, g: Int, h: Int) {
        // This has the same layout as the four-argument constructor, except that g is not stored.
        this.kind = h
        this.captured1 = d
        this.captured2 = e
        this.captured3 = f
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Example: captured1 = [imgA, imgB] and p2 = 1 picks imgB. If the post's
                // attachments are [doc, imgA, imgB], the callback receives that list with position
                // 2, and an image missing from the list gives -1.
                val index = p2 as Int
                val ui = (captured1 as ArrayList<*>)[index] as AttachmentUI
                val attachments = (captured3 as PostAttachmentsUi).attachments
                val position = attachments.indexOf(ui)
                (captured2 as Function2<Any?, Any?, Any?>).invoke(attachments, position)
                Unit
            }
            1 -> {
                // For the composable kinds p1 is the composer and p2 is ignored.
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(1)
                val modifier = captured2 as r0.p_2
                val state = captured3 as SelectionState
                SelectionListKt.SelectionList(captured1 as Function1<Any?, Any?>, modifier, state, composer, changedFlags)
                Unit
            }
            2 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(1)
                val options = captured2 as List<*>
                val onSelected = captured3 as Function1<Any?, Any?>
                OptionPickerKt.OptionPicker(captured1 as String, options, onSelected, composer, changedFlags)
                Unit
            }
            3 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(513)
                val modifier = captured2 as r0.p_2
                val element = captured3 as FormElement
                CommonComposablesKt.ActionItem(captured1 as Function0<Any?>, modifier, element, composer, changedFlags)
                Unit
            }
            4 -> {
                val option = p1 as QuestionOption
                val count = p2 as Int
                val binding = captured1 as ItemSelectOptionsBinding
                // 0 and 8 are View.VISIBLE and View.GONE, so the count badge is hidden whenever
                // Extensions.isPositive rejects the count.
                binding.tvSelectedOptionsCount.visibility = if (Extensions.isPositive(count)) 0 else 8
                binding.tvSelectedOptionsCount.text = count.toString()
                val root = binding.rootView
                var selectedText: String? = root.context.getString(2132018080)
                // The text falls back to the default string whenever the count is not positive.
                if (!Extensions.isPositive(count)) {
                    selectedText = null
                }
                val defaultText = root.context.getString(2132018182)
                binding.ctvSelectOptions.text = selectedText ?: defaultText
                val viewModel = (captured2 as FormScreen).viewModel
                val question = captured3 as Question
                // The answer is built from the question id and the option id. The count does not
                // go into it.
                val answer = Answer(10, question.id, null, option.id)
                // Submission goes through SubmitAnswerLambda with the value from
                // y2.e0_2.k(viewModel), after the row has been updated.
                yu.G_2.C(y2.e0_2.k(viewModel), null, null, SubmitAnswerLambda(viewModel, answer, null), 3)
                Unit
            }
            5 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(49)
                val modifier = captured2 as r0.s_2
                val value = captured3 as N0.U_2
                CommonComposablesKt.LabeledItem(captured1 as String, modifier, value, composer, changedFlags)
                Unit
            }
            6 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(1)
                val modifier = captured2 as r0.p_2
                val state = captured3 as SearchState
                SearchBarKt.SearchBar(captured1 as Function1<Any?, Any?>, modifier, state, composer, changedFlags)
                Unit
            }
            7 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(433)
                val content = captured3 as m0.b_2
                y6.g_2.a(captured1 as y6.c_2, captured2 as r0.s_2, content, composer, changedFlags)
                Unit
            }
            8 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(1)
                val state = captured3 as DialogState
                val content = captured2 as Function2<Any?, Any?, Any?>
                DialogsKt.ConfirmDialog(captured1 as Function0<Any?>, state, content, composer, changedFlags)
                Unit
            }
            9 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(1)
                val onChange = captured3 as Function1<Any?, Any?>
                val content = captured2 as Function2<Any?, Any?, Any?>
                DialogsKt.ConfigDialog(captured1 as DialogConfig, onChange, content, composer, changedFlags)
                Unit
            }
            10 -> {
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(49)
                val modifier = captured3 as r0.s_2
                val content = captured2 as Function2<Any?, Any?, Any?>
                SectionKt.Section(captured1 as String, modifier, content, composer, changedFlags)
                Unit
            }
            else -> {
                // This branch calls z2.f_2.d with captured1, the owner from captured2 and the
                // callback from captured3.
                val composer = p1 as e0.k_2
                val changedFlags = e0.w_2.G(9)
                val owner = captured2 as app.viewmodel.D_2
                val onEvent = captured3 as Function1<Any?, Any?>
                z2.f_2.d(captured1 as W8.t_2, owner, onEvent, composer, changedFlags)
                Unit
            }
        }
    }
}
