/*
 * Exposes a type string and a count for whatever implements it.
 */
package com.tellerel.kers.callback;

public interface Typed {

    String getType();

    int count();

}
