/*
 * Holds an ex string and a WdAppealList list that starts empty, not null; entry fields are
 * strings.
 */
package com.tellerel.kers.model

class HistoryResponce {
    var ex: String? = null
    var wdAppealLists: List<WdAppealList> = ArrayList()

    class WdAppealList {
        var isGiven: String? = null
        var reqstAmt: String? = null
        var no: String? = null
        var date: String? = null
    }
}
