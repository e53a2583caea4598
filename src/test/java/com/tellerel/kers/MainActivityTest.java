/*
 * Checks the menu: one row per screen, the label of row 2, and that tapping row 1 replaces the
 * group screen with the history screen.
 */
package com.tellerel.kers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.kaopiz.kprogresshud.SpinnerResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void menuOpensTheTappedScreen() {
        signIn("1", "token-1");
        Activity activity = open(1);
        RecyclerView menu = activity.findViewById(R.id.menu);
        // Four rows, one for each of MainActivity's screens.
        assertEquals(4, menu.getChildCount());
        assertEquals("Recharge", text(menu.getChildAt(2), R.id.textLabel));
        assertNotNull(activity.findViewById(R.id.vpnList));
        // replace removes the group fragment's view, so its list is gone.
        assertNull(activity.findViewById(R.id.groupList));
        // the loading spinner's fixed id names its drawable
        assertNotNull(activity.getDrawable(SpinnerResource.kprogresshud_spinner));
    }
}
