/*
 * Checks the recharge screen (menu row 2) against ApiServer. openRecharge waits for the task
 * message from the server and checks that the top banner is visible. A recharge of 20 shows the
 * server's answer in a dialog, clears the field and adds a pending row to the history. An empty
 * amount sends nothing.
 */
package com.tellerel.kers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AppTest {
    private static Activity openRecharge() {
        signIn("1", "token-1");
        Activity activity = open(2);
        TextView top = activity.findViewById(R.id.top_message);
        // Only the start is matched; the rest of the message comes from users.json.
        await(() -> top.getText().toString().startsWith("Watch, click and install"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_banner).getVisibility());
        return activity;
    }

    @Test
    public void rechargeOpensTheServersMessageAndShowsAsPending() {
        Activity activity = openRecharge();
        EditText amount = activity.findViewById(R.id.user_amount);
        amount.setText("20");
        activity.findViewById(R.id.recharge_button).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server builds this text from the amount sent: "Your recharge of " + "20" + " Rs is
        // pending".
        assertEquals("Your recharge of 20 Rs is pending", text(dialog.getWindow().getDecorView(), R.id.th));
        assertEquals("", amount.getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());

        // The server appends the new withdrawal after user 1's earlier one, so it is row 1 of the
        // history.
        tapMenu(activity, 1);
        View row = row(activity, R.id.vpnList, 1);
        // The server stores it with isGiven "false", which the row shows as Pending.
        assertEquals("Pending", text(row, R.id.txtStatus));
        assertEquals("20 Rs", text(row, R.id.amount));
    }

    @Test
    public void emptyAmountIsNotSent() {
        Activity activity = openRecharge();
        // The dialogs shown so far, spinners included, so any new one would raise the count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.recharge_button).performClick();
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
