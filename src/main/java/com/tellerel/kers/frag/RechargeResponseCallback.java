/*
 * Retrofit callback for the recharge request that stores the server's message on the recharge
 * fragment and opens its message dialog on HTTP 200. Any other status only closes the loader; a
 * failure also cancels the call and toasts only for an unreachable network.
 */
package com.tellerel.kers.frag;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.model.RechargeResponce;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RechargeResponseCallback implements Callback<RechargeResponce> {
    final RechargeFragment fragment;
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    RechargeResponseCallback(RechargeFragment rechargeFragment, Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.fragment = rechargeFragment;
        this.loaderRef = loaderRef;
    }

    @Override
    public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.loaderRef.element.dismiss();
        if (response.code() == 200) {
            RechargeFragment rechargeFragment = this.fragment;
            RechargeResponce rechargeResponce = response.body();
            // A 200 with a null body raises NullPointerException via Intrinsics.throwNpe; nothing
            // here catches it.
            if (rechargeResponce != null) {
                // Stored first; showMessageDialog runs after, so the new message is in place when
                // it is called.
                RechargeFragment.setMessage(rechargeFragment, rechargeResponce.getMsg());
                this.fragment.showMessageDialog();
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<RechargeResponce> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        call.cancel();
        this.loaderRef.element.dismiss();
        // Matched against the throwable's text ignoring case; other failures show nothing.
        if (this.fragment.getActivity() != null && StringsKt.equals(t.toString(), "java.net.SocketException: Network is unreachable", true)) {
            Toast.makeText(this.fragment.requireContext(), "NetWork is unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
