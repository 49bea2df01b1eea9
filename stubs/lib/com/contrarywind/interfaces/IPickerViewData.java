// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An options picker item that supplies its own display text; other items show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
