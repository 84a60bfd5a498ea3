// Stand-in for AndroidPicker's AddressPicker (the library is not served here): a bottom dialog with
// province, city and county wheels over the small region list in impl.AddressData; 确定 reports the
// selected entries to the OnAddressPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.impl.AddressData;
import com.github.gzuliyujiang.wheelpicker.widget.AddressWheelLayout;

public class AddressPicker extends PickerDialog {

    private final AddressWheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new AddressWheelLayout(activity);
        wheelLayout.setData(AddressData.provinces());
        setBodyView(wheelLayout);
    }

    public AddressWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /** One of the {@link com.github.gzuliyujiang.wheelpicker.annotation.AddressMode} constants. */
    public void setAddressMode(int addressMode) {
        wheelLayout.setAddressMode(addressMode);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked(wheelLayout.getSelectedProvince(),
                    wheelLayout.getSelectedCity(), wheelLayout.getSelectedCounty());
        }
    }
}
