/*
 * A RelativeLayout that inflates check_view_layout into itself and works as a toggle made of a
 * title TextView and a square indicator whose background marks the checked state. init reads the
 * styled attributes, setParams routes clicks on the title, the indicator and the whole view into
 * onClick, and set_sizes scales text and indicator from ch_height. Each click flips check unless
 * locked and then reports to one listener with the title text and id. setCheck changes state
 * silently, which lets group helpers clear other items without feedback loops.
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

public class CheckView extends RelativeLayout  implements View.OnClickListener {

    /**
     * Merged into the drawable state only when onCreateDrawableState runs while check is true.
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
     * ht scales ch_height to text size and ht2 to the indicator side; for ch_height 40 px, text is
     * 16 px and the indicator 20x20 px.
     */
    float ht = (float) 0.40, ht1 = (float) 0.19, ht2 = (float) 0.50;

    TextView ch, t;

    /**
     * This constructor runs init with no attributes, so every styled value takes its default.
     */
    public CheckView(Context context) {
        super(context);
        init(null);
    }
    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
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
        // indices into R.styleable.CheckView
        a = getContext().obtainStyledAttributes(attrs_,R.styleable.CheckView);
        // Attribute indices are positional, so reordering the CheckView styleable changes which
        // value each read gets.
        check = a.getBoolean(2, false);
        title = a.getString(4);
        // The default of 1 makes set_sizes do nothing, because it only resizes above 1.
        ch_height = Math.round(a.getDimension(0, 1));
        ch_width = Math.round(a.getDimension(5, 1));
        lock = a.getBoolean(3, false);
        id = a.getString(1);
        a.recycle();
        setParams();
        set_sizes();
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
     * Overrides View.getTag, so anything asking this view for its tag gets the displayed title
     * text rather than a set tag object.
     */
    public String getTag(){
        return t.getText().toString();
    }

    public String getMyId(){return id;}

    public void setCheckViewListener(CheckViewListener listener_){
        listener = listener_;
    }

    /**
     * The listener is notified even when locked, then with the unchanged state, so it sees every
     * click; onCheck always fires before onCheckID.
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

    /**
     * Swaps only the indicator background, arrow4_1 when checked and check_view_draw1 otherwise.
     */
    void recheck(){
        if (check)  ch.setBackground(getResources().getDrawable(R.drawable.arrow4_1));
        else        ch.setBackground(getResources().getDrawable(R.drawable.check_view_draw1));
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (check) {
            // Reserves one extra slot so STATE_CHECK fits in the returned state array.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_CHECK);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setLock(boolean bLock){lock = bLock;}

    /**
     * Never calls the listener, and only redraws when the value actually changes.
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
     * Uses ch_height both as a text size in the stored unit and as the indicator side in pixels,
     * e.g. unit SP and 20 give 20 sp text and a 20x20 px indicator.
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

    /**
     * Treats size_ as pixels for the proportional sizing in set_sizes.
     */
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
