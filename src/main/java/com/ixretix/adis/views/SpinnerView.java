/*
 * Dropdown-style picker: an EditText shows the chosen value, and a ListView of items, hidden at
 * first, opens when the EditText is clicked. That click also moves focus to the root layout.
 * Picking an item writes it into the EditText and hides the list, and so does the root losing
 * focus. Unless the view is locked, each text change rebuilds the list adapter with only the items
 * that contain the typed text, ignoring case. The sizes of the title, the value and the list rows
 * are fractions of the height attribute.
 */
package com.ixretix.adis.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerView extends RelativeLayout  implements  View.OnClickListener{
	boolean password =false;
	boolean pass_show =false;
	boolean right = false;
	boolean lock ;
	int line =1;
    int font1=24;
	boolean center;
	int see_pass = R.drawable.pass_view0;
	int donotsee_pass = R.drawable.pass_view1;
	int height1 = 80;
	float TITLE =20,VALUE=20;
	float ht=0.4f;
	float ht1=0.19f;
	
	Typeface font;
	 ListView value_view_spinner;
	ArrayAdapter<String> adapter2;
	RelativeLayout root_view_spinner;
	TextView t;
	EditText vv;
	AttributeSet attrs;
	/**
	 * Default items; setSpiner replaces this array, and the filter always searches the current
	 * one.
	 */
	String[] array_spinneritems ={"НЕИЗВЕСТНО", "МУЖСКОЙ","ЖЕНСКИЙ"};
	
	
	
		public SpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
			
		this.attrs=attrs;
		
		LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 inflater.inflate(R.layout.spinner_view_layout, this);
		
		
			String title="";
		
		
			// Attributes are read by index within the SpinnerView styleable, so each index depends
			// on that declaration's order.
			TypedArray a =	context.obtainStyledAttributes(attrs,R.styleable.SpinnerView);
			
			height1= Math.round(a.getDimension(2,10));
			
			password = a.getBoolean(5,false);
			right = a.getBoolean(6,false);
			center = a.getBoolean(0,false);
			lock = a.getBoolean(4,false);
			line = a.getInteger(3, 1);
			font1 = a.getInteger(1, 14);
			title=a.getString(7);
			a.getString(8);
		     a.recycle();	
		     
		   font=MyApplication.font;
		   root_view_spinner = (RelativeLayout)findViewById(R.id.root_view_spinner); 
		   t= (TextView) findViewById(R.id.title_view_spinner);
		   t.setText(title);
		   vv= (EditText) findViewById(R.id.value_view_spinner);
		   
		   vv.setOnClickListener(SpinnerView.this);
		   
		   value_view_spinner = (ListView) findViewById(R.id.litview_spinner); 
		   // A one-element array lets the anonymous text watcher replace the adapter, because a
		   // captured local must be effectively final.
		   final Spinner_ListAdapter[] adapterRef = new Spinner_ListAdapter[1]; 
		   adapterRef[0] = new Spinner_ListAdapter(context, array_spinneritems, ht*height1);
		   value_view_spinner.setAdapter(adapterRef[0]);
		   value_view_spinner.setVisibility(View.INVISIBLE);
		   value_view_spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	   		// the shown list may be filtered, so take the item from the adapter
            	   		String value=(String) parent.getItemAtPosition(position);
            	   		// When the view is not locked, this setText also runs the text watcher, so
            	   		// the list is then filtered to items containing the chosen value.
            	   		vv.setText(value );
            	   		value_view_spinner.setVisibility(View.INVISIBLE);
               		}
       });
		  
		   
		   
		   
		 if (line == 1){
			 vv.setSingleLine(true);
			 vv.setMaxLines(1);
		 }
		 else {vv.setSingleLine(false);
		 vv.setMaxLines(line);
		 }
		 
		  t.setTypeface(font);
		  this.vv.setTypeface(font);
		  
		 if (password ){
	    		this.vv.setInputType(129);// TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
	    		this.vv.setSelection(vv.getText().length())  ;
	    			}
	    	if (right) this.vv.setGravity(Gravity.RIGHT);
	    	else if (center) this.vv.setGravity(Gravity.CENTER);
	    	
	    	// A locked field can't take focus and gets no filter, but a click on it still opens
	    	// the full list through onClick.
	    	if (lock) {
	    		this.vv.setFocusable(false);
	    		
	    	}
	    	else{
	    		final Context mCtx=context;
	    		vv.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// filter the items by the typed text
						String[] items;
						ArrayList<String> res=new ArrayList<String>();
						String s2=s.toString();
						
						// Case-insensitive substring match: typing "ск" keeps "МУЖСКОЙ" and
						// "ЖЕНСКИЙ" but drops "НЕИЗВЕСТНО". Empty text keeps every item, since
						// indexOf("") is 0.
						for(int i=0;i<array_spinneritems.length;i++)
						 {if ((array_spinneritems[i].toLowerCase()).indexOf(s2.toLowerCase())>=0) res.add(array_spinneritems[i]);
						 }
						// Any exception while building the new adapter is logged, and the previous
						// adapter stays in place.
						try{
							 Object[] verbArray = res.toArray();
						      items = new String[verbArray.length];
						      for(int i=0;i<verbArray.length;i++)
						      {
							         items[i] = (String) verbArray[i];
						      }
							
							adapterRef[0] = new Spinner_ListAdapter(mCtx, items,ht*height1);
					  		 value_view_spinner.setAdapter(adapterRef[0]);
				    		}catch(Exception e){
				    			LogClass.LogToView(new Object() {}, "Ошибка при создании адаптера "+e.getMessage());
				    		}
					    	   
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						
					}
				});
	    	}
	    		getHeight();
	    		// Rebuilds the adapter with height1 as read from the attributes, so rows get
	    		// 0.4*height1 px text.
	    		setSpiner(array_spinneritems);
	    	
	    	// Together with onClick moving focus here, this closes the list once focus leaves the
	    	// root layout.
	    	root_view_spinner.setOnFocusChangeListener(new OnFocusChangeListener() {
	            @Override
	            public void onFocusChange(View v, boolean hasFocus) {
	            		LogClass.LogToView(new Object() {}, "onFocusChange!!!   hasFocus="+hasFocus);
	                    if (!hasFocus)
	                    	value_view_spinner.setVisibility(View.INVISIBLE);
	                  
	                }
	        });
	    	
	}
	
	
	/**
	 * Replaces the items and shows all of them unfiltered; later filtering searches this new
	 * array.
	 */
	public void setSpiner(String[] array){
		array_spinneritems = array;
	    Spinner_ListAdapter adapter =   new Spinner_ListAdapter(this.getContext(), array_spinneritems,ht*height1);
	    value_view_spinner.setAdapter(adapter);	
	}
	
	
	

	
	public void setEnable(boolean e){
		this.vv.setFocusable(e);
		
	}
	
	/**
	 * Replaces this view's own handler on the EditText, so after this call a click no longer opens
	 * the list.
	 */
	public void  setAllOnClick(OnClickListener click){
		this.t.setOnClickListener(click);
		this.vv.setOnClickListener(click);
	}
	
	void click_pass(View v){
        if (pass_show ) {
        	pass_show = false;
        }else{
     	   	pass_show = true;	   
        }
       
	}
	
	
	 /**
	  * Text sizes are recomputed on every layout pass: with height1 100, the title gets 0.19*100 =
	  * 19 px and the value 0.4*100 = 40 px.
	  */
	 @Override
	    protected void onLayout (boolean changed, int l, int t, int r, int b) {
	    	super.onLayout(changed, l, t, r, b);
	    	RelativeLayout.LayoutParams p1=(LayoutParams)this.t.getLayoutParams();
	    	 TITLE=ht1*height1;
	    	 VALUE=ht*height1;
	    	this.t.setTextSize(TypedValue.COMPLEX_UNIT_PX,TITLE );
	    	vv.setTextSize(TypedValue.COMPLEX_UNIT_PX,VALUE );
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


	public void setError(String s){
		vv.setError(s);
	}
	
public String getTitle() {
	
	return t.getText().toString();
}
	
public void setTitle(String text) {
		
		t.setText(text);
	}  


/**
 * Registered on the EditText in the constructor; moving focus to the root lets its focus listener
 * hide the list when focus later leaves.
 */
public void onClick(View aView){

	 	value_view_spinner.setVisibility(View.VISIBLE);
	 	root_view_spinner.requestFocus();
}

}
