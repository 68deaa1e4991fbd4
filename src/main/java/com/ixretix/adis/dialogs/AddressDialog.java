/*
 * An Android dialog for editing an address: district, settlement, street, house, building and
 * apartment, plus a choice among three check views and a free-text comment. Tapping the district,
 * settlement or street field opens a list dialog filled from Directory. The chosen district's
 * leading code (rj_str) drives the settlement query, and the chosen settlement (currentCity)
 * drives the street query, or typed entry when it has no directory code. The OK button copies the
 * field texts into homeaddress and hands it, with the checked tag and comment, to the
 * AddressDialogListener. The close button hands back an empty Address instead, so
 * setAddressDialogListener must be called before either button is pressed.
 */
package com.ixretix.adis.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.License;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;
import com.ixretix.adis.views.EditView;

import java.util.ArrayList;

public class AddressDialog extends Dialog  implements android.view.View.OnClickListener {

    Button ok_btn, close_btn,clear_btn;
    LinearLayout address_dialog_btn_l;
    Activity c;
    EditView address_dialog_rajon,address_dialog_city,address_dialog_ulic,address_dialog_dom, address_dialog_corpus, address_dialog_kvar, address_dialog_drugoe;

    CheckView address_dialog_selo_1, address_dialog_selo_2, address_dialog_selo_3;
    /**
     * Holds the three check views in a fixed order, used both to restore the initial choice in
     * init and to read the final choice on OK.
     */
    CheckView[] address_dialog_selo;
    RelativeLayout all;
    /**
     * mReg is matched against the check-view tags. comm is shown in the free-text field and is
     * returned only when mReg is "ДРУГОЕ".
     */
    String mReg="", comm="";

    /**
     * The object being edited. The list listeners in onClick write into it as soon as a value is
     * picked, so its fields may already have changed even if the dialog is later closed rather
     * than confirmed.
     */
    CallInfo.Address homeaddress;
    /**
     * The source for the "=" district choice, which copies its district, settlement, street, house
     * and apartment into the fields.
     */
    CallInfo.Address calladdress;

    /**
     * OLD_CITY keeps the settlement as it was when the dialog opened and is never updated. def_rj
     * is the district code taken from License. rj_str is the district code used for directory
     * queries; it starts as a single space until a district text longer than four characters is
     * parsed.
     */
    String OLD_CITY,def_rj="",rj_str=" ";



    /**
     * Null until a settlement is picked, or until the street field is first tapped. A kod of "" or
     * "-500" sends street entry to the typed-text dialog instead of a list.
     */
    Directory.StretCity currentCity = null;
    // guards against opening the street input dialog twice
    int count_open = 0;

    /**
     * Edits the caller's Address object in place, so the caller sees list choices in that object
     * even before OK.
     */
    public AddressDialog(Activity c, CallInfo.Address homeaddress, CallInfo.Address calladdress, String mReg, String comm) {
        super(c);
        this.c = c;
        this.homeaddress = homeaddress;
        this.calladdress = calladdress;
        this.OLD_CITY=homeaddress.city;
        this.mReg = mReg;
        this.comm = comm;
        init();
    }
    /**
     * Builds a fresh home address from the six address strings. Only the home-address fields are
     * filled from the arguments, and calladdress is not set by this constructor.
     */
    public AddressDialog(Activity c, String rajon, String city, String ulic, String dom, String corpus, String kvar, String drugoe, String selo_1,String selo_2,String selo_3, String mReg, String comm) {
        super(c);
        this.c = c;
        this.homeaddress = new CallInfo.Address();
        this.homeaddress.rjon = rajon;
        this.homeaddress.city = city;
        this.homeaddress.ulic = ulic;
        this.homeaddress.dom = dom;
        this.homeaddress.korpus = corpus;
        this.homeaddress.kvartira = kvar;
        this.OLD_CITY = city;
        this.mReg = mReg;
        this.comm = comm;
        init();
    }

    private AddressDialogListener listener;

    public void setAddressDialogListener(AddressDialogListener lis) {
        listener = lis;
    }

    /**
     * Receives the result on OK (the edited address, the checked tag and the comment) or on close
     * (an empty Address with the constructor's mReg and comm).
     */
    public interface AddressDialogListener {
        void onReturn( CallInfo.Address address,String mReg, String comm);
    }

    /**
     * Builds the view and must run before any click. Every onClick branch relies on the fields,
     * tags and listeners wired here.
     */
    void init() {
        def_rj=new License(this.getContext()).SSMP_ID;

        Typeface font = MyApplication.font ;

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.address_dialog_layout);
        setCanceledOnTouchOutside(false);
        close_btn = findViewById(R.id.adres_dialog_btn_close);;
        ok_btn = findViewById(R.id.address_dialog__ok_btn);
        close_btn.setOnClickListener(this);
        close_btn.setTypeface(font);

        ok_btn.setOnClickListener(this);
        ok_btn.setTypeface(font);


        clear_btn = findViewById(R.id.adres_dialog_clear_btn);
        // onClick routes by tag, so each tag string set here must equal a case label there. A view
        // whose tag matches no case makes onClick throw.
        address_dialog_rajon=findViewById(R.id.address_dialog_rajon); address_dialog_rajon.setTag("address_dialog_rajon");
        address_dialog_city=findViewById(R.id.address_dialog_city); address_dialog_city.setTag("address_dialog_city");
        address_dialog_ulic=findViewById(R.id.address_dialog_ulic); address_dialog_ulic.setTag("address_dialog_ulic");
        address_dialog_dom=findViewById(R.id.address_dialog_dom); address_dialog_dom.setTag("address_dialog_dom");
        address_dialog_corpus=findViewById(R.id.address_dialog_corpus); address_dialog_corpus.setTag("address_dialog_corpus");
        address_dialog_kvar=findViewById(R.id.address_dialog_kvar); address_dialog_kvar.setTag("address_dialog_kvar");
        address_dialog_drugoe=findViewById(R.id.address_dialog_drugoe); address_dialog_drugoe.setTag("address_dialog_drugoe");

        address_dialog_rajon.setAllOnClick(this);

        // The comment, house, building and apartment fields are edited through DialogsAdapter text
        // listeners titled with each field's own title, not through this class's onClick.
        DialogsAdapter dialogsAdapter = new DialogsAdapter(c,0);
        dialogsAdapter.titleSetText = address_dialog_drugoe.getTitle();
        address_dialog_drugoe.setAllOnClick(dialogsAdapter.onClickSetTextListener);

        address_dialog_rajon.setOnClickListener(this);
        address_dialog_city.setOnClickListener(this);
        address_dialog_ulic.setOnClickListener(this);


        DialogsAdapter dialogsAdapter1 = new DialogsAdapter(c,0);
        dialogsAdapter1.titleSetText = address_dialog_dom.getTitle();
        address_dialog_dom.setAllOnClick(dialogsAdapter1.onClickSetTextListener);

        DialogsAdapter dialogsAdapter2 = new DialogsAdapter(c,0);
        dialogsAdapter2.titleSetText = address_dialog_corpus.getTitle();
        address_dialog_corpus.setAllOnClick(dialogsAdapter2.onClickSetTextListener);

        DialogsAdapter dialogsAdapter3 = new DialogsAdapter(c,0);
        dialogsAdapter3.titleSetText = address_dialog_kvar.getTitle();
        address_dialog_kvar.setAllOnClick(dialogsAdapter3.onClickSetTextListener);


        all = findViewById(R.id.address_dialog_all);
        int height = MyApplication.getHeight();
        int b_size=35;
        // Text size scales with screen height. The multiplication comes first so integer division
        // does not truncate 35/600 to zero: a height of 1200 gives 1200*35/600 = 70 px.
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*b_size/600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*b_size/600);

        address_dialog_selo_1 = findViewById(R.id.address_dialog_selo_1);
        address_dialog_selo_2 = findViewById(R.id.address_dialog_selo_2);
        address_dialog_selo_3 = findViewById(R.id.address_dialog_selo_3);

        address_dialog_selo = new CheckView[]{address_dialog_selo_1, address_dialog_selo_2, address_dialog_selo_3};
        new CheckerChanger2(address_dialog_selo).init();


        // Fields are filled from homeaddress after all listeners are attached; the comment field
        // takes comm rather than an address field.
        address_dialog_rajon.setText(homeaddress.rjon);
        address_dialog_city.setText(homeaddress.city);
        address_dialog_ulic.setText(homeaddress.ulic);
        address_dialog_dom.setText(homeaddress.dom);
        address_dialog_corpus.setText(homeaddress.korpus);
        address_dialog_kvar.setText(homeaddress.kvartira);
        address_dialog_drugoe.setText(comm);

        // district code is the first word of the district text
        if(address_dialog_rajon.getText().toString().length()>4) {
            // For example, "12 Central" gives rj_str "12". A text of four characters or fewer
            // leaves rj_str at its initial single space.
            rj_str = address_dialog_rajon.getText().split(" ")[0].trim();
        }
        // Restores the saved choice by checking every view whose tag equals mReg.
        for (CheckView chb : address_dialog_selo) {
            if (chb.getTag().equals(mReg))
                chb.setCheck(true);
        }


    }

    /**
     * Adds no behaviour of its own; initEnd only defers to CheckerChanger.
     */
    class CheckerChanger2 extends CheckerChanger {

        public CheckerChanger2(CheckView[] arr) {
            super(arr);
        }
        @SuppressLint("LogNotTimber")
        @Override
        public void initEnd(String tag, boolean check) {
            super.initEnd(tag, check);
        }
    }
    /**
     * Runs on each start, once the window exists, and widens the dialog to
     * LoadActiviti.screen_width. If there is no window, the default size is kept.
     */
    @SuppressLint("LogNotTimber")
    @Override
    protected void onStart() {

        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = LoadActiviti.screen_width;
        dialogWindow.setAttributes(attributes);
    }

    @SuppressLint({"LogNotTimber", "SetTextI18n"})
    @Override
    public void onClick(View v) {
        // A new Directory is created on each click and is used by the district, settlement and
        // street branches to fetch their lists.
        Directory directory = new Directory();
        switch (String.valueOf(v.getTag())){
            case("address_dialog_rajon"):
                LogClass.LogToView(new Object() {}, "выбираем район");

                ArrayList<Directory.Rajon> rajonArrayList = directory.getRajon();
                ArrayList<ListViewRecycleAdapter.ListItem> items = new ArrayList<>();
                // Each list entry's value is the district code, a space, then the name. Choosing
                // an ordinary entry therefore puts the code first in the field, which is where the
                // settlement branch later reads rj_str from.
                for(Directory.Rajon rajon:rajonArrayList){ items.add(new ListViewRecycleAdapter.ListItem(rajon.kod, rajon.kod+" "+rajon.name));}
                LogClass.LogToView(new Object() {}, "Размер списка "+items.size());
                ListDialog rajon_ListDialog = new ListDialog(this.getContext(),items,"ВЫБЕРИТЕ РАЙОН");
                rajon_ListDialog.setListDialogListener(value -> {
                    LogClass.LogToView(new Object() {}, "Выбран район: "+value.value); LogClass.LogToView(new Object() {}, "Выбран район2: "+value.id);
                    if(!value.value.isEmpty() && !value.id.equals(String.valueOf(-2))){
                        if(value.id.equals(String.valueOf(-1)))
                            address_dialog_rajon.setText("");
                            // "=" copies the call address
                            else if(value.id.equalsIgnoreCase("=")){
                            address_dialog_rajon.setText(calladdress.rjon);
                            LogClass.LogToView(new Object() {}, "address_dialog_rajon: "+calladdress.rjon);
                            address_dialog_city.setText(calladdress.city);
                            LogClass.LogToView(new Object() {}, "address_dialog_city: "+calladdress.city);
                            address_dialog_ulic.setText(calladdress.ulic);
                            LogClass.LogToView(new Object() {}, "address_dialog_ulic: "+calladdress.ulic);
                            address_dialog_dom.setText(calladdress.dom);
                            LogClass.LogToView(new Object() {}, "address_dialog_dom: "+calladdress.dom);
                            address_dialog_kvar.setText(calladdress.kvartira);
                            LogClass.LogToView(new Object() {}, "address_dialog_kvar: "+calladdress.kvartira);

                            LogClass.LogToView(new Object() {}, "Выбран населенный пункт: "+value);
                            address_dialog_city.setClickable1(true);
                            address_dialog_ulic.setClickable1(true);
                            address_dialog_dom.setClickable1(true);
                            address_dialog_corpus.setClickable1(true);
                            address_dialog_kvar.setClickable1(true);


                            }
                            // these codes clear and lock the remaining address fields
                            else if(value.id.equalsIgnoreCase("Б")) {
                                // Like the following "Н" branch, keeps the picked text as the
                                // district and empties and locks settlement, street, house,
                                // building and apartment, leaving the comment untouched.
                                address_dialog_rajon.setText(value.value);
                                address_dialog_city.setText("");
                                address_dialog_ulic.setText("");
                                address_dialog_dom.setText("");
                                address_dialog_corpus.setText("");
                                address_dialog_kvar.setText("");
                                address_dialog_city.setClickable1(false);
                                address_dialog_ulic.setClickable1(false);
                                address_dialog_dom.setClickable1(false);
                                address_dialog_corpus.setClickable1(false);
                                address_dialog_kvar.setClickable1(false);
                            }
                            else if(value.id.equalsIgnoreCase("Н")){
                                address_dialog_rajon.setText(value.value);
                                address_dialog_city.setText("");
                                address_dialog_ulic.setText("");
                                address_dialog_dom.setText("");
                                address_dialog_corpus.setText("");
                                address_dialog_kvar.setText("");
                                address_dialog_city.setClickable1(false);
                                address_dialog_ulic.setClickable1(false);
                                address_dialog_dom.setClickable1(false);
                                address_dialog_corpus.setClickable1(false);
                                address_dialog_kvar.setClickable1(false);
                            }
                            else
                            {
                                // An ordinary district resets the settlement in the field, in
                                // homeaddress and in currentCity, and unlocks the address fields.
                                // The street text is not cleared here.
                                address_dialog_rajon.setText(value.value);
                                address_dialog_city.setText("");
                                homeaddress.city = "";
                                currentCity = null;
                                address_dialog_city.setClickable1(true);
                                address_dialog_ulic.setClickable1(true);
                                address_dialog_dom.setClickable1(true);
                                address_dialog_corpus.setClickable1(true);
                                address_dialog_kvar.setClickable1(true);

                            }



                    }
                    homeaddress.rjon = address_dialog_rajon.getText().toString();
                });

                rajon_ListDialog.show();


                break;
            case("address_dialog_city"):

                LogClass.LogToView(new Object() {}, "выбираем населеный пункт");

                // Nothing opens if the first word of the district text is blank.
                if(!address_dialog_rajon.getText().split(" ")[0].isBlank()) {
                    // If the district text is four characters or fewer, rj_str is replaced by
                    // def_rj and the field is rewritten from it. If setFromKod throws, only a log
                    // line is written and rj_str keeps its previous value.
                    if(address_dialog_rajon.getText().toString().length()>4) {
                        rj_str = address_dialog_rajon.getText().split(" ")[0].trim();

                    }
                    else{

                        // fall back to the licensed default district
                        try {
                            Directory.Rajon rajon=new Directory.Rajon();
                            rajon.setFromKod(def_rj);
                            address_dialog_rajon.setText(rajon.getAdisString());
                            homeaddress.rjon=rajon.getAdisString();
                            rj_str=def_rj;

                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Значение не int: " + e);
                        }
                    }

                    LogClass.LogToView(new Object() {}, "выбираем населеный пункт ("+rj_str.trim()+")");

                    // The settlement list opens only when rj_str parses as an integer, so the
                    // initial single-space rj_str blocks it.
                    if(StringTools.isInteger(rj_str.trim())){
                        ArrayList<Directory.StretCity> arrayList_city = directory.getStretCity(rj_str);
                        ArrayList<ListViewRecycleAdapter.ListItem> items_city = new ArrayList<>();
                        for(Directory.StretCity stretCity:arrayList_city){ items_city.add(new ListViewRecycleAdapter.ListItem(stretCity.kod, stretCity.name));}
                        ListDialog city_ListDialog = new ListDialog(c,items_city,"ВЫБЕРИТЕ НАСЕЛЕННЫЙ ПУНКТ",4);
                        city_ListDialog.setListDialogListener(value -> {
                            LogClass.LogToView(new Object() {}, "Выбран населенный пункт: "+value.value+"  selected_value.id="+value.id);
                            // Ids handled: -1 clears, -500 is typed text, -2 leaves the field as
                            // it is, and any other id is a directory settlement whose code is
                            // looked up by name and district.
                            if(!value.value.equals("")){
                                if(value.id.equals(String.valueOf(-1))) {
                                    address_dialog_city.setText("");
                                    currentCity = null;
                                }
                                // -500: city entered by hand, not from the directory
                                else if(value.id.equals(String.valueOf(-500)))  {
                                    // Picking a directory city later resets isNoADIS to false.
                                    homeaddress.isNoADIS=true;
                                    address_dialog_city.setText(value.value);
                                    currentCity = new Directory.StretCity();
                                    currentCity.kod="-500";
                                    currentCity.name= value.value;
                                }
                                else if(!value.id.equals(String.valueOf(-2))) {
                                    address_dialog_city.setText(value.value);
                                    homeaddress.isNoADIS=false;
                                    currentCity = new Directory.StretCity(value.value,rj_str);
                                }

                                // For example, if the dialog opened with settlement "A" and the
                                // user picks "B", the street is cleared. Picking "A" again later
                                // keeps the street, because OLD_CITY still holds "A".
                                homeaddress.city = address_dialog_city.getText().toString();
                                if(!OLD_CITY.equals(homeaddress.city)){
                                    address_dialog_ulic.setText("");
                                }
                            }

                        });
                        city_ListDialog.show();
                    }
                }

                break;

            case("address_dialog_ulic"):
                if(!address_dialog_rajon.getText().split(" ")[0].isBlank()) {
                    if(StringTools.isInteger(rj_str.trim())) {
                        // When no settlement was picked in this dialog, the code is looked up from
                        // the saved settlement name and rj_str, so currentCity is non-null from
                        // here on.
                        if (currentCity == null) {
                            currentCity = new Directory.StretCity(homeaddress.city,rj_str);
                        }
                        // without a known city code the street is typed in by hand
                        if(currentCity == null  ||  currentCity.kod.equals("")  ||  currentCity.kod.equals("-500")){
                            try{
                                // count_open is reset only inside onReturn, so a second tap does
                                // not open another typed-entry dialog while the first is pending.
                                if(count_open==0){
                                    count_open=1;
                                    EditTextDialog   dialog = new EditTextDialog(this.c,50,address_dialog_ulic.getText().toString(),0,"УЛИЦА");
                                    EditTextDialog.EditTextDialogListener Listener=new EditTextDialog.EditTextDialogListener(){


                                        @SuppressLint({"LogNotTimber", "SetTextI18n"})
                                        @Override
                                        public void onReturn(String str) {

                                            LogClass.LogToView(new Object() {}, "Результат ввода УЛИЦА: "+str);
                                            // The typed street is stored upper-cased, both in the
                                            // field and in homeaddress.
                                            address_dialog_ulic.setText(str.toUpperCase());
                                            homeaddress.ulic=address_dialog_ulic.getText().toString();
                                            count_open=0;
                                        }

                                    };

                                    if(!dialog.isShowing()){
                                        dialog.setEditTextDialogListener(Listener);
                                        dialog.show();
                                    }
                                }
                            }  catch (Exception e) { LogClass.LogToView(new Object() {}, "onClick error: "+e); }
                        }
                        else {
                            LogClass.LogToView(new Object() {}, "выбираем улицу в населенном пункте");
                            // Streets are fetched by the settlement's code together with the
                            // district code, so both must come from the same district choice.
                            ArrayList<Directory.StretObj> arrayListStreet = directory.getStretStreetForOwner(currentCity.kod,rj_str);

                            ArrayList<ListViewRecycleAdapter.ListItem> ulicItems = new ArrayList<>();
                            for (Directory.StretObj stretStreet : arrayListStreet) {
                                ulicItems.add(new ListViewRecycleAdapter.ListItem(stretStreet.kod, stretStreet.name));
                            }
                            LogClass.LogToView(new Object() {}, "Размер списка " + ulicItems.size());
                            ListDialog rajon_ListDialog1 = new ListDialog(c, ulicItems, "ВЫБЕРИТЕ УЛИЦУ", 4);
                            rajon_ListDialog1.setListDialogListener(new ListDialog.ListDialogListener() {
                                @SuppressLint({"LogNotTimber", "SetTextI18n"})
                                @Override
                                public void onReturn(ListViewRecycleAdapter.ListItem value) {
                                    LogClass.LogToView(new Object() {}, "Выбрана улица: " + value.value);

                                    // As in the settlement list, -1 clears the street, -2 leaves
                                    // it, and an empty value changes nothing, including
                                    // homeaddress.ulic.
                                    if(!value.value.equals("")){
                                        if(value.id.equals(String.valueOf(-1))){ address_dialog_ulic.setText(""); }
                                        else if(!value.id.equals(String.valueOf(-2))) {
                                            address_dialog_ulic.setText(value.value);
                                        }
                                        homeaddress.ulic=address_dialog_ulic.getText().toString();
                                    }
                                }
                            });
                            rajon_ListDialog1.show();

                        }
                    }
                }

            break;

            case("adres_dialog_btn_close"):

                // The returned Address is new and empty, but changes already written into
                // homeaddress by the list listeners stay in that object.
                listener.onReturn(new CallInfo.Address(), this.mReg, this.comm);
                this.dismiss();

                break;

            case("address_dialog__ok_btn"):
                // The field texts overwrite the home-address fields edited in this dialog. Other
                // Address fields, such as isNoADIS, keep whatever the listeners set.
                homeaddress.rjon = address_dialog_rajon.getText();
                homeaddress.city = address_dialog_city.getText();
                homeaddress.ulic = address_dialog_ulic.getText();
                homeaddress.dom = address_dialog_dom.getText();
                homeaddress.korpus = address_dialog_corpus.getText();
                homeaddress.kvartira = address_dialog_kvar.getText();

                int check_selo = 0;
                for (CheckView chb_selo : address_dialog_selo) {
                    if (chb_selo.getCheck()) {
                        check_selo = check_selo + 1;
                        mReg = chb_selo.getTag();
                    }

                }

                if(check_selo==0) mReg = "";

                // For example, a checked view tagged "ддругое" in any letter case keeps the
                // comment text, while any other tag or no tag returns an empty comment.
                if(mReg.equalsIgnoreCase("ДРУГОЕ"))
                    comm = address_dialog_drugoe.getText();
                else comm = "";

                listener.onReturn(homeaddress,mReg,comm);
                this.dismiss();

                    break;

            default:
                // Reached for any clicked view whose tag is not one of the five labels above,
                // including a null tag, which String.valueOf turns into "null".
                throw new IllegalStateException("Unexpected value: " + v.getTag());

        }


    }}
