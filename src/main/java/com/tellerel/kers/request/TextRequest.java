package com.tellerel.kers.request;

import android.os.Handler;
import android.os.Looper;

import com.tellerel.kers.net.NetworkError;
import com.tellerel.kers.net.Reply;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A request whose answer is text: sent with {@link #send()}, answered on the main thread. */
public class TextRequest {
    public static final int POST = 1;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final int method;
    private final String url;
    private final Reply.Listener<String> listener;
    private final Reply.ErrorListener errorListener;

    public TextRequest(int method, String url, Reply.Listener<String> listener, Reply.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    protected Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public void send() {
        Request.Builder request = new Request.Builder().url(url);
        getHeaders().forEach((name, value) -> request.header(name, Objects.toString(value, "")));
        if (method == POST) {
            FormBody.Builder form = new FormBody.Builder();
            getParams().forEach(form::add);
            request.post(form.build());
        }
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> listener.onResponse(body));
                } else {
                    onError(new NetworkError("HTTP " + response.code(), null));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onError(new NetworkError(e.toString(), e));
            }

            private void onError(NetworkError error) {
                main.post(() -> errorListener.onError(error));
            }
        });
    }
}
