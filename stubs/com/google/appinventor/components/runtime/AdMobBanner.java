// Stand-in for the AdMob banner: a blank view. LoadAd loads nothing from any network; it only
// fires AdLoaded, as a banner does once its ad has come.
package com.google.appinventor.components.runtime;

import android.view.View;

public class AdMobBanner implements Component {
    private final View view;

    public AdMobBanner(Form container) {
        view = new View(container);
        container.$add(view);
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
