package com.tellerel.kers.helper

import android.content.Context

/** The signed-in user, kept in the SharedPreferences "kers_session" under "uid" and "token". */
class UserSession(context: Context) {
    private val prefs = context.getSharedPreferences("kers_session", Context.MODE_PRIVATE)

    fun getUserId(): String? = prefs.getString("uid", null)

    fun getToken(): String? = prefs.getString("token", null)

    fun logout() {
        prefs.edit().clear().apply()
    }
}
