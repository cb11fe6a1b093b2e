package com.lannolin.freeringtonesforandroid;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity, as Android would, and prints the rows that its list shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Static app state survives between tests in one Robolectric run, so it is cleared first.
        Host.reset();
        MainActivity main = Host.startApp().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Prints one line per row: ringtone names, ad headlines and the footer text.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            System.out.println(Host.rowText(list, position));
        }
    }
}
