// Stand-in for the App Inventor runtime's Label: an Android TextView.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component {
    private final TextView view;

    public Label(Form container) {
        view = new TextView(container);
        container.$add(view);
    }

    /** The height in pixels. */
    public void Height(int height) {
        view.setHeight(height);
    }
}
