package com.tellerel.kers.helper

import android.content.Context

/** The device's stored value, kept in the SharedPreferences "kers_store" under "value". */
class LocalStore(context: Context) {
    private val prefs = context.getSharedPreferences("kers_store", Context.MODE_PRIVATE)

    fun getStoredValue(): String? = prefs.getString("value", null)
}
