/*
 * Binds each drawer row from its item's icon and title, then paints the row either with a fixed
 * highlight color or transparent, depending on whether its position equals highlightItemPos. The
 * highlight position is a val set at construction, so moving the highlight to another row means
 * building a new adapter.
 */
package com.af.vpnline

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.af.vpnline.databinding.RowNavDrawerBinding

/**
 * The drawer's rows; the row at highlightItemPos gets a lighter background.
 */
class NavigationRVAdapter(
    private val items: ArrayList<NavigationItemModel>,
    private val highlightItemPos: Int
) : RecyclerView.Adapter<NavigationRVAdapter.NavigationItemViewHolder>() {

    class NavigationItemViewHolder(val binding: RowNavDrawerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        return NavigationItemViewHolder(
            RowNavDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both branches set the background because a recycled view may still carry the highlight from
     * the row it showed before.
     */
    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        holder.binding.navigationIcon.setImageResource(items[position].icon)
        holder.binding.navigationTitle.text = items[position].title
        if (position == highlightItemPos) {
            holder.binding.root.setBackgroundColor(Color.parseColor("#3f63e8"))
        } else {
            holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
