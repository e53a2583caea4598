/*
 * Checks the tasks screen (menu row 3) against the tasks answer of ApiServer. openTasks waits
 * until the video count is shown or, for a rejected token, until the session is cleared. The tests
 * check the six counts and the values the same answer puts in AdHelper. They also check what the
 * start button does with tasks left, with none left and after a wrong token.
 */
package com.tellerel.kers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.tellerel.kers.activity.CrackersAct;
import com.tellerel.kers.activity.LoginActivity;
import com.tellerel.kers.helper.AdHelper;
import com.tellerel.kers.helper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksTest extends AppTest {
    private static Activity openTasks(String uid, String token) {
        signIn(uid, token);
        Activity activity = open(3);
        TextView vt = activity.findViewById(R.id.vt);
        // Either outcome ends the wait, so one helper serves both the good and the rejected
        // sign-in.
        await(() -> vt.getText().length() > 0 || new UserSession(activity).getUserId() == null);
        return activity;
    }

    @Test
    public void tasksShowTodaysCounts() {
        Activity activity = openTasks("1", "token-1");
        int[] ids = {R.id.vt, R.id.vr, R.id.ct, R.id.cr, R.id.it, R.id.ir};
        // User 1's counts in users.json, in the order of ids.
        String[] counts = {"10", "4", "5", "0", "2", "1"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        assertEquals("VC", AdHelper.INSTANCE.getApNext());
        assertEquals("18", AdHelper.INSTANCE.getExtraSlot());
    }

    @Test
    public void startingATaskWhenSomeAreLeftOrNoneAndAWrongToken() {
        Activity activity = openTasks("1", "token-1");
        activity.findViewById(R.id.start_task).performClick();
        // User 1 has tasks left, so the tap starts CrackersAct.
        assertEquals(CrackersAct.class.getName(), startedActivity(activity));

        activity = openTasks("2", "token-2");
        activity.findViewById(R.id.start_task).performClick();
        assertEquals("Your task is complete for today", ShadowToast.getTextOfLatestToast());

        // The server compares the token header with the user's token, so this answer is ex "01".
        activity = openTasks("1", "wrong");
        assertNull(new UserSession(activity).getUserId());
        assertEquals(LoginActivity.class.getName(), startedActivity(activity));
    }
}
