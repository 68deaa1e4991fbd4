/*
 * Sets the app-wide typeface on one or two text views and then sizes their text in pixels as a
 * fixed fraction of a height. The views, the font and the fractions are all static, so each
 * constructor overwrites the views that the static resize methods and every instance act on.
 * Whichever constructor ran last decides which views get resized.
 */
package com.ixretix.adis.Tools;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;

public class ResizeTvEv {
static TextView textView;
static EditText editText2;
static TextView editText;
	static Typeface font;
	/**
	 * Default height in pixels for the static resize methods; e.g. 0.4 × 180 gives 72 px for the
	 * edit field and 0.2 × 180 gives 36 px for the label.
	 */
	static int height1 = 180;
	static float ht = 0.4f;
	static float ht1 = 0.2f;
	static float ht03 = 0.3f;

	/**
	 * Stores the EditText in both editText and editText2, so resize and resize2 then size the same
	 * field.
	 */
	public ResizeTvEv(TextView tv, EditText et) {
		editText2 = et;
		editText = et;
		textView = tv;
		font = MyApplication.font;
		textView.setTypeface(font);
		editText2.setTypeface(font);
	}

	public ResizeTvEv(TextView tv, TextView et) {
		editText = et;
		textView = tv;
		font = MyApplication.font;
		textView.setTypeface(font);
		editText.setTypeface(font);
	}

	/**
	 * Only editText is set here; textView keeps whatever an earlier constructor stored, or stays
	 * null if none ran.
	 */
	public ResizeTvEv(TextView et) {
		editText = et;
		font = MyApplication.font;
		editText.setTypeface(font);
	}

	// методы статические
	public static void resize() {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht1 * height1);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * height1);
	}
	/**
	 * editText2 is assigned only by the constructor taking an EditText, so that constructor must
	 * have run before this call.
	 */
	public static void resize2() {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht1 * height1);
		editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * height1);
	}
	public static void resize_et() {
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * height1);
	}


	// методы нестатические
	public void setHeight1_et(int h) {
		editText.setMaxHeight(h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}
	public void setHeight1(int h) {
		editText.setMaxHeight(h);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht1 * h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}
	public void setHeight0304(int h) {
		editText.setMaxHeight(h);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht03 * h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}
	public void setHeight0404(int h) {
		editText.setMaxHeight(h);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}
	public void setHeight0(int h) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht1 * h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}
	/**
	 * he is a minimum pixel height for the field, while h only drives the text sizes; e.g. h = 100
	 * gives 20 px for the label and 40 px for the field.
	 */
	public void setHeight2(int he, int h) {
		editText.setMinHeight(he);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht1 * h);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ht * h);
	}

}
