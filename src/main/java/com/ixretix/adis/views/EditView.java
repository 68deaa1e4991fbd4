/*
 * Compound input field: a title label above an EditText, plus an image that switches the text
 * between masked and visible. The constructor inflates the layout into this view and reads the
 * styleable flags. From them it sets the line count, masking, alignment and locking, and it
 * derives pixel text sizes from the height attribute. Public methods then reconfigure the inner
 * EditText after construction. The mask state in pass_show is shared by the constructor's click
 * handler, click_pass and setPasswd, and a focus gain on the EditText is reported to the
 * registered editDataListener.
 */
package com.ixretix.adis.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class EditView extends RelativeLayout {
	boolean password =false;
	/**
	 * Tracks whether masked text is currently shown in clear; it starts false, matching the
	 * hidden-state icon the constructor sets.
	 */
	boolean pass_show =false;
	boolean right = false;
	boolean lock = true;
	int line =1;
    int font1=24;
	boolean center =false;
	int see_pass = R.drawable.pass_view0;
	int donotsee_pass = R.drawable.pass_view1;
	int width1 =300;
	int height1 = 180;
	float ht=0.4f;
	float ht1=0.2f;
	    String idsrting ="-";
	    long min_value=0L;
	    long max_value=999999999L;
	    int start_B=0; 
	    boolean onmeasureing =false;
	    boolean blockSetText =false;
	    private String vvString="";
	static String Value = "";
	InputMethodManager imm;
	ImageView pass_b;
	private EditText vv;
	View v;
	private editDataListener listener=null;
	Typeface font;
	TextView t = null;
	LayoutInflater inflater;
	
	/**
	 * Fired when the inner EditText gains focus; onEdit receives the id of this EditView, not of
	 * the EditText.
	 */
	public  interface editDataListener{
		public void onEdit(int id);
	}
	
	
	
		public EditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
		inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 // Inflating with attachToRoot true adds the layout's children to this view and returns
		 // this view, so v is this view and idsrting holds its own id.
		 v = inflater.inflate(R.layout.edit_view_layout, this, true);
		 this.idsrting =v.getId()+"";
		
		
			String title="";
			String  comment="";
		
		
			// Attributes are read by index within the EditView styleable, so each index depends on
			// that declaration's order; missing ones fall back to the given defaults, such as a 10
			// px height.
			TypedArray a =	getContext().obtainStyledAttributes(attrs,R.styleable.EditView);
			
			height1= Math.round(a.getDimension(2,10));
			
			password = a.getBoolean(5,false);
			right = a.getBoolean(6,false);
			center = a.getBoolean(0,false);
			lock = a.getBoolean(4,false);
			line = a.getInteger(3, 1);
			font1 = a.getInteger(1, 0);
			title=a.getString(7);
			comment=a.getString(8);
		     a.recycle();	
		
		   font=MyApplication.font;
		   t= (TextView) v.findViewById(R.id.title_view);
		   t.setText(title);
		   if (title == null || title.equals("")) t.setVisibility(View.GONE);
		   else t.setVisibility(View.VISIBLE);
		   // The EditText is taken by position, so the inflated layout must keep it as the second
		   // child of this view.
		   vv = (EditText ) this.getChildAt(1);
		   vv.setText("");
		   vv.setText(comment);
		   vv.setMaxHeight(height1);
		   
		   
		   
		   
		   vv.setOnFocusChangeListener(new  OnFocusChangeListener() {
	            @Override
	            public void onFocusChange(View v, boolean hasFocus) {
	                if (listener!=null&&hasFocus){
	                	listener.onEdit(EditView.this.getId());
	                	}
	            }
	        });
		  
		  
		   pass_b  = (ImageView ) v.findViewById(R.id.pass_v);
		   pass_b.setBackgroundResource(donotsee_pass );
		   // Each click flips between input type 129, which masks the text, and plain text. It
		   // then puts the cursor back at the end and reapplies the app font to both texts after
		   // the input-type change.
		   pass_b.setOnClickListener(new  OnClickListener() {
		        @Override
		        public void onClick(View v) {
		           if (pass_show ) {
		        	   pass_b.setBackgroundResource(donotsee_pass );
		        	   vv.setInputType(129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
		        	   vv.setSelection(vv.getText().length())  ;
		        	   pass_show = false;
		           }else{
		        	   	pass_b.setBackgroundResource(see_pass);
		        	   	vv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		        	   	vv.setSelection(vv.getText().length())  ;
		        	   	pass_show = true;	   
		           }
		          
		           t.setTypeface(font);
		           vv.setTypeface(font);
		        }});
		   
		 // A line count of 1 forces single-line input; any other value allows wrapping up to that
		 // many lines.
		 if (line == 1){
			 vv.setSingleLine(true);
			 vv.setMaxLines(1);
		 }
		 else {vv.setSingleLine(false);
		 vv.setMaxLines(line);
		 }
		 
		 // The toggle starts invisible rather than gone, so it keeps its place in the layout; only
		 // the password flag reveals it.
		 this.pass_b.setVisibility(View.INVISIBLE);
		 if (password ){
	    		this.pass_b.setVisibility(View.VISIBLE);
	    		this.vv.setInputType(129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
	    		this.vv.setSelection(vv.getText().length())  ;
	    			}
	    	if (right) this.vv.setGravity(Gravity.RIGHT);
	    	else if (center) this.vv.setGravity(Gravity.CENTER);
	    	
	    	// A locked field can be neither focused nor clicked, so a touch on it never triggers
	    	// the focus callback.
	    	if (lock) {
	    		this.vv.setFocusable(false);
	    		this.vv.setClickable(false);
	    		
	    	}
	    	// Text sizes are fixed fractions of height1 in pixels: with height1 180, the title is
	    	// 0.2*180 = 36 px and the value 0.4*180 = 72 px.
	    	t.setTextSize(TypedValue.COMPLEX_UNIT_PX,ht1*height1 );
	    	this.vv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ht*height1 );
	    	
	    	  t.setTypeface(font);
	    	  this.vv.setTypeface(font);
	}
	

	
	
	/**
	 * Applies the same 0.2 and 0.4 ratios to the given height, without storing it in the field.
	 */
	public void setHeight1(int height1) {
		vv.setMaxHeight(height1);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX,ht1*height1 );
		vv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ht*height1 );
	}




	/**
	 * Replaces every existing input filter on the EditText with a single limit of L characters.
	 */
	public void setMaxLength(int L){
		vv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(L)});
	}
	
	/**
	 * Tags both inner views; this overload takes a String, so setTag(Object) on this view itself
	 * is left untouched.
	 */
	public void setTag(String t){
		this.vv.setTag(t);
		this.t.setTag(t);
	}
	
	/**
	 * The DigitsKeyListener limits typed characters to the listed set; the other input setters
	 * below differ only in that set.
	 */
	public void setTimeDateInput(){
		this.vv.setKeyListener(DigitsKeyListener.getInstance("0123456789 :.*#,"));
	}
	
	public void setADDateInput(){
		this.vv.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}
	
	public void setIZMDateInput(){
		this.vv.setKeyListener(DigitsKeyListener.getInstance("0123456789.-"));
	}
	
	public void setCifrInput(){
		
		this.vv.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}
	
	/**
	 * The no-extract flag is always added, so in landscape the keyboard does not replace the field
	 * with a full-screen editor.
	 */
	public void setImeOptions(int opt){
		this.vv.setImeOptions(opt|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		
	}
	
	/**
	 * Replaces any earlier IME options with done plus no-extract, then moves the cursor to the
	 * end.
	 */
	public void reqEditFocus(){
		this.vv.requestFocus();
		imm.showSoftInput(vv, InputMethodManager.SHOW_IMPLICIT);
		this.vv.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_DONE);
		this.vv.setSelection(vv.getText().length())  ;
	}

	public boolean isFocus(){
	return vv.isFocused() ;
	}
	
	/**
	 * Unlike reqEditFocus, this adds the done action to the existing IME options and switches to
	 * plain text input, which drops any masking. It also lets the field wrap and scroll vertically
	 * within line lines.
	 */
	public void reqBigEditFocus(){
		this.vv.requestFocus();
		imm.showSoftInput(vv, InputMethodManager.SHOW_IMPLICIT);
		int i = this.vv.getImeOptions();
		this.vv.setImeOptions(i|EditorInfo.IME_ACTION_DONE);
		this.vv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		this.vv.setHorizontallyScrolling(false);
		this.vv.setScroller(new Scroller(this.getContext()));
		this.vv.setMaxLines(line);
		this.vv.setVerticalScrollBarEnabled(true);
		this.vv.setMovementMethod(new ScrollingMovementMethod());
		this.vv.setSelection(vv.getText().length())  ;
	}
	
	
	
/**
 * Masks the text and shows the toggle without changing pass_show or its icon.
 */
public void setPasswd(){
	this.pass_b.setVisibility(View.VISIBLE);
	this.vv.setInputType(129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
	this.vv.setSelection(vv.getText().length())  ;
			
}


/**
 * true hides the toggle but keeps its space; false shows it.
 */
public void disableImage(boolean tr){
	if (tr){
		this.pass_b.setVisibility(View.INVISIBLE);
	}
	else this.pass_b.setVisibility(View.VISIBLE);
}
	
	
	public void setEditDataListener(editDataListener l){
		listener =l;
	}

	/**
	 * Registering the listener on the EditText and the title as well lets a click on either child
	 * reach the same listener as a click on this view.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		vv.setOnClickListener(l);
		t.setOnClickListener(l);
	}
	
	
	public void addTextChangedListener(TextWatcher w){
		this.vv.addTextChangedListener(w);
	}
	
	public void setEnable(boolean e){
		this.vv.setFocusable(e);
		
	}
	
	/**
	 * Sets the listener on the EditText only, replacing any set there by setOnClickListener.
	 */
	public void  setAllOnClick(final OnClickListener click){
		vv.setOnClickListener(click);
	}
	
	public void  setClickable1(boolean f){
		vv.setClickable(f);
		t.setClickable(f);
	}
	public void  setAllOnClick(final OnClickListener click, Object tag){
		vv.setTag(tag);
		vv.setOnClickListener(click);
		
	}
	
	/**
	 * Swaps the icon and pass_show only; the input type, and so the masking, stays unchanged.
	 */
	void click_pass(View v){
        if (pass_show ) {
     	   pass_b.setBackgroundResource(donotsee_pass );
  
        	pass_show = false;
        }else{
     	   	pass_b.setBackgroundResource(see_pass);
     	   	pass_show = true;	   
        }
       
	}
	
public void hiddenTitle(boolean f){
		
		if (f) {
			t.setVisibility(View.GONE);
			
		}
		else t.setVisibility(View.VISIBLE);
		
	}
	
public void singleLine(boolean f){
	
	vv.setSingleLine(f);
	
}

public void setOnEditorActionListener(TextView.OnEditorActionListener l){
	this.vv.setOnEditorActionListener(l);
}

public void setError(String s){
	vv.setError(s);
}

/**
 * Returns the EditText's current contents, including user edits, not the string last passed to
 * setText.
 */
public String getText() {
	
	return(String) vv.getText().toString();
}
  
public String getTitle() {
	
	return(String) t.getText().toString();
}
	
public void setTitle(String text) {
	
	t.setText(text);
}

/**
 * Keeps a copy of the string in vvString as well as showing it in the EditText.
 */
public final void setText(String s) {
	vvString =s;
	vv.setText(s);
	
}



	
	
}
