package com.tellerel.kers.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactory {
    private ConverterFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
