// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes chosen on the three wheels (0 for a wheel not shown); v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
