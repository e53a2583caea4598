/*
 * Handles the Volley string response for the crackers fragment by reading it as a JSON object and
 * taking one of three paths by key. An "ex" key logs the user out and moves to the login screen; a
 * "success" key shows its "msg" as a success toast; otherwise six counters are written into the
 * fragment's text views and two values are stored on AdHelper for later task clicks. The shared
 * loading dialog is closed first in every case.
 */
package com.tellerel.kers.frag;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.activity.LoginActivity;
import com.tellerel.kers.helper.AdHelper;
import com.tellerel.kers.helper.UserSession;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

final class CrackersResponseListener implements Response.Listener<String> {
    final CrackersFrag frag;
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    CrackersResponseListener(CrackersFrag crackersFrag, Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.frag = crackersFrag;
        this.loaderRef = loaderRef;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing so the dialog closes even when the body is not valid JSON and
        // the catch below runs.
        this.loaderRef.element.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The "ex" check comes first, so a body holding both "ex" and "success" still logs the
            // user out.
            if (json.has("ex")) {
                UserSession session = CrackersFrag.getSession(this.frag);
                if (session != null) {
                    session.logout();
                    Intent intent = new Intent(this.frag.getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The login screen is started before the host activity finishes, so pressing
                    // back does not return to this screen.
                    this.frag.startActivity(intent);
                    Activity activity = this.frag.getActivity();
                    if (activity != null) {
                        activity.finish();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (json.has("success")) {
                FragmentActivity activity = this.frag.getActivity();
                if (activity != null) {
                    Toasty.success(activity, json.getString("msg"), Toast.LENGTH_SHORT, true).show();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Each getString throws JSONException if its key is missing; views set before that
                // key keep their new text and the rest stay unchanged, since the catch only prints
                // the trace.
                TextView vtView = CrackersFrag.getVtView(this.frag);
                if (vtView != null) {
                    vtView.setText(json.getString("vt"));
                    TextView vrView = CrackersFrag.getVrView(this.frag);
                    if (vrView != null) {
                        vrView.setText(json.getString("vr"));
                        TextView ctView = CrackersFrag.getCtView(this.frag);
                        if (ctView != null) {
                            ctView.setText(json.getString("ct"));
                            TextView crView = CrackersFrag.getCrView(this.frag);
                            if (crView != null) {
                                crView.setText(json.getString("cr"));
                                TextView itView = CrackersFrag.getItView(this.frag);
                                if (itView != null) {
                                    itView.setText(json.getString("it"));
                                    TextView irView = CrackersFrag.getIrView(this.frag);
                                    if (irView != null) {
                                        irView.setText(json.getString("ir"));
                                        String string = json.getString("tskStr");
                                        Intrinsics.checkExpressionValueIsNotNull(string, "c.getString(\"tskStr\")");
                                        AdHelper.INSTANCE.setApNext(string);
                                        AdHelper.INSTANCE.setExtraSlot(json.getString("appSize"));
                                        return;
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
