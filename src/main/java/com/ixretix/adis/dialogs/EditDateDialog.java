/*
 * Shows a modal dialog where the user types a date. It rewrites shorthand forms such as d.m.yy or
 * ddmmyyyy into dd.MM.yyyy, checks the result against pattern_date and, for input_type 1, against
 * today. The OK button, the close button and the keyboard's Enter/Done all run ok_metod, which
 * calls checValue and dismisses only when it returns true. dismiss then passes the result and age
 * fields that checValue stored to an EditDateDialogListener. The static helpers vozr, vozr2 and
 * checkValidVzrst turn a dd.MM.yyyy date into an age in years, months, weeks or days, parsing with
 * the shared formatter1 and padding with twoIntToString.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class EditDateDialog extends Dialog implements View.OnClickListener
{
	/**
	 * Receives the outcome in dismiss, which calls it without a null check, so it must be set
	 * through setEditDateDialogListener before the dialog can close.
	 */
	private EditDateDialogListener listener;
	EditView edText;
	Button ok_btn,close_btn;
	TextView edit_date_dialog_error;
	/**
	 * Stays null until checValue accepts a date for input_type 1 or 2; while it is null, dismiss
	 * sends two empty strings instead.
	 */
	String result;
	/**
	 * Selects the checking mode: 1 rejects dates after today and computes an age, 2 expands
	 * two-digit years into 20xx instead of 19xx.
	 */
	int input_type=0;
	int curentY=0;

	String pattern_date0 ="^(29.02.(2000|2400|2800|(19|2[0-9](0[48]|[2468][048]|[13579][26]))))$|^((0[1-9]|1[0-9]|2[0-8]).02.((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|3[01]).(0[13578]|10|12).((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|30).(0[469]|11).((19|2[0-9])[0-9]{2}))$";
	/**
	 * Accepts dd.MM.yyyy with '.' or '-' separators and years 1800 to 2099. The day is limited to
	 * the month's length, and 29 February is allowed only in leap years of that range, so 2000
	 * passes but 1900 does not.
	 */
	String pattern_date ="((0[1-9]|[12][0-9]|3[01])[\\-.](0[13578]|1[02])[\\-.](18|19|20)[0-9]{2})|(0[1-9]|[12][0-9]|30)[\\-.](0[469]|11)[\\-.](18|19|20)[0-9]{2}|(0[1-9]|1[0-9]|2[0-8])[\\-.](02)[\\-.](18|19|20)[0-9]{2}|29[\\-.](02)[\\-.](((18|19|20)(04|08|[2468][048]|[13579][26]))|2000)";
	/**
	 * Age string from vozr for the accepted date; it is filled only for input_type 1 and sent as
	 * the listener's second argument.
	 */
	String age="";
	SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy");

	public EditDateDialog(Context context, String myt_text, int input_type, String Zagolovok)
	{
		super(context);

		this.input_type=input_type;
		Typeface myFont = MyApplication.font;


		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_date_dialog_layout);

		setCanceledOnTouchOutside(false);

		edText = findViewById(R.id.edit_date_dialog_edit_text);

		edText.setTitle(Zagolovok);
		edText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Ten characters is exactly the length of dd.MM.yyyy.
		edText.setMaxLength(10);
		edText.setTimeDateInput();

		edit_date_dialog_error =  findViewById(R.id.edit_date_dialog_error);
		edit_date_dialog_error.setTypeface(myFont);
		edit_date_dialog_error.setVisibility(View.INVISIBLE);

		close_btn =  findViewById(R.id.edit_date_dialog_close_btn);
		close_btn.setTypeface(myFont);

		ok_btn =  findViewById(R.id.edit_date_dialog_ok_btn);
		ok_btn.setTypeface(myFont);

		close_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this);
		edText.setText(myt_text);
		edText.setFocusable(true);
		ok_btn.requestFocus();
		
		Date date = new Date();
		curentY = Integer.parseInt(formatter_year.format(date));

		int mainHeight =MyApplication.getHeight();
		// Integer pixel size scaled to screen height: a 1200 px height gives 1200*45/600 = 90 px.
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mainHeight*45/600);
		close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mainHeight*45/600);
		//4 - клавиатура показывается при открытии окна
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		
		edText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				LogClass.LogToView(new Object(){},"нажат ентер или доне на софткейборад");
			
				// Fires for a hardware Enter key or the IME Done action; returning false lets the
				// default editor handling continue as well.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
				{
					ok_metod();
					
					LogClass.LogToView(new Object(){},"нажат ентер или доне на софткейборад");
				}
					return false;
			}
		});
	}

	@Override
	public void show()
	{
		super.show();
		edText.reqEditFocus();
	}

	public void setEditDateDialogListener(EditDateDialogListener listener)
	{
		this.listener = listener;
	}

    @Override
    public void onClick(View view)
    {
		// Both buttons land here, so the close button also validates and closes the dialog only on
		// acceptable input.
		ok_metod();
    }


	void ok_metod()
	{
		// When checValue returns false the dialog stays open with the error label visible.
		if(checValue(edText.getText()))dismiss();
	}


	public void dismiss()
    {
        super.dismiss();
		if (result != null)
        {
            listener.onReturn(result,age);
        }
        else 
        {
            listener.onReturn("","");
        }
    }

	/**
	 * Returns true when the input may close the dialog, and as a side effect sets result and age
	 * and toggles the error label. Input of five characters or fewer is accepted without touching
	 * result. Longer input is rewritten into dd.MM.yyyy by the first matching shape, tested
	 * against pattern_date, then checked according to input_type.
	 */
	boolean checValue(String str)
	{		
		LogClass.LogToView(new Object(){},"пользователь ввёл: "+str);
		boolean flag = false;
		edit_date_dialog_error.setVisibility(View.INVISIBLE);
		try
		{
            String veck19=".19";
            // The prefix goes in front of two-digit years: "5.3.85" becomes "05.03.1985" for most
            // types and "05.03.2085" for type 2.
            if(input_type==2)veck19=".20";
			// пустой или короткий ввод считается допустимым
			if (str.length()<=5)
			{
				flag = true;
			}
			else
			{
			boolean formatOk = true;

			if (str.matches("\\d\\W\\d\\W\\d{2}"))//d.d.xx
			{
				// For "5.3.85" this builds "0"+"5"+".0"+"3"+".19"+"85" = "05.03.1985"; \W accepts
				// any non-word separator, so "5/3/85" gives the same result.
				str = "0"+str.substring(0,1)+".0"+str.substring(2,3)+veck19+str.substring(4);//               //заменяем разделители на точки и тип использования
				// A date that has just been expanded may be moved forward a century if it now lies
				// 100 or more years back.
				str=checkY(str);
			}
			else
			if (str.matches("\\d{2}\\W\\d{2}\\W\\d{2}"))//dd.dd.xx
			{
				str = str.substring(0,2)+"."+str.substring(3,5)+veck19+str.substring(6);//               //заменяем разделители на точки и тип использования
				str=checkY(str);
			}
			else
			if (str.matches("\\d{2}\\W\\d{2}\\W\\d{4}"))//dd.dd.xxxx
			{
				str = str.substring(0,2)+"."+str.substring(3,5)+"."+str.substring(6);//               //заменяем разделители на точки и тип использования
			}
			else
			if (str.matches("\\d\\W\\d\\W\\d{4}"))//d.d.xxxx
			{
				str = "0"+str.substring(0,1)+".0"+str.substring(2,3)+"."+str.substring(4);//               //заменяем разделители на точки и тип использования
			}
			else
			if (str.matches("\\d{2}\\W\\d\\W\\d{2}"))//dd.d.xx
			{
				str = str.substring(0,2)+".0"+str.substring(3,4)+veck19+str.substring(5);//               //заменяем разделители на точки и тип использования
				str=checkY(str);
			}
			else
			if (str.matches("\\d\\W\\d{2}\\W\\d{2}"))//d.dd.xx
			{
				str = "0"+str.substring(0,1)+"."+str.substring(2,4)+veck19+str.substring(5);//               //заменяем разделители на точки и тип использования
				str=checkY(str);
			}
			else
			if (str.matches("\\d{2}\\W\\d\\W\\d{4}"))//dd.d.xxxx
			{
				str = str.substring(0,2)+".0"+str.substring(3,4)+"."+str.substring(5);//               //заменяем разделители на точки и тип использования
			}
			else
			if (str.matches("\\d\\W\\d{2}\\W\\d{4}"))//d.dd.xxxx
			{
				str = "0"+str.substring(0,1)+"."+str.substring(2,4)+"."+str.substring(5);//               //заменяем разделители на точки и тип использования
			}
			else
			if (str.matches("\\d{6}"))//dddddd
			{
				// "150385" becomes "15.03.1985"; the eight-digit branch below does the same split
				// but inserts no century.
				str = str.substring(0,2)+"."+str.substring(2,4)+veck19+str.substring(4);//               //заменяем разделители на точки и тип использования
				str=checkY(str);
			}
			else
			if (str.matches("\\d{8}"))//dddddddd
			{
				str = str.substring(0,2)+"."+str.substring(2,4)+"."+str.substring(4);//               //заменяем разделители на точки и тип использования
			}
			else
			{
				// No shape matched, so str stays as typed and also fails pattern_date below, which
				// sets the same error again.
				formatOk = false;
				edit_date_dialog_error.setText("дата не корректна!");
				edit_date_dialog_error.setVisibility(View.VISIBLE);
			}

			if (str.matches(pattern_date))
			{
				LogClass.LogToView(new Object(){},"прошли проверку валидности даты "+str);
				if(input_type==1)
				{
					// checkValidVzrst is negative only for a date after today, so today's date is
					// accepted and gives the age "д00".
					if (checkValidVzrst(str)>=0)
					{
		            LogClass.LogToView(new Object(){},"прошли проверку валидности возраста - дата не из будущего ");
				    age=vozr(str);
					result = str;
					}
					else
					{
					formatOk=false;
		            LogClass.LogToView(new Object(){},"не прошли проверку валидности возраста - дата из будущего ");
					edit_date_dialog_error.setText("дата не корректна!");
					edit_date_dialog_error.setVisibility(View.VISIBLE);
					}
				}

                // Type 2 stores the date without the future-date check; any other type passes with
                // result left as it was.
                if((input_type==2))
                {
					result = str;
                }
				// formatOk carries a failed age check into the return value even though the
				// pattern matched.
				flag = formatOk;
			}
			else
			{
				LogClass.LogToView(new Object(){},"не  прошли проверку валидности даты "+str);
				edit_date_dialog_error.setText("дата не корректна!");
				edit_date_dialog_error.setVisibility(View.VISIBLE);
			}
			}
		}
		catch (Exception ex)
		{
			// Any exception thrown while rewriting or checking ends in the same error text and a
			// false return.
			LogClass.LogToView(new Object(){},"ошибка при разборе даты: "+ex);
			edit_date_dialog_error.setText("дата не корректна!");
			edit_date_dialog_error.setVisibility(View.VISIBLE);
		}

		LogClass.LogToView(new Object(){},"результат: "+str+", валидность: "+flag);
		return flag;
	}

	/**
	 * Treats a date 100 or more whole years back as belonging to the next century. With the
	 * default ".19" prefix, "01.01.15" expands to "01.01.1915" and comes back as "01.01.2015";
	 * only the year after the first six characters is replaced.
	 */
	String checkY(String str0)
	{
		String str = str0;
			LocalDate selected_date = LocalDate.parse(str, EditDateDialog.formatter1);
			// Period.between is negative for future dates, so those are never shifted.
			Period period = Period.between(selected_date, LocalDate.now());
			if (period.getYears() >= 100)
			{
				LogClass.LogToView(new Object() {}, "возраст " + period.getYears() + " больше ста");
				str = str.substring(0, 6) + (selected_date.getYear() + 100);

			}
        LogClass.LogToView(new Object(){},"результат2222: "+str0);
		return str;
	}

	/**
	 * Uses the same thresholds as vozr but fills a CallInfo.Vozrast: VALUE holds the number, and
	 * UNIT and UNIT2 hold the unit word and letter. It turns '/' separators into '.' before
	 * parsing, and an empty string returns the object as constructed.
	 */
	public static CallInfo.Vozrast vozr2(String datestring)
	{
        CallInfo.Vozrast vozrast=new CallInfo.Vozrast();
        long yearBetween=0;

		if (datestring.length()>0)
		{
			LocalDate birthdate = LocalDate.parse(datestring.replace('/','.'), EditDateDialog.formatter1);
			LocalDate eventdate = LocalDate.now();
			Period p = Period.between(birthdate, eventdate);

			yearBetween = p.getYears();
			if (yearBetween >0)
			{
				vozrast.UNIT="ЛЕТ";
				vozrast.UNIT2="";
                // Years are not zero-padded, unlike months, weeks and days.
                vozrast.VALUE=String.valueOf(yearBetween);
			}
			else
			{
				yearBetween = (int) p.toTotalMonths();
				if (yearBetween >=2)
				{
					vozrast.UNIT="МЕСЯЦЕВ";
					vozrast.UNIT2="м";
                    vozrast.VALUE=EditDateDialog.twoIntToString((int) yearBetween);
				}
				else
				{
					yearBetween = (int) java.time.temporal.ChronoUnit.DAYS.between(birthdate, eventdate);
					int yearBetween2 = (int) yearBetween / 7;
					if (yearBetween > 13)
					{
						vozrast.UNIT="НЕДЕЛЬ";
						vozrast.UNIT2="н";
                        vozrast.VALUE=EditDateDialog.twoIntToString((int) yearBetween2);
					}
					else
					{
						vozrast.UNIT="ДНЕЙ";
						vozrast.UNIT2="д";
                        vozrast.VALUE=EditDateDialog.twoIntToString((int) yearBetween);
					}
				}
			}
		}

        return vozrast;
	}

	/**
	 * Builds a compact age for a dd.MM.yyyy date: whole years when at least one ("34"), else "м"
	 * plus two-digit months when at least two, else "н" plus whole weeks when over 13 days, else
	 * "д" plus days. A date 40 days back has one month, so 40/7 gives "н05"; empty input returns
	 * "".
	 */
	public static String vozr(String datestring)
	{
        long yearBetween = 0;
        String res = "";

        if (datestring.length()>0)
	    {
		LocalDate birthdate = LocalDate.parse(datestring, EditDateDialog.formatter1);
		LocalDate eventdate = LocalDate.now();

		Period p = Period.between(birthdate, eventdate);
		yearBetween = p.getYears();
		if(yearBetween>0)
		{
        res=String.valueOf(yearBetween);
		}
		else
		{
		yearBetween = (int) p.toTotalMonths();
		if (yearBetween>=2)
		{
		res="м"+EditDateDialog.twoIntToString((int) yearBetween);
		}
		else
		{
		yearBetween = (int) java.time.temporal.ChronoUnit.DAYS.between(birthdate, eventdate);
		int yearBetween2=(int)yearBetween/7;
		if(yearBetween>13)
		{
	    res="н"+EditDateDialog.twoIntToString((int) yearBetween2);
	    }
	    else
		{
	    res="д"+EditDateDialog.twoIntToString((int) yearBetween);
		}
		}
		}
		}
		else
		{
	    res="";
		}
        return (res);
	}
	
	public interface EditDateDialogListener
    {
        void onReturn(String str,String str2);
    }

    /**
     * Follows the same year, month, week and day steps as vozr but returns the bare number. Only
     * its sign is used: a future date makes every branch negative, and today gives 0.
     */
    long checkValidVzrst(String datestring)
    {
	    long yearBetween = 0;

	    LocalDate birthdate = LocalDate.parse(datestring, EditDateDialog.formatter1);
		LocalDate eventdate = LocalDate.now();
		Period p = Period.between(birthdate, eventdate);
		yearBetween = p.getYears();
		if(yearBetween>0)
		{
        yearBetween=yearBetween;
		}
		else
		{
		yearBetween = (int) p.toTotalMonths();
		if (yearBetween >=2)
		{
		yearBetween=(int)yearBetween;
		}
		else
		{
		    yearBetween = (int) java.time.temporal.ChronoUnit.DAYS.between(birthdate, eventdate);
		    int yearBetween2 = (int) yearBetween / 7;
	        if(yearBetween>13)
		    {
	        yearBetween =yearBetween2;
	        }
	        else
		    {
	        yearBetween =yearBetween;
		    }
		}
		}
		return(yearBetween);
	}

	/**
	 * Shared by every parse in this class; the two-digit day and month it requires are why
	 * checValue pads them first.
	 */
	static DateTimeFormatter formatter1 = DateTimeFormatter.ofPattern("dd.MM.yyyy");
	
	/**
	 * Counts whole years only, so a date eleven months back gives 0.
	 */
	long getYearsBetween(String datestring)
    {
	    long yearBetween = 0;

	    LocalDate birthdate = LocalDate.parse(datestring, EditDateDialog.formatter1);
		LocalDate eventdate = LocalDate.now();
		
		Period p = Period.between(birthdate, eventdate);
		yearBetween = p.getYears();

		return(yearBetween);
	}

		//число в строку, дополненную ведущим нулём до 2 знаков
		static String twoIntToString(int num)
		{
		 // 7 gives "07", while 120 stays "120" because %02d sets only a minimum width.
		 return String.format("%02d", num);
		}
}
