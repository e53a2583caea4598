/*
 * Retrofit callback for the group request that turns the returned child list into rows of the
 * group fragment's ListView, or logs the user out when the server flags the session. On a response
 * it closes the shared loader, then branches on the body's ex field: null means fill the list,
 * "01" in any letter case means log out and open the login screen, and any other value does
 * nothing. On failure it cancels the call, closes the loader and, for one exact
 * unreachable-network message, shows a toast.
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
import com.tellerel.kers.adapter.GroupAdapter;
import com.tellerel.kers.helper.UserSession;
import com.tellerel.kers.model.GroupResponce;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupResponseCallback implements Callback<GroupResponce> {
    final GroupFragment fragment;
    final Ref.ObjectRef<KProgressHUD> loaderRef;

    GroupResponseCallback(GroupFragment groupFragment, Ref.ObjectRef<KProgressHUD> loaderRef) {
        this.fragment = groupFragment;
        this.loaderRef = loaderRef;
    }

    @Override
    public void onResponse(Call<GroupResponce> call, Response<GroupResponce> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Closed before any early return so the loader never stays on screen after a reply.
        this.loaderRef.element.dismiss();
        GroupResponce groupResponce = response.body();
        // Retrofit gives a null body for a non-2xx reply, so such replies return here with only
        // the loader closed.
        if (groupResponce == null) {
            return;
        }
        String ex = groupResponce.getEx$app_release();
        if (ex == null) {
            // Any Exception inside this try, including the NullPointerException from
            // Intrinsics.throwNpe, is swallowed by the empty catch, so a failed fill leaves no
            // trace.
            try {
                // Only an HTTP 200 fills the list; other successful codes such as 201 leave it
                // untouched.
                if (response.code() != 200) {
                    return;
                }
                // The list is cleared before the child check, so a reply whose child list is null
                // ends with the items cleared and no adapter set.
                GroupFragment.getGroupItems(this.fragment).clear();
                GroupResponce body = response.body();
                if (body != null) {
                    if (body.getChilds$app_release() != null) {
                        GroupResponce childsBody = response.body();
                        if (childsBody != null) {
                            List<GroupResponce.Childs> childs = childsBody.getChilds$app_release();
                            if (childs != null) {
                                if (childs.size() > 0) {
                                    GroupResponce listBody = response.body();
                                    if (listBody != null) {
                                        List<GroupResponce.Childs> childList = listBody.getChilds$app_release();
                                        if (childList != null) {
                                            // One item is added per child, and each item holds the
                                            // whole child list rather than one child; with three
                                            // children, groupItems gets three items that each
                                            // carry all three.
                                            int size = childList.size();
                                            for (int i = 0; i < size; i++) {
                                                GroupResponce item = new GroupResponce();
                                                GroupResponce itemBody = response.body();
                                                if (itemBody != null) {
                                                    item.setChilds$app_release(itemBody.getChilds$app_release());
                                                    GroupFragment.getGroupItems(this.fragment).add(item);
                                                    // The adapter is rebuilt and reattached on each
                                                    // pass, and only while the fragment is attached to
                                                    // an activity; with three children it is set three
                                                    // times, the last one seeing all three items.
                                                    if (this.fragment.getActivity() != null) {
                                                        Context context = this.fragment.requireContext();
                                                        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                                                        ArrayList groupItems = GroupFragment.getGroupItems(this.fragment);
                                                        GroupAdapter groupAdapter = new GroupAdapter(context, R.layout.row_group, groupItems);
                                                        ListView groupList = GroupFragment.getGroupList(this.fragment);
                                                        if (groupList != null) {
                                                            groupList.setAdapter(groupAdapter);
                                                        } else {
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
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
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Reached only when the child list exists but is empty.
                                FragmentActivity activity = this.fragment.getActivity();
                                if (activity != null) {
                                    Toasty.success(activity, "No child available yet", Toast.LENGTH_SHORT, true).show();
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception ignored) {
            }
        } else if (this.fragment.getActivity() != null && StringsKt.equals(ex, "01", true)) {
            // Runs only when the fragment is attached; a null session throws outside the try, so
            // that NullPointerException is not swallowed.
            UserSession session = GroupFragment.getSession(this.fragment);
            if (session != null) {
                session.logout();
                FragmentActivity activity = this.fragment.getActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starting login before finishing the host activity keeps the user from going back
                // into the logged-out screen.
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
    public void onFailure(Call<GroupResponce> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        call.cancel();
        this.loaderRef.element.dismiss();
        // The toast appears only when the throwable's text equals this message ignoring case;
        // timeouts and other failures only close the loader.
        if (this.fragment.getActivity() != null && StringsKt.equals(t.toString(), "java.net.SocketException: Network is unreachable", true)) {
            Toast.makeText(this.fragment.requireContext(), "Network is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
