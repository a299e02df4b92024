/*
 * Starts page1 under Robolectric and prints its title and its whole view tree, one line per view.
 */
package com.pelnoto.hindi_rymes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Android (Robolectric) starts page1, and this prints its title and its views. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // setup() takes the activity through creation and resume, so $define and Initialize have
        // already run.
        page1 screen = Robolectric.buildActivity(page1.class).setup().get();
        System.out.println("title: " + screen.Title());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Children are indented two spaces deeper than their parent; TextViews, buttons included,
        // also show their text.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
