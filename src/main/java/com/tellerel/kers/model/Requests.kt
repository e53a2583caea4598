/*
 * Plain data holders; every field is a nullable String that defaults to null.
 */
package com.tellerel.kers.model

class GroupRequest {
    /**
     * Write-only from outside: set through setuid, with no getter.
     */
    private var uid: String? = null

    fun setuid(uid: String?) {
        this.uid = uid
    }
}

class HistoryRequest {
    private var uid: String? = null

    fun setuid(uid: String?) {
        this.uid = uid
    }
}

class RechargeRequest {
    var uId: String? = null
    var enamt: String? = null
}

class TaskRequest {
    var uid: String? = null
}

class RechargeResponce {
    var msg: String? = null
}
