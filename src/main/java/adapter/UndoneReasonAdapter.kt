package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.pelvaLioImpl.R
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixView

/**
 * The reasons a task was left undone, one radio row each; a tap reports the reason's id, and the
 * selection shows once the presenter sets the new items.
 */
class UndoneReasonAdapter(private val listener: Listener) : RecyclerView.Adapter<UndoneReasonAdapter.ViewHolder>() {

    interface Listener {
        fun onReasonClick(reasonId: Long)
    }

    private var items: List<PrivoNixView.LorbeRex> = emptyList()

    fun setItems(items: List<PrivoNixView.LorbeRex>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.finish_task_undone_reason_item, parent, false) as RadioButton
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.radioButton.text = item.reasonText
        holder.radioButton.isChecked = item.isSelected
        holder.radioButton.setOnClickListener { listener.onReasonClick(item.reasonId) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)
}
