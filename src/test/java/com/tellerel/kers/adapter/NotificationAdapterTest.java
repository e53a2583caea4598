/*
 * Builds two NotiResponce items and checks that the adapter's row at position 1 shows the second
 * note.
 */
package com.tellerel.kers.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.tellerel.kers.R;
import com.tellerel.kers.model.NotiResponce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {
    @Test
    public void listShowsEachNote() {
        // Both items get this same list, so after the loop each one's list holds both notes,
        // "Recharge done" then "New task".
        List<NotiResponce.Notification> notes = new ArrayList<>();
        ArrayList<NotiResponce> items = new ArrayList<>();
        for (String text : new String[] {"Recharge done", "New task"}) {
            NotiResponce.Notification note = new NotiResponce.Notification();
            note.setNote(text);
            notes.add(note);
            NotiResponce item = new NotiResponce();
            item.setNotificationlists(notes);
            items.add(item);
        }
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        list.setAdapter(new NotificationAdapter(context, R.layout.row_notification, items));
        // getView gives the row's root view, which must be a TextView here or the cast fails.
        TextView second = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("New task", second.getText().toString());
    }
}
