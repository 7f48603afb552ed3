/*
 * Binds a fixed list of ProgramModel entries into program_custom_item rows that show the title and
 * timeSchedule, and reports taps through DialogItemClickListener. The list is used as given, and
 * the adapter never changes it.
 */
package com.galvitix.android.ui.multiple_live_channel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.databinding.ProgramCustomItemBinding
import com.galvitix.android.ui.multiple_live_channel.model.ProgramModel

/** A channel's programmes in the guide's dialog; a tap hands the programme to the listener. */
class DialogAdapter(private val items: ArrayList<ProgramModel>, private val listener: DialogItemClickListener) :
    RecyclerView.Adapter<DialogAdapter.ViewHolder>() {

    /**
     * The host that handles the tap implements this; it receives the ProgramModel itself, not a
     * position.
     */
    interface DialogItemClickListener {
        fun dialogOnItemClick(programModel: ProgramModel)
    }

    class ViewHolder(val binding: ProgramCustomItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ProgramCustomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.programTitle.text = item.title
        holder.binding.programDescription.text = item.timeSchedule
        // The lambda captures the item bound at this moment, so a recycled row always reports the
        // programme it shows now.
        holder.itemView.setOnClickListener { listener.dialogOnItemClick(item) }
    }
}
