/*
 * Shows a string array as a RecyclerView list in a toolbar dialog. An inline adapter draws each
 * value through label and puts the row at selected in bold. A tap stores the row's index in
 * selected, passes it to onSelected and closes the dialog. Subclasses change the text with label
 * and receive the choice through onSelected. The toolbar's navigation button closes the dialog
 * without a choice.
 */
package app.filter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogPlaybackStoppageBinding

/**
 * The list picker under the playback settings' stoppage, idle and speed rows
 * (dialog_playback_stoppage): one row a value of the given array, the chosen one marked.
 */
open class PlaybackValueDialog(context: Context, themeResId: Int, arrayRes: Int, title: String) :
    AppCompatDialog(context, themeResId) {

    /**
     * Read once at construction; getItemCount follows this array.
     */
    protected val values: Array<String> = context.resources.getStringArray(arrayRes)
    private val binding = DialogPlaybackStoppageBinding.inflate(layoutInflater)
    /**
     * -1 marks no row. A subclass's init runs after this one's and can set it before the list is
     * first drawn.
     */
    protected var selected = -1

    init {
        setContentView(binding.root)
        binding.panelToolbar.toolbar.title = title
        binding.panelToolbar.toolbar.setNavigationOnClickListener { dismiss() }
        binding.stoppageList.layoutManager = LinearLayoutManager(context)
        binding.stoppageList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

            override fun getItemCount() = values.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = label(values[position])
                // Both the selected state and the bold type mark the chosen row.
                holder.itemView.isSelected = position == selected
                (holder.itemView as TextView).setTypeface(null, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so the index is current even if
                    // the holder was bound for another row.
                    selected = holder.bindingAdapterPosition
                    onSelected(selected)
                    dismiss()
                }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selected = position
        // A full refresh redraws both the old and the new chosen row.
        binding.stoppageList.adapter?.notifyDataSetChanged()
    }

    protected open fun label(value: String) = value

    protected open fun onSelected(position: Int) {}
}
