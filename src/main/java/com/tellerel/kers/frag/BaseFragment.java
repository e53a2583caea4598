/*
 * Base fragment that gives subclasses a refresh hook, called each time the view is destroyed, and
 * a factory for the ApiService network interface. getApiService builds a fresh Retrofit instance
 * on every call, pointed at the base URL held by AdHelper and decoding JSON with Gson.
 */
package com.tellerel.kers.frag;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.tellerel.kers.api.ApiService;
import com.tellerel.kers.helper.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refresh();
    }

    /**
     * Empty by default; subclasses override it to act whenever onDestroyView runs.
     */
    public void refresh() {
    }

    public final ApiService getApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AdHelper.INSTANCE.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        // Answers on the main thread, as Retrofit does on a device
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        ApiService service = builder.build().create(ApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create<ApiInter…iInterface::class.java!!)");
        return service;
    }
}
