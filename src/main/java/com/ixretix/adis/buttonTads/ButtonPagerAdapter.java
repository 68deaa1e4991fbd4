/*
 * Supplies a ViewPager with one page per CustomPagerEnum constant, inflating the layout each
 * constant names, and lets callers disable two buttons on every page currently built. Attached
 * pages are kept in a list. blockUpdate and blockmyCall store a flag and reapply it to each page
 * in that list. instantiateItem applies the stored flags to each new page, so a page built after a
 * block call still comes up blocked.
 */
package com.ixretix.adis.buttonTads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixretix.adis.R;

import java.util.ArrayList;
import java.util.List;

public class ButtonPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds only the pages the pager has attached: instantiateItem adds and destroyItem removes,
     * so a block call never touches views that were already detached.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * Both flags outlive the loops in the block methods, which is how pages instantiated later
     * pick up the current state.
     */
    private boolean updateBlocked = false;
    private boolean myCallBlocked = false;

    public ButtonPagerAdapter(Context context) { mContext = context; }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position indexes CustomPagerEnum.values() directly, so pager positions 0 to getCount()-1
        // map one to one onto the constants in declaration order.
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), container, false);
        container.addView(layout);
        pages.add(layout);
        // Applied after inflation so that a page recreated while a block is on starts out with the
        // button disabled.
        applyBlock(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
        pages.remove(view);
    }

    /**
     * Кнопка "Обновить" недоступна, пока block == true.
     */
    public void blockUpdate(boolean block) {
        updateBlocked = block;
        for (View page : pages) applyBlock(page);
    }

    /**
     * Кнопка "Мой вызов" недоступна, пока block == true.
     */
    public void blockmyCall(boolean block) {
        myCallBlocked = block;
        for (View page : pages) applyBlock(page);
    }

    /**
     * Each lookup is null-checked because a page's layout may lack button3 or button5; such a page
     * is simply skipped for that button.
     */
    private void applyBlock(View page) {
        View upd = page.findViewById(R.id.button3);
        if (upd != null) upd.setEnabled(!updateBlocked);
        View myCall = page.findViewById(R.id.button5);
        if (myCall != null) myCall.setEnabled(!myCallBlocked);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }

    @Override
    public int getCount() {
        return CustomPagerEnum.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title depends only on the position, e.g. position 2 gives "tab 2".
        String name = "tab "+String.valueOf(position);
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        return name;
    }
}
