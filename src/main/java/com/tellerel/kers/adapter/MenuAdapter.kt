package com.tellerel.kers.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tellerel.kers.R

/**
 * MenuAdapter for displaying menu options in a RecyclerView.
 *
 * @property menuIcons Array of resource IDs for menu icons.
 * @property menuTitles Array of titles for menu items.
 */
class MenuAdapter(
    private val menuIcons: IntArray,
    private val menuTitles: Array<String>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * ViewHolder for menu items.
     *
     * @param itemView The view of a single menu item.
     */
    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuIcon: ImageView = itemView.findViewById<View>(R.id.icon) as ImageView
        val menuTitle: TextView = itemView.findViewById<View>(R.id.textLabel) as TextView
    }

    /**
     * Inflates the layout for a menu item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // Passing parent with attachToRoot false applies the row's layout params while letting
        // RecyclerView attach the view itself.
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_drawer, parent, false)
        return MenuViewHolder(itemView)
    }

    /**
     * Binds data to views in a menu item.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // menuTitles needs at least as many entries as menuIcons, since the count comes from
        // menuIcons alone; a shorter array throws here.
        holder.menuIcon.setImageResource(menuIcons[position])
        holder.menuTitle.text = menuTitles[position]
    }

    /**
     * Returns the number of items in the menu.
     */
    override fun getItemCount(): Int {
        // Only icons set the count, so extra titles are never shown.
        return menuIcons.size
    }
}
