/*
 * Volley error listener that closes the shared loading dialog when a request fails, ignoring the
 * error itself.
 */
package com.tellerel.kers.frag;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.kaopiz.kprogresshud.KProgressHUD;

import kotlin.jvm.internal.Ref;

final class CrackersErrorListener implements Response.ErrorListener {
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    CrackersErrorListener(Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.loaderRef = loaderRef;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The loader reference must be filled before the request fails, or dismiss is called on
        // null.
        this.loaderRef.element.dismiss();
    }
}
