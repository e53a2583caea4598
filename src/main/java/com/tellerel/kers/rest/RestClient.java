package com.tellerel.kers.rest;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestClient {
    private final Retrofit retrofit;

    private RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class Builder {
        private final Retrofit.Builder builder = new Retrofit.Builder().addCallAdapterFactory(new ApiCall.AdapterFactory());

        public Builder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public RestClient build() {
            return new RestClient(builder.build());
        }
    }
}
