/*
 * Volley string request for the crackers fragment that supplies its form body and headers from
 * state held on that fragment. getParams sends the fragment's precise value as the single form
 * field. getHeaders rebuilds two parallel lists on the fragment, one of header names and one of
 * values, pairing a token header with the session token and a key header with a value from
 * LocalStore, then zips them into the map Volley sends.
 */
package com.tellerel.kers.frag;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.helper.LocalStore;
import com.tellerel.kers.helper.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ParamsRequest extends StringRequest {
    final CrackersFrag frag;
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    ParamsRequest(CrackersFrag crackersFrag, Ref.ObjectRef<KProgressHUD> loaderRef, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.frag = crackersFrag;
        this.loaderRef = loaderRef;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map only for request methods that carry a body, such as POST.
        HashMap<String, String> params = new HashMap<>();
        String precise = CrackersFrag.getPrecise(this.frag);
        // A null precise value throws NullPointerException through Intrinsics.throwNpe instead of
        // sending an empty form.
        if (precise != null) {
            params.put("precise", precise);
            return params;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Fresh lists replace the fragment's fields on every call, so repeated header reads do not
        // pile up duplicate entries; anything else reading these fields sees only the latest pair.
        CrackersFrag.setHeaderKeys(this.frag, new ArrayList());
        CrackersFrag.setHeaderValues(this.frag, new ArrayList());
        ArrayList keys = CrackersFrag.getHeaderKeys(this.frag);
        if (keys != null) {
            // Names and values are appended in step: index 0 pairs the token header name with
            // session.getToken, index 1 pairs the key header name with the LocalStore value.
            keys.add(this.frag.tokenHeaderName());
            ArrayList values = CrackersFrag.getHeaderValues(this.frag);
            if (values != null) {
                UserSession session = CrackersFrag.getSession(this.frag);
                if (session != null) {
                    values.add(session.getToken());
                    ArrayList moreKeys = CrackersFrag.getHeaderKeys(this.frag);
                    if (moreKeys != null) {
                        moreKeys.add(this.frag.keyHeaderName());
                        ArrayList moreValues = CrackersFrag.getHeaderValues(this.frag);
                        if (moreValues != null) {
                            LocalStore store = CrackersFrag.getLocalStore(this.frag);
                            if (store != null) {
                                moreValues.add(store.getStoredValue());
                                // Built from the lists by index; if the lists ever differ in
                                // length, the lookup for a missing value throws and the catch
                                // skips that header.
                                HashMap headers = new HashMap();
                                ArrayList allKeys = CrackersFrag.getHeaderKeys(this.frag);
                                if (allKeys != null) {
                                    int size = allKeys.size();
                                    for (int i = 0; i < size; i++) {
                                        try {
                                            ArrayList currentKeys = CrackersFrag.getHeaderKeys(this.frag);
                                            if (currentKeys != null) {
                                                Object key = currentKeys.get(i);
                                                ArrayList currentValues = CrackersFrag.getHeaderValues(this.frag);
                                                if (currentValues != null) {
                                                    // HashMap keeps the last value for a repeated name,
                                                    // so if both header names were equal only the
                                                    // LocalStore value would be sent.
                                                    headers.put(key, currentValues.get(i));
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    return headers;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
