/*
 * Shows one note per list row from NotiResponce entries, inflating the row and caching its
 * TextView in a NotificationViewHolder tag the first time, and reusing that holder when the list
 * hands back a recycled view.
 */
package com.tellerel.kers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellerel.kers.R
import com.tellerel.kers.model.NotiResponce

class NotificationAdapter(
    context: Context,
    private val layoutRes: Int,
    private val notificationlist: ArrayList<NotiResponce>
) : ArrayAdapter<NotiResponce>(context, layoutRes, notificationlist) {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    inner class NotificationViewHolder {
        var note: TextView? = null
    }

    lateinit var holder: NotificationViewHolder

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?

        if (convertView == null) {
            holder = NotificationViewHolder()
            view = inflater.inflate(layoutRes, null)
            holder.note = view!!.findViewById<View>(R.id.note) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as NotificationViewHolder
            view = convertView
        }

        // Takes the note at index position from the notificationlists of the entry at the same
        // position, so that inner list must be non-null and longer than position.
        holder.note!!.text = notificationlist[position].notificationlists!![position].note

        return view
    }
}
