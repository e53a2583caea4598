/*
 * Loads and shows the day's task counts. onCreateView reads the signed-in user, finds the six
 * count views and wires the start button to TaskClickListener. It then opens a spinner that cannot
 * be cancelled and adds a POST ParamsRequest for baseUrl + "tasks" to a queue shared by all
 * instances. The response and error listeners share the spinner through one holder, so whichever
 * of them runs can dismiss it. The static accessors hand the fragment's private state to those
 * classes, and the header lists are set only through the two setters.
 */
package com.tellerel.kers.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tellerel.kers.R;
import com.tellerel.kers.helper.AdHelper;
import com.tellerel.kers.helper.LocalStore;
import com.tellerel.kers.helper.UserSession;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** The tasks screen: the counts of today's video, click and install tasks, and the button that starts one. */
public class CrackersFrag extends BaseFragment {
    /** One queue for the app: each queue keeps its own dispatcher threads running. */
    private static RequestQueue requestQueue;
    private UserSession session;
    private LocalStore localStore;
    /**
     * The user id as the session held it when the view was made; null when no uid is stored, and a
     * later sign-in is not seen until the view is made again.
     */
    private String precise;
    /**
     * Null until setHeaderKeys is called; nothing in this class fills it.
     */
    private ArrayList headerKeys;
    private ArrayList headerValues;
    private TextView vtView;
    private TextView vrView;
    private TextView ctView;
    private TextView crView;
    private TextView itView;
    private TextView irView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crackers, container, false);
        session = new UserSession(requireContext());
        localStore = new LocalStore(requireContext());
        precise = session.getUserId();
        vtView = view.findViewById(R.id.vt);
        vrView = view.findViewById(R.id.vr);
        ctView = view.findViewById(R.id.ct);
        crView = view.findViewById(R.id.cr);
        itView = view.findViewById(R.id.it);
        irView = view.findViewById(R.id.ir);
        view.findViewById(R.id.start_task).setOnClickListener(new TaskClickListener(this));
        // A mutable holder, so the listeners built below and the request share one reference to
        // the spinner.
        Ref.ObjectRef<KProgressHUD> loader = new Ref.ObjectRef<>();
        // Not cancellable, so the user cannot close it with back; it stays until a listener
        // dismisses it.
        loader.element = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .show();
        // The static queue outlives this fragment and its activity, so it is built from the
        // application context; it is made for the first view and reused after that.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireContext().getApplicationContext());
        }
        requestQueue.add(new ParamsRequest(this, loader, Request.Method.POST,
                AdHelper.INSTANCE.getBaseUrl() + "tasks", new CrackersResponseListener(this, loader), new CrackersErrorListener(loader)));
        return view;
    }

    /** The name of the header that carries the session's token. */
    public String tokenHeaderName() {
        return "token";
    }

    /** The name of the header that carries the stored value. */
    public String keyHeaderName() {
        return "key";
    }

    /**
     * These take the fragment as an argument and return each field as it is now, so the views are
     * null before onCreateView has run.
     */
    public static UserSession getSession(CrackersFrag frag) {
        return frag.session;
    }

    public static LocalStore getLocalStore(CrackersFrag frag) {
        return frag.localStore;
    }

    public static String getPrecise(CrackersFrag frag) {
        return frag.precise;
    }

    public static ArrayList getHeaderKeys(CrackersFrag frag) {
        return frag.headerKeys;
    }

    public static void setHeaderKeys(CrackersFrag frag, ArrayList keys) {
        frag.headerKeys = keys;
    }

    public static ArrayList getHeaderValues(CrackersFrag frag) {
        return frag.headerValues;
    }

    public static void setHeaderValues(CrackersFrag frag, ArrayList values) {
        frag.headerValues = values;
    }

    public static TextView getVtView(CrackersFrag frag) {
        return frag.vtView;
    }

    public static TextView getVrView(CrackersFrag frag) {
        return frag.vrView;
    }

    public static TextView getCtView(CrackersFrag frag) {
        return frag.ctView;
    }

    public static TextView getCrView(CrackersFrag frag) {
        return frag.crView;
    }

    public static TextView getItView(CrackersFrag frag) {
        return frag.itView;
    }

    public static TextView getIrView(CrackersFrag frag) {
        return frag.irView;
    }
}
