package com.ixretix.adis.messageTabs;

import com.ixretix.adis.R;

/**
 * Pages of the message pager, in page order: contacts, then the text of the conversation.
 */
public enum CustomPagerEnum {
    CONTACTS(R.layout.message_tab1),
    TEXT(R.layout.message_tab2);

    private final int layoutResId;

    CustomPagerEnum(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
