/*
 * Checks the group screen (menu row 0) and the history screen (row 1) against ApiServer and
 * users.json. Rows carry the answer's fields, and empty lists give a toast. An answer with ex "01"
 * clears the session and starts LoginActivity, and an error status leaves the list without an
 * adapter. Answers that arrive after their screen was replaced still close their spinners. open()
 * taps the row of a screen that may already be shown, so each check reads the list of the fragment
 * made by that tap.
 */
package com.tellerel.kers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.tellerel.kers.activity.LoginActivity;
import com.tellerel.kers.activity.MainActivity;
import com.tellerel.kers.helper.AdHelper;
import com.tellerel.kers.helper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class GroupAndHistoryTest extends AppTest {
    @Test
    public void groupShowsEachChild() {
        signIn("1", "token-1");
        Activity activity = open(0);
        View row = row(activity, R.id.groupList, 0);
        assertEquals("ravi", text(row, R.id.txtUsername));
        assertEquals("Ravi", text(row, R.id.txtFristname));
        // The server's childCount is the number of users whose parent is this child, sent as text.
        assertEquals("1", text(row, R.id.txtDirectChild));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_banner_container).getVisibility());
    }

    @Test
    public void groupWithoutChildrenUnknownUserAndNoServer() {
        signIn("3", "token-3");
        open(0);
        // User 3 has no children, so the list answer is empty.
        assertEquals("No child available yet", ShadowToast.getTextOfLatestToast());

        // Uid 9 is not in users.json, so the server answers ex "01".
        signIn("9", "token-9");
        Activity activity = open(0);
        assertNull(new UserSession(activity).getUserId());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));

        // With the server stopped the request fails; the test only needs that failure to close the
        // spinner, which the await checks.
        server.stop(0);
        signIn("1", "token-1");
        open(0);
        // open has waited for the first group screen; this waits for the spinner of the screen
        // made by its tap.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void historyShowsEachWithdrawal() {
        signIn("1", "token-1");
        Activity activity = open(1);
        View row = row(activity, R.id.vpnList, 0);
        assertEquals("Success", text(row, R.id.txtStatus));
        assertEquals("50 Rs", text(row, R.id.amount));
        assertEquals("9800000001", text(row, R.id.txtUsername));
        assertEquals("2026-12-01", text(row, R.id.txtDate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_banner_container).getVisibility());
    }

    @Test
    public void historyWithoutWithdrawalsAndUnknownUser() {
        signIn("3", "token-3");
        open(1);
        // The toast comes with the answer, after open has returned, so it is polled for.
        await(() -> "No transaction available".equals(ShadowToast.getTextOfLatestToast()));

        signIn("9", "token-9");
        Activity activity = open(1);
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new UserSession(activity).getUserId());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));
    }

    @Test
    public void errorStatusLeavesTheListsEmpty() {
        signIn("1", "token-1");
        // The paths become "v0/groups" and "v0/history", which the server answers with 404; user 1
        // exists, so the body is an empty object.
        AdHelper.INSTANCE.setBaseUrl(AdHelper.INSTANCE.getBaseUrl() + "v0/");
        Activity activity = open(1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The adapter is set only on a good answer, so it stays null.
        assertNull(((ListView) activity.findViewById(R.id.vpnList)).getAdapter());
    }

    @Test
    public void sessionEndingAfterTheUserLeftAScreen() {
        // Holds both handlers until the user has moved on.
        CountDownLatch left = new CountDownLatch(1);
        for (String path : new String[] {"/groups", "/history"}) {
            // The JDK server sends a request to the context with the longest matching path, so
            // these replace the general handler for the two paths.
            server.createContext(path, exchange -> {
                try {
                    left.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                byte[] body = "{\"ex\":\"01\"}".getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        signIn("9", "token-9");
        // Built without open, so the group spinner is still showing.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog groups = ShadowDialog.getLatestDialog();
        tapMenu(activity, 1);
        Dialog history = ShadowDialog.getLatestDialog();
        // Row 2 opens the recharge screen, so the group and history fragments are both replaced
        // before either answer arrives.
        tapMenu(activity, 2);
        left.countDown();
        // Both spinners must close even though their fragments are gone.
        await(() -> !groups.isShowing() && !history.isShowing());
        // The recharge screen is still the one shown.
        assertNotNull(activity.findViewById(R.id.user_amount));
    }
}
