/*
 * Looks up a patient by surname, first name, patronymic and birth date with an HTTP GET to a
 * remote identification service, and turns the JSON answer into a PatientData object. Requests go
 * through a Volley queue taken from REST. The caller sets a listener and then calls
 * get_patient_info_v2. The listener gets onEvent("start") as soon as the request is queued. Later
 * it gets onIdent with status 0 and filled data, 1 with null when the answer is an empty JSON
 * object, or 2 with null on a network error or any parsing failure.
 */
package com.ixretix.adis.Tools;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.ixretix.adis.Call.PatientData;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.ToastMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DimaWebService {
	 DimaWebServiceEvetsListener	listener;
	 /**
	  * Static, so the value each constructor assigns from the application settings replaces this
	  * initializer for every instance.
	  */
	 private static String URLbase ="http://203.0.113.1/ident/get-patient-info.v2"; // адрес
	 int MY_SOCKET_TIMEOUT_MS = 20 * 1000;
	 String regionoid="";
	 String lpuid="";
	ToastMessage tm;
	 String responseString="";
	/**
	 * Status values passed to onIdent below are 0 for identified with data, 1 for not identified
	 * and 2 for a failed request or unreadable answer; the last two pass null data.
	 */
	public interface DimaWebServiceEvetsListener {
		public void onEvent(String event, String Msg);

		public void onIdent(int status, PatientData PData);

		public void  onResponse(String err);

	}
	  RequestQueue mRequestQueue;
	/**
	 * Copies REGIONOID and LPUID from Configuration. The base URL is then taken from the
	 * application's settings object, overwriting the static default.
	 */
	public DimaWebService(Context context) { //конструктор
		Configuration cf = new Configuration(1);
		tm=new ToastMessage(context);
		tm.setText("Сервис не доступен");

regionoid=cf.REGIONOID;
lpuid=cf.LPUID;
		mRequestQueue = REST.sharedQueue();

		URLbase=MyApplication.getDC().ident_address;
					LogClass.LogToView(new Object() {}, ":::testUrl: " + URLbase);

	}


	// метод для установки обработчика событий
	public void setDimaWebServiceEvetsListener(DimaWebServiceEvetsListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns "" when the object is null, the key holds JSON null or the key is absent, so
	 * optional fields never throw.
	 */
	public static String safeOptString(JSONObject obj, String key) {
		if (obj == null || obj.isNull(key)) {
			return "";
		}
		return obj.optString(key, "");
	}

	// Кодирование значения параметра запроса (null передаётся как "null")
	private static String encodeParam(String value) {
		// String.valueOf turns a null argument into the text "null", which is then sent as the
		// parameter value.
		String text = String.valueOf(value);
		try {
			// Percent-encodes UTF-8 bytes, and spaces become "+"; for example "Анна" becomes
			// "%D0%90%D0%BD%D0%BD%D0%B0".
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is required on every Java platform, so this fallback is not expected to run.
			return text;
		}
	}


	/**
	 * The listener must be set first, because both callbacks and the final "start" event call it
	 * directly; the result arrives asynchronously through onIdent.
	 */
	public void get_patient_info_v2(String fam,String imya,String otch,String dr)
	{

		fam= encodeParam(fam);
	    imya= encodeParam(imya);
		otch= encodeParam(otch);
		dr= encodeParam(dr);

		// All four values are already encoded, so characters such as "&" in a name cannot split
		// the query; the fixed flags ask for a JSON answer.
		String URLparams = "?fam==" + fam +
				"&im=" + imya +
				"&ot=" +  otch +
				"&dr=" + dr +
				"&format=json" +
				"&quiet=1" +
				"&codepage=UTF-8" + "&orig-data=1";
					LogClass.LogToView(new Object() {}, "URLparams = " + URLparams);

// Request a string response from the provided URL.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, URLbase+URLparams,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
							LogClass.LogToView(new Object() {}, "Response: " + response);
						try {


							// A body that is not a JSON object throws here and ends in the catch,
							// which reports status 2.
							JSONObject jsonObj = new JSONObject(response);
							if(jsonObj.length()==0){
								LogClass.LogToView(new Object() {}, "пациент не идентифицирован");
								listener.onIdent(1,null);
							}
							else {
								PatientData PData =new PatientData();
								LogClass.LogToView(new Object() {}, "пациент идентифицирован");
								String strPolisNumber ="";

								SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
								SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");

								JSONObject jsonObjpersonResult = jsonObj.getJSONObject("personResult");
								// The "enp" value is kept aside and used only later, to override
								// the policy number inside the insurance block.
								if(jsonObjpersonResult.has("enp")
										&& !jsonObjpersonResult.getString("enp").equals("null") )
									strPolisNumber = jsonObjpersonResult.getString("enp");

								//PERSONALDATALIST
								JSONObject jsonObjpersonalDataList = jsonObjpersonResult.getJSONObject("personalDataList");
								jsonObjpersonalDataList=jsonObjpersonalDataList.getJSONObject("personalData");
								// getString throws if a key is missing, which turns the whole
								// answer into status 2; a JSON null reads back as the text "null",
								// hence the equals("null") checks.
								if(jsonObjpersonalDataList.length() !=0) {
									PData.SNILS = jsonObjpersonalDataList.has("SNILS")
											&& !jsonObjpersonalDataList.getString("SNILS").equals("null")
											? jsonObjpersonalDataList.getString("SNILS")
											: "";
									PData.fam = jsonObjpersonalDataList.getString("surname");
									PData.imya = jsonObjpersonalDataList.getString("name");
									PData.otch = jsonObjpersonalDataList.getString("patronymic");

									// For example, "1980-05-17T00:00:00+03:00" is parsed with its
									// offset and printed as "17.05.1980"; the day printed is in
									// the device's default time zone.
									Date date = sdf1.parse(jsonObjpersonalDataList.getString("birthDate"));
									PData.dr = sdf2.format(date);
								}

								//DOCUMENT
								JSONObject jsonObjdocument = jsonObjpersonResult.getJSONObject("documentList");
								jsonObjdocument=jsonObjdocument.getJSONObject("document");
								if(jsonObjdocument.length() !=0) {
									// getInt fails on a missing or non-numeric type, which makes
									// the whole answer status 2.
									PData.doctype = String.valueOf(jsonObjdocument.getInt("type")) ;
									// Spaces are stripped from the series and number, so "45 06"
									// is stored as "4506".
									PData.docser = jsonObjdocument.getString("serial").equals("null") ? "" : jsonObjdocument.getString("serial").replace(" ", "");
									PData.docnum = jsonObjdocument.getString("number").equals("null") ? "" : jsonObjdocument.getString("number").replace(" ", "");
									PData.docDate = "";
									if (!jsonObjdocument.getString("docDate").equals("null")) {
										Date doc_date_d = sdf1.parse(jsonObjdocument.getString("docDate"));
										PData.docDate = sdf2.format(doc_date_d);

									}

									PData.docOrg = jsonObjdocument.getString("issueOrganizationName").equals("null")
									? ""
									: jsonObjdocument.getString("issueOrganizationName");
								}

								//POLIS
								JSONObject jsonObjinsuranceList = jsonObjpersonResult.getJSONObject("insuranceList");
								JSONObject jsonObjinsurance = jsonObjinsuranceList.getJSONObject("insurance");
								if (jsonObjinsurance.length() != 0) {
									PData.polis_ser = jsonObjinsurance.getString("policySeries").equals("null")
											? ""
											: jsonObjinsurance.getString("policySeries");

									PData.polis_num = jsonObjinsurance.getString("policyNumber").equals("null")
											? ""
											: jsonObjinsurance.getString("policyNumber");
									//смо код
									PData.smocode= String.valueOf(jsonObjinsurance
											.getInt("insuranceOrganization"));
									// A non-empty "enp" replaces the series and number; for
									// example series "АБ" with number "123" and enp
									// "7700000000000001" give an empty series and that enp as the
									// number.
									if (strPolisNumber.length() > 0) {
										PData.polis_ser = "";
										PData.polis_num = strPolisNumber;
									}
									PData.polis_date_in = "";
									if (!jsonObjinsurance.getString("policyDate").equals("null")) {
										Date docbegin_d = sdf1.parse(jsonObjinsurance.getString("policyDate"));
										PData.polis_date_in = sdf2.format(docbegin_d);
									}
									PData.polis_date_out = "";
									if (!jsonObjinsurance.getString("policyDateEnd").equals("null")) {
										Date docend_d = sdf1.parse(jsonObjinsurance.getString("policyDateEnd"));
										PData.polis_date_out= sdf2.format(docend_d);
									}

								}


								//Address
								JSONObject jsonObjaddressList = jsonObjpersonResult.getJSONObject("addressRegList");
								JSONObject jsonObjaddress = jsonObjaddressList.getJSONObject("address");
								if (jsonObjaddress.length() != 0) {
									// The registration postcode must be numeric here; a missing or
									// non-numeric value fails the whole parse.
									PData.address_postCode = String.valueOf(jsonObjaddress.getInt("postCode"));

									PData.address_cityName = jsonObjaddress.getString("cityName").equals("null")
											? ""
											: jsonObjaddress.getString("cityName");
									PData.address_streetName = jsonObjaddress.getString("streetName").equals("null")
											? ""
											: jsonObjaddress.getString("streetName");
									// The house number and letter are joined with no separator, so
									// "12" and "А" give "12А"; the apartment is built the same
									// way.
									PData.address_dom = (jsonObjaddress.getString("houseNumber").equals("null")
											? ""
											: jsonObjaddress.getString("houseNumber"))+
											(jsonObjaddress.getString("houseLetter").equals("null")
											? ""
											: jsonObjaddress.getString("houseLetter"));
									PData.address_kvar = (jsonObjaddress.getString("apartmentNumber").equals("null")
											? ""
											: jsonObjaddress.getString("apartmentNumber"))+
											(jsonObjaddress.getString("apartmentLetter").equals("null")
											? ""
											: jsonObjaddress.getString("apartmentLetter"));
								}

								// Фактический адрес проживания (если есть)
								if (jsonObjpersonResult.has("addressFactList") && !jsonObjpersonResult.isNull("addressFactList")) {
									JSONObject jsonObjaddressFactList = jsonObjpersonResult.getJSONObject("addressFactList");
									if (jsonObjaddressFactList.has("address") && !jsonObjaddressFactList.isNull("address")) {
										JSONObject jsonObjaddressFact = jsonObjaddressFactList.getJSONObject("address");
										// A missing or zero postcode becomes "".
										int fp = jsonObjaddressFact.optInt("postCode", 0);
										PData.address_fact_postCode = (fp != 0) ? String.valueOf(fp) : "";
										PData.address_fact_cityName = safeOptString(jsonObjaddressFact, "cityName");
										PData.address_fact_streetName = safeOptString(jsonObjaddressFact, "streetName");
										PData.address_fact_dom =
												safeOptString(jsonObjaddressFact, "houseNumber")
												+ safeOptString(jsonObjaddressFact, "houseLetter");
										PData.address_fact_kvar =
												safeOptString(jsonObjaddressFact, "apartmentNumber")
												+ safeOptString(jsonObjaddressFact, "apartmentLetter");
									}
								}

                                listener.onIdent(0,PData);

							}
						} catch (Exception e) {
							// Any exception in the parsing, including those thrown from a listener
							// call inside the try, is reported as status 2.
							LogClass.LogToView(new Object() {}, "Ошибка при разборе ответа: " + e);
							listener.onIdent(2,null);
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				LogClass.LogToView(new Object() {}, "Error Response: " + error);
				// Timeouts, connection failures and non-success HTTP codes all reach here and are
				// reported as status 2.
				listener.onIdent(2,null);

			}
		});

		VolleyLog.DEBUG = true;
		// There is a 20-second timeout and one retry; with Volley's default multiplier of 1, the
		// retry waits up to 40 seconds.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				MY_SOCKET_TIMEOUT_MS,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
		mRequestQueue.add(stringRequest);

// This is sent right after queuing, before any answer, so the listener sees "start" before
// onIdent.
listener.onEvent("start","Запрос отправлен");




	}




}
