/*
 * Keeps every form given to it alongside the filtered subset it shows, and filters again both when
 * new forms arrive and when the Filter publishes. Binding gives each row a FormClickListener.
 * Directions are collected in the view model's scope only between attach and detach.
 */
package assignments

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.branelor.forms.ui.models.FormItemUI
import formlist.FormClickListener
import formlist.FormsPayload
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The list of a forms tab: each form by name (a pending one opens its details), filtered by the search text. While
 * it is attached to a list, the view model's directions are navigated to from it.
 */
class AssignmentAdapter(val viewModel: AssignmentViewModel) : RecyclerView.Adapter<FormsPayload>(), Filterable {
    /**
     * The full, unfiltered list; every filtering pass starts from it.
     */
    private var all: List<FormItemUI> = emptyList()
    private var shown: List<FormItemUI> = emptyList()
    /**
     * The last published search text, which submit reuses so new data keeps the current filter. An
     * empty query matches every form.
     */
    private var query: CharSequence = ""
    private var navigation: Job? = null

    fun submit(forms: List<FormItemUI>) {
        all = forms
        shown = all.filter { matches(it, query) }
        notifyDataSetChanged()
    }

    fun isEmpty() = shown.isEmpty()

    fun isNotEmpty() = shown.isNotEmpty()

    /**
     * A case-insensitive substring test on the name: "mat" matches "Math Quiz".
     */
    private fun matches(form: FormItemUI, text: CharSequence) = form.attributes.name.contains(text, ignoreCase = true)

    override fun getFilter(): Filter = object : Filter() {
        // Runs off the main thread, so it only reads all and returns the matches. A null
        // constraint counts as empty.
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply { values = all.filter { matches(it, constraint ?: "") } }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            query = constraint ?: ""
            shown = results.values as List<FormItemUI>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FormsPayload(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }, viewModel)

    override fun onBindViewHolder(holder: FormsPayload, position: Int) {
        val form = shown[position]
        (holder.itemView as TextView).text = form.attributes.name
        holder.itemView.setOnClickListener(FormClickListener(form, holder))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The job lives in the view model's scope, so only the detach cancel stops it. Each
        // emitted direction is navigated from the list's NavController.
        navigation = viewModel.viewModelScope.launch {
            viewModel.directions.collect { recyclerView.findNavController().navigate(it) }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        navigation?.cancel()
    }
}
