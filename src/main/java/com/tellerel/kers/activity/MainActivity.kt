/*
 * Hosts the menu and one screen at a time in the container, starting with the first entry of
 * screens. The menu gets one row per screen, each with the same icon and a name from menu_names. A
 * tap on row i replaces the shown fragment with a fresh screens[i]. The click listeners are
 * attached in a post, after the menu has added its rows.
 */
package com.tellerel.kers.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import com.tellerel.kers.R
import com.tellerel.kers.adapter.MenuAdapter
import com.tellerel.kers.frag.CrackersFrag
import com.tellerel.kers.frag.GroupFragment
import com.tellerel.kers.frag.HistoryFragment
import com.tellerel.kers.frag.RechargeFragment
import com.tellerel.kers.helper.AdHelper

/** The start: the menu, and the screen tapped in it (the group screen at first). */
class MainActivity : FragmentActivity() {
    /**
     * Menu position i opens entry i, and each entry is a constructor, so every tap builds a new
     * fragment rather than reusing one.
     */
    private val screens = arrayOf(::GroupFragment, ::HistoryFragment, ::RechargeFragment, ::CrackersFrag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resource URL is taken only while baseUrl is null, so a URL set earlier, as the tests
        // set one, is kept.
        AdHelper.baseUrl = AdHelper.baseUrl ?: getString(R.string.api_url)
        setContentView(R.layout.activity_main)
        val menu = findViewById<RecyclerView>(R.id.menu)!!
        menu.setAdapter(MenuAdapter(IntArray(screens.size) { R.drawable.menu_icon }, resources.getStringArray(R.array.menu_names)))
        menu.post {
            for (i in screens.indices) {
                // Expects a row for each screen; getChildAt gives null for a position the menu has
                // not added.
                menu.getChildAt(i).setOnClickListener { show(screens[i]()) }
            }
        }
        show(screens[0]())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
