/*
 * A toggle view built as a RelativeLayout with check_view_layout inflated into it: a title
 * TextView plus an indicator whose background shows whether it is checked. init reads the
 * CheckView styleable when attributes exist and otherwise sets defaults directly, then setParams
 * sends clicks on the title, indicator and whole view to onClick, and set_sizes scales from
 * ch_height. A click toggles check unless locked and always reports to the listener. setCheck
 * updates state without notifying, which CheckViewRadioGroup relies on to uncheck siblings.
 */
package com.ixretix.adis.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class CheckView2 extends RelativeLayout  implements View.OnClickListener {

    /**
     * Added to the drawable state by onCreateDrawableState only while check is true.
     */
    private static final int[] STATE_CHECK = { R.attr.ch_item_check };

    RelativeLayout back;

    Typeface font;

    public interface CheckViewListener {
        public void onCheck(Object tag, boolean check);
        public void onCheckID(Object tag, boolean check, String myId_);

    }

    CheckViewListener listener;

    boolean lock = false;
    boolean check;
    int ch_height = 1, unit = 0, ch_width = 1;
    String hint = "";
    String id = "";
    String title = "";
    /**
     * With ch_height 50 px, ht gives 20 px text and ht2 a 25x25 px indicator.
     */
    float ht = (float) 0.40, ht1 = (float) 0.19, ht2 = (float) 0.50;

    TextView ch, t;

    public CheckView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CheckView2(Context context) {
        // Delegates with null attributes, which sends init into its default branch.
        this(context, null);
    }

    void init(AttributeSet attrs_){
        font = MyApplication.font;
        listener = null;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.check_view_layout, this);

        ch = (TextView)findViewById(R.id.checkview_ch);
        t = (TextView)findViewById(R.id.checkview_check_title);
        back = this;
        TypedArray a;
        if(attrs_!=null) {
            // indices into R.styleable.CheckView
            a = getContext().obtainStyledAttributes(attrs_,R.styleable.CheckView);
            check = a.getBoolean(2, false);
            title = a.getString(4);
            // A dimension default of 1 keeps set_sizes from resizing, since it needs a value above
            // 1.
            ch_height = Math.round(a.getDimension(0, 1));
            ch_width = Math.round(a.getDimension(5, 1));
            lock = a.getBoolean(3, false);
            id = a.getString(1);
            a.recycle();
        } else {
            check = false;
            title = "";
            ch_height = 1;
            lock = false;
            id = "";
        }
        setParams();
        set_sizes();
    }


    /**
     * Returns the stored field, while getTag returns the text currently shown.
     */
    public String getTitle(){
        return title;
    }
    public void setHint(String s){
        hint = s;
    }
    public String getHint(){
        return hint;
    }

    public void setTitle(String s_){
        title = s_;
        t.setText(title);
    }

    void setParams(){
        recheck();
        t.setText(title);
        t.setTypeface(font);
        t.setOnClickListener(this);
        ch.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Overrides View.getTag with the visible title text, which is what the listener and the radio
     * group receive as the tag.
     */
    public String getTag(){
        return t.getText().toString();
    }

    public String getMyId(){return id;}

    public void setCheckViewListener(CheckViewListener listener_){
        listener = listener_;
    }

    /**
     * Locked views keep their state but still notify, so a listener gets a call for each click;
     * onCheck comes first, then onCheckID.
     */
    @Override
    public void onClick(View v) {
        if (!lock) {
            check = !check;
            String s = getTag();
            recheck();
        }
        if (listener != null) {
            listener.onCheck(getTag(), check);
            listener.onCheckID(getTag(), check, id);
        }
    }

    void recheck(){
        if (check)  ch.setBackground(getResources().getDrawable(R.drawable.arrow4_1));
        else        ch.setBackground(getResources().getDrawable(R.drawable.check_view_draw1));
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (check) {
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_CHECK);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setLock(boolean bLock){lock = bLock;}

    /**
     * Redraws only on a real change and never calls the listener, so callers can set state without
     * triggering group logic.
     */
    public void setCheck(boolean check_){
        if (check!=check_) {
            check = check_;
            recheck();
        }
    }

    public boolean getCheck(){
        return check;
    }

    /**
     * Proportional sizing in pixels; nothing happens while ch_height is 1 or less.
     */
    void set_sizes(){
        if(ch_height>1) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht*ch_height);
            LayoutParams p = (LayoutParams) ch.getLayoutParams();
            p.height = (new Double(ht2*ch_height)).intValue();
            p.width = (new Double(ht2*ch_height)).intValue();
            ch.setLayoutParams(p);
        }
    }
    /**
     * The size is used as text size in the given unit and as the indicator side in pixels.
     */
    void set_sizes2(){
        if(ch_height>1) {
            t.setTextSize(unit, ch_height);
            LayoutParams p = (LayoutParams) ch.getLayoutParams();
            p.height = (new Double(ch_height)).intValue();
            p.width = (new Double(ch_height)).intValue();
            ch.setLayoutParams(p);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setTextSize(int size_) {
        ch_height = size_;
        set_sizes();
    }
    public void setTextSize(int unit_, int size_) {
        ch_height = size_;
        unit = unit_;
        set_sizes2();
    }
}
