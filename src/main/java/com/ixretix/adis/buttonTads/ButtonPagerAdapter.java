package com.ixretix.adis.buttonTads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per CustomPagerEnum constant, in declaration order, so reordering the enum reorders the
 * pages.
 */
public class ButtonPagerAdapter extends PagerAdapter {
    private Context mContext;

    public ButtonPagerAdapter(Context context) { mContext = context; }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position must lie in 0..getCount()-1, or values() throws ArrayIndexOutOfBoundsException.
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching so that addView below adds it exactly once; the returned view
        // is the key matched in isViewFromObject.
        ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }

    @Override
    public int getCount() {
        return CustomPagerEnum.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions are zero-based, so the first page reads "tab 0".
        String name = "tab "+String.valueOf(position);
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        return name;
    }
}
