package com.tellerel.kers.net;

public final class Reply {
    private Reply() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(NetworkError error);
    }
}
