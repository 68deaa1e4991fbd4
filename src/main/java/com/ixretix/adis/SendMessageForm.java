/*
 * Shows a messaging screen with a contact list built from the database, the message history of the
 * selected contact, an emoji panel that inserts image codes into the text field, and a dialog for
 * writing and sending. getContacts turns each raw database contact key into a display label.
 * onCreate, itemChckClick, updateMessage and updateMessageList parse those labels back into the
 * key, so the label formats and every parser must change together. Sending builds a small XML
 * document and passes it to a bound service through in_terface, which stays null until the
 * connection callback runs. A receiver registered in onStart and removed in onStop reloads the
 * current contact's messages when a BROADCAST_ACTION intent carries updMess 1 or 2.
 */
package com.ixretix.adis;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixretix.adis.Messages.Message;
import com.ixretix.adis.Messages.MessageDeleteDialog;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.dialogs.SendMessageDialog;
import com.ixretix.adis.views.EditView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

public class SendMessageForm extends AppCompatActivity {
	/**
	 * Text field where emoji codes are inserted as image spans; resize scales it, and sendMessage
	 * clears it after a successful send.
	 */
	EditText messageForDisp;
	/**
	 * Shows the number of the selected АРМ or brigade, and is left blank for the other contact
	 * kinds; itemChckClick and updateMessage set it, and sendMessage clears it.
	 */
	EditView armForMessage;
    Button sendMessageFormCancel, sendMessageFormOK, btn1;
    ImageButton send;
	int selectedTest;
	ListView ContactList, TextList;
	/**
	 * Display size in pixels, captured in onStart; resize scales every control from these values.
	 */
	public int screen_width, screen_height;
	AwesomeAdapter adapter;
	ScrollView smilePanel;
	TableLayout smileTable;
	ArrayAdapter<String> Contact_adapter;
	/**
	 * Labels shown in ContactList, in the order the database returns the contacts; getContacts
	 * sets this to null when there are none.
	 */
	String[] ContactArray, TextByContact;
	/**
	 * Timestamp pattern: two-digit year, month and day, then a space and the time; used for the
	 * DBEG element.
	 */
	SimpleDateFormat format;
	/**
	 * NUMB and user_id come from the launching intent and key every database query; SMPB is only
	 * written into the outgoing XML.
	 */
	String NUMB, SMPB, user_id;
	public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.send_message_form.broadcast";
    /**
     * Service binder proxy; null before onServiceConnected and after onServiceDisconnected, so
     * each call has to expect null.
     */
    I_adis_Interface in_terface;
    BroadcastReceiver br;
    /**
     * Recipient code that sendMessage writes into INF1 and ADTR. Only the send dialog's result
     * handler assigns this field; the label parsers elsewhere write to their own local arm.
     */
    String arm;
    /**
     * Unread count across all contacts, read in onCreate before anything is marked read; onStart
     * opens the send dialog automatically when it is 0.
     */
    long cout_new_message;
    String Doc;
    /**
     * The list the current AwesomeAdapter was built from. Every reload replaces the list and the
     * adapter together, so a TextList position always indexes this list.
     */
    ArrayList<Message> messages;

	/**
	 * Snapshot of the long-pressed message, taken before the delete dialog opens.
	 */
	String delete_txt;
	String delete_route;
	String delete_date;
	/**
	 * curent_contact is the ContactList index whose messages are shown, 0 by default. count_open
	 * is 1 while the send dialog is open and blocks a second dialog.
	 */
	int curent_contact, count_open;
	boolean smilePanel_visible;
	AdapterView.OnItemLongClickListener message_long_click;

	/**
	 * bindService connects asynchronously, so in_terface is set here some time after onCreate
	 * returns.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			in_terface = I_adis_Interface.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			in_terface = null;
		}
	};

	/**
	 * Each emoji ImageView carries its text code in its tag; a click inserts that code with the
	 * view's drawable.
	 */
	View.OnClickListener emojOncliclistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ImageView imageView = (ImageView) v;
			addImageBetweentext(imageView.getDrawable(), v.getTag().toString());
		}
	};

	public void setSmilePanel_visible(View v) {
	}

	/**
	 * Android runs onStart before onResume, so screen_width and screen_height are already set when
	 * resize runs.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		resize();
	}

    /**
     * Scales sizes from a reference height of 600 px and width of 1024 px. With a 1200 px high
     * screen, the text size is 35*1200/600 = 70 px and the margins are 20, 10 and 40 px. The
     * division is integer, so wrapping the result in Double changes nothing.
     */
    public void resize(){
		final int screen_width_settings = screen_width;
		final int screen_height_settings = screen_height;
		final Typeface font = MyApplication.font;
		RelativeLayout.LayoutParams layoutParams;
		int layout_margin;

		layoutParams = (RelativeLayout.LayoutParams) TextList.getLayoutParams();
		TextList.setLayoutParams(layoutParams);

		layoutParams = (RelativeLayout.LayoutParams) sendMessageFormCancel.getLayoutParams();
		sendMessageFormCancel.setLayoutParams(layoutParams);
		sendMessageFormCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen_height_settings / 600);
		sendMessageFormCancel.setTypeface(font);

		layoutParams = (RelativeLayout.LayoutParams) messageForDisp.getLayoutParams();
		layout_margin = 10 * screen_height_settings / 600;
		int right_margin = 5 * screen_height_settings / 600;
		int bottom_margin = 20 * screen_height_settings / 600;
		layoutParams.setMargins(layout_margin, 0, right_margin, bottom_margin);
		layoutParams.height = new Double(135 * screen_height_settings / 600).intValue();
		messageForDisp.setLayoutParams(layoutParams);
		messageForDisp.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen_height_settings / 600);
		messageForDisp.setTypeface(font);

		layoutParams = (RelativeLayout.LayoutParams) sendMessageFormOK.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, bottom_margin);
		layoutParams.height = new Double(65 * screen_height_settings / 600).intValue();
		// Only the OK button's width follows the screen width: 280*2048/1024 = 560 px on a 2048 px
		// wide screen.
		layoutParams.width = new Double(280 * screen_width_settings / 1024).intValue();
		sendMessageFormOK.setLayoutParams(layoutParams);
		sendMessageFormOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen_height_settings / 600);
        sendMessageFormOK.setTypeface(font);

		layoutParams = (RelativeLayout.LayoutParams) btn1.getLayoutParams();
		layoutParams.setMargins(layout_margin, 0, layout_margin, layout_margin);
		layoutParams.height = new Double(65 * screen_height_settings / 600).intValue();
		btn1.setLayoutParams(layoutParams);
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen_height_settings / 600);
        btn1.setTypeface(font);
    }

    /**
     * Inserts the code text at the cursor, then covers exactly those characters with an ImageSpan.
     * The field therefore holds the code but shows the picture. Example: with the cursor at 5 and
     * a two-character code, the text becomes longer, selEnd is 7, and the span covers 5 to 7.
     */
    private void addImageBetweentext(Drawable imageDrawable, String sourceImage) {
		// An ImageSpan draws its drawable at the drawable's bounds, so these are reset to the
		// intrinsic size. This also overrides the 100x100 bounds set in addSmilezz on the same
		// drawable.
		imageDrawable.setBounds(0, 0, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());
		int selStart = messageForDisp.getSelectionStart();
		messageForDisp.getText().insert(selStart, sourceImage);
		// After the insert the cursor has moved past the code, so the new cursor position marks
		// the end of the span.
		int selEnd = messageForDisp.getSelectionStart();
		SpannableStringBuilder builder = new SpannableStringBuilder(messageForDisp.getText());
		builder.setSpan(new ImageSpan(imageDrawable), selEnd - sourceImage.length(), selEnd,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The SpannableStringBuilder copies the existing spans, so earlier emoji keep their
		// images. setText moves the cursor, so the next line puts it back just after the inserted
		// code.
		messageForDisp.setText(builder);
		messageForDisp.setSelection(selEnd);
	}

	/**
	 * Does the same as emojOncliclistener for a view passed in directly; the view must be an
	 * ImageView whose tag holds the code.
	 */
	public void onClickEmo(View v) {
		addImageBetweentext(((ImageView) v).getDrawable(), v.getTag().toString());
	}

    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Below API 30, the immersive flags are applied again each time the window gains focus, so
		// full screen returns after a dialog or the keyboard takes focus. This call also hides the
		// navigation bar, which onCreate does not.
		if (Build.VERSION.SDK_INT < 30) {
			if (hasFocus) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
		}
	}
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// This local hides the arm field. The value parsed from the first contact only chooses
		// which messages are loaded and marked read; it does not become the send recipient. It
		// stays "ИНФОРМАТОР" when the first label contains that word.
		String arm = "ИНФОРМАТОР";
		super.onCreate(savedInstanceState);

		format = new SimpleDateFormat("yyMMdd HH:mm:ss");

		// requestWindowFeature has to run before setContentView, which adds the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT < 30) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_FULLSCREEN);
		} else {
			// On API 30 and above the content is drawn behind the system bars, and the insets
			// listener below adds the padding back.
			getWindow().setDecorFitsSystemWindows(false);
		}

		setContentView(R.layout.send_message_form);

		final WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		if (windowInsetsController != null) {
			windowInsetsController.hide(androidx.core.view.WindowInsetsCompat.Type.statusBars());
			windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
		}

		View root = findViewById(R.id.SendMessageForm_root);
		if (root != null) {
			// отступ снизу под панель навигации
			ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
				// Only the bottom inset is applied, so the buttons stay above the navigation bar
				// while the top can sit under the hidden status bar.
				v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
				return insets;
			});
		}

		LogClass.LogToDB("0", "20008", "", "Открыта форма приёма/передачи сообщений", "0");
		// BIND_AUTO_CREATE starts the service if needed; onDestroy undoes this with unbindService.
		bindService(new Intent(this, adis_mobile.class), mServiceConnection, BIND_AUTO_CREATE);

		sendMessageFormCancel = (Button) findViewById(R.id.sendMessageFormCancel);
		sendMessageFormOK = (Button) findViewById(R.id.sendMessageFormOK);
		// The layout is shared with smfnAdisMessageFragment, whose activity has no such methods, so
		// the handlers are set here rather than by android:onClick.
		sendMessageFormCancel.setOnClickListener(this::sendMessFormCancel);
		sendMessageFormOK.setOnClickListener(this::sendMessFormOK);
		btn1 = (Button) findViewById(R.id.sendMessageFormbtn1);
		send = (ImageButton) findViewById(R.id.edcf_btn_make_message);
		messageForDisp = (EditText) findViewById(R.id.messageForDisp);
		armForMessage = (EditView) findViewById(R.id.send_message_form_komu);
		ContactList = (ListView) findViewById(R.id.MessageFormContactList);
		TextList = (ListView) findViewById(R.id.MessageFormTextList);
		smilePanel = (ScrollView) findViewById(R.id.smilePanel);
		smileTable = (TableLayout) findViewById(R.id.smileTable);
		addSmilezz();

		armForMessage.setText("");
		// The views are found before these extras are read, but getContacts uses NUMB and user_id,
		// so no contact list can be built before this point.
		SMPB = getIntent().getStringExtra("SMPB");
		NUMB = getIntent().getStringExtra("NUMB");
		user_id = getIntent().getStringExtra("username");

		TextList.setLongClickable(true);
		// The long-press listener is stored in a field because every reload creates a new adapter
		// and attaches the listener again.
		message_long_click = new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				LogClass.LogToView(new Object() {
				}, "Текущее сообщение, позиция " + position);
				// position indexes messages, which matches the adapter currently on TextList.
				delete_date = messages.get(position).date_message;
				delete_route = messages.get(position).route_message;
				delete_txt = messages.get(position).text_message;
				MessageDeleteDialog deleteDialog = new MessageDeleteDialog(SendMessageForm.this,
						messages.get(position).text_message,
						messages.get(position).route_message,
						messages.get(position).date_message,
						messages.get(position).user_message,
						messages.get(position).team_message,
						messages.get(position).contact_message);
				// After the delete dialog is cancelled, the contact list is rebuilt and the
				// current contact's messages are reloaded, because a deletion changes both the
				// messages and the unread counts. Rebuilding the list checks row 0, so
				// curent_contact is checked again last.
				deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						LogClass.LogToView(new Object() {
						}, "----->>>-----Диалог из канселед");
						updateMessage();
						updateContactList();
						updateMessageList(curent_contact);
						ContactList.setItemChecked(curent_contact, true);
					}
				});
				deleteDialog.show();
				LogClass.LogToView(new Object() {
				}, "Текущее сообщение, дата: " + delete_date + "; текст: " + delete_txt
						+ "; направление: " + delete_route);
				return true;
			}
		};

		// The list has to be filled before item 0 can be read in the block below.
		updateContactList();
		ContactList.requestFocus();
		ContactList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// A click stores the index first, because updateMessage, updateMessageList and the
		// receiver all read curent_contact later.
		ContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				curent_contact = position;
				itemChckClick(position);
			}
		});

		// If anything here throws, for example when item 0 is missing because there are no
		// contacts, the error is only logged and the form opens without a message list.
		try {
			LogClass.LogToView2(new Object() {
			}, "=== дощли до сюда4  " + ContactList.getItemAtPosition(0).toString());
			if (ContactList.getItemAtPosition(0).toString().equals("ДИСПЕТЧЕР")) {
				arm = "";
			} else if (ContactList.getItemAtPosition(0).toString().contains("КАРДИО")) {
				arm = "КАРДИО";
			} else if (!ContactList.getItemAtPosition(0).toString().contains("ИНФОРМАТОР")) {
				String[] arm_cont = ContactList.getItemAtPosition(0).toString().split(" ");
				if (arm_cont[0].equals("АРМ")) {
					arm = arm_cont[1];
				} else if (arm_cont[0].equals("Общее")) {
					arm = "all";
				} else {
					// Reached for a "Бригада N" label: "Бригада 12" gives 12 + 10000 = "10012".
					arm = String.valueOf(Integer.parseInt(arm_cont[1]) + 10000);
				}
			}
			LogClass.LogToView(new Object() {
			}, "выбрали элемент: " + arm);

			this.messages = new ArrayList<>();
			updateContactList();
			DatabaseManager dbManager = new DatabaseManager();
			// The total unread count is read before setAllMessagesReaded, so it includes the
			// messages of the contact being opened.
			cout_new_message = dbManager.getNoReadMessagesAll(NUMB, user_id);
			LogClass.LogToView(new Object() {
			}, "Проверяем колличество непрочитанных сообщений: " + cout_new_message);
			dbManager.setAllMessagesReaded(NUMB, user_id, arm);
			ContactList.requestFocus();

			for (Messages m : dbManager.getMessages(NUMB, user_id, arm)) {
				this.messages.add(new Message(m.getText(), String.valueOf(m.getDate()), String.valueOf(m.getRoute()),
						String.valueOf(m.isReaded()), String.valueOf(m.isDelivered()), m.getUser(), m.getTeam(), m.getContact()));
			}
			dbManager.closeDataBaseManager();
			adapter = new AwesomeAdapter(getBaseContext(), this.messages);
			TextList.setAdapter(adapter);
			// Scrolls to the last item, the newest message if the database returns them oldest
			// first.
			TextList.setSelection(this.messages.size() - 1);
			TextList.setLongClickable(true);
			TextList.setOnItemLongClickListener(message_long_click);
			ContactList.setItemChecked(0, true);
		} catch (Exception e) {
			LogClass.LogToView2(new Object() {
			}, "Ошибка при инициализации: " + e);
		}

		smilePanel.setVisibility(View.INVISIBLE);
		smilePanel_visible = false;
		// Rebuilding the list again checks row 0, which matches curent_contact's default of 0.
		updateContactList();
    }

	/**
	 * Turns the clicked label back into its database key, marks that contact's messages read,
	 * reloads them, and refreshes the unread counts in the contact list.
	 */
	void itemChckClick (int position) {
		String arm = "";
		if (ContactList.getItemAtPosition(position).toString().equals("ДИСПЕТЧЕР")) {
			armForMessage.setText("");
		} else  {
				if(ContactList.getItemAtPosition(position).toString().contains("КАРДИО")) {
					arm = "КАРДИО";
					armForMessage.setText("");
				} else if (ContactList.getItemAtPosition(position).toString().contains("ИНФОРМАТОР")) {
					arm = "ИНФОРМАТОР";
					armForMessage.setText("");
				} else {
					// Labels have the form "word number (unread)", so splitting on spaces puts the
					// number in element 1: "АРМ 5 (2)" gives "5".
					String[] arm_cont = ContactList.getItemAtPosition(position).toString().split(" ");
					if (arm_cont[0].equals("Общее")) {
						armForMessage.setText("");
						arm = "all";
					} else if (arm_cont[0].equals("АРМ")){
						arm = arm_cont[1];
						armForMessage.setText(arm);
					} else if (arm_cont[0].equals("Бригада")) {
						// "Бригада 12 (3)" becomes "10012", reversing the offset that getContacts
						// removed.
						arm = String.valueOf(Integer.parseInt(arm_cont[1]) + 10000);
						armForMessage.setText(arm_cont[1]);
					} else {
						// Keys that are not numbers were shown as is, plus an optional " (n)"
						// suffix; the regex strips that suffix to recover the key.
						arm = ContactList.getItemAtPosition(position).toString().replaceAll(" \\(\\d+\\)$", "");
						armForMessage.setText("");
					}
				}
		}
		LogClass.LogToView(new Object() {
		}, "выбрали элемент: " + arm);

		this.messages = new ArrayList<>();
		DatabaseManager dbManager = new DatabaseManager();
		dbManager.setAllMessagesReaded(NUMB, user_id, arm);

		for (Messages m : dbManager.getMessages(NUMB, user_id, arm)) {
			this.messages.add(new Message(m.getText(), String.valueOf(m.getDate()), String.valueOf(m.getRoute()),
					String.valueOf(m.isReaded()), String.valueOf(m.isDelivered()), m.getUser(), m.getTeam(), m.getContact()));
		}
		dbManager.closeDataBaseManager();
		// The contact list is rebuilt after marking read, so the unread suffix of this contact
		// disappears; the rebuild checks row 0, so the clicked row is checked again afterwards.
		updateContactList();
		ContactList.requestFocus();
		ContactList.setItemChecked(position, true);
		LogClass.LogToView(new Object() {
		}, "в списке сообщений " + this.messages.size());
		adapter = new AwesomeAdapter(getBaseContext(), this.messages);
		TextList.setAdapter(adapter);
		TextList.setSelection(this.messages.size() - 1);
		TextList.setLongClickable(true);
		TextList.setOnItemLongClickListener(message_long_click);

	}

	/**
	 * Lays out the emoji in rows of four, each ImageView tagged with its code. With 10 emoji the
	 * rows hold 4, 4 and 2.
	 */
	void addSmilezz(){
		Smiler_lol smiler_lol = new Smiler_lol(this);
		int col = 0;
		TableRow tr = null;
		int count_emoj = smiler_lol.count_emoj;
		int counter_col = 0;
		Iterator it = smiler_lol.emoticons2.entrySet().iterator();
		while(it.hasNext()){
			if(col == 0)
			{
				tr = new TableRow(this);
				TableRow.LayoutParams nLPairs = new TableRow.LayoutParams
						(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
				tr.setLayoutParams(nLPairs);
			}

			Map.Entry pair = (Map.Entry)it.next();
			Drawable drawable_lol = (Drawable) pair.getValue();
			// These bounds only matter until addImageBetweentext resets them; the shown size comes
			// from the 70x70 layout params below.
			drawable_lol.setBounds(0, 0, 100, 100);
			ImageView imageView = new ImageView(this);
			String text=(String) pair.getKey();
			imageView.setImageDrawable(drawable_lol);
			imageView.setTag(text);
			imageView.setOnClickListener(emojOncliclistener);
			// addView has to come first, because getLayoutParams returns null until the view is in
			// a TableRow, and then they are TableRow.LayoutParams.
			tr.addView(imageView , col);
			imageView.getLayoutParams().height = 70;
			imageView.getLayoutParams().width = 70;
			TableRow.LayoutParams layoutParams_lol = (TableRow.LayoutParams) imageView.getLayoutParams();
			layoutParams_lol.setMargins(5,5,5,5);
			imageView.setLayoutParams(layoutParams_lol);
			imageView.requestLayout();
			col++;
			counter_col++;
			// по 4 смайла в строке, последняя строка может быть неполной
			if (col == 4 || count_emoj-counter_col == 0){
				smileTable.addView(tr);
				col = 0;
			}
		}
	}

    /**
     * Simulates a click on a contact row, which runs the item click listener and therefore
     * itemChckClick for that position.
     */
    void ItemClick(int position)
    {
        ListView parent_1 = (ListView)  ContactList;
        parent_1.performItemClick(parent_1.findViewWithTag(parent_1.getAdapter().getItem(position)), position, parent_1.getAdapter().getItemId(position));
    }

	public void updateContactList() {
		// The adapter is removed first, so if building the new one throws, the list is left empty
		// instead of showing old rows; updateMessageList checks for that null adapter.
		ContactList.setAdapter(null);
		getContacts();
		try {
			Contact_adapter = new ArrayAdapter<String>(this,
					R.layout.contact_layout,
					R.id.contactListItem,
					ContactArray) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Font and caps are applied only when a row is inflated; recycled rows keep
					// them, and super.getView then fills in the label text.
					if (convertView == null) {
						convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
								R.layout.contact_layout, null);

						TextView tv = convertView.findViewById(R.id.contactListItem);
						tv.setTypeface(MyApplication.font);
						tv.setAllCaps(true);
					}
					return super.getView(position, convertView, parent);
				}
			};
			ContactList.setAdapter(Contact_adapter);
			ContactList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Every rebuild checks row 0, so callers that show another contact check
			// curent_contact again afterwards.
			if (ContactArray.length > 0) {
				ContactList.setItemChecked(0, true);
			}
		} catch (Exception e) {
			LogClass.LogToView(new Object() {
			}, "ошибка при чтении сообщений 3 " + e.getMessage());
		}
	}

	/**
	 * Builds ContactArray from the raw contact keys, adding " (n)" when n messages are unread. ""
	 * becomes "ДИСПЕТЧЕР" with no count, and "all" becomes "Общее". A number above 10000 such as
	 * "10012" becomes "Бригада 12", another number such as "5" becomes "АРМ 5", and any other key
	 * is kept as is.
	 */
	public void getContacts() {
		DatabaseManager manager = new DatabaseManager();
		List<String> contact = manager.getContacts(NUMB, user_id);
		// The array is sized from this count, and the loop reads that many entries from the list.
		int size = (int) manager.getContactsSize(NUMB, user_id);
		if (contact != null) {
			LogClass.LogToView(new Object() {
			}, "Всего в курсоре: " + size);
			if (size > 0) {
				ContactArray = new String[size];

				for (int i = 0; i < size; i++) {
					long no_read_count = 0;
					try {
						// If the count cannot be read, the error is logged and 0 is used, so that
						// label simply gets no suffix.
						no_read_count = manager.getNoReadMessagesCount(NUMB, user_id, contact.get(i));
						LogClass.LogToView2(new Object() {
						}, "Всего в cout_new_message: " + no_read_count);
					} catch (Exception e) {
						LogClass.LogToView(new Object() {
						}, "ошибка при чтении списка контактов " + e);
					}
					String tmpStr = "";
					if (contact.get(i).equals("")) {
						ContactArray[i] = "ДИСПЕТЧЕР";
					} else if (contact.get(i).equals("all")) {
						if (no_read_count > 0) {
							tmpStr = " (" + no_read_count + ")";
						}
						ContactArray[i] = "Общее" + tmpStr;
					} else if (contact.get(i).contains("КАРДИО")) {
						if (no_read_count > 0) {
							tmpStr = " (" + no_read_count + ")";
						}
						ContactArray[i] = "КАРДИО" + tmpStr;
					} else if (contact.get(i).contains("ИНФОРМАТОР")) {
						if (no_read_count > 0) {
							tmpStr = " (" + no_read_count + ")";
						}
						ContactArray[i] = "ИНФОРМАТОР" + tmpStr;
					} else {
						try {
							// Exactly 10000 is not above 10000, so it is shown as "АРМ 10000".
							int cont = Integer.parseInt(contact.get(i));
							if (no_read_count > 0) {
								tmpStr = " (" + no_read_count + ")";
							} else {
								tmpStr = "";
							}
							// номера бригад хранятся со смещением 10000
							if (cont > 10000) {
								ContactArray[i] = "Бригада " + (cont - 10000) + tmpStr;
							} else {
								ContactArray[i] = "АРМ " + cont + tmpStr;
							}
						} catch (Exception e) {
							// parseInt failed, so the key is not a number and is shown unchanged.
							if (no_read_count > 0) {
								tmpStr = " (" + no_read_count + ")";
							}
							ContactArray[i] = contact.get(i) + tmpStr;
						}
					}
				}
			} else {
				// When the list is null, ContactArray keeps its previous value; only a count of
				// zero clears it.
				ContactArray = null;
			}
		}
		manager.closeDataBaseManager();
	}

    public void sendMessFormOK(View view) {
		openSendMessageDialog();
    }

    /**
     * Opens SendMessageDialog at most once at a time. Its result sets the arm field, and unless
     * the result is -1 the text is sent.
     */
    void openSendMessageDialog(){
    	// A one-element array lets the anonymous listener store the entered text.
    	final String[] text_send = {""};
		selectedTest = 0;
		try {
			// Both onStart and the OK button can call this; count_open stays 1 until onReturn
			// resets it.
			if (count_open == 0) {
				count_open = 1;

				SendMessageDialog changeDialog = new SendMessageDialog
						(SendMessageForm.this, 50, 0, "");
				SendMessageDialog.SendMessageDialogListener dialogListener = new SendMessageDialog.SendMessageDialogListener() {
					@Override
					public void onReturn(String value, int res, String num) {
						LogClass.LogToView(new Object() {
						}, "Результат ввода: " + value);
						// -1 means nothing is sent; the open flag is still cleared and the
						// keyboard closed.
						if (res != -1) {
							switch (res) {
								case 0:
									String nn = num.replace(" ", "");
									if (!nn.equals("")) {
										if (nn.matches("^\\d+$")) {
											arm = nn;
											// A number from 200 to 299 turns into the empty key,
											// the same key as "ДИСПЕТЧЕР": "2 05" gives "205",
											// which gives "". "15" stays "15".
											if (Integer.parseInt(nn) >= 200 && Integer.parseInt(nn) < 300) {
												arm = "";
											}
										} else {
											arm = "";
										}
									} else {
										arm = "";
									}
									break;
								case 1:
									nn = num.replace(" ", "");
									if (!nn.equals("")) {
										if (nn.matches("^\\d+$")) {
											// Brigade numbers get the 10000 offset: "7" gives
											// "10007". Anything that is not digits gives "".
											int k = Integer.parseInt(nn);
											int n = Integer.parseInt(nn);
											k += 10000;
											arm = String.valueOf(k);
										} else {
											arm = "";
										}
									} else {
										arm = "";
									}
									break;
							}
							text_send[0] = value;
							// Any other result value besides 0 and 1 still sends, using whatever
							// arm already holds.
							sendMessage(value);
						}
						count_open = 0;
						KeyBoard.closeKeyboard(SendMessageForm.this);
					}
				};
				if (!changeDialog.isShowing()) {
					changeDialog.setSendMessageDialogListener(dialogListener);
					changeDialog.show();
				}
			}
		} catch (Exception e) {
			LogClass.LogToView(new Object() {
			}, "onClick error: " + e);
		}
	}

	/**
	 * Turns non-empty text into the outgoing XML document and, if the service is bound, passes
	 * both the text and the document to it. It then reloads the current contact and clears the
	 * inputs. Empty text sends nothing, but the keyboard is hidden either way.
	 */
	void sendMessage(String value){
        OutputStream os = null;
        Date l = new Date();
        if (!value.equals("")) {

            LogClass.LogToView(new Object(){}, "SMPB   : "+SMPB);
            LogClass.LogToView(new Object(){}, "NUMB   : "+NUMB);
            LogClass.LogToView(new Object(){}, "данные : "+value.replace("\n", " "));

            try {
                String ret = value.replace("\n", " ");
                String koi = new String(ret.getBytes("UTF-8"), "windows-1251");

                // No startDocument call is made, so the output has no XML declaration and starts
                // directly with MSG_MOBILE.
                XmlSerializer serializer = Xml.newSerializer();
                os = new ByteArrayOutputStream();
                serializer.setOutput(os, "UTF-8");
                serializer.startTag("", "MSG_MOBILE");
                // The serializer buffers its output, so it is flushed before each raw line
                // separator is written to the same stream; otherwise the separators could land
                // before the tags they follow.
                serializer.flush();
                os.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "MSGC");
                serializer.text("10401");
                serializer.endTag("", "MSGC");
                serializer.flush();
                os.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "SMPB");
                // SMPB and NUMB come from intent extras.
                serializer.text(SMPB);
                serializer.endTag("", "SMPB");
                serializer.flush();
                os.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "DBEG");
                // HH is the 0–23 hour field, so the hour after midnight prints as 00.
                serializer.text(format.format(l));
                serializer.endTag("", "DBEG");
                serializer.flush();
                os.write(System.getProperty("line.separator").getBytes());
				serializer.startTag("", "NUMB");
				serializer.text(NUMB);
				serializer.endTag("", "NUMB");
				serializer.flush();
				os.write(System.getProperty("line.separator").getBytes());
				serializer.startTag("", "INF1");
				// INF1 and ADTR both carry the same recipient key.
				serializer.text(arm);
				serializer.endTag("", "INF1");
				serializer.flush();
				os.write(System.getProperty("line.separator").getBytes());
				serializer.startTag("", "ADTR");
				serializer.text(arm);
				serializer.endTag("", "ADTR");
				serializer.flush();
				os.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "COMM");
                // Newlines in the text become spaces, keeping the COMM element on one line.
                serializer.text(value.replace("\n", " "));
                serializer.endTag("", "COMM");
                serializer.flush();
                os.write(System.getProperty("line.separator").getBytes());
                serializer.endTag("", "MSG_MOBILE");
                serializer.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // If an IOException stopped the serializer, Doc holds whatever was written up to that
            // point.
            Doc = os.toString();

			LogClass.LogToView(new Object(){}, "Иксемелька : "+Doc+" размер "+Doc.getBytes().length);
            adis_mobile.ixretix = false;
            try {
                // Without a binder this throws into the catch below, so nothing is queued and the
                // text fields keep their contents.
                if (in_terface == null) {
                    throw new RemoteException("service not bound");
                }
                in_terface.DlyaIshSMS(value.replace("\n", " "), arm);
                // The document is queued with the same code that its MSGC element carries.
                in_terface.PushMessageToQueue(10401, Doc);
                LogClass.LogToDB("1", "10401", arm, "Исходящее сообщение: " + value.replace("\n", " "), "0");
                in_terface.SetLastNotification("Сообщение отправлено");
                // updateMessage marks the contact read and reloads it, and updateMessageList
                // reloads it again from the database.
                updateMessage();
                updateMessageList(curent_contact);
                messageForDisp.setText("");
                armForMessage.setText("");

				ContactList.requestFocus();
				ContactList.setItemChecked(curent_contact, true);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // getCurrentFocus can be null, so any failure here is only logged.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0);
        }catch (Exception e){
            LogClass.LogToView(new Object(){}, "ошибонька "+e);
        }
    }

	@Override
	public void onStop(){
		super.onStop();
		// Pairs with the registration in onStart; a new receiver is created each time the activity
		// starts again.
		unregisterReceiver(br);
	}

	@Override
	protected void  onDestroy() {
		super.onDestroy();
		LogClass.LogToDB("0", "20008", "", "Закрыта форма приёма/передачи сообщений", "0");
		try {
			// in_terface can be null here if the service was never connected; the catch covers
			// that.
			in_terface.UpdateTeamForm();
		} catch (Exception e) {
			e.printStackTrace();
		}
		unbindService(mServiceConnection);
	}

    @Override
    protected void onStart() {
        super.onStart();

        // Measured here, before onResume calls resize.
        final Display display = this.getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;

        br = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// updMess defaults to 100 when absent, so intents with only "endsend" skip the
				// reload.
				int updMess = intent.getIntExtra("updMess", 100);
				if (updMess == 1 || updMess == 2) {
					updateMessage();
					updateMessageList(curent_contact);
					LogClass.LogToView(new Object() {
					}, "обновляем лист updMess " + updMess);
				}

				if (updMess == 2) {
					String sender = intent.getStringExtra("sender");
					for (int h = 0; h < ContactList.getCount(); h++) {
						if (ContactList.getItemAtPosition(h).toString().contains(sender)) {
							int p = h;
						}
					}
					int t = curent_contact;
				}

				String br_msg = intent.getStringExtra("endsend");
				LogClass.LogToView(new Object() {
				}, "пришло " + br_msg);
				// Only the first line of "endsend" is compared; on a match the current contact is
				// checked again.
				if (br_msg != null) {
					String[] split_msg = br_msg.split("\n");
					String flag = split_msg[0];
					if (flag.equals("Сообщение передано")) {
						ContactList.setItemChecked(curent_contact, true);
					}
				}
			}
		};
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        // From API 33 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED accepts broadcasts only from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(br, intFilt);
        }

		ContactList.setSelection(0);

		// onStart runs on every return to the screen, so the dialog reopens each time while the
		// count is 0; count_open keeps it to one dialog.
		if (cout_new_message == 0) {
			openSendMessageDialog();
    	} 
    }

	public void sendMessFormCancel(View view) {
		finish();
	}

    /**
     * Like itemChckClick but for curent_contact: marks its messages read, reloads them and
     * rebuilds the contact list. With an empty list arm stays "", which loads the "ДИСПЕТЧЕР"
     * messages.
     */
    public void updateMessage()
    {
		ContactList.setItemChecked(curent_contact, true);
		String arm = "";
		if (ContactList != null) {
			if (ContactList.getCount() > 0) {
				if (ContactList.getItemAtPosition(curent_contact).toString().equals("ДИСПЕТЧЕР")) {
					armForMessage.setText("");
				} else if (ContactList.getItemAtPosition(curent_contact).toString().contains("КАРДИО")) {
					arm = "КАРДИО";
				} else if (ContactList.getItemAtPosition(curent_contact).toString().contains("ИНФОРМАТОР")) {
					arm = "ИНФОРМАТОР";
				} else {
					String[] arm_cont = ContactList.getItemAtPosition(curent_contact).toString().split(" ");
					if (arm_cont[0].equals("АРМ")) {
						arm = arm_cont[1];
						armForMessage.setText(arm);
					} else if (arm_cont[0].equals("Общее")) {
						armForMessage.setText("");
						arm = "all";
					} else if (arm_cont[0].equals("Бригада")) {
						arm = String.valueOf(Integer.parseInt(arm_cont[1]) + 10000);
						armForMessage.setText(arm_cont[1]);
					} else {
						arm = ContactList.getItemAtPosition(curent_contact).toString().replaceAll(" \\(\\d+\\)$", "");
						armForMessage.setText("");
					}
				}
			}

			LogClass.LogToView(new Object() {
			}, "выбрали элемент: " + arm);

			this.messages = new ArrayList<>();
			DatabaseManager dbManager = new DatabaseManager();
			dbManager.setAllMessagesReaded(NUMB, user_id, arm);

			for (Messages m : dbManager.getMessages(NUMB, user_id, arm)) {
				this.messages.add(new Message(m.getText(), String.valueOf(m.getDate()), String.valueOf(m.getRoute()),
						String.valueOf(m.isReaded()), String.valueOf(m.isDelivered()), m.getUser(), m.getTeam(), m.getContact()));
			}
			dbManager.closeDataBaseManager();
			// The rebuild checks row 0, so curent_contact is checked again on the next line.
			updateContactList();
			ContactList.requestFocus();
			ContactList.setItemChecked(curent_contact, true);
			LogClass.LogToView(new Object() {
			}, "в списке сообщений " + this.messages.size());
			adapter = new AwesomeAdapter(getBaseContext(), this.messages);
			TextList.setAdapter(adapter);
			TextList.setSelection(this.messages.size() - 1);
			TextList.setLongClickable(true);
			TextList.setOnItemLongClickListener(message_long_click);
		}
	}
	///////////////////////обновляем лист сообщений
	public void updateMessageList(int curent_contact) {
		// The parameter hides the field of the same name. Unlike updateMessage, this does not mark
		// messages read, and it has no separate "Бригада" or raw-key branch. Any other label takes
		// the +10000 path, and if its second word is not a number parseInt throws, the catch logs
		// it, and the message list stays as it was.
		String arm = "";
		updateContactList();
        // Null when updateContactList failed to build an adapter.
        if (ContactList.getAdapter() != null) {
			try {
				if (ContactList.getItemAtPosition(curent_contact).toString().equals("ДИСПЕТЧЕР")) {
					arm = "";
				} else if (ContactList.getItemAtPosition(curent_contact).toString().contains("КАРДИО")) {
					arm = "КАРДИО";
				} else if (ContactList.getItemAtPosition(curent_contact).toString().contains("ИНФОРМАТОР")) {
					arm = "ИНФОРМАТОР";
				} else {
					String[] arm_cont = ContactList.getItemAtPosition(curent_contact).toString().split(" ");
					if (arm_cont[0].equals("АРМ")) {
						arm = arm_cont[1];
					} else if (arm_cont[0].equals("Общее")) {
						arm = "all";
					} else {
						arm = String.valueOf(Integer.parseInt(arm_cont[1]) + 10000);
					}
				}
				LogClass.LogToView(new Object() {
				}, "выбрали элемент: " + arm);
				this.messages = new ArrayList<>();
				DatabaseManager dbManager = new DatabaseManager();

				// The messages are loaded without setAllMessagesReaded, so the unread counts shown
				// in the contact list do not change here.
				for (Messages m : dbManager.getMessages(NUMB, user_id, arm)) {
					this.messages.add(new Message(m.getText(), String.valueOf(m.getDate()), String.valueOf(m.getRoute()),
							String.valueOf(m.isReaded()), String.valueOf(m.isDelivered()), m.getUser(), m.getTeam(), m.getContact()));
				}
				dbManager.closeDataBaseManager();
				adapter = new AwesomeAdapter(getBaseContext(), this.messages);
				TextList.setAdapter(adapter);
				TextList.setSelection(this.messages.size() - 1);
				TextList.setLongClickable(true);
				TextList.setOnItemLongClickListener(message_long_click);
			} catch (Exception e) {
				LogClass.LogToView(new Object() {
				}, "err update messagelist: " + e);
			}
		}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_send_message_form, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
