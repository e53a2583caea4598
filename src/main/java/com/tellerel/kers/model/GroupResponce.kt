/*
 * Holds an ex string and a nullable Childs list; childCount is kept as a string.
 */
package com.tellerel.kers.model

class GroupResponce {
    internal var ex: String? = null
    internal var childs: List<Childs>? = null

    class Childs {
        var username: String? = null
        var firstname: String? = null
        var childCount: String? = null
    }
}
