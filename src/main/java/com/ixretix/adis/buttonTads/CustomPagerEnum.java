package com.ixretix.adis.buttonTads;

import com.ixretix.adis.R;

/**
 * Страницы кнопок основной формы бригады, в порядке показа.
 */
public enum CustomPagerEnum {

    TAB1(R.layout.button_tab1_tf),
    TAB2(R.layout.button_tab2_tf);

    private final int mLayoutResId;

    CustomPagerEnum(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }
}
