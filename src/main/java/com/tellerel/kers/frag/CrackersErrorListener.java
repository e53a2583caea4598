package com.tellerel.kers.frag;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.net.NetworkError;
import com.tellerel.kers.net.Reply;

import kotlin.jvm.internal.Ref;

final class CrackersErrorListener implements Reply.ErrorListener {
    final Ref.ObjectRef<KProgressHUD> listener;

    CrackersErrorListener(Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.listener = loaderRef;
    }

    @Override
    public final void onError(NetworkError error) {
        KProgressHUD loader = this.listener.element;
        loader.a();
    }
}
