/*
 * A single run method that always throws a NullPointerException when called.
 */
package com.tellerel.kers.callback;

public class Placeholder {

    public void run() {
        throw null;
    }

}
