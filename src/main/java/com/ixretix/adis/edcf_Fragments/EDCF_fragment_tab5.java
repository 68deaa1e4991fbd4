/*
 * Binds one tab of a call record to its views: groups of CheckView boxes, free-text description
 * fields and numeric score fields, all backed by the fields of a CallInfo held in EDCF_call.
 * onCreate subscribes to an activity-scoped CallViewModel; each JSON item it delivers is parsed
 * into EDCF_call and pushed into the views by update_form. save110 does the reverse: it reads
 * every view back into EDCF_call, hands the record to the host EditDataCallForm2 and broadcasts
 * END_SAVE, while update_form ends by broadcasting END_LOAD. Both methods use views and the
 * Configuration built in onCreateView, so that method must have run first. Which blocks are
 * visible depends on configuration flags, the licence region id and the CheckerChanger subclasses
 * at the end.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.GlazgoDialog;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

public class EDCF_fragment_tab5 extends Fragment {
	private int mPage;

	/**
	 * Bundle key under which newInstance stores the page index.
	 */
	public static final String ARG_PAGE = "ARG_PAGE5";
	/**
	 * The page goes into the arguments Bundle rather than a constructor parameter, because the
	 * framework keeps arguments when it recreates a fragment through its no-argument constructor.
	 */
	public static EDCF_fragment_tab5 newInstance(int page) {
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, page);
		EDCF_fragment_tab5 fragment = new EDCF_fragment_tab5();
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * One Intent is reused for both broadcasts of this tab. save110 and update_form each put their
	 * extra, send, and then remove it, so a later broadcast never carries the other one's stale
	 * END_SAVE or END_LOAD extra.
	 */
	Intent i=new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");

	/**
	 * These two fields hold the oedema views of this instance, from its own onCreateView.
	 */
	CheckView edcf_oteki_1;
	CheckView edcf_oteki_2;

	/**
	 * Consciousness boxes. save110 and update_form touch only those placed in soznanie_group,
	 * soznanie65_group or soznanie_5_group.
	 */
	CheckView edcf_soznanie_1,edcf_soznanie_2,edcf_soznanie_3,edcf_soznanie_4,edcf_soznanie_5,edcf_soznanie_6;
	CheckView edcf_soznanie_5_1,edcf_soznanie_5_2,edcf_soznanie_5_3;
	CheckView edcf2_soznanie65_1,edcf2_soznanie65_2,edcf2_soznanie65_3,edcf2_soznanie65_4,edcf2_soznanie65_5, edcf2_soznanie65_6,edcf2_soznanie65_7;
	Button edcf2_soznanie_shkg_calc;
	FlexboxLayout dcf2_soznanie_fl,dcf2_soznanie65_fl;
	RelativeLayout edcf_soznanie_5_dop;
	TextView edcf2_soznanie_5_dop_title;

	/**
	 * soznanie_group and soznanie65_group are alternative answer sets for the same
	 * CallInfo.soznanie map, chosen by the sozn_kolich option. soznanie_5_group holds the extra
	 * boxes inside edcf_soznanie_5_dop, which opens only while edcf2_soznanie65_5 is checked.
	 */
	CheckView[] soznanie_group,soznanie_5_group,soznanie65_group;
	private CheckView[] diag_osl_eff_group;
	CheckView edcf_syp_1,edcf_syp_2;
	TextView edcf_syp_local,edcf_syp_local_title,edcf_syp_title;
	CheckView  edcf_kozn_pokr_1,edcf_kozn_pokr_2,edcf_kozn_pokr_3;
	CheckView  edcf_kozn_pokr_4,edcf_kozn_pokr_5,edcf_kozn_pokr_6 ;
	TextView edcf_kozn_pokr_opisanie,edcf_kozn_pokr_opisanie_title,edcf_kozn_pokr_title;
	
	/**
	 * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
	 * shares this instance, its selected call JSON and its event stream.
	 */
	CallViewModel callViewModel;
	/**
	 * The record this tab edits. It is created once in onCreate, refilled from JSON on each
	 * view-model update, and written back from the views by save110.
	 */
	CallInfo EDCF_call;	
	Directory spr;
	TextView edcf_obs_sost_title,edcf_obs_sost_opisanie,edcf_obs_sost_opisanie_title;
	TextView edcf_oteki_title,edcf_oteki_local,edcf_oteki_local_title;
	TextView edcf_soznanie_title;
	TextView edcf_soznanie_opisanie,edcf_soznanie_opisanie_title;
	TextView edcf_soznanie_shkg,edcf_soznanie_shkg_title;
	TextView edcf_zrachki_opisanie,edcf_zrachki_opisanie_title,edcf_zrachki_title;
	TextView edcf_anizokoria_opisanie,edcf_anizokoria_opisanie_title,edcf_anizokoria_title;
	TextView edcf_nistagm_opisanie,edcf_nistagm_opisanie_title,edcf_nistagm_title;
	TextView edcf_react_svet_opisanie,edcf_react_svet_opisanie_title,edcf_react_svet_title;
	TextView edcf_meneng_simptomy_opisanie,edcf_meneng_simptomy_opisanie_title,edcf_meneng_simptomy_title;
	TextView edcf_ochag_simptomy_opisanie,edcf_ochag_simptomy_opisanie_title,edcf_ochag_simptomy_title;
	TextView edcf_bolshoy_rodnichok_opisanie,edcf_bolshoy_rodnichok_opisanie_title,edcf_bolshoy_rodnichok_title;
	TextView edcf_rigidnost_zat_myshc_opisanie,edcf_rigidnost_zat_myshc_opisanie_title,edcf_rigidnost_zat_myshc_title;
	TextView edcf_sindrom_kerniga_opisanie,edcf_sindrom_kerniga_opisanie_title,edcf_sindrom_kerniga_title;
	TextView edcf_sindrom_brudzinskogo_opisanie,edcf_sindrom_brudzinskogo_opisanie_title,edcf_sindrom_brudzinskogo_title;
	TextView edcf_sindrom_lessaja_opisanie,edcf_sindrom_lessaja_opisanie_title,edcf2_sindrom_lessaja_title;
	TextView edcf_menin_znak_title,edcf_akrocianoz_title,edcf_mramornost_title;
	TextView edcf_dr_simp_title0,edcf_local_status_title0,edcf_mocheisp_title0,edcf_stul_title0;

	RelativeLayout edcf2_rankin,edcf2_lams,edcf2_aspects,edcf2_fr11_0;
	TextView edcf2_rankin_shk,edcf2_rankin_shk_title;
	TextView edcf2_lams_shk,edcf2_lams_shk_title;
	TextView edcf2_aspects_shk,edcf2_aspects_shk_title;
	TextView edcf_poved_title,edcf_poved_opisanie,edcf_poved_opisanie_title;
	CheckView edcf_obs_sost_1,edcf_obs_sost_2,edcf_obs_sost_3,edcf_obs_sost_4,edcf_obs_sost_5,edcf_obs_sost_6,edcf_obs_sost_7;
	CheckView edcf_poved_1,edcf_poved_2,edcf_poved_3,edcf_poved_4;
	
	CheckView edcf_ochag_simptomy_1,edcf_ochag_simptomy_2;
	
	CheckView  edcf_meneng_simptomy_1,edcf_meneng_simptomy_2;
				
	CheckView edcf_zrachki_1,edcf_zrachki_2,edcf_zrachki_3;
	
	CheckView edcf_anizokoria_1,edcf_anizokoria_2;
	
	CheckView edcf_nistagm_1,edcf_nistagm_2;
	
	CheckView edcf_react_svet_1,edcf_react_svet_2;

	CheckView edcf_akrocianoz_1,edcf_akrocianoz_2;

	CheckView edcf_mramornost_1,edcf_mramornost_2;

	CheckView edcf_rigidnost_zat_myshc_1,edcf_rigidnost_zat_myshc_2;

	CheckView edcf_sindrom_kerniga_1,edcf_sindrom_kerniga_2;

	CheckView edcf_sindrom_brudzinskogo_1,edcf_sindrom_brudzinskogo_2;

	CheckView edcf_sindrom_lessaja_1,edcf_sindrom_lessaja_2;

	/**
	 * Each array groups the boxes of one question. save110 rebuilds the matching CallInfo map from
	 * every box's tag and check state, and update_form passes the same map and array to
	 * Utils.checkCeckGroup.
	 */
	CheckView[] obs_sost_group,poved_group,zrachki_group,anizokoria_group,nistagm_group,
			react_svet_group,meneng_simptomy_group,ochag_simptomy_group,rigidnost_zat_myshc_group,kozn_pokr_group1,
			kozn_pokr_group2,akrocianoz_group,mramornost_group,oteki_group,syp_group,sindrom_brudzinskogo_group,sindrom_kerniga_group,sindrom_lessaja_group;	
		
	/**
	 * Headings that get the application font and a text size of 20 in onCreateView.
	 */
	TextView[] titles;

	/**
	 * Containers of the optional symptom blocks. onCreateView shows or hides them by region id and
	 * by the MyApplication.getDC() flags.
	 */
	RelativeLayout meneng_s_RL,ochag_s_RL,regidn_s_RL,keringa_s_RL,brudz_s_RL,lesaz_s_RL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogClass.LogToView(new Object(){},	"<<<===== \"onCreate\"======>>>");
		// A fresh CallInfo, so save110 has an object to fill even before any JSON has arrived.
		EDCF_call=new CallInfo();		
		// Scoping to requireActivity() rather than to this fragment is what lets the activity and
		// the other tabs see the same selected item and events.
		callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);		
		// The observer is bound to the fragment's lifecycle, so LiveData delivers only while the
		// fragment is at least started. That happens after onCreateView, so update_form finds its
		// views and ccc already assigned.
		callViewModel.getSelectedItem().observe(this, item -> {
			LogClass.LogToView(new Object(){},	"Произошло обновление callViewModel в четвертом фрагменте");
			// Each update replaces the JSON and reparses it into the same CallInfo object, so
			// save110 later writes into the freshly parsed record.
			EDCF_call.json=item;
			EDCF_call.parsJsonCall(1);
			LogClass.LogToView(new Object(){},	"Разобрали вызов из json");
			initInterface();
		});
		// Events arrive on the same activity-scoped view model. Here the only reaction is logging.
		callViewModel.getEvent().observe(this, event-> {
			LogClass.LogToView(new Object(){},	"Пришло событие: "+event);
			if(event.equals("savetab_4")) {
				LogClass.LogToView(new Object(){},	"необходимо сохранить даные с пятой вкладки");
			}
		});				
		spr=new Directory();
		
	}	
	/**
	 * Created in onCreateView. Its sozn_kolich option picks the consciousness group in
	 * onCreateView, save110 and update_form, and all three must agree.
	 */
	Configuration ccc;
	/**
	 * Starts empty, so the region checks in onCreateView fail until the License value replaces it.
	 */
	String regionid="";
	void initInterface() {
		update_form();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogClass.LogToView(new Object(){}, "fragmet is destroyed");		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the FragmentManager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.edcf_tab_5, container, false);	
		ccc = new Configuration(1);
		regionid = new License(getContext()).REGION_ID;
		// Each array element is also an assignment, so building the array fills the individual
		// title fields as well.
		titles=new TextView[]{
				edcf_obs_sost_title=view.findViewById(R.id.edcf2_obs_sost_title),
				edcf_poved_title=view.findViewById(R.id.edcf2_poved_title),
				edcf_soznanie_title=view.findViewById(R.id.edcf2_soznanie_title),
				edcf_menin_znak_title=view.findViewById(R.id.edcf2_menin_znak_title),
				edcf_zrachki_title=view.findViewById(R.id.edcf2_zrachki_title),
				edcf_anizokoria_title=view.findViewById(R.id.edcf2_anizokoria_title),
                edcf_nistagm_title=view.findViewById(R.id.edcf2_nistagm_title),

				edcf_react_svet_title=view.findViewById(R.id.edcf2_react_svet_title),
				edcf_kozn_pokr_title=view.findViewById(R.id.edcf2_kozn_pokr_title),

				edcf_akrocianoz_title=view.findViewById(R.id.edcf2_akrocianoz_title),
				edcf_mramornost_title=view.findViewById(R.id.edcf2_mramornost_title),

				edcf_oteki_title=view.findViewById(R.id.edcf2_oteki_title),
				edcf_syp_title=view.findViewById(R.id.edcf2_syp_title),
				edcf_meneng_simptomy_title=view.findViewById(R.id.edcf2_meneng_simptomy_title),
                edcf_ochag_simptomy_title=view.findViewById(R.id.edcf2_ochag_simptomy_title),
				edcf_bolshoy_rodnichok_title=view.findViewById(R.id.edcf2_bolshoy_rodnichok_title),
				edcf_rigidnost_zat_myshc_title=view.findViewById(R.id.edcf2_rigidnost_zat_myshc_title),
				edcf_sindrom_kerniga_title=view.findViewById(R.id.edcf2_sindrom_kerniga_title),
				edcf_sindrom_brudzinskogo_title=view.findViewById(R.id.edcf2_sindrom_brudzinskogo_title),
				edcf2_sindrom_lessaja_title=view.findViewById(R.id.edcf2_sindrom_lessaja_title),
				edcf2_soznanie_5_dop_title=view.findViewById(R.id.edcf2_soznanie_5_dop_title),
		};

		// Every heading in titles gets the same font and size. A new heading needs only to be
		// added to the array.
		for(TextView tv:titles){
			tv.setTypeface(MyApplication.font);
			tv.setTextSize(20);
		}

		dcf2_soznanie_fl=view.findViewById(R.id.dcf2_soznanie_fl);
		dcf2_soznanie65_fl=view.findViewById(R.id.dcf2_soznanie65_fl);
		
		// The consciousness group shown is the one that save110 and update_form use.
		boolean soznKolich=ccc.getCurrentDopConf().getBoolValue("sozn_kolich");
		dcf2_soznanie_fl.setVisibility(soznKolich ? View.GONE : View.VISIBLE);
		dcf2_soznanie65_fl.setVisibility(soznKolich ? View.VISIBLE : View.GONE);
		
		edcf_obs_sost_opisanie=view.findViewById(R.id.edcf2_obs_sost_opisanie);
		edcf_obs_sost_opisanie_title=view.findViewById(R.id.edcf2_obs_sost_opisanie_title);
		ResizeTvEv re_obs_sost=new ResizeTvEv(edcf_obs_sost_opisanie_title,edcf_obs_sost_opisanie);
		re_obs_sost.setHeight1(MyApplication.height1);
		// A separate DialogsAdapter is created for each field below, because titleSetText and
		// setMinMax are set on the instance. Sharing one adapter would leave every field with the
		// last title and limits set.
		DialogsAdapter dialogsAdapter;
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		// The dialog title is copied from the title view's text as it stands now, at view
		// creation. A later change of that text does not reach the dialog.
		dialogsAdapter.titleSetText=edcf_obs_sost_opisanie_title.getText().toString();
		edcf_obs_sost_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		edcf_poved_opisanie=view.findViewById(R.id.edcf2_poved_opisanie);
		edcf_poved_opisanie_title=view.findViewById(R.id.edcf2_poved_opisanie_title);
		ResizeTvEv re_poved=new ResizeTvEv(edcf_poved_opisanie_title,edcf_poved_opisanie);
		re_poved.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_poved_opisanie_title.getText().toString();
		edcf_poved_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		edcf_soznanie_opisanie=view.findViewById(R.id.edcf2_soznanie_opisanie);
		edcf_soznanie_opisanie_title=view.findViewById(R.id.edcf2_soznanie_opisanie_title);
		ResizeTvEv re_soznanie_opisanie=new ResizeTvEv(edcf_soznanie_opisanie_title,edcf_soznanie_opisanie);
		re_soznanie_opisanie.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_soznanie_opisanie_title.getText().toString();
		edcf_soznanie_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		
		edcf_soznanie_shkg=view.findViewById(R.id.edcf2_soznanie_shkg);
		edcf_soznanie_shkg_title=view.findViewById(R.id.edcf2_soznanie_shkg_title);
		ResizeTvEv re_shkg=new ResizeTvEv(edcf_soznanie_shkg_title,edcf_soznanie_shkg);
		re_shkg.setHeight1(MyApplication.height1);
		// Score field limited by setMinMax to 3 through 15. The key listener lets only the digits
		// 0 to 9 be typed.
		dialogsAdapter=new DialogsAdapter(getActivity(),1,2);
		dialogsAdapter.setMinMax(3L,15L);
		dialogsAdapter.titleSetText=edcf_soznanie_shkg_title.getText().toString();
		edcf_soznanie_shkg.setOnClickListener(dialogsAdapter.onClickSetIzmListener);
		edcf_soznanie_shkg.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		
		// The frame and the three score rows start hidden. Each is shown below only when its
		// configuration flag allows it.
		edcf2_fr11_0=view.findViewById(R.id.edcf2_fr11_0);
		edcf2_fr11_0.setVisibility(View.GONE);
		edcf2_aspects=view.findViewById(R.id.edcf2_aspects);
		edcf2_aspects.setVisibility(View.GONE);
		edcf2_rankin=view.findViewById(R.id.edcf2_rankin);
		edcf2_rankin.setVisibility(View.GONE);
		edcf2_lams=view.findViewById(R.id.edcf2_lams);
		edcf2_lams.setVisibility(View.GONE);
		
		// The Rankin, LAMS and ASPECTS rows appear only inside an enabled scale frame. For
		// example, with getShk() true, rankin true and lams false, the frame and the Rankin row
		// show, while LAMS and ASPECTS stay hidden.
		if(MyApplication.getDC().getShk()){
			edcf2_fr11_0.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().rankin) {
				edcf2_rankin.setVisibility(View.VISIBLE);
			}
			if(MyApplication.getDC().lams) {
				edcf2_lams.setVisibility(View.VISIBLE);
			}
			if(MyApplication.getDC().aspects){
				edcf2_aspects.setVisibility(View.VISIBLE);
			}			
		}

		edcf2_rankin_shk=view.findViewById(R.id.edcf2_rankin_shk);
		edcf2_rankin_shk_title=view.findViewById(R.id.edcf2_rankin_shk_title);
		ResizeTvEv re_rankinshk=new ResizeTvEv(edcf2_rankin_shk_title,edcf2_rankin_shk);
		re_rankinshk.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),1,1);
		// Range 0 to 6, and only those digits can be typed. LAMS below uses 0 to 5 and ASPECTS 0
		// to 10.
		dialogsAdapter.setMinMax(0L,6L);
		dialogsAdapter.titleSetText=edcf2_rankin_shk_title.getText().toString();
		edcf2_rankin_shk.setOnClickListener(dialogsAdapter.onClickSetIzmListener);
		edcf2_rankin_shk.setKeyListener(DigitsKeyListener.getInstance("0123456"));
		
		edcf2_lams_shk=view.findViewById(R.id.edcf2_lams_shk);
		edcf2_lams_shk_title=view.findViewById(R.id.edcf2_lams_shk_title);
		ResizeTvEv re_lamsshk=new ResizeTvEv(edcf2_lams_shk_title,edcf2_lams_shk);
		re_lamsshk.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),1,1);
		dialogsAdapter.setMinMax(0L,5L);
		dialogsAdapter.titleSetText=edcf2_lams_shk_title.getText().toString();
		edcf2_lams_shk.setOnClickListener(dialogsAdapter.onClickSetIzmListener);
		edcf2_lams_shk.setKeyListener(DigitsKeyListener.getInstance("012345"));
		
		edcf2_aspects_shk=view.findViewById(R.id.edcf2_aspects_shk);
		edcf2_aspects_shk_title=view.findViewById(R.id.edcf2_aspects_shk_title);
		ResizeTvEv re_aspectsshk=new ResizeTvEv(edcf2_aspects_shk_title,edcf2_aspects_shk);
		re_aspectsshk.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),1,2);
		dialogsAdapter.setMinMax(0L,10L);
		dialogsAdapter.titleSetText=edcf2_aspects_shk_title.getText().toString();
		edcf2_aspects_shk.setOnClickListener(dialogsAdapter.onClickSetIzmListener);
		edcf2_aspects_shk.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		
		
		edcf_zrachki_opisanie=view.findViewById(R.id.edcf2_zrachki_opisanie);
		edcf_zrachki_opisanie_title=view.findViewById(R.id.edcf2_zrachki_opisanie_title);
		ResizeTvEv re_zrachki=new ResizeTvEv(edcf_zrachki_opisanie_title,edcf_zrachki_opisanie);
		re_zrachki.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_zrachki_opisanie_title.getText().toString();
		edcf_zrachki_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		
		edcf_anizokoria_opisanie=view.findViewById(R.id.edcf2_anizokoria_opisanie);
		edcf_anizokoria_opisanie_title=view.findViewById(R.id.edcf2_anizokoria_opisanie_title);
		ResizeTvEv re_anizokoria=new ResizeTvEv(edcf_anizokoria_opisanie_title,edcf_anizokoria_opisanie);
		re_anizokoria.setHeight1(MyApplication.height1);
		// The OD/OS text is hidden and preset to OD=OS. It appears only when the first anisocoria
		// box is checked, as handled by CheckerChangerAnizokoria and update_form.
		edcf_anizokoria_opisanie.setVisibility(View.GONE);
		edcf_anizokoria_opisanie_title.setVisibility(View.GONE);
		edcf_anizokoria_opisanie.setText("OD=OS");
		// a tap swaps OD>OS and OD<OS; OD=OS is left as it is
		edcf_anizokoria_opisanie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String anizokoria=edcf_anizokoria_opisanie.getText().toString();
				if(anizokoria.equals("OD>OS")){
					edcf_anizokoria_opisanie.setText("OD<OS");
				}
				if(anizokoria.equals("OD<OS")){
					edcf_anizokoria_opisanie.setText("OD>OS");
				}
			}
		});
		
		edcf_nistagm_opisanie=view.findViewById(R.id.edcf2_nistagm_opisanie);
		edcf_nistagm_opisanie_title=view.findViewById(R.id.edcf2_nistagm_opisanie_title);
		ResizeTvEv re_nistagm=new ResizeTvEv(edcf_nistagm_opisanie_title,edcf_nistagm_opisanie);
		re_nistagm.setHeight1(MyApplication.height1);
		
		edcf_react_svet_opisanie=view.findViewById(R.id.edcf2_react_svet_opisanie);
		edcf_react_svet_opisanie_title=view.findViewById(R.id.edcf2_react_svet_opisanie_title);
		ResizeTvEv re_react_svet=new ResizeTvEv(edcf_react_svet_opisanie_title,edcf_react_svet_opisanie);
		re_react_svet.setHeight1(MyApplication.height1);
		
		meneng_s_RL=view.findViewById(R.id.edcf2_fr16_11);
		ochag_s_RL=view.findViewById(R.id.edcf2_fr16_1);
		regidn_s_RL=view.findViewById(R.id.edcf2_fr16_3);
		keringa_s_RL=view.findViewById(R.id.edcf2_fr16_4);
		brudz_s_RL=view.findViewById(R.id.edcf2_fr16_5);
		lesaz_s_RL=view.findViewById(R.id.edcf2_fr16_6);
		
		// Every symptom block starts hidden, and the branches below only reveal.
		meneng_s_RL.setVisibility(View.GONE);
		ochag_s_RL.setVisibility(View.GONE);
		lesaz_s_RL.setVisibility(View.GONE);
		brudz_s_RL.setVisibility(View.GONE);
		keringa_s_RL.setVisibility(View.GONE);
		regidn_s_RL.setVisibility(View.GONE);
		// Region "65" shows only the block held in meneng_s_RL, whatever the per-block flags say.
		// Any other region shows each block whose MyApplication.getDC() flag is true.
		if(regionid.equals("65")){
			meneng_s_RL.setVisibility(View.VISIBLE);
			ochag_s_RL.setVisibility(View.GONE);
			lesaz_s_RL.setVisibility(View.GONE);
			brudz_s_RL.setVisibility(View.GONE);
			keringa_s_RL.setVisibility(View.GONE);
			regidn_s_RL.setVisibility(View.GONE);
		}else {
			if(MyApplication.getDC().ochag_s) ochag_s_RL.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().meneng_s) meneng_s_RL.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().lesaz_s) lesaz_s_RL.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().brudz_s) brudz_s_RL.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().keringa_s) keringa_s_RL.setVisibility(View.VISIBLE);
			if(MyApplication.getDC().regidn_s) regidn_s_RL.setVisibility(View.VISIBLE);
		}
		
		edcf_meneng_simptomy_opisanie=view.findViewById(R.id.edcf2_meneng_simptomy_opisanie);
		edcf_meneng_simptomy_opisanie_title=view.findViewById(R.id.edcf2_meneng_simptomy_opisanie_title);
		ResizeTvEv re_m_simptomy=new ResizeTvEv(edcf_meneng_simptomy_opisanie_title,edcf_meneng_simptomy_opisanie);
		re_m_simptomy.setHeight1(MyApplication.height1);
		
		edcf_ochag_simptomy_opisanie=view.findViewById(R.id.edcf2_ochag_simptomy_opisanie);
		edcf_ochag_simptomy_opisanie_title=view.findViewById(R.id.edcf2_ochag_simptomy_opisanie_title);
		ResizeTvEv re_ochag=new ResizeTvEv(edcf_ochag_simptomy_opisanie_title,edcf_ochag_simptomy_opisanie);
		re_ochag.setHeight1(MyApplication.height1);


		edcf_bolshoy_rodnichok_opisanie=view.findViewById(R.id.edcf2_bolshoy_rodnichok_opisanie);
		edcf_bolshoy_rodnichok_opisanie_title=view.findViewById(R.id.edcf2_bolshoy_rodnichok_opisanie_title);
		ResizeTvEv re_brodnichok=new ResizeTvEv(edcf_bolshoy_rodnichok_opisanie_title,edcf_bolshoy_rodnichok_opisanie);
		re_brodnichok.setHeight1(MyApplication.height1);
		
		// Text dialogs for description fields whose views and resizers were set up above. The
		// adapter variable is reassigned after each use, so each listener keeps its own adapter
		// and title.
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_nistagm_opisanie_title.getText().toString();
		edcf_nistagm_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_react_svet_opisanie_title.getText().toString();
		edcf_react_svet_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_meneng_simptomy_opisanie_title.getText().toString();
		edcf_meneng_simptomy_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_ochag_simptomy_opisanie_title.getText().toString();
		edcf_ochag_simptomy_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_bolshoy_rodnichok_opisanie_title.getText().toString();
		edcf_bolshoy_rodnichok_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		edcf_rigidnost_zat_myshc_opisanie=view.findViewById(R.id.edcf2_rigidnost_zat_myshc_opisanie);
		edcf_rigidnost_zat_myshc_opisanie_title=view.findViewById(R.id.edcf2_rigidnost_zat_myshc_opisanie_title);
		ResizeTvEv re_rigidnost_zat_myshc=new ResizeTvEv(edcf_rigidnost_zat_myshc_opisanie_title,edcf_rigidnost_zat_myshc_opisanie);
		re_rigidnost_zat_myshc.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_rigidnost_zat_myshc_opisanie_title.getText().toString();
		edcf_rigidnost_zat_myshc_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		edcf_sindrom_kerniga_opisanie=view.findViewById(R.id.edcf2_sindrom_kerniga_opisanie);
		edcf_sindrom_kerniga_opisanie_title=view.findViewById(R.id.edcf2_sindrom_kerniga_opisanie_title);
		ResizeTvEv re_sindrom_kerniga=new ResizeTvEv(edcf_sindrom_kerniga_opisanie_title,edcf_sindrom_kerniga_opisanie);
		re_sindrom_kerniga.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_sindrom_kerniga_opisanie_title.getText().toString();
		edcf_sindrom_kerniga_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		edcf_sindrom_brudzinskogo_opisanie=view.findViewById(R.id.edcf2_sindrom_brudzinskogo_opisanie);
		edcf_sindrom_brudzinskogo_opisanie_title=view.findViewById(R.id.edcf2_sindrom_brudzinskogo_opisanie_title);
		ResizeTvEv re_sindrom_brudzinskogo=new ResizeTvEv(edcf_sindrom_brudzinskogo_opisanie_title,edcf_sindrom_brudzinskogo_opisanie);
		re_sindrom_brudzinskogo.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_sindrom_brudzinskogo_opisanie_title.getText().toString();
		edcf_sindrom_brudzinskogo_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		
		
		edcf_sindrom_lessaja_opisanie=view.findViewById(R.id.edcf2_sindrom_lessaja_opisanie);
		edcf_sindrom_lessaja_opisanie_title=view.findViewById(R.id.edcf2_sindrom_lessaja_opisanie_title);
		ResizeTvEv re_sindrom_lessaja=new ResizeTvEv(edcf_sindrom_lessaja_opisanie_title,edcf_sindrom_lessaja_opisanie);
		re_sindrom_lessaja.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_sindrom_lessaja_opisanie_title.getText().toString();
		edcf_sindrom_lessaja_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

		edcf_kozn_pokr_opisanie=view.findViewById(R.id.edcf2_kozn_pokr_opisanie);
		edcf_kozn_pokr_opisanie_title=view.findViewById(R.id.edcf2_kozn_pokr_opisanie_title);
		ResizeTvEv re_kozn_pokr_opisanie=new ResizeTvEv(edcf_kozn_pokr_opisanie_title,edcf_kozn_pokr_opisanie);
		re_kozn_pokr_opisanie.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText=edcf_kozn_pokr_opisanie_title.getText().toString();
		edcf_kozn_pokr_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

		edcf_oteki_local=view.findViewById(R.id.edcf2_oteki_local);
		edcf_oteki_local_title=view.findViewById(R.id.edcf2_oteki_local_title);
		ResizeTvEv re_oteki_local=new ResizeTvEv(edcf_oteki_local_title,edcf_oteki_local);
		re_oteki_local.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		// These two dialogs take a fixed title string rather than the text of the title view.
		dialogsAdapter.titleSetText="ОТЕКИ. ЛОКАЛИЗАЦИЯ";
		edcf_oteki_local.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		// Hidden until edcf_oteki_1 is checked. CheckerChanger2.initEnd and update_form switch it,
		// and the rash location below the same way with edcf_syp_1.
		edcf_oteki_local.setVisibility(View.GONE);
		edcf_oteki_local_title.setVisibility(View.GONE);

		edcf_syp_local=view.findViewById(R.id.edcf2_syp_local);
		edcf_syp_local_title=view.findViewById(R.id.edcf2_syp_local_title);
		ResizeTvEv re_syp_local=new ResizeTvEv(edcf_syp_local_title,edcf_syp_local);
		re_syp_local.setHeight1(MyApplication.height1);
		dialogsAdapter=new DialogsAdapter(getActivity(),0);
		dialogsAdapter.titleSetText="СЫПЬ. ЛОКАЛИЗАЦИЯ";
		edcf_syp_local.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
		edcf_syp_local.setVisibility(View.GONE);
		edcf_syp_local_title.setVisibility(View.GONE);

		obs_sost_group=new CheckView[]{
				edcf_obs_sost_1=view.findViewById(R.id.edcf2_obs_sost_1),
				edcf_obs_sost_2=view.findViewById(R.id.edcf2_obs_sost_2),
				edcf_obs_sost_3=view.findViewById(R.id.edcf2_obs_sost_3),
				edcf_obs_sost_4=view.findViewById(R.id.edcf2_obs_sost_4),
				edcf_obs_sost_5=view.findViewById(R.id.edcf2_obs_sost_5),
				edcf_obs_sost_6=view.findViewById(R.id.edcf2_obs_sost_6),
				edcf_obs_sost_7=view.findViewById(R.id.edcf2_obs_sost_7),
		};
		// Every plain group uses CheckerChanger2. Its initEnd rechecks the oedema, rash and
		// extra-consciousness visibility, whichever group fired.
		new CheckerChanger2(obs_sost_group).init();

		poved_group=new CheckView[]{
			edcf_poved_1=view.findViewById(R.id.edcf2_poved_1),
			edcf_poved_2=view.findViewById(R.id.edcf2_poved_2),
			edcf_poved_3=view.findViewById(R.id.edcf2_poved_3),
			edcf_poved_4=view.findViewById(R.id.edcf2_poved_4),
		};
		new CheckerChanger2(poved_group).init();

		LogClass.LogToView(new Object(){}, "regionid is 65");
		// Both consciousness groups are built and initialised whatever the configuration, and
		// sozn_kolich decides only which one is shown, saved and restored. Only six of the seven
		// soznanie65 fields are placed in this array.
		soznanie65_group = new CheckView[]{
				edcf2_soznanie65_1=view.findViewById(R.id.edcf2_soznanie65_1),
				edcf2_soznanie65_2=view.findViewById(R.id.edcf2_soznanie65_2),
				edcf2_soznanie65_3=view.findViewById(R.id.edcf2_soznanie65_3),
				edcf2_soznanie65_4=view.findViewById(R.id.edcf2_soznanie65_4),
				edcf2_soznanie65_5=view.findViewById(R.id.edcf2_soznanie65_5),
				edcf2_soznanie65_6=view.findViewById(R.id.edcf2_soznanie65_6)
		};
		new CheckerChanger2(soznanie65_group).init();

		LogClass.LogToView(new Object(){}, "regionid not is 65");
		// Only four of the six edcf_soznanie fields are grouped here, so the others are neither
		// saved nor restored.
		soznanie_group = new CheckView[]{
				edcf_soznanie_1=view.findViewById(R.id.edcf2_soznanie_1),
				edcf_soznanie_2=view.findViewById(R.id.edcf2_soznanie_2),
				edcf_soznanie_3=view.findViewById(R.id.edcf2_soznanie_3),
				edcf_soznanie_6=view.findViewById(R.id.edcf2_soznanie_6)
		};
		new CheckerChanger2(soznanie_group).init();

		// The extra consciousness block starts hidden. It opens only while edcf2_soznanie65_5 is
		// checked.
		edcf_soznanie_5_dop=view.findViewById(R.id.edcf2_soznanie_5_dop);
		edcf_soznanie_5_dop.setVisibility(View.GONE);
		soznanie_5_group = new CheckView[]{
				edcf_soznanie_5_1=view.findViewById(R.id.edcf2_soznanie_5_1),
				edcf_soznanie_5_2=view.findViewById(R.id.edcf2_soznanie_5_2),
				edcf_soznanie_5_3=view.findViewById(R.id.edcf2_soznanie_5_3)
		};
		new CheckerChanger2(soznanie_5_group).init();

		
		zrachki_group = new CheckView[]{
				edcf_zrachki_1=view.findViewById(R.id.edcf2_zrachki_1),
				edcf_zrachki_2=view.findViewById(R.id.edcf2_zrachki_2),
				edcf_zrachki_3=view.findViewById(R.id.edcf2_zrachki_3)
		};
		new CheckerChanger2(zrachki_group).init();

		anizokoria_group = new CheckView[]{
				edcf_anizokoria_1=view.findViewById(R.id.edcf2_anizokoria_1),
				edcf_anizokoria_2=view.findViewById(R.id.edcf2_anizokoria_2)};
		// Anisocoria gets its own handler, because its boxes drive the OD/OS text instead of the
		// shared visibility rules.
		new CheckerChangerAnizokoria(anizokoria_group).init();

		nistagm_group = new CheckView[]{
				edcf_nistagm_1=view.findViewById(R.id.edcf2_nistagm_1),
				edcf_nistagm_2=view.findViewById(R.id.edcf2_nistagm_2)};
		new CheckerChanger2(nistagm_group).init();

		react_svet_group = new CheckView[]{
				edcf_react_svet_1=view.findViewById(R.id.edcf2_react_svet_1),
				edcf_react_svet_2=view.findViewById(R.id.edcf2_react_svet_2)};
		new CheckerChanger2(react_svet_group).init();


		meneng_simptomy_group = new CheckView[]{
				edcf_meneng_simptomy_1=view.findViewById(R.id.edcf2_meneng_simptomy_1),
				edcf_meneng_simptomy_2=view.findViewById(R.id.edcf2_meneng_simptomy_2)
				};
		new CheckerChanger2(meneng_simptomy_group).init();

		ochag_simptomy_group = new CheckView[]{
				edcf_ochag_simptomy_1=view.findViewById(R.id.edcf2_ochag_simptomy_1),
				edcf_ochag_simptomy_2=view.findViewById(R.id.edcf2_ochag_simptomy_2)};
		new CheckerChanger2(ochag_simptomy_group).init();

		sindrom_brudzinskogo_group = new CheckView[]{
				edcf_sindrom_brudzinskogo_1=view.findViewById(R.id.edcf2_sindrom_brudzinskogo_1),
				edcf_sindrom_brudzinskogo_2=view.findViewById(R.id.edcf2_sindrom_brudzinskogo_2)};
		new CheckerChanger2(sindrom_brudzinskogo_group).init();

		sindrom_lessaja_group = new CheckView[]{
				edcf_sindrom_lessaja_1=view.findViewById(R.id.edcf2_sindrom_lessaja_1),
				edcf_sindrom_lessaja_2=view.findViewById(R.id.edcf2_sindrom_lessaja_2)};
		new CheckerChanger2(sindrom_lessaja_group).init();

		rigidnost_zat_myshc_group = new CheckView[]{
				edcf_rigidnost_zat_myshc_1=view.findViewById(R.id.edcf2_rigidnost_zat_myshc_1),
				edcf_rigidnost_zat_myshc_2=view.findViewById(R.id.edcf2_rigidnost_zat_myshc_2)};
		new CheckerChanger2(rigidnost_zat_myshc_group).init();

		sindrom_kerniga_group = new CheckView[]{
				edcf_sindrom_kerniga_1=view.findViewById(R.id.edcf2_sindrom_kerniga_1),
				edcf_sindrom_kerniga_2=view.findViewById(R.id.edcf2_sindrom_kerniga_2)};
		new CheckerChanger2(sindrom_kerniga_group).init();


		// Skin options are split into two arrays that share the single CallInfo.kozn_pokr map.
		// save110 writes both into it, and update_form restores both from it.
		kozn_pokr_group1 = new CheckView[]{
				edcf_kozn_pokr_1=view.findViewById(R.id.edcf2_kozn_pokr_1),
				edcf_kozn_pokr_2=view.findViewById(R.id.edcf2_kozn_pokr_2),
				edcf_kozn_pokr_3=view.findViewById(R.id.edcf2_kozn_pokr_3),
				edcf_kozn_pokr_4=view.findViewById(R.id.edcf2_kozn_pokr_4)};
		new CheckerChanger2(kozn_pokr_group1).init();

        kozn_pokr_group2 = new CheckView[]{
				edcf_kozn_pokr_5=view.findViewById(R.id.edcf2_kozn_pokr_5),
				edcf_kozn_pokr_6=view.findViewById(R.id.edcf2_kozn_pokr_6)};
		new CheckerChanger2(kozn_pokr_group2).init();


		akrocianoz_group = new CheckView[]{
				edcf_akrocianoz_1=view.findViewById(R.id.edcf2_akrocianoz_1),
				edcf_akrocianoz_2=view.findViewById(R.id.edcf2_akrocianoz_2)};
		new CheckerChanger2(akrocianoz_group).init();

		mramornost_group = new CheckView[]{
				edcf_mramornost_1=view.findViewById(R.id.edcf2_mramornost_1),
				edcf_mramornost_2=view.findViewById(R.id.edcf2_mramornost_2)};
		new CheckerChanger2(mramornost_group).init();

		oteki_group = new CheckView[]{
				edcf_oteki_1=view.findViewById(R.id.edcf2_oteki_1),
				edcf_oteki_2=view.findViewById(R.id.edcf2_oteki_2)};
		new CheckerChanger2(oteki_group).init();

		syp_group = new CheckView[]{
				edcf_syp_1=view.findViewById(R.id.edcf2_syp_1),
				edcf_syp_2=view.findViewById(R.id.edcf2_syp_2)};
		new CheckerChanger2(syp_group).init();

		// The button opens GlazgoDialog, and is shown only when the getDC().calcSKG flag is set.
		edcf2_soznanie_shkg_calc =view.findViewById(R.id.edcf2_soznanie_shkg_calc);
		edcf2_soznanie_shkg_calc.setTypeface(MyApplication.font);
		edcf2_soznanie_shkg_calc.setOnClickListener(v -> calcSKG());
		if(MyApplication.getDC().calcSKG){
			edcf2_soznanie_shkg_calc.setVisibility(View.VISIBLE);
		}else{
			edcf2_soznanie_shkg_calc.setVisibility(View.GONE);
		}

		return view;
	}
	/**
	 * The dialog's integer result replaces the score field text. The string it also returns is
	 * ignored. Nothing is written to EDCF_call here; the value is stored only when save110 next
	 * parses the field.
	 */
	void calcSKG(){
		GlazgoDialog glazgoDialog=new GlazgoDialog(getActivity());
		glazgoDialog.setGlazgoDialogListener(new GlazgoDialog.GlazgoDialogListener() {
			@Override
			public void onReturn(int returnInt, String returnStr) {
				edcf_soznanie_shkg.setText(String.valueOf(returnInt));
			}
		});
		glazgoDialog.show();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Copies the whole tab from the views into EDCF_call, hands it to the host activity and
	 * broadcasts END_SAVE with tab5. The views and ccc from onCreateView must exist, and
	 * getActivity() must be an EditDataCallForm2, or the cast throws ClassCastException.
	 */
	public void save110(){

		// Each map is cleared before refilling, so tags from boxes no longer in the group do not
		// linger. An example is the other consciousness set after sozn_kolich changes.
		EDCF_call.obs_sost.clear();
		for(CheckView cv: obs_sost_group){ EDCF_call.obs_sost.put(cv.getTag(),cv.getCheck());}
		EDCF_call.obs_sost_opisanie=edcf_obs_sost_opisanie.getText().toString();

		EDCF_call.poved.clear();
		for(CheckView cv: poved_group){ EDCF_call.poved.put(cv.getTag(),cv.getCheck());}
		EDCF_call.poved_opisanie=edcf_poved_opisanie.getText().toString();

		EDCF_call.soznanie.clear();
		// Must use the same sozn_kolich test as onCreateView and update_form. Otherwise the stored
		// tags would belong to the hidden group.
		if(ccc.getCurrentDopConf().getBoolValue("sozn_kolich")){
			for(CheckView cv: soznanie65_group){ EDCF_call.soznanie.put(cv.getTag(),cv.getCheck());}
		}else {
			for(CheckView cv: soznanie_group){ EDCF_call.soznanie.put(cv.getTag(),cv.getCheck());}
		}

		EDCF_call.soznanie_5.clear();
		for(CheckView cv: soznanie_5_group){ EDCF_call.soznanie_5.put(cv.getTag(),cv.getCheck());}

		EDCF_call.soznanie_opisanie=edcf_soznanie_opisanie.getText().toString();
		String shkg=edcf_soznanie_shkg.getText().toString();
		LogClass.LogToView(new Object(){}, "shkg="+shkg);
		int shkgInt;
		// A blank or non-numeric field throws NumberFormatException, and -1 is stored instead. For
		// example "" gives -1 and "12" gives 12. The range set in the dialog is not checked again
		// here.
		try{
			shkgInt=Integer.parseInt(shkg);
			EDCF_call.soznanie_shkg=shkgInt;
		}catch(Exception e){
			EDCF_call.soznanie_shkg=-1;
		}

		// The scale scores follow the same rule: parse the text, and store -1 when it is not a
		// whole number.
		int shk_rankin_int;
		try{
			shk_rankin_int=Integer.parseInt(edcf2_rankin_shk.getText().toString());
			EDCF_call.shk_rankin=shk_rankin_int;
		}catch(Exception e){
			EDCF_call.shk_rankin=-1;
		}
		int shk_lams_int;
		try{
			shk_lams_int=Integer.parseInt(edcf2_lams_shk.getText().toString());
			EDCF_call.shk_lams=shk_lams_int;
		}catch(Exception e){
			EDCF_call.shk_lams=-1;
		}
		int shk_aspects_int;
		try{
			shk_aspects_int=Integer.parseInt(edcf2_aspects_shk.getText().toString());
			EDCF_call.shk_aspects=shk_aspects_int;
		}catch(Exception e){
			EDCF_call.shk_aspects=-1;
		}

		EDCF_call.zrachki.clear();
		for(CheckView cv: zrachki_group){ EDCF_call.zrachki.put(cv.getTag(),cv.getCheck());}
		EDCF_call.zrachki_opisanie=edcf_zrachki_opisanie.getText().toString();

		EDCF_call.anizokoria.clear();
		for(CheckView cv: anizokoria_group){ EDCF_call.anizokoria.put(cv.getTag(),cv.getCheck());}
		EDCF_call.anizokoria_opisanie=edcf_anizokoria_opisanie.getText().toString();

		EDCF_call.nistagm.clear();
		for(CheckView cv: nistagm_group){ EDCF_call.nistagm.put(cv.getTag(),cv.getCheck());}
		EDCF_call.nistagm_opisanie=edcf_nistagm_opisanie.getText().toString();

		EDCF_call.react_svet.clear();
		for(CheckView cv: react_svet_group){ EDCF_call.react_svet.put(cv.getTag(),cv.getCheck());}
		EDCF_call.react_svet_opisanie=edcf_react_svet_opisanie.getText().toString();

		EDCF_call.meneng_simptomy.clear();
		for(CheckView cv: meneng_simptomy_group){ EDCF_call.meneng_simptomy.put(cv.getTag(),cv.getCheck());}
		EDCF_call.meneng_simptomy_opisanie=edcf_meneng_simptomy_opisanie.getText().toString();

		EDCF_call.ochag_simptomy.clear();
		for(CheckView cv: ochag_simptomy_group){ EDCF_call.ochag_simptomy.put(cv.getTag(),cv.getCheck());}
		EDCF_call.ochag_simptomy_opisanie=edcf_ochag_simptomy_opisanie.getText().toString();

		EDCF_call.bolshoy_rodnichok_opisanie=edcf_bolshoy_rodnichok_opisanie.getText().toString();

		EDCF_call.rigidnost_zat_myshc.clear();
		for(CheckView cv: rigidnost_zat_myshc_group){ EDCF_call.rigidnost_zat_myshc.put(cv.getTag(),cv.getCheck());}
		EDCF_call.rigidnost_zat_myshc_opisanie=edcf_rigidnost_zat_myshc_opisanie.getText().toString();

		EDCF_call.sindrom_kerniga.clear();
		for(CheckView cv: sindrom_kerniga_group){ EDCF_call.sindrom_kerniga.put(cv.getTag(),cv.getCheck());}
		EDCF_call.sindrom_kerniga_opisanie=edcf_sindrom_kerniga_opisanie.getText().toString();

		EDCF_call.sindrom_brudzinskogo.clear();
		for(CheckView cv: sindrom_brudzinskogo_group){ EDCF_call.sindrom_brudzinskogo.put(cv.getTag(),cv.getCheck());}
		EDCF_call.sindrom_brudzinskogo_opisanie=edcf_sindrom_brudzinskogo_opisanie.getText().toString();

		EDCF_call.sindrom_lessaja.clear();
		for(CheckView cv: sindrom_lessaja_group){ EDCF_call.sindrom_lessaja.put(cv.getTag(),cv.getCheck());}
		EDCF_call.sindrom_lessaja_opisanie=edcf_sindrom_lessaja_opisanie.getText().toString();

		// Cleared once here, then filled from both skin arrays. The second loop below adds to the
		// same map without clearing, so it ends up holding all six tags.
		EDCF_call.kozn_pokr.clear();
		for(CheckView cv: kozn_pokr_group1){ EDCF_call.kozn_pokr.put(cv.getTag(),cv.getCheck());}
		EDCF_call.kozn_pokr_opisanie=edcf_kozn_pokr_opisanie.getText().toString();

		for(CheckView cv: kozn_pokr_group2){ EDCF_call.kozn_pokr.put(cv.getTag(),cv.getCheck());}

		EDCF_call.akrocianoz.clear();
		for(CheckView cv: akrocianoz_group){ EDCF_call.akrocianoz.put(cv.getTag(),cv.getCheck());}

		EDCF_call.mramornost.clear();
		for(CheckView cv: mramornost_group){ EDCF_call.mramornost.put(cv.getTag(),cv.getCheck());}

		EDCF_call.oteki.clear();
		for(CheckView cv: oteki_group){ EDCF_call.oteki.put(cv.getTag(),cv.getCheck());}

		EDCF_call.oteki_local= edcf_oteki_local.getText().toString();

		EDCF_call.syp.clear();
		for(CheckView cv: syp_group){ EDCF_call.syp.put(cv.getTag(),cv.getCheck());}
		EDCF_call.syp_local= edcf_syp_local.getText().toString();

		((EditDataCallForm2) getActivity()).setCallInfo(EDCF_call,"tab5");
		
		// Sent after the activity already holds the updated record, so any receiver of END_SAVE
		// sees the saved data.
		i.putExtra("END_SAVE", "tab5");
		getContext().sendBroadcast(i);
		i.removeExtra("END_SAVE");
	}
	/**
	 * Pushes EDCF_call into the views, in roughly the same order save110 reads them. It then
	 * reapplies the visibility rules that depend on the restored boxes, and broadcasts END_LOAD.
	 * It runs from the view-model observer after each JSON parse.
	 */
	void update_form() {
		LogClass.LogToView(new Object(){},	"<<<===== \"update_form\"======>>>");

		Utils.checkCeckGroup(EDCF_call.obs_sost, obs_sost_group);
		edcf_obs_sost_opisanie.setText(EDCF_call.obs_sost_opisanie);

		Utils.checkCeckGroup(EDCF_call.poved, poved_group);
		edcf_poved_opisanie.setText(EDCF_call.poved_opisanie);

		// The same sozn_kolich test as save110, so the restored tags land in the group that was
		// saved.
		if(ccc.getCurrentDopConf().getBoolValue("sozn_kolich")){
			Utils.checkCeckGroup(EDCF_call.soznanie, soznanie65_group);
		}else{
			Utils.checkCeckGroup(EDCF_call.soznanie, soznanie_group);
		}
		edcf_soznanie_opisanie.setText(EDCF_call.soznanie_opisanie);
		// Only a positive value is written, so the -1 stored for an empty field leaves the view as
		// it is. A value of 0 is not shown either.
		if(EDCF_call.soznanie_shkg>0) edcf_soznanie_shkg.setText(String.valueOf(EDCF_call.soznanie_shkg));

		// These scales use more than -1 as the test because 0 is a valid score. For example
		// shk_rankin 0 shows "0", while -1 leaves the field untouched.
		if(EDCF_call.shk_rankin>-1) edcf2_rankin_shk.setText(String.valueOf(EDCF_call.shk_rankin));
		if(EDCF_call.shk_lams>-1) edcf2_lams_shk.setText(String.valueOf(EDCF_call.shk_lams));
		if(EDCF_call.shk_aspects>-1) edcf2_aspects_shk.setText(String.valueOf(EDCF_call.shk_aspects));

		Utils.checkCeckGroup(EDCF_call.zrachki, zrachki_group);
		edcf_zrachki_opisanie.setText(EDCF_call.zrachki_opisanie);

		Utils.checkCeckGroup(EDCF_call.anizokoria, anizokoria_group);
		edcf_anizokoria_opisanie.setText(EDCF_call.anizokoria_opisanie);

		Utils.checkCeckGroup(EDCF_call.nistagm, nistagm_group);
		edcf_nistagm_opisanie.setText(EDCF_call.nistagm_opisanie);
		
		Utils.checkCeckGroup(EDCF_call.react_svet, react_svet_group);
		edcf_react_svet_opisanie.setText(EDCF_call.react_svet_opisanie);
		
		Utils.checkCeckGroup(EDCF_call.meneng_simptomy, meneng_simptomy_group);
		edcf_meneng_simptomy_opisanie.setText(EDCF_call.meneng_simptomy_opisanie);
		
		Utils.checkCeckGroup(EDCF_call.ochag_simptomy, ochag_simptomy_group);
		edcf_ochag_simptomy_opisanie.setText(EDCF_call.ochag_simptomy_opisanie);

		edcf_bolshoy_rodnichok_opisanie.setText(EDCF_call.bolshoy_rodnichok_opisanie);

		Utils.checkCeckGroup(EDCF_call.rigidnost_zat_myshc, rigidnost_zat_myshc_group);
		edcf_rigidnost_zat_myshc_opisanie.setText(EDCF_call.rigidnost_zat_myshc_opisanie);

		Utils.checkCeckGroup(EDCF_call.sindrom_kerniga, sindrom_kerniga_group);
		edcf_sindrom_kerniga_opisanie.setText(EDCF_call.sindrom_kerniga_opisanie);

		Utils.checkCeckGroup(EDCF_call.sindrom_brudzinskogo, sindrom_brudzinskogo_group);
		edcf_sindrom_brudzinskogo_opisanie.setText(EDCF_call.sindrom_brudzinskogo_opisanie);

		Utils.checkCeckGroup(EDCF_call.sindrom_lessaja, sindrom_lessaja_group);
		edcf_sindrom_lessaja_opisanie.setText(EDCF_call.sindrom_lessaja_opisanie);

		Utils.checkCeckGroup(EDCF_call.kozn_pokr, kozn_pokr_group1);
		Utils.checkCeckGroup(EDCF_call.kozn_pokr, kozn_pokr_group2);
		edcf_kozn_pokr_opisanie.setText(EDCF_call.kozn_pokr_opisanie);

		Utils.checkCeckGroup(EDCF_call.akrocianoz, akrocianoz_group);

		Utils.checkCeckGroup(EDCF_call.mramornost, mramornost_group);
		Utils.checkCeckGroup(EDCF_call.oteki, oteki_group);
		edcf_oteki_local.setText(EDCF_call.oteki_local);
		Utils.checkCeckGroup(EDCF_call.syp, syp_group);
		edcf_syp_local.setText(EDCF_call.syp_local);
		// The extra consciousness boxes are restored after the rest, just before their container's
		// visibility is decided.
		Utils.checkCeckGroup(EDCF_call.soznanie_5, soznanie_5_group);

		// Only opens the extra block here. Hiding it, and unchecking its boxes, happens in
		// CheckerChanger2.initEnd.
		if(edcf2_soznanie65_5!=null) if(edcf2_soznanie65_5.getCheck()) edcf_soznanie_5_dop.setVisibility(View.VISIBLE);
		
		// These checks repeat CheckerChanger2.initEnd's rules after the boxes are restored, so the
		// rash and oedema location fields match the loaded data.
		if(edcf_syp_1!=null){
            if(edcf_syp_1.getCheck()){
                edcf_syp_local.setVisibility(View.VISIBLE);
                edcf_syp_local_title.setVisibility(View.VISIBLE);
            }else{
                edcf_syp_local.setVisibility(View.GONE);
                edcf_syp_local_title.setVisibility(View.GONE);
            }
        }

		if(edcf_oteki_1!=null){
			if(edcf_oteki_1.getCheck()){
				edcf_oteki_local.setVisibility(View.VISIBLE);
				edcf_oteki_local_title.setVisibility(View.VISIBLE);
			}else{
				edcf_oteki_local.setVisibility(View.GONE);
				edcf_oteki_local_title.setVisibility(View.GONE);
			}
		}
				
		// This runs after the description was restored above. Whenever the first anisocoria box is
		// checked, the text is set to OD>OS unless OD<OS was stored. When the box is
		// unchecked, the text is reset to OD=OS.
		if(edcf_anizokoria_1!=null){
			if(edcf_anizokoria_1.getCheck()){
				edcf_anizokoria_opisanie.setVisibility(View.VISIBLE);
				edcf_anizokoria_opisanie_title.setVisibility(View.VISIBLE);
				if(!"OD<OS".equals(edcf_anizokoria_opisanie.getText().toString())) edcf_anizokoria_opisanie.setText("OD>OS");
			}else{
				edcf_anizokoria_opisanie.setVisibility(View.GONE);
				edcf_anizokoria_opisanie_title.setVisibility(View.GONE);
				edcf_anizokoria_opisanie.setText("OD=OS");
			}
		}
		
		
		// Announces that this tab finished loading, using the shared Intent, which gets its extra
		// removed again after sending.
		i.putExtra("END_LOAD", "tab5");
		getContext().sendBroadcast(i);
		i.removeExtra("END_LOAD");
	}	
	/**
	 * Shared handler for every group except anisocoria. Its initEnd reapplies all the cross-group
	 * visibility rules on each call, so one class serves all of them.
	 */
	class CheckerChanger2 extends CheckerChanger{
		public CheckerChanger2(CheckView[] cv_group) {
			super(cv_group);
		}

		/**
		 * Override of the CheckerChanger hook, which receives a box's tag and check state. The tag
		 * is only logged; the visibility is computed from the current state of the three trigger
		 * boxes, not from the arguments.
		 */
		@Override
		public void initEnd(String tag, boolean check) {
			super.initEnd(tag, check);
			LogClass.LogToView(new Object() {}, "tag=" + tag+" | check="+check);
			// The null checks matter because the earlier groups in onCreateView are created and
			// initialised before edcf_oteki_1, edcf_syp_1 and edcf2_soznanie65_5 are assigned.
			if (edcf_oteki_1 != null) {
				if (edcf_oteki_1.getCheck()) {
					edcf_oteki_local.setVisibility(View.VISIBLE);
					edcf_oteki_local_title.setVisibility(View.VISIBLE);
				} else {
					edcf_oteki_local.setVisibility(View.GONE);
					edcf_oteki_local_title.setVisibility(View.GONE);
				}
			}
			if(edcf_syp_1!=null){
				if(edcf_syp_1.getCheck()){
					edcf_syp_local.setVisibility(View.VISIBLE);
					edcf_syp_local_title.setVisibility(View.VISIBLE);
				}else{
					edcf_syp_local.setVisibility(View.GONE);
					edcf_syp_local_title.setVisibility(View.GONE);
				}
			}

			if(edcf2_soznanie65_5!=null){
				if(edcf2_soznanie65_5.getCheck()){
					edcf_soznanie_5_dop.setVisibility(View.VISIBLE);
				}else{
					edcf_soznanie_5_dop.setVisibility(View.GONE);
					for(CheckView cv:soznanie_5_group){
						cv.setCheck(false);
					}
				}
			}
		}

		@Override
		public void init() {
			super.init();
		}
	}
	/**
	 * This handler is used only by the anisocoria group. It shows the OD/OS description when the
	 * first box is checked and resets the text when it is not. It keeps the same visibility rule
	 * as update_form.
	 */
	class CheckerChangerAnizokoria extends CheckerChanger{
		public CheckerChangerAnizokoria(CheckView[] cv_group) {
			super(cv_group);
		}

		@Override
		public void initEnd(String tag, boolean check) {
			super.initEnd(tag, check);
			LogClass.LogToView(new Object() {}, "tag=" + tag+" | check="+check);

			// Only the first anisocoria box decides the outcome. Its check state drives both the
			// visibility and the text of the OD/OS field.
			if(edcf_anizokoria_1!=null){
				if(edcf_anizokoria_1.getCheck()){
					edcf_anizokoria_opisanie.setVisibility(View.VISIBLE);
					edcf_anizokoria_opisanie_title.setVisibility(View.VISIBLE);
					// Each call with the first box checked sets the text to OD>OS, even when OD<OS
					// was showing. update_form, in contrast, keeps a stored OD<OS.
					edcf_anizokoria_opisanie.setText("OD>OS");
				}else{
					edcf_anizokoria_opisanie.setVisibility(View.GONE);
					edcf_anizokoria_opisanie_title.setVisibility(View.GONE);
					// Unchecking brings back the default OD=OS that onCreateView preset and that
					// save110 stores while the field is hidden.
					edcf_anizokoria_opisanie.setText("OD=OS");
				}
			}
		}

		@Override
		public void init() {
			super.init();
		}
	}

}
