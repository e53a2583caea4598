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
        com.kaopiz.kprogresshud.KProgressHUD loader = (com.kaopiz.kprogresshud.KProgressHUD) this.listener.element;
        loader.a();
    }
}
