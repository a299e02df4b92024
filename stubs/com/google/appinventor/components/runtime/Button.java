// Stand-in for the App Inventor runtime's Button: an Android button whose click fires Click.
package com.google.appinventor.components.runtime;

public class Button implements Component {
    private final android.widget.Button view;

    public Button(Form container) {
        view = new android.widget.Button(container);
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public String Text() {
        return view.getText().toString();
    }
}
