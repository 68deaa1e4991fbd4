package com.taldetra.mob.android.scheduler.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Days-of-the-week picker: a multi-choice dialog over Monday..Sunday (slots 0..6).
 */
public class RepeatPreference extends ListPreference {

	// Slot order of DaysOfWeek: Monday first.
	private static final int[] DAY_MAP = new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
			Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

	private final DaysOfWeek mDaysOfWeek = new DaysOfWeek(0);
	// Edited in the dialog, copied to mDaysOfWeek on OK.
	private final DaysOfWeek mNewDaysOfWeek = new DaysOfWeek(0);

	public RepeatPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		String[] weekdays = new DateFormatSymbols().getWeekdays();
		String[] values = new String[DAY_MAP.length];
		for (int i = 0; i < DAY_MAP.length; i++) {
			values[i] = weekdays[DAY_MAP[i]];
		}
		setEntries(values);
		setEntryValues(values);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		mNewDaysOfWeek.set(mDaysOfWeek);
		builder.setMultiChoiceItems(getEntries(), mDaysOfWeek.getBooleanArray(), new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				mNewDaysOfWeek.set(which, isChecked);
			}
		});
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			mDaysOfWeek.set(mNewDaysOfWeek);
			setSummary(mDaysOfWeek.toString(getContext()));
			callChangeListener(mDaysOfWeek);
		}
	}

	public void setDaysOfWeek(DaysOfWeek dow) {
		mDaysOfWeek.set(dow);
		mNewDaysOfWeek.set(dow);
		setSummary(dow.toString(getContext()));
	}

	public DaysOfWeek getDaysOfWeek() {
		return mDaysOfWeek;
	}

	/**
	 * Days as a bit set: bit 0 = Monday ... bit 6 = Sunday.
	 */
	public static final class DaysOfWeek {

		private int mDays;

		public DaysOfWeek(int days) {
			mDays = days;
		}

		public void set(int day, boolean set) {
			if (set) {
				mDays |= (1 << day);
			} else {
				mDays &= ~(1 << day);
			}
		}

		public void set(DaysOfWeek dow) {
			mDays = dow.mDays;
		}

		public boolean isSet(int day) {
			return ((mDays & (1 << day)) > 0);
		}

		public boolean[] getBooleanArray() {
			boolean[] ret = new boolean[7];
			for (int i = 0; i < 7; i++) {
				ret[i] = isSet(i);
			}
			return ret;
		}

		public String toString(Context context) {
			if (mDays == 0) return "Never";
			if (mDays == 0x7f) return "Every day";
			String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
			StringBuilder ret = new StringBuilder();
			for (int i = 0; i < 7; i++) {
				if (isSet(i)) {
					if (ret.length() > 0) ret.append(", ");
					ret.append(shortWeekdays[DAY_MAP[i]]);
				}
			}
			return ret.toString();
		}
	}
}
