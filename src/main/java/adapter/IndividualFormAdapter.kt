/*
 * Builds the rows of a fillable form as plain views in code. Each answer change is reported to
 * FormV2DetailsViewModel.answer, and the Submit row calls saveRequest. Element rows come from the
 * list submitted to the ListAdapter. The submit row is one extra position after them, present only
 * while isSubmittable is true. Element rows are rebuilt on every bind, with listeners tied to the
 * response being bound.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.R
import com.google.android.material.button.MaterialButton
import formsdomain.ElementChoice
import formsdomain.FileUploadElement
import formsdomain.MultipleChoiceDropdownElement
import formsdomain.MultipleChoiceElement
import formsdomain.ScaleElement
import formsdomain.SectionElement
import formsdomain.SignatureElement
import formsdomain.SingleChoiceDropdownElement
import formsdomain.SingleChoiceElement
import viewmodel.FormElementResponse
import viewmodel.FormV2DetailsViewModel

/**
 * The form's elements to fill, one row each: its number and title (a required one marked), its description and its
 * answer (a text, one choice, or several); then, once the form [isSubmittable], its Submit, which submits the answers.
 * File and e-signature questions are answered on their own pages, so their rows show the question only.
 */
class IndividualFormAdapter(private val viewModel: FormV2DetailsViewModel) :
    ListAdapter<FormElementResponse, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Toggling this adds or removes the trailing submit row, so the whole list is refreshed;
     * setting the same value again does nothing.
     */
    var isSubmittable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = super.getItemCount() + if (isSubmittable) 1 else 0

    /**
     * Positions at or past the submitted list's size map to the submit row; with 5 elements and
     * isSubmittable true there are 6 rows, and position 5 is SUBMIT.
     */
    override fun getItemViewType(position: Int): Int = if (position < super.getItemCount()) ELEMENT else SUBMIT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 16, 0, 16)
        }
        // The submit button is added once, when the holder is created, since that row never
        // changes; this is also why onBindViewHolder returns early for it.
        if (viewType == SUBMIT) {
            row.addView(MaterialButton(parent.context).apply {
                setText(R.string.form_v2_submit)
                setOnClickListener { viewModel.saveRequest() }
            })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == SUBMIT) return
        val row = holder.itemView as LinearLayout
        // A recycled row still holds the previous element's views, so they are cleared before the
        // new ones are added.
        row.removeAllViews()
        val response = getItem(position)
        val element = response.element
        val context = row.context
        // Sections get no number; other elements are prefixed, e.g. "3. ", and required ones end
        // with " *".
        val number = if (element is SectionElement) "" else "${element.questionNumber}. "
        row.addView(TextView(context).apply { text = number + element.title + if (element.required) " *" else "" })
        if (element.description.isNotBlank()) row.addView(TextView(context).apply { text = element.description })
        // Section, file and signature rows get no input. Single-choice, dropdown and scale
        // elements share a radio group, while both multiple-choice kinds add one checkbox per
        // choice. Any other element type gets a text field.
        when (element) {
            is SectionElement, is FileUploadElement, is SignatureElement -> Unit
            is SingleChoiceElement -> row.addView(singleChoice(row, response, element.choices))
            is SingleChoiceDropdownElement -> row.addView(singleChoice(row, response, element.choices))
            is ScaleElement -> row.addView(singleChoice(row, response, element.choices))
            is MultipleChoiceElement -> multipleChoice(row, response, element.choices)
            is MultipleChoiceDropdownElement -> multipleChoice(row, response, element.choices)
            else -> row.addView(EditText(context).apply {
                // The field shows the first stored answer, or nothing if there is none, and each
                // edit replaces the answers with the current text alone.
                setText(response.answers.firstOrNull().orEmpty())
                addTextChangedListener { viewModel.answer(response, listOf(it.toString())) }
            })
        }
    }

    private fun singleChoice(row: View, response: FormElementResponse, choices: List<ElementChoice>): RadioGroup =
        RadioGroup(row.context).apply {
            choices.forEach { choice ->
                addView(RadioButton(row.context).apply {
                    text = choice.label
                    // Each button needs its own id for the RadioGroup to keep just one checked.
                    id = View.generateViewId()
                    isChecked = choice.id in response.answers
                    // Only the newly checked choice reports, storing its id alone; the uncheck of
                    // the previous button is ignored.
                    setOnCheckedChangeListener { _, checked -> if (checked) viewModel.answer(response, listOf(choice.id)) }
                })
            }
        }

    private fun multipleChoice(row: LinearLayout, response: FormElementResponse, choices: List<ElementChoice>) {
        choices.forEach { choice ->
            row.addView(CheckBox(row.context).apply {
                text = choice.label
                isChecked = choice.id in response.answers
                // The new answer list adds or removes this choice's id from response.answers, e.g.
                // answers [a] and checking b sends [a, b].
                setOnCheckedChangeListener { _, checked ->
                    viewModel.answer(response, if (checked) response.answers + choice.id else response.answers - choice.id)
                }
            })
        }
    }

    companion object {
        private const val ELEMENT = 0
        private const val SUBMIT = 1

        private val DIFF = object : DiffUtil.ItemCallback<FormElementResponse>() {
            // Items match by element id and contents compare the element alone, so a change to the
            // answers by itself is not treated as a content change.
            override fun areItemsTheSame(oldItem: FormElementResponse, newItem: FormElementResponse) =
                oldItem.element.id == newItem.element.id

            override fun areContentsTheSame(oldItem: FormElementResponse, newItem: FormElementResponse) =
                oldItem.element == newItem.element
        }
    }
}
