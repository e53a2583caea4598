/*
 * Lifecycle hooks plus item, index and reset setters that implementers receive.
 */
package com.tellerel.kers.callback;

public interface Callback {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    void setItem(Typed typed);

    void setIndex(int i);

    void reset();
}
