package com.tellerel.kers.frag;

import com.tellerel.kers.internal.ObjectRef;
import com.tellerel.kers.net.NetworkError;
import com.tellerel.kers.net.Reply;

final class CrackersErrorListener implements Reply.ErrorListener {
    final ObjectRef listener;

    CrackersErrorListener(ObjectRef loaderRef) {
        this.listener = loaderRef;
    }

    @Override
    public final void onError(NetworkError error) {
        com.kaopiz.kprogresshud.h loader = (com.kaopiz.kprogresshud.h) this.listener.element;
        loader.a();
    }
}
