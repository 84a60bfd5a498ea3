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

    /**
     * The app asks for mode 0 (province, city and county), which is all the stand-in offers: the
     * three wheels are always shown.
     */
    public void setAddressMode(int addressMode) {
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
