package com.tellerel.kers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.tellerel.kers.activity.LoginActivity;
import com.tellerel.kers.helper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupAndHistoryTest extends AppTest {
    @Test
    public void groupShowsEachChild() {
        signIn("1", "token-1");
        Activity activity = open(0);
        View row = row(activity, R.id.groupList, 0);
        assertEquals("ravi", text(row, R.id.txtUsername));
        assertEquals("Ravi", text(row, R.id.txtFristname));
        assertEquals("1", text(row, R.id.txtDirectChild));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_banner_container).getVisibility());
    }

    @Test
    public void groupWithoutChildrenUnknownUserAndNoServer() {
        signIn("3", "token-3");
        open(0);
        assertEquals("No child available yet", ShadowToast.getTextOfLatestToast());

        signIn("9", "token-9");
        Activity activity = open(0);
        assertNull(new UserSession(activity).getUserId());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));

        server.stop(0);
        signIn("1", "token-1");
        open(0);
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
        await(() -> "No transaction available".equals(ShadowToast.getTextOfLatestToast()));

        signIn("9", "token-9");
        Activity activity = open(1);
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new UserSession(activity).getUserId());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));
    }
}
