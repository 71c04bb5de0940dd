/* Stand-in for Android-PickerView's wheel item interface (com.contrarywind, not served here): own code, only what wanlink calls. */
package com.contrarywind.interfaces;

/** An item that names itself in a picker column. */
public interface IPickerViewData {
    String getPickerViewText();
}
