/*
 * Ends a fetchTask call that was started with a spinner. Both paths dismiss the spinner. Only a
 * 200 answer with a parsed body changes the header view, to the server's msg. Any other status, an
 * empty body or a failure leaves the header text as it was.
 */
package com.tellerel.kers.frag;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.model.RechargeResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the server's task message at the top of the recharge screen. */
final class TaskCallback implements Callback<RechargeResponce> {
    final RechargeFragment fragment;
    final KProgressHUD loader;

    TaskCallback(RechargeFragment rechargeFragment, KProgressHUD loader) {
        this.fragment = rechargeFragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
        // Dismissed before the checks, so the spinner also closes for error statuses.
        loader.dismiss();
        RechargeResponce body = response.body();
        if (response.code() == 200 && body != null) {
            fragment.getHeaderView().setText(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<RechargeResponce> call, Throwable t) {
        call.cancel();
        loader.dismiss();
    }
}
