// Stand-in for the App Inventor runtime's Component: what every component and Form is.
package com.google.appinventor.components.runtime;

public interface Component {
}
