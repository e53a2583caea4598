package com.tellerel.kers.rest;

import retrofit2.Response;

public final class ApiResponse<T> {
    private final Response<T> response;

    ApiResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }

    public int code() {
        return response.code();
    }
}
