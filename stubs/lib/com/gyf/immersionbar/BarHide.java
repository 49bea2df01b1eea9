// Stand-in for ImmersionBar (not served by Maven Central): only the members this app calls.
package com.gyf.immersionbar;

public enum BarHide {
    /** Status bar shown (the default). */
    FLAG_SHOW_BAR,
    FLAG_HIDE_STATUS_BAR
}
