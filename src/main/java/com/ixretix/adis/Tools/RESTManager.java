/*
 * Sends calls to a REST service through Volley and reports each outcome to one registered
 * listener. Most request methods put form fields into a map and send them in a POST
 * JsonObjectRequest whose body is hand-built multipart/form-data. Each request method also sets a
 * retry policy from MY_SOCKET_TIMEOUT_MS, adds the request to the queue taken in the constructor,
 * and fires a "start" event. Replies are JSON objects with result, message and data: a positive
 * result becomes an "error_data" event, otherwise the data string goes to onResponse, and
 * transport failures become "error" events or a toast. All requests of one manager share its
 * boundary, timeout, toast, listener and date format, plus the static service URL, which every
 * constructor overwrites. The nested VolleyMultipartRequest writes the same kind of body, can add
 * file parts, and hands the raw network response to its own listener.
 */
package com.ixretix.adis.Tools;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.ToastMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Класс для работы с REST сервисом
// Позволяет выполнять запросы к серверу и получать от него ответы

public class RESTManager {

    /**
     * Base address of the service. Each endpoint name is appended directly, so the value must end
     * with a slash. The constructor replaces it with the configured REST_URL, and because the
     * field is static the change applies to every RESTManager at once.
     */
    private static String testUrl = "http://203.0.113.1:5004/api/"; //адрес сервиса

    /**
     * Callback contract for request outcomes. onEvent gets a status tag and a readable message:
     * "start" after queuing, "error" for transport or HTTP failures, and "error_data" when the
     * service reports a positive result or the reply cannot be read.
     */
    public interface RESTManagerEvetsListener {
        void onEvent(final String status, final String message);
        /**
         * Receives the "data" field of a reply as a string, and only after its result was found to
         * be zero or negative.
         */
        void onResponse(final String dataString);

    }
    //слушатель событий
    RESTManagerEvetsListener listener;
    //метод для добавления слушателя событий
    public void setRESTManagerEvetsListener(RESTManagerEvetsListener listener) {
        // Only one listener is kept, so a later call replaces the earlier one. Every request
        // method sends its "start" event without a null check, so this must be called before any
        // request is made.
        this.listener = listener;
    }


    /**
     * Socket timeout in milliseconds for each attempt, passed to DefaultRetryPolicy together with
     * Volley's default retry count and backoff multiplier.
     */
    int MY_SOCKET_TIMEOUT_MS = 20000;

    /**
     * Queue that every request built here is added to; it is taken once in the constructor from
     * REST.sharedQueue().
     */
    RequestQueue mRequestQueue;

    /**
     * Toast given the "service unavailable" text in the constructor. Depending on the method, the
     * error handlers show it on every failure or only when no listener is set.
     */
    ToastMessage tm;



    /**
     * Identifiers copied from Configuration.REGIONOID and Configuration.LPUID; in this class they
     * are read only by the constructor's log line.
     */
    String regionoid = "";
    String lpuid = "";

    /**
     * Reads the service URL and identifiers from a Configuration built with argument 1, prepares
     * the toast for the given context and takes the request queue. Nothing is sent here; traffic
     * starts only when a public request method is called.
     */
    public RESTManager (Context context) {

        Configuration conf=new Configuration(1);
        tm=new ToastMessage(context);
        tm.setText("Сервис не доступен");


        // Overwrites the static testUrl, so the manager created last decides the address that all
        // instances use.
        testUrl=conf.REST_URL;
        regionoid=conf.REGIONOID;
        lpuid=conf.LPUID;


        mRequestQueue = REST.sharedQueue();

        final Object obj = new Object(){};

        LogClass.LogToView(obj, ":::testUrl: "+testUrl);
        LogClass.LogToView(obj, ":::oid: "+regionoid+"."+lpuid);
    }

    /**
     * Delimiters of the multipart format: every part opens with twoHyphens + boundary + CRLF, and
     * the body closes with twoHyphens + boundary + twoHyphens + CRLF.
     */
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed once from the current time in milliseconds when the manager is created, so every
     * request from this manager reuses it. getBodyContentType and getBody both read this one
     * field, which keeps the header and the delimiters inside the body in agreement.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Writes one form field. For name "CODE" and value "A1" the output is "--" + boundary + CRLF,
     * then Content-Disposition: form-data; name="CODE" + CRLF, an empty CRLF line that ends the
     * part headers, then A1 and a closing CRLF. Header lines go through writeBytes, which keeps
     * only the low byte of each char, so parameter names must be plain ASCII.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);

        dataOutputStream.writeBytes(lineEnd);
        // The value is encoded as UTF-8 bytes instead of going through writeBytes. Cyrillic values
        // such as FAM or IMYA therefore keep their full multi-byte characters, where writeBytes
        // would keep only the low byte of each char. A null value throws NullPointerException
        // here.
        dataOutputStream.write(parameterValue.getBytes(StandardCharsets.UTF_8));
        dataOutputStream.writeBytes(lineEnd);
    }

    // Парсит параметры
    private  void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encodingString) throws IOException {
        // Appends one part per map entry, in the map's iteration order; with the HashMaps built
        // below that order is not the order of the put calls. The encodingString argument is used
        // only in the exception message, because buildTextPart always encodes values as UTF-8.
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());

                final Object obj = new Object(){};
                LogClass.LogToView(obj, ":::key: " + entry.getKey() + "  :::value: " + entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            final Object obj = new Object(){};
            LogClass.LogToView(obj,":::::Encoding not supported: " + uee);
            // UnsupportedEncodingException is a subclass of IOException. Rethrowing it as an
            // unchecked RuntimeException lets it escape the IOException handler in getBody and
            // reach Volley, instead of being turned into a null body.
            throw new RuntimeException("Encoding not supported: " + encodingString, uee);
        }
    }

    // Метод делающий запрос GetMoBunk с переданными параметрами
    public void getMoBunk(final Map<String, String> params) {
        // Sends the caller's params as a multipart POST to GetMoBunk. The anonymous request keeps
        // a reference to the map and reads it only when its body is built. Null or empty params
        // produce a body that holds only the closing delimiter.
        final Object obj = new Object(){};


        LogClass.LogToView(obj, "метод: "+ testUrl+"GetMoBunk");



        // The JSON body is null here; the getBody override below supplies the multipart bytes, and
        // the getBodyContentType override makes the request announce multipart/form-data instead
        // of JSON. JsonObjectRequest still parses the reply as a JSONObject.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl+"GetMoBunk",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            // The reply must carry an integer result and a string message. If
                            // either is missing, getInt or getString throws, and the catch block
                            // reports the exception text as "error_data".
                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            // Any result above zero is a service-side failure and its message is
                            // forwarded; zero or a negative value counts as success. For example,
                            // {"result":1,"message":"not found"} gives onEvent("error_data","not
                            // found").
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                 // data is read only on success, and a success reply without it
                                 // throws into the catch below. An exception thrown by the
                                 // listener's own onResponse is also caught there and reported
                                 // back as "error_data".
                                 String data=response.getString("data");
                                 listener.onResponse(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);
                            if (listener!=null) {
                                listener.onEvent("error_data", "" + e);
                            }

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // The toast is shown on every error before the listener is checked, and
                        // the else branch below shows it once more when no listener is set.
                        tm.show();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // "" + error is the Throwable string: the class name, followed by ": "
                            // and the message only when a message exists. A failure that never got
                            // an HTTP response, such as a timeout or a refused connection, has a
                            // null networkResponse and is reported as "service unavailable". A
                            // reply with status 500 carries networkResponse and is reported as
                            // "Ошибка сервера 500".
                            if (error.networkResponse == null || ("" + error).equalsIgnoreCase("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не ноступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                // Must return the same boundary field that buildTextPart and the closing delimiter
                // use; otherwise the server cannot split the body into parts.
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                // A fresh stream is filled from params on each call, so every call returns a new
                // array with the same content.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    // With null or empty params, only the closing line "--" + boundary + "--" +
                    // CRLF is written.
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                    // Returned only after the closing delimiter is written; without that line the
                    // multipart body would be unterminated.
                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                // Reached only after an IOException has been logged; the request then has no body
                // bytes to send.
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Logs the HTTP status, then lets JsonObjectRequest decode the bytes with the
                // charset named in the response headers and parse a JSONObject. A parse failure
                // becomes a ParseError, which goes to the error listener.
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        // Each attempt may wait MY_SOCKET_TIMEOUT_MS; the number of retries and the backoff
        // multiplier are Volley's defaults.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        // Sent on the calling thread right after the request is queued. The listener is used here
        // without a null check.
        listener.onEvent("start", "Запрос отправлен");

    }

    // Метод делающий запрос пакета по коду
    public void getetBundleByCodek(final String CODE) {

        // Sends a single CODE field as a multipart POST to GetBundleByCode. A null CODE is stored
        // as a null map value, and building the body then throws NullPointerException in
        // buildTextPart.
        final Map<String, String> params = new HashMap<String, String>();


        params.put("CODE", CODE);



        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl+"GetBundleByCode",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            // Same reply rule as in GetMoBunk: a positive result gives
                            // "error_data" with the message, anything else passes data to
                            // onResponse.
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);
                            if (listener!=null) {
                                listener.onEvent("error_data", "" + e);
                            }

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // As in GetMoBunk, the toast appears on every failure, and again when no
                        // listener is set.
                        tm.show();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // Same classification as in GetMoBunk: a missing HTTP response or a
                            // matching error text means "unavailable", any other case reports the
                            // HTTP status code.
                            if (error.networkResponse == null || ("" + error).equalsIgnoreCase("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;



        // The array returned here is not kept; calling getBody runs textParse and its logging once
        // before queuing. Volley calls getBody again when it writes the POST, so the body is built
        // twice.
        jsonRequest.getBody();

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        listener.onEvent("start", "Запрос отправлен");

    }


    // Метод делающий запрос на поиск пациетнта с анамнезом
    public void  searchPatientAnamnesis(final String SSMP,
                                     final String TEAM,
                                     final String TABN,
                                     final String FAM,
                                     final String IMYA,
                                     final String OTCH,
                                     final String DATR) {

        // DT is the send time from the device clock, formatted with sdfdt in the default time
        // zone.
        String DT = sdfdt.format(System.currentTimeMillis());

        // Eight fields are sent, each taken as given, so every argument must be non-null for
        // getBody to succeed.
        final Map<String, String> params = new HashMap<String, String>();


        params.put("DT", DT);
        params.put("SSMP", SSMP);
        params.put("TEAM", TEAM);
        params.put("TABN", TABN);
        params.put("FAM", FAM);
        params.put("IMYA", IMYA);
        params.put("OTCH", OTCH);
        params.put("DATR", DATR);

        final Object obj = new Object(){};

        // Each field value is written to the log before the request is built.
        LogClass.LogToView(obj, " DT = "+DT);
        LogClass.LogToView(obj, " SSMP = "+SSMP);
        LogClass.LogToView(obj, " TEAM = "+TEAM);
        LogClass.LogToView(obj, " TABN = "+TABN);
        LogClass.LogToView(obj, " fam = "+FAM);
        LogClass.LogToView(obj, " imya = "+IMYA);
        LogClass.LogToView(obj, " otch = "+OTCH);
        LogClass.LogToView(obj, " datr = "+DATR);
        LogClass.LogToView(obj, "метод: "+ testUrl+"SearchPatientAnamnesis");



        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl+"SearchPatientAnamnesis",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            // A positive result forwards the message as "error_data"; zero or
                            // below passes data to onResponse.
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }
                        } catch (Exception e) {
                            // Unlike GetMoBunk, a missing key or an exception from the listener is
                            // only logged here, and the listener gets no event.
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // This check has no networkResponse null test. The error text must
                            // equal the TimeoutError class name or "Failed to connect" exactly,
                            // ignoring case. Any other failure without an HTTP response, such as a
                            // TimeoutError that carries a message, matches neither branch, and no
                            // event is sent. The toast appears only when no listener is set.
                            if (("" + error).equalsIgnoreCase("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        listener.onEvent("start", "Запрос отправлен");

    }


    // Метод делающий запрос GetPatientPortal по данным пациента

    public void getPatientPortal(String ssmp,
                                           String team,
                                           String tabn,
                                           String fam,
                                           String imya,
                                           String otch,
                                           String datr) {

        // Send time for the DT field, stamped when the call is made rather than when Volley sends
        // the request.
        String DT = sdfdt.format(System.currentTimeMillis());

        // Same eight fields as searchPatientAnamnesis, sent to GetPatientPortal.
        final Map<String, String> params = new HashMap<String, String>();


        params.put("DT", DT);
        params.put("SSMP", ssmp);
        params.put("TEAM", team);
        params.put("TABN", tabn);
        params.put("FAM", fam);
        params.put("IMYA", imya);
        params.put("OTCH", otch);
        params.put("DATR", datr);

        final Object obj = new Object(){};
        LogClass.LogToView(obj, "метод: " + testUrl + "GetPatientPortal");

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl + "GetPatientPortal",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }



                        } catch (Exception e) {
                            // Read errors and listener exceptions are only logged, so the listener
                            // gets no event for them.
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // The timeout test upper-cases the text and uses contains, so a
                            // TimeoutError matches with or without a message. "Failed to connect"
                            // must still equal the whole text. Other failures without a
                            // networkResponse send no event.
                            if (("" + error).toUpperCase().contains("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    // Writes the status code into the instance field responseString, which all
                    // requests of this manager share. The field holds the code of whichever
                    // GetPatientPortal reply was parsed last.
                    responseString = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + responseString);
                }
                return super.parseNetworkResponse(response);
            }

        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        listener.onEvent("start", "Запрос отправлен");

    }


    // Метод делающий запрос на справочник профилей коек
    public void getBedProfileDictionary() {

        // Issues a GET to GetBedProfileDictionary with no parameters.
        final Object obj = new Object(){};
        LogClass.LogToView(obj, "метод: " + testUrl + "GetBedProfileDictionary");

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, testUrl + "GetBedProfileDictionary",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);
                            if (listener!=null) {
                                listener.onEvent("error_data", "" + e);
                            }

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        tm.show();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            if (error.networkResponse == null || ("" + error).equalsIgnoreCase("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                // Announces multipart content, but getBody is not overridden in this request, so
                // the body comes from JsonObjectRequest and its constructor's null argument.
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        // Получаем byte[] запроса
        jsonRequest.getBody();
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        // Sent immediately after queuing; the listener must already be set.
        listener.onEvent("start", "Запрос отправлен");

    }


    /**
     * Sends the eight patient fields, with DT stamped at call time, as a multipart POST to
     * GetPatientSluch.
     */
    public void getPatientSluch(String ssmp,
                            String team,
                            String tabn,
                            String fam,
                            String imya,
                            String otch,
                            String datr) {

         final Map<String, String> params = new HashMap<String, String>();


        params.put("DT", sdfdt.format(System.currentTimeMillis()));
        params.put("SSMP", ssmp);
        params.put("TEAM", team);
        params.put("TABN", tabn);
        params.put("FAM", fam);
        params.put("IMYA", imya);
        params.put("OTCH", otch);
        params.put("DATR", datr);

        final Object obj = new Object(){};
        LogClass.LogToView(obj, "метод: " + testUrl + "GetPatientSluch");

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl + "GetPatientSluch",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int result = response.getInt("result");
                            String message = response.getString("message");
                            // A positive result forwards the message as "error_data"; otherwise
                            // data goes to onResponse.
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }

                            // The reply is logged only after the listener has run. If the listener
                            // throws, the catch below logs "Exception2" and the reply itself is
                            // never logged.
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());

                        } catch (Exception e) {
                            // Failures here are only logged, and no event reaches the listener.
                            e.printStackTrace();
                            final Object obj2 = new Object(){};
                            LogClass.LogToView(obj2, ":::::getTest Exception2: " + e);

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // Exact-text rule, as in searchPatientAnamnesis. A failure without an
                            // HTTP response whose text matches neither string sends no event.
                            if (("" + error).equalsIgnoreCase("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).equalsIgnoreCase("Failed to connect")) {
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                }
                            }
                        }
                        else {
                            tm.show();
                        }
                    }
                })
        {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        // Получаем byte[] запроса
        jsonRequest.getBody();
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        mRequestQueue.add(jsonRequest);
        listener.onEvent("start", "Запрос отправлен");

    }


    // Метод делающий запрос на поиск людей
    public void getPersData(String fam,
                            String imya,
                            String otch,
                            String datr) {

        // Sends only the four name and birth-date fields to GetPersData, with no DT timestamp.
        final Map<String, String> params = new HashMap<String, String>();

        params.put("FAM", fam);
        params.put("IMYA", imya);
        params.put("OTCH", otch);
        params.put("DATR", datr);

        final Object obj = new Object(){};
        LogClass.LogToView(obj, "метод: " + testUrl + "GetPersData");

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, testUrl + "GetPersData",
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            final Object obj = new Object(){};

                            int result = response.getInt("result");
                            String message = response.getString("message");
                            LogClass.LogToView(obj, ":::::ОТВЕТ:"+response.toString());
                            if (result>0) {
                                listener.onEvent("error_data",message);
                            }
                            else {
                                String data=response.getString("data");
                                listener.onResponse(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            final Object obj = new Object(){};
                            LogClass.LogToView(obj, ":::::getTest Exception1: " + e);

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        final Object obj = new Object(){};
                        LogClass.LogToView(obj, "That didn't work! ERROR: " + error);
                        if (listener!=null) {
                            // The most lenient check in this class: a TimeoutError matches with or
                            // without a message, and "Failed to connect" may appear anywhere in
                            // the text (case-sensitive). An error whose message contains that
                            // phrase therefore counts as "unavailable".
                            if (("" + error).toUpperCase().contains("COM.ANDROID.VOLLEY.TIMEOUTERROR") || ("" + error).contains("Failed to connect")) {
                                LogClass.LogToView2(obj, ":::::Сервис не доступен:::::");
                                listener.onEvent("error", "Сервис не доступен ");
                            } else {
                                if  (error.networkResponse != null) {
                                    listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                                    LogClass.LogToView2(obj, ":::::Ошибка сервера:::::");
                                }
                            }
                        }
                        else {
                            tm.show();
                        }

                    }
                })
        {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);

                try {
                    if (params != null && params.size() > 0) {
                        textParse(dos, params, getParamsEncoding());
                    }
                    // Закрываем многочастное тело запроса
                    final Object obj = new Object(){};
                    // Logs the closing delimiter line just before it is written.
                    LogClass.LogToView(obj, "body::  " + twoHyphens + boundary + twoHyphens + lineEnd);
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                    return bos.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::IOException: " + e);
                }
                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response != null){
                    String statusCode = String.valueOf(response.statusCode);
                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::response.statusCode = " + statusCode);
                }
                return super.parseNetworkResponse(response);
            }
        };
        // Controlling the logging behavior
        VolleyLog.DEBUG = true;


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Run the actual request
        String url=jsonRequest.getUrl();
        // Logs the full address, testUrl followed by GetPersData, before the request is queued.
        LogClass.LogToView(obj, ":::::request = " + url);

        mRequestQueue.add(jsonRequest);
        listener.onEvent("start", "Запрос отправлен ");

    }

    /**
     * Pattern for the DT field: year-month-day and 24-hour time, 19 characters, in the device's
     * default time zone. One instance is shared by every method that stamps DT.
     */
    SimpleDateFormat sdfdt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Status code text written by GetPatientPortal's parseNetworkResponse; it stays empty until
     * such a reply has been parsed.
     */
    String responseString="";

    void parsJSONResponse() {

    }


    // Класс для работы с REST Volley

    class VolleyMultipartRequest extends Request<NetworkResponse> {
        /**
         * A Request whose body is multipart/form-data, built from text params plus optional file
         * parts from getByteData. Its result is the raw NetworkResponse rather than parsed JSON.
         * These three fields hide the outer class's fields of the same names, so each instance
         * gets its own boundary from its creation time.
         */
        private final String twoHyphens = "--";
        private final String lineEnd = "\r\n";
        private final String boundary = "apiclient-" + System.currentTimeMillis();

        /**
         * Receives the raw response. The base class is given only the error listener, so
         * successful delivery goes through deliverResponse below.
         */
        private Response.Listener<NetworkResponse> mListener;
        private Response.ErrorListener mErrorListener;
        /**
         * Headers that getHeaders returns when set; otherwise the base class headers are used.
         */
        private Map<String, String> mHeaders;
        /**
         * Text fields, written before any file parts.
         */
        Map<String, String> params;

        public VolleyMultipartRequest(int method, String url,
                                         Map<String, String> params,
                                         Response.Listener<NetworkResponse> listener,
                                         Response.ErrorListener errorListener) {
            // Method, URL and error listener go to Volley's Request; the success listener and
            // params stay in this class.
            super(method, url, errorListener);

            this.mListener = listener;
            this.mErrorListener = errorListener;
            this.params=params;

            final Object obj = new Object(){};
            LogClass.LogToView(obj, ":::::INIT VolleyMultipartRequest: --------------");

        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return (mHeaders != null) ? mHeaders : super.getHeaders();


        }

        @Override
        public String getBodyContentType() {
            // Uses this request's own boundary, the same one written by its buildTextPart,
            // buildDataPart and closing line.
            return "multipart/form-data;boundary=" + boundary;
        }

        /**
         * Writes the text parts first, then the file parts, then the closing delimiter. On
         * IOException the error is logged and null is returned.
         */
        @Override
        public byte[] getBody() throws AuthFailureError {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

            final Object obj = new Object(){};
            LogClass.LogToView(obj, ":::::getBody: --------------");
            try {
                if (params != null && params.size() > 0) {
                    textParse(dataOutputStream, params, getParamsEncoding());
                }

                // getByteData returns null in this class, so file parts are written only when a
                // subclass overrides it.
                Map<String, DataPart> data = getByteData();
                if (data != null && data.size() > 0) {
                    dataParse(dataOutputStream, data);
                }

                // Закрываем многочастное тело запроса
                dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                return byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                final Object obj1 = new Object(){};
                LogClass.LogToView(obj1, ":::::IOException: " + e);
            }
            return null;
        }

        /**
         * Accepts any reply as a success, pairing the raw response with a cache entry that
         * HttpHeaderParser builds from its headers. An exception while building that entry becomes
         * a ParseError.
         */
        @Override
        protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(
                        response,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(NetworkResponse response) {
            // Called by Volley with a successful result; the listener gets the status code,
            // headers and raw bytes unchanged.
            mListener.onResponse(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            // Sends every error straight to the error listener stored in the constructor.
            mErrorListener.onErrorResponse(error);
        }

        /**
         * Same loop as the outer textParse. Because this class declares its own buildTextPart, the
         * unqualified call resolves to that one, which uses this request's boundary.
         */
        private  void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encodingString) throws IOException {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {

                    final Object obj = new Object(){};
                    LogClass.LogToView(obj, ":::::entry.getKey(): "+entry.getKey()+"   entry.getValue():"+entry.getValue());

                    buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
                }
            } catch (UnsupportedEncodingException uee) {
                final Object obj = new Object(){};
                LogClass.LogToView(obj,":::::Encoding not supported: " + uee);
                throw new RuntimeException("Encoding not supported: " + encodingString, uee);
            }
        }

        private void dataParse(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
            for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                buildDataPart(dataOutputStream, entry.getValue(), entry.getKey());
            }
        }
        /**
         * Same part layout as the outer buildTextPart (boundary line, Content-Disposition with the
         * name, empty line, value and CRLF), using this request's delimiters.
         */
        private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);

            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.writeBytes(parameterValue + lineEnd);

            final Object obj = new Object(){};
            LogClass.LogToView(obj, ":::::dataOutputStream: "+dataOutputStream.toString());
        }
        /**
         * Writes a file part: a boundary line, Content-Disposition with the field name and
         * filename, a Content-Type line only when type is non-blank, an empty line, the raw
         * content and a trailing CRLF. The content must be non-null, because ByteArrayInputStream
         * is built from it.
         */
        private void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                    inputName + "\"; filename=\"" + dataFile.getFileName() + "\"" + lineEnd);
            if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
                dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
            }
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
            // At the start, available() equals the full content length.
            int bytesAvailable = fileInputStream.available();

            // Copies the content in chunks of at most 1 MiB. For 2621440 bytes, chunks of 1048576,
            // 1048576 and 524288 are written; then available() is 0, the zero-length read at end
            // of stream returns a value not above zero, and the loop stops. Empty content writes
            // nothing.
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                // ByteArrayInputStream delivers every byte it reports as available, so writing
                // bufferSize bytes matches what the read just filled.
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes(lineEnd);
        }

        /**
         * Returns null, so the base version adds no file parts; a subclass supplies a map from
         * field name to DataPart.
         */
        protected Map<String, DataPart> getByteData() throws AuthFailureError {
            return null;
        }

        /**
         * File payload: a name used as the filename, raw bytes, and an optional MIME type for the
         * Content-Type line.
         */
        class DataPart {
            private String fileName;
            private byte[] content;
            private String type;

            /**
             * Leaves fileName, content and type null; buildDataPart needs non-null content, so a
             * part made here must have its content set before use.
             */
            public  DataPart() {

            }

            /**
             * Sets the filename and bytes. type stays null, so buildDataPart writes no
             * Content-Type line for parts made with this constructor.
             */
            DataPart(String name, byte[] data) {
                fileName = name;
                content = data;
            }

            String getFileName() {
                return fileName;
            }

            byte[] getContent() {
                return content;
            }

            String getType() {
                return type;
            }

        }
    }
}
