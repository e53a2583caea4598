/*
 * Base class for the Robolectric app tests. Before each test it starts ApiServer on the users of
 * users.json and points AdHelper.baseUrl at it, a URL that MainActivity then keeps; after each
 * test it stops the server. The helpers write the session the app reads, open a menu screen, read
 * rows and texts, and poll with await. Polling is needed because answers arrive on network threads
 * and their callbacks run only when the main looper is idled.
 */
package com.tellerel.kers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tellerel.kers.activity.MainActivity;
import com.tellerel.kers.helper.AdHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the app as a user with a session would, against the API server stand-in on a free loopback port. */
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the data path is relative to the working
        // directory.
        server = ApiServer.start(0, Path.of("stubs/apiserver/users.json"));
        // Ends with a slash because the app appends paths such as "tasks" to this URL.
        AdHelper.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected static void signIn(String uid, String token) {
        // The same file and keys that UserSession reads, and mode 0 is MODE_PRIVATE; commit writes
        // at once, so the values are there before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("kers_session", 0).edit()
                .putString("uid", uid).putString("token", token).commit();
    }

    /** Starts the app and opens the screen at this place in the menu, once the first screen has loaded. */
    protected static Activity open(int menuItem) {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first screen's request finish while that screen is still shown, before the tap
        // replaces it.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tapMenu(activity, menuItem);
        return activity;
    }

    protected static void tapMenu(Activity activity, int menuItem) {
        ((RecyclerView) activity.findViewById(R.id.menu)).getChildAt(menuItem).performClick();
    }

    /** The row at this position of a list, once the list has its adapter. */
    protected static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null);
        // A null convertView makes the adapter build a new row.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void await(BooleanSupplier done) {
        // At most 200 rounds of 25 ms, about five seconds; each round runs the main-thread work
        // queued so far, such as posted callbacks.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    protected static String startedActivity(Activity activity) {
        // Robolectric takes the intent off its queue of started activities, so a second call sees
        // the next start, not this one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
