/*
 * Retrofit callback for the history request that fills the history fragment's ListView from the
 * WdAppealLists entries, or ends the session when the server returns ex "01". It follows the same
 * shape as the group callback: close the loader, drop a null body, fill the list on a null ex and
 * HTTP 200, toast when the list is empty, and on failure cancel and toast only for an unreachable
 * network.
 */
package com.tellerel.kers.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.R;
import com.tellerel.kers.activity.LoginActivity;
import com.tellerel.kers.adapter.HistoryAdapter;
import com.tellerel.kers.helper.UserSession;
import com.tellerel.kers.model.HistoryResponce;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HistoryResponseCallback implements Callback<HistoryResponce> {
    final HistoryFragment fragment;
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    HistoryResponseCallback(HistoryFragment historyFragment, Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.fragment = historyFragment;
        this.loaderRef = loaderRef;
    }

    @Override
    public void onResponse(Call<HistoryResponce> call, Response<HistoryResponce> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.loaderRef.element.dismiss();
        // Retrofit gives a null body for non-2xx replies, so those return here with only the
        // loader closed.
        HistoryResponce historyResponce = response.body();
        if (historyResponce == null) {
            return;
        }
        String ex = historyResponce.getEx();
        if (ex == null) {
            // The empty catch swallows any Exception here, including a NullPointerException if
            // getWdAppealLists returns null and an IllegalStateException from requireContext once
            // the fragment is detached.
            try {
                if (response.code() != 200) {
                    return;
                }
                // Cleared up front, so each reply replaces earlier rows rather than adding to
                // them.
                HistoryFragment.getHistoryItems(this.fragment).clear();
                HistoryResponce body = response.body();
                if (body != null) {
                    if (body.getWdAppealLists().size() > 0) {
                        HistoryResponce sizeBody = response.body();
                        if (sizeBody != null) {
                            int size = sizeBody.getWdAppealLists().size();
                            // Each item copies the full WdAppealLists list; two entries yield two
                            // items, each holding both, and the adapter is recreated and set after
                            // each add.
                            for (int i = 0; i < size; i++) {
                                HistoryResponce item = new HistoryResponce();
                                HistoryResponce itemBody = response.body();
                                if (itemBody != null) {
                                    item.setWdAppealLists(itemBody.getWdAppealLists());
                                    HistoryFragment.getHistoryItems(this.fragment).add(item);
                                    // Unlike the group callback there is no attached check here,
                                    // so requireContext throws when detached and the catch drops
                                    // the rest of the fill.
                                    Context context = this.fragment.requireContext();
                                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                                    ArrayList historyItems = HistoryFragment.getHistoryItems(this.fragment);
                                    HistoryAdapter historyAdapter = new HistoryAdapter(context, R.layout.row_history, historyItems);
                                    ListView historyList = HistoryFragment.getHistoryList(this.fragment);
                                    if (historyList != null) {
                                        historyList.setAdapter(historyAdapter);
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Reached only when the list is empty; a detached fragment makes this throw,
                    // which the catch swallows.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Toasty.success(activity, "No transaction available", Toast.LENGTH_SHORT, true).show();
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
        } else if (this.fragment.getActivity() != null && StringsKt.equals(ex, "01", true)) {
            // Unlike the group callback, the history path first shows a generic error toast, then
            // logs out and starts the login screen before finishing the host activity.
            Toast.makeText(this.fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            // A null session throws outside the try, so this NullPointerException is not
            // swallowed.
            UserSession session = HistoryFragment.getSession(this.fragment);
            if (session != null) {
                session.logout();
                FragmentActivity activity = this.fragment.getActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                Activity current = this.fragment.getActivity();
                if (current != null) {
                    current.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onFailure(Call<HistoryResponce> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        call.cancel();
        this.loaderRef.element.dismiss();
        // Any failure whose text differs from this exact message, ignoring case, only closes the
        // loader.
        if (this.fragment.getActivity() != null && StringsKt.equals(t.toString(), "java.net.SocketException: Network is unreachable", true)) {
            Toast.makeText(this.fragment.requireContext(), "Network is Unreachable", Toast.LENGTH_LONG).show();
        }
    }
}
