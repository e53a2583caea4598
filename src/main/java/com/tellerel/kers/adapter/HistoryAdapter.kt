/*
 * Binds HistoryResponce entries to list rows: getView reuses a recycled row through the
 * HistoryViewHolder kept in its tag, or inflates and caches a new one, then fills status, amount,
 * number and date from the wdAppealLists entry at the row's position.
 */
package com.tellerel.kers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellerel.kers.R
import com.tellerel.kers.model.HistoryResponce

class HistoryAdapter(
    context: Context,
    private val layoutRes: Int,
    private val histlist: ArrayList<HistoryResponce>
) : ArrayAdapter<HistoryResponce>(context, layoutRes, histlist) {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    inner class HistoryViewHolder {
        var status: TextView? = null
        var amount: TextView? = null
        var number: TextView? = null
        var date: TextView? = null
    }

    lateinit var holder: HistoryViewHolder

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?

        if (convertView == null) {
            holder = HistoryViewHolder()
            view = inflater.inflate(layoutRes, null)
            holder.status = view!!.findViewById<View>(R.id.txtStatus) as TextView
            holder.amount = view.findViewById<View>(R.id.amount) as TextView
            holder.number = view.findViewById<View>(R.id.txtUsername) as TextView
            holder.date = view.findViewById<View>(R.id.txtDate) as TextView

            view.tag = holder
        } else {
            holder = convertView.tag as HistoryViewHolder
            view = convertView
        }

        // isGiven is compared without regard to case, so "TRUE" shows Success and "false" shows
        // Pending; any other value leaves the status text as it was, which on a recycled row is
        // the text it last showed, and a null isGiven throws.
        if (histlist[position].wdAppealLists[position].isGiven!!.equals("true", ignoreCase = true)) {
            holder.status!!.text = "Success"
        }

        if (histlist[position].wdAppealLists[position].isGiven!!.equals("false", ignoreCase = true)) {
            holder.status!!.text = "Pending"
        }

        // For a reqstAmt of "500" the label reads "500 Rs".
        holder.amount!!.text = histlist[position].wdAppealLists[position].reqstAmt!! + " Rs"

        holder.number!!.text = histlist[position].wdAppealLists[position].no

        holder.date!!.text = histlist[position].wdAppealLists[position].date

        return view
    }
}
