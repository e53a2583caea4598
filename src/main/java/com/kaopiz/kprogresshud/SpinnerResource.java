/*
 * Exposes one int identifier, assigned once in a static initializer when the class loads.
 */
package com.kaopiz.kprogresshud;

public final class SpinnerResource {
    public static final int kprogresshud_spinner;

    static {
        kprogresshud_spinner = 2131165319;
    }
}
