package formdetails

import agreement.ESignatureDisclosureAgreementFragmentArgs
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.branelor.app.R
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the form details page: one per question of the view model's section, with its title and, once
 * answered, its answer; an e-signature question's row opens its disclosure agreement.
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
        // An e-signature question is answered on the disclosure agreement page, which reports the approval back.
        holder.text.setOnClickListener(
            if (question.type != E_SIGNATURE) null else View.OnClickListener { view ->
                Navigation.findNavController(view).navigate(
                    R.id.action_form_detail_to_disclosure_agreement,
                    ESignatureDisclosureAgreementFragmentArgs(question.id, position.toString(), viewModel.form).toBundle(),
                )
            }
        )
    }

    companion object {
        const val E_SIGNATURE = "e_signature"
    }
}
