// Stand-in for the ixrevan SNS SDK's list of an applicant's documents as the vendored files name it (adapters.DocumentsAdapter;
// missing from the vendored SDK): a row a document, showing its type; a tapped row goes to onClick.
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.data.model.Document

class DocumentsAdapter(private val onClick: (Document) -> Unit) : RecyclerView.Adapter<DocumentsAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private var documents: List<Document> = emptyList()

    fun submit(items: List<Document>) {
        documents = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = documents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val document = documents[position]
        holder.text.text = document.type.value
        holder.text.setOnClickListener { onClick(document) }
    }
}
