package com.tellerel.kers.frag;

import android.support.v4.app.Fragment;

import com.tellerel.kers.api.ApiService;
import com.tellerel.kers.converter.ConverterFactory;
import com.tellerel.kers.helper.AdHelper;
import com.tellerel.kers.rest.RestClient;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refresh();
    }

    public void refresh() {
    }

    public final ApiService getApiService() {
        RestClient.Builder builder = new RestClient.Builder();
        builder.baseUrl(AdHelper.INSTANCE.getExtraId());
        builder.addConverterFactory(ConverterFactory.create());
        Object service = builder.build().create(ApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create<ApiInter…iInterface::class.java!!)");
        return (ApiService) service;
    }
}
