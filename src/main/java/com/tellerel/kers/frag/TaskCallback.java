package com.tellerel.kers.frag;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.model.RechargeResponce;
import com.tellerel.kers.rest.ApiCall;
import com.tellerel.kers.rest.ApiCallback;
import com.tellerel.kers.rest.ApiResponse;

/** Shows the server's task message at the top of the recharge screen. */
final class TaskCallback implements ApiCallback<RechargeResponce> {
    final RechargeFragment fragment;
    final KProgressHUD loader;

    TaskCallback(RechargeFragment rechargeFragment, KProgressHUD loader) {
        this.fragment = rechargeFragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(ApiCall<RechargeResponce> call, ApiResponse<RechargeResponce> response) {
        loader.a();
        RechargeResponce body = response.body();
        if (response.code() == 200 && body != null) {
            fragment.getHeaderView().setText(body.getMsg());
        }
    }

    @Override
    public void onFailure(ApiCall<RechargeResponce> call, Throwable t) {
        call.cancel();
        loader.a();
    }
}
