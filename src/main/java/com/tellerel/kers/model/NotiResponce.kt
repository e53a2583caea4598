/*
 * Holds a nullable list of Notification entries, each with one nullable note.
 */
package com.tellerel.kers.model

class NotiResponce {
    var notificationlists: List<Notification>? = null

    class Notification {
        var note: String? = null
    }
}
