// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): only the members this app calls.
package com.contrarywind.view;

/**
 * Only the divider style type is used from here; the picker stand-ins build their wheels from
 * android.widget.NumberPicker.
 */
public final class WheelView {
    private WheelView() {
    }

    public enum DividerType {
        FILL, WRAP
    }
}
