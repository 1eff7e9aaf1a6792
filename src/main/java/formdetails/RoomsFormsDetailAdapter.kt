package formdetails

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the form details page: one per question of the view model's section, with its title and, once
 * answered, its answer.
 */
class RoomsFormsDetailAdapter(
    private val viewModel: RoomsFormsDetailsViewModel,
    val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<RoomsFormsDetailAdapter.QuestionHolder>() {

    class QuestionHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val questions: List<FormQuestion> get() = viewModel.section.value.orEmpty()

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        val text = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return QuestionHolder(text)
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val question = questions[position]
        val answer = viewModel.answers[question.id]
        holder.text.text = if (answer == null) question.title else "${question.title}\n$answer"
    }
}
