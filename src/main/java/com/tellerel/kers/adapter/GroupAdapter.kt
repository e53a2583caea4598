/*
 * Fills list rows from GroupResponce entries: getView inflates the row layout once per new row,
 * caches its four TextViews in a GroupViewHolder stored as the view's tag, and on a recycled row
 * reads that holder back from the tag before writing child details into the labels.
 */
package com.tellerel.kers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellerel.kers.R
import com.tellerel.kers.model.GroupResponce

class GroupAdapter(
    context: Context,
    private val layoutRes: Int,
    private val grplist: ArrayList<GroupResponce>
) : ArrayAdapter<GroupResponce>(context, layoutRes, grplist) {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    inner class GroupViewHolder {
        var username: TextView? = null
        var firstname: TextView? = null
        var childCount: TextView? = null
        var subChildCount: TextView? = null
    }

    /**
     * Shared by every getView call and reassigned at the start of each one, so it refers only to
     * the row currently being bound.
     */
    lateinit var holder: GroupViewHolder

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?

        if (convertView == null) {
            holder = GroupViewHolder()
            view = inflater.inflate(layoutRes, null)
            holder.username = view!!.findViewById<View>(R.id.txtUsername) as TextView
            holder.firstname = view.findViewById<View>(R.id.txtFristname) as TextView
            holder.childCount = view.findViewById<View>(R.id.txtDirectChild) as TextView
            holder.subChildCount = view.findViewById<View>(R.id.txtSubChild) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
            view = convertView
        }

        // Reads the entry at index position from the childs list of the group at position, so that
        // list must be non-null and hold more than position items.
        holder.username!!.text = grplist[position].childs!![position].username
        holder.firstname!!.text = grplist[position].childs!![position].firstname
        holder.childCount!!.text = grplist[position].childs!![position].childCount
        holder.subChildCount!!.text = grplist[position].childs!![position].childCount

        return view
    }
}
