/*
 * Sends HTTP requests to one server through two stacks. Volley requests go through a single
 * process-wide queue shared by every instance, while OkHttp calls each build a new client and run
 * asynchronously. Each request method appends a method path to the base URL in testUrl and may add
 * Basic credentials and caller headers. Results come back through three listener fields (JSON
 * objects to listener, JSON arrays to listener2, raw bytes to flistener), alongside the
 * overridable onError hook. Set the listener a method reports to before calling it, since many
 * methods send it a start event as soon as the request is queued; Volley results arrive on the
 * main thread, OkHttp callbacks on its worker threads.
 */
package com.ixretix.adis.Tools;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.volley.InputStreamVolleyRequest;
import com.ixretix.adis.Tools.volley.MutipartRequest;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are configured through setters and then used to launch requests. Request methods read
 * testUrl, the credentials, needauth, usersheaders and the timeout when they build a request. The
 * Volley getHeaders overrides read the header fields again when the queue dispatches the request,
 * so a setter called after a Volley request is queued can still change that request's headers.
 */
public class REST {

    /**
     * Base prefix for every request URL. Most methods concatenate it with the method path exactly
     * as given, so one side must supply the separator: a base ending in '/api/' plus 'docs' gives
     * '/api/docs'. uploadFileList, uploadDraft and downloadDraft insert their own '/', so after
     * the same base they produce '/api//…'.
     */
    private String testUrl ="http://203.0.113.10:5004/api/";

    String regionoid = "";
    String lpuid ="";
    /**
     * Decides whether Basic credentials are sent only in the Volley getHeaders overrides and in
     * runJsonArrayRequestWithJSONParams2. uploadFile, downloadFile and getDraftPDFWithHeaders add
     * the header whatever this flag says, and the remaining OkHttp methods never add it.
     */
    boolean needauth = false;
    /**
     * Login and password are joined as 'login:password', turned into bytes with the platform
     * default charset and Base64-encoded without line breaks. For login 'a' and password 'b' the
     * bytes 0x61 0x3A 0x62 encode to 'YTpi', so the header value is 'Basic YTpi'.
     */
    String authlogin = "";
    String authpass = "";
    String responseString = "";
    /**
     * Initial Volley socket timeout in milliseconds, copied into each Volley request's retry
     * policy when the request is built. With DefaultRetryPolicy's default of one retry and backoff
     * multiplier 1, a 20000 ms setting gives a first attempt of 20000 ms and a retry of 20000 +
     * 20000 = 40000 ms. The OkHttp calls never read it.
     */
    int MY_SOCKET_TIMEOUT_MS = 20000;

    /**
     * Receives JSONObject results and 'start' or 'error' events from the object-returning methods.
     * Apart from the runJsonRequest overload taking a JSONObject, those methods call it without a
     * null check, so it must be set before the call.
     */
    RESTEventsListener listener;
    /**
     * Receives JSONArray results from the array-returning Volley requests. Their success path
     * passes empty strings as method name and tag, so a listener shared by several requests cannot
     * tell the requests apart from those arguments.
     */
    RESTEventsListener2 listener2;

    /**
     * Receives downloaded or returned bytes as the third argument, plus events; every call made in
     * this class passes an empty string as the path argument.
     */
    FileDownloadListener flistener;


    Map<String,String> strngParams = new HashMap<>();
    Map<String,Integer> intParams = new HashMap<>();
    Map<String,Boolean> boolParams = new HashMap<>();
    /**
     * Extra headers merged last into each Volley header map, so they replace defaults of the same
     * name, Content-Type and Authorization included. addHeaders stores the caller's map object
     * itself, and the getHeaders overrides call size() on it, so it must not be set to null.
     */
    Map<String,String> usersheaders = new HashMap<>();


    /**
     * Set by init to the shared process-wide queue, so every instance adds its Volley requests to
     * the same one.
     */
    RequestQueue mRequestQueue;

    Response.ErrorListener errorListener;



    /**
     * Object callback. In the calls made here the second argument is empty on success, 'error'
     * when the object is a server error body or an error summary, or the status code as text in
     * one uploadFileList case. onEvent gets 'start' or 'error' and a message.
     */
    public interface RESTEventsListener{
        void onResponse(String methodnam, String response, JSONObject xml) throws JSONException;
        void onEvent(String methodnam, String xml);
    }

    /**
     * Array counterpart of the object callback. In the error paths that pass a body, the body
     * arrives as a one-element array and the method name argument is 'error'.
     */
    public interface RESTEventsListener2{
        void onResponse(String methodnam, String response, JSONArray xml) throws JSONException;
        void onEvent(String methodnam, String xml);
    }
    /**
     * Byte callback: onResponse gets the method path, a path argument and the whole response body
     * as bytes; onEvent gets 'start' or 'error' with a message.
     */
    public interface FileDownloadListener{
        void onResponse(String methodname, String fpath, byte[] file);
        void onEvent(String methodnam, String xml);
    }

    //Загрузка файла
    public class Files {
        /**
         * Fields of one part of the multipart form built by uploadFileList. The file is read by
         * OkHttp when the request body is written, not when the entry is made, so the file must
         * still exist when the upload runs.
         */
        File file;
        String paramName;
        String mime;

        /**
         * Parameter order is field name, file, MIME type. The name becomes the form field name and
         * the file's own name is sent as the part's filename.
         */
        public Files(String name, File file, String mime){
            this.file = file;
            this.paramName = name;
            this.mime = mime;
        }
    }


    /**
     * Affects only requests built after this call; Volley requests already queued and OkHttp
     * requests already built keep the URL they were given.
     */
    public void setURL(String url){
        testUrl = url;
    }
    /**
     * Credentials are encoded when an OkHttp request is built, or when Volley asks a queued
     * request for its headers, so the values current at that moment are the ones sent.
     */
    public void setLoginPass(String logn, String pass){
        authlogin = logn;
        authpass = pass;
    }

    /**
     * Keeps the 20000 ms default timeout and attaches the shared queue through init.
     */
    public REST(String url, boolean needauth){
        testUrl = url;
        regionoid = "";
        lpuid = "";
        this.needauth = needauth;
        init();
    }

    /**
     * Same as the two-argument constructor but sets the initial Volley timeout in milliseconds.
     */
    public REST(String url, boolean needauth, int timeout){
        testUrl = url;
        regionoid = "";
        lpuid = "";
        this.needauth = needauth;
        MY_SOCKET_TIMEOUT_MS = timeout;
        init();
    }

    /**
     * Starts with an empty base URL, so setURL must be called before any request; otherwise the
     * method path alone is used as the URL.
     */
    public REST(){
        testUrl = "";
        regionoid = "";
        lpuid = "";
        needauth = false;
        init();
    }

    /**
     * Only Volley requests built after the call use the new value, because each retry policy
     * copies the timeout when it is created.
     */
    public void setSocketTimeout(int timeout){
        MY_SOCKET_TIMEOUT_MS = timeout;
    }

    public void setBoolParams(Map<String,Boolean> prms){
        boolParams = prms;
    }
    public void setStrngParams(Map<String,String> prms){
        strngParams = prms;
    }
    public void setIntParams(Map<String,Integer> prms){
        intParams = prms;
    }

    /**
     * Process-wide queue shared by all REST instances. It is created lazily, so
     * MyApplication.CACHEDIR is read only when the first instance is constructed.
     */
    private static RequestQueue sRequestQueue;

    /** The one Volley queue of the app's REST clients, started on first use. */
    static synchronized RequestQueue sharedQueue(){
        // synchronized on the class keeps two threads from both seeing null and each creating and
        // starting its own queue.
        if (sRequestQueue == null) {
            // Responses are cached on disk in MyApplication.CACHEDIR, capped at 8 * 1024 * 1024 =
            // 8,388,608 bytes. Volley prunes older entries when a write would exceed the cap.
            DiskBasedCache cache = new DiskBasedCache(MyApplication.CACHEDIR, 8 * 1024 * 1024); // 8MB cap
            BasicNetwork network = new BasicNetwork(new HurlStack());
            // The two-argument RequestQueue constructor uses Volley's default pool of four network
            // threads and delivers results through a main-thread handler. Listener calls from
            // Volley responses and errors therefore run on the UI thread. The queue only
            // dispatches once start() has been called.
            sRequestQueue = new RequestQueue(cache, network);
            // Start the queue
            sRequestQueue.start();
        }
        return sRequestQueue;
    }

    /**
     * Called by every constructor. Without it mRequestQueue stays null and each Volley request
     * method would fail when adding its request.
     */
    void init(){
        mRequestQueue = sharedQueue();
    }

    /**
     * Replaces any earlier map instead of merging into it. Only the Volley getHeaders overrides
     * read it; none of the OkHttp methods look at these headers.
     */
    public void addHeaders(Map<String,String> headers){
        usersheaders=headers;
    }

    //слушатель событий
    public void setEvetsListener(RESTEventsListener listener){
        this.listener = listener;
    }

    /**
     * Same late binding as the object listener: pending array requests report to whatever
     * listener2 holds when their callback runs.
     */
    public void setEvetsListener2(RESTEventsListener2 listener){
        this.listener2 = listener;
    }

    //слушатель событий
    public void setFileDownloadListener(FileDownloadListener listener){
        // Also read at callback time, so a replacement also receives results of downloads still in
        // flight.
        this.flistener = listener;
    }




    //вызывается при возникновении ошибки
    public void onError(String error, String msg){

    }

    /**
     * Gives the HTTP status as text when the server answered, e.g. '404'. Otherwise it gives the
     * error's own toString, as for a timeout that has no response.
     */
    private String errorStatus(VolleyError error){
        return error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : String.valueOf(error);
    }



    //*****************************  MULTIPART FORM DATA *******************************//
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        dataOutputStream.writeBytes(this.twoHyphens + this.boundary + this.lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\""+this.lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write(parameterValue.getBytes(StandardCharsets.UTF_8)); // mind the charset used in your part's payload
        dataOutputStream.writeBytes(lineEnd);
    }

    private void textParse(DataOutputStream output, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buildTextPart(output, entry.getKey(), entry.getValue());
                LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());
            }

        } catch (UnsupportedEncodingException uee) {
            LogClass.LogToView(new Object(){}, ":::::Encoding not supported: " + uee);
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    //Отправка обычного файла как приложения с данным именем

    public void uploadDraft(File file, String sme, String specprm){
        // A new OkHttpClient is built on each call, so calls share no connection pool or
        // dispatcher; OkHttp's default timeouts apply, not MY_SOCKET_TIMEOUT_MS.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // The file goes in one form part named 'userfile', carrying its own file name and a
        // generic binary content type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userfile",file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"),
                                file))
                .build();
        // The query is built by plain concatenation with no URL encoding: sme follows 'smp=' and
        // specprm is appended directly, so specprm must carry its own leading '&'. For sme '12'
        // and specprm '&k=v' the query reads '?smp=12&k=v'.
        Request request = new Request.Builder()
                .url(testUrl+"/upload.php"+"?smp="+sme+specprm)
                .method("POST", body)
                .build();
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, so
        // every listener call below happens off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only printed here; neither the listener nor onError
                // receives anything for it.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                // try-with-resources closes the response body on every path, including the throw
                // for a failed status.
                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status sends the code and message to the listener and onError,
                    // then throws to leave the callback without reading the body.
                    if (!response.isSuccessful()) {
                        String msg = "Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message();
                        LogClass.LogToView(new Object(){}, "uploadDraft :: "+msg);
                        listener.onEvent("error",msg);
                        onError("error",msg);
                        throw new IOException(msg);
                    }
                    // string() reads the whole body into memory and may be called only once per
                    // body.
                    String responseBodyString = responseBody.string();

                    // The raw text is wrapped rather than parsed, so any body shape is accepted. A
                    // body of 'ok' reaches the listener as an object whose 'result' is the string
                    // 'ok'.
                    JSONObject answr = new JSONObject();
                    answr.put("result",responseBodyString);


                    // isSuccessful accepts 200 to 299, but only a 200 with a non-empty body is
                    // passed on. A 201, or an empty 200, gets past the check above and then
                    // produces no listener call at all.
                    if(response.code() == 200 && !responseBodyString.isEmpty()) {
                        listener.onResponse("upload.php", "", answr);
                    }

                    LogClass.LogToView(new Object(){}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                    onError("error", "Ошибка при разборе ответа: " + e);
                }
            }
        });
    }

    public void downloadDraft(String sme, String specprm, String filename){
        // Per-call client with OkHttp's default timeouts, as in uploadDraft.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("text/plain");
        // GET request with sme, specprm and the file name concatenated unencoded into the query.
        // For sme '12', specprm '&k=v' and filename 'a.xml' the query is '?smp=12&k=v&file=a.xml'.
        Request request = new Request.Builder()
                .url(testUrl+"/download.php"+"?smp="+sme+specprm+"&file="+filename)
                .build();
        // Unlike uploadDraft, a transport failure here is reported to both the listener and
        // onError.
        client.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                LogClass.LogToView2(new Object(){}, "Error downloadDraft e: "+e);
                e.printStackTrace();
                listener.onEvent("error", "downloaddraft :: Запрос к серверу не был успешен: " + e.getMessage());
                onError("error", "downloaddraft :: Запрос к серверу не был успешен: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status is reported to the listener and onError; the throw then
                    // skips reading the body.
                    if (!response.isSuccessful()) {
                        String msg = "downloaddraft :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message();
                        LogClass.LogToView(new Object(){}, msg);
                        listener.onEvent("error",msg);
                        onError("error",msg);
                        LogClass.LogToView2(new Object(){}, "Error downloadDraft !response.isSuccessful() e: "+msg);
                        throw new IOException(msg);
                    }
                    String responseBodyString = responseBody.string();

                    // A body of two characters or fewer, such as '{}', '[]' or an empty body,
                    // counts as the file being absent on the server and produces an error event
                    // instead of a result.
                    if(responseBodyString.length()>2) {
                        // A longer body must be a JSON object; a JSON array or plain text throws
                        // JSONException, which the catch below reports as a parse error.
                        JSONObject answr = new JSONObject(responseBodyString);
                        if(response.code() == 200 && !responseBodyString.isEmpty()) {
                            // The result is reported under the fixed script name rather than under
                            // a caller-supplied method name.
                            listener.onResponse("download.php", "", answr);
                        }
                    }else{
                        listener.onEvent("error","отсутствует на сервере");
                        onError("error","отсутствует на сервере");
                    }

                    LogClass.LogToView(new Object(){}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    LogClass.LogToView2(new Object(){}, "Error downloadDraft onResponse e: "+e);
                    listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                    onError("error", "Ошибка при разборе ответа: " + e);
                }
            }
        });
    }

    /**
     * Files queued for uploadFileList. Entries are only ever added here, so each upload sends
     * every file added to this instance so far.
     */
    List<Files> fileList = new ArrayList<>();

    //добавляем файл в список для отправки
    public void addFileToList(Files f){
        // Files become form parts in the order they were added.
        fileList.add(f);
    }


    /**
     * Sends all queued files as one multipart POST to the base URL, a '/' and method_r_sql, and
     * reports the reply to listener. With an empty list it returns without sending anything or
     * notifying anyone.
     */
    public void uploadFileList(String method_r_sql){
        if (fileList.size()>0) {
            // This method sets its own timeouts, 10 s to connect and 30 s per read, independent of
            // MY_SOCKET_TIMEOUT_MS.
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30,TimeUnit.SECONDS)
                    .build();

            MultipartBody.Builder mb = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Each Files entry becomes one part named by its paramName, so two entries with the
            // same name produce two parts with that name. MediaType.parse returns null for text it
            // cannot parse, and that part is then sent without a content type.
            for (Files myfile : fileList) {
                mb.addFormDataPart(myfile.paramName, myfile.file.getName(),
                        RequestBody.create(MediaType.parse(myfile.mime), myfile.file));
            }

            RequestBody body = mb.build();

            // Unlike most methods here, a '/' is inserted between the base URL and the method
            // path.
            Request request = new Request.Builder()
                    .url(testUrl + "/" + method_r_sql)
                    .method("POST", body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    listener.onEvent("error", method_r_sql + " :: Запрос к серверу не был успешен: " + e.getMessage());
                    onError("error", method_r_sql + " :: Запрос к серверу не был успешен: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {

                    try (ResponseBody responseBody = response.body()) {
                        // Starts empty so the log line below has a value even when OkHttp gives no
                        // body.
                        String responseBodyString = "";
                        if (responseBody != null) {
                            responseBodyString = responseBody.string();
                            // An empty body produces no listener call, whatever the status.
                            if(!responseBodyString.isEmpty()) {
                                // A 200 counts as success, and its body must be a JSON object; any
                                // other shape throws JSONException and is reported as a parse
                                // error.
                                if (response.code() == 200) {
                                    listener.onResponse(method_r_sql, "", new JSONObject(responseBodyString));
                                }
                                else if(response.code() != 500){

                                    JSONObject answr = new JSONObject(responseBodyString);
                                    // The summary object gets 'result' set to the HTTP status as a
                                    // number and 'message' set to the server's operationResult
                                    // text.
                                    JSONObject finalAnswr = new JSONObject();
                                    finalAnswr.put("result", response.code());
                                    finalAnswr.put("message", answr.getString("operationResult") );

                                    StringBuilder errors = new StringBuilder();
                                    JSONArray errsjs = new JSONArray();
                                    // The validation list is optional. When its key is missing or
                                    // JSON null, the empty array stays in place and no messages
                                    // are collected.
                                    if(answr.has("adisDraftValidation") && !answr.isNull("adisDraftValidation")) {
                                        errsjs = answr.getJSONArray("adisDraftValidation");
                                    }
                                    if(errsjs.length() > 0) {
                                        // Each entry must be an object with string 'type' and
                                        // 'message' fields; a missing field throws and abandons
                                        // the whole reply. Messages get a '*' prefix and are
                                        // joined by newlines, so entries 'A' and 'B' give '*A', a
                                        // newline, then '*B'.
                                        for (int ij = 0; ij < errsjs.length(); ij++) {
                                            JSONObject er = (JSONObject) errsjs.get(ij);
                                            String type = er.getString("type");
                                            String message = "*" + er.getString("message") ;
                                            if (errors.length() == 0) {
                                                errors = new StringBuilder(message);
                                            } else {
                                                errors.append("\n" + message);
                                            }
                                        }
                                    }
                                    // With messages, 'errors' holds the Base64 of the joined text
                                    // in the platform default charset, without line wraps. A
                                    // single message 'A' becomes '*A', bytes 0x2A 0x41, which
                                    // encode to 'KkE='.
                                    if(errors.length() == 0){
                                        finalAnswr.put("errors","");
                                    }else{
                                        finalAnswr.put("errors", Base64.encodeToString(errors.toString().getBytes(), Base64.NO_WRAP));
                                    }

                                    // The 'error' tag in the second argument lets the listener
                                    // tell this summary apart from a 200 result, which carries an
                                    // empty tag.
                                    listener.onResponse(method_r_sql, "error", finalAnswr);

                                }
                            }
                        }else {
                            // Reached only when OkHttp gives no body. The status code is passed as
                            // text in the tag argument, along with a fixed message object.
                            listener.onResponse(method_r_sql, String.valueOf(response.code()), new JSONObject().put("message", "ошибка сервера"));
                        }

                        LogClass.LogToView(new Object() {}, "responseBody: " + responseBodyString);
                    } catch (JSONException e) {
                        // Covers JSON failures from parsing and from the listener's own
                        // onResponse, whatever the status was.
                        listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                        onError("error", "Ошибка при разборе ответа: " + e);
                    }
                }
            });
        }
    }

    //Типа pdf
    public void getDraftPDFWithHeaders(String methodname, File file, Map<String,String> headers){
        // Per-call client with default timeouts; the whole PDF is read into memory by bytes()
        // below.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();


        // Credentials are always sent on this call, whatever needauth says.
        String userCredentials = String.format("%s:%s", authlogin, authpass);
        String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

        // The file goes in a single part named 'draft', typed as XML text.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("draft",file.getName(),
                        RequestBody.create(MediaType.parse("text/xml"),
                                file))
                .build();
        Request.Builder rb = new Request.Builder()
                        .url(testUrl+methodname)
                        .method("POST", body);

        // Caller headers are added first. addHeader appends rather than replaces, so a
        // caller-supplied Authorization ends up next to the Basic header added below instead of
        // being overridden by it.
        if(headers != null && headers.size()>0){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                rb.addHeader(entry.getKey(), entry.getValue());
            }
        }
        rb.addHeader("Authorization", basicAuth);

        Request request = rb.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.onEvent("error", methodname + " :: Запрос к серверу не был успешен: " + e.getMessage());
                onError("error", methodname + " :: Запрос к серверу не был успешен: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = "";
                    if (responseBody != null) {

                        // Only status 200 is treated as a PDF. Any other status, including other
                        // 2xx codes, is expected to carry a JSON object error body.
                        if(response.code() == 200) {
                            JSONObject finalAnswr = new JSONObject();
                            finalAnswr.put("code", 0);
                            // The PDF path is the source path plus '.pdf', so '/d/draft.xml'
                            // becomes '/d/draft.xml.pdf'. The message key is written 'messsage'
                            // with three s, and listeners must read it under that exact key.
                            finalAnswr.put("filepath", file.getAbsolutePath()+".pdf");
                            finalAnswr.put("messsage", "файл pdf сохранён");

                            // The write is made before the listener call, so WriteFile has
                            // returned by the time the listener reads filepath.
                            FileUtils.WriteFile(
                                    responseBody.bytes(),
                                    file.getAbsolutePath()+".pdf");

                            listener.onResponse(methodname, "", finalAnswr);
                        }else{
                            // A non-200 body that is not a JSON object throws JSONException.
                            responseBodyString = responseBody.string();
                            JSONObject answr = new JSONObject(responseBodyString);
                            listener.onResponse(methodname, "error", answr);

                        }
                    }
                    LogClass.LogToView(new Object() {}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    // Such a JSONException is rethrown unchecked on the OkHttp thread, and the
                    // listener receives nothing for that reply.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Uploads one file with its document id as a two-part form, always with Basic credentials, and
     * passes a JSON object reply to listener.
     */
    public void uploadFile(String methodname, File file, String docid, String mime){
        //приложение

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        String userCredentials = String.format("%s:%s", authlogin, authpass);
        String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

        // Form fields: 'DocumentId' as text, and 'File' carrying the file with the caller's MIME
        // type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("DocumentId",docid)
                .addFormDataPart("File",file.getName(),
                        RequestBody.create(MediaType.parse(mime),
                                file))
                .build();
        Request request = new Request.Builder()
                .url(testUrl+methodname)
                .method("POST", body)
                .addHeader("Authorization", basicAuth)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.onEvent("error", methodname + " :: Запрос к серверу не был успешен: " + e.getMessage());
                onError("error", methodname + " :: Запрос к серверу не был успешен: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status is reported to the listener and onError, then the throw
                    // leaves the callback without reading the body.
                    if (!response.isSuccessful()) {
                        LogClass.LogToView(new Object(){}, "uploadFile :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        listener.onEvent("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        onError("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        throw new IOException("Запрос к серверу не был успешен: " +
                                        response.code() + " " + response.message());
                    }
                    String responseBodyString = responseBody.string();


                    // Only a non-empty 200 body is parsed and passed on. It must be a JSON object,
                    // or the catch reports a parse error.
                    if(response.code() == 200 && !responseBodyString.isEmpty()) {
                        listener.onResponse(methodname, "", new JSONObject(responseBodyString));
                    }
                    LogClass.LogToView(new Object(){}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                    onError("error", "Ошибка при разборе ответа: " + e);
                }
            }
        });
    }

    /**
     * Uploads like uploadFile but without credentials and under a caller-chosen form field name.
     * It accepts two different shapes of reply as success, and several results may reach listener
     * for one upload.
     */
    public void uploadFileWithoutAuth(String methodname, File file, String filevarname, String mime){
        //приложение

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();


        // parse yields null for MIME text it cannot read, and the file part is then sent without a
        // content type.
        MediaType mediaType = MediaType.parse(mime);

        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(filevarname,file.getName(),
                        RequestBody.create(mediaType,
                                file))
                .build();
        Request request = new Request.Builder()
                .url(testUrl+methodname)
                .method("POST", body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onEvent("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                onError("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        LogClass.LogToView(new Object(){}, methodname+" :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        listener.onEvent("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        onError("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        throw new IOException("Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                    }
                    String responseBodyString = responseBody.string();

                    // Success can be signalled in two independent ways, checked below; the
                    // defaults stay in place when the body is not JSON.
                    if(response.code() == 200 && !responseBodyString.isEmpty()) {
                        boolean sc = false;
                        String msg = "Файл сохранён на сервере";
                        // A JSON body with a boolean 'success' and a string 'message' fills both
                        // values. A missing field, a wrong type or a non-JSON body is logged and
                        // leaves sc false with the default message. sc is assigned first, so a
                        // body with 'success' true but no 'message' still sets sc and keeps the
                        // default text.
                        try {
                            JSONObject ooo = new JSONObject(responseBodyString);
                            sc = ooo.getBoolean("success");
                            msg = ooo.getString("message");
                        }catch (Exception e){
                            LogClass.LogToView(new Object(){}, methodname+" :: parse json body error: "+e);
                        }
                        // A plain-text reply that occurs within the uploaded file's name also
                        // counts as success: for file 'scan.jpg', a body of 'scan.jpg' or 'scan'
                        // passes. This check and the one below are independent, so one response
                        // can give the listener two results.
                        if(file.getName().contains(responseBodyString)){
                            listener.onResponse(methodname,
                                    "",
                                    new JSONObject("{\"code\":0, \"message\":\"Файл сохранён на сервере\"}"));
                        }

                        if(sc) {
                            listener.onResponse(methodname, "", new JSONObject().put("code", 0).put("message", msg));
                        }
                    }
                    LogClass.LogToView(new Object(){}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    // A JSONException here comes from the listener's onResponse or the fixed
                    // literal. It is rethrown unchecked on the OkHttp thread instead of being
                    // reported to the listener.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Uploads a file the same way as uploadFileWithoutAuth but treats the reply as binary and
     * hands its bytes to flistener, which must be set.
     */
    public void uploadFileWithoutAuthDW(String methodname, File file, String filevarname, String mime){
        //приложение

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();


        MediaType mediaType = MediaType.parse(mime);

        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(filevarname,file.getName(),
                        RequestBody.create(mediaType,
                                file))
                .build();
        Request request = new Request.Builder()
                .url(testUrl+methodname)
                .method("POST", body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                flistener.onEvent("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                onError("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status notifies flistener and onError but does not stop here. The
                    // body is still read, and the 200 check below keeps it from being delivered as
                    // data.
                    if (!response.isSuccessful()) {
                        LogClass.LogToView(new Object(){}, methodname+" :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        flistener.onEvent("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        onError("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                    }

                    byte[] fbin = responseBody.bytes();

                    // Only a 200 with at least one byte is delivered; a 200 with an empty body
                    // produces no callback.
                    if (response.code() == 200 && fbin.length > 0) {
                        flistener.onResponse(methodname, "", fbin);
                    }

                } catch (Exception e ) {

                    flistener.onEvent("error","Запрос к серверу не был успешен: " +
                            response.code() + " " + response.message());
                    onError("error","Запрос к серверу не был успешен: " +
                            response.code() + " " + response.message());

                    e.printStackTrace();
                }
            }
        });
    }

    //С отправкой дополнительных параметров в строке запроса
    public void getDocByDocWithStringParams(String methodname, File file, String filevarname, String mime, Map<String,String> params){

        //Готовим параметры
        StringBuilder paramsString = new StringBuilder();
        // The query string starts with '?', and a length of 1 means no pair has been written yet,
        // which decides whether a '&' goes first. A map {a=1, b=2} yields '?a=1&b=2' in the map's
        // iteration order, which a HashMap leaves unspecified; an empty map leaves a bare '?'.
        // Keys and values are not URL-encoded.
        paramsString.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                if(paramsString.length() == 1){
                    //Если первый
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }else{
                    paramsString.append("&");
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }
                LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

            } catch (Exception e) {
                LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
            }
        }
        LogClass.LogToView2(new Object(){}, "paramsString="+paramsString);

        // Per-call client with OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        MediaType mediaType = MediaType.parse(mime);

        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(filevarname,file.getName(),
                        RequestBody.create(mediaType,
                                file))
                .build();
        // The query follows the method path directly; the file goes in the body under filevarname.
        Request request = new Request.Builder()
                .url(testUrl+methodname+paramsString)
                .method("POST", body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                flistener.onEvent("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                onError("error",methodname+" :: Запрос к серверу не был успешен: " +e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                try (ResponseBody responseBody = response.body()) {
                    // As in uploadFileWithoutAuthDW, a non-2xx status is reported but the body is
                    // still read and then filtered by the 200 check.
                    if (!response.isSuccessful()) {
                        LogClass.LogToView(new Object(){}, methodname+" :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        flistener.onEvent("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        onError("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                    }

                    byte[] fbin = responseBody.bytes();

                    if(response.code() == 200 && fbin.length > 0) {
                        flistener.onResponse(methodname, "", fbin);
                    }

                } catch (Exception e ) {
                    // Any exception, including one from flistener, is rethrown unchecked on the
                    // OkHttp thread, and flistener gets no error event for it.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Fetches the base URL plus fname through the shared Volley queue and hands the bytes to
     * flistener under method_r_sq. flistener must be set, because it gets the start event right
     * after queueing.
     */
    public void downloadFileByUrl(String fname, String method_r_sq) throws IOException {
        // Formulate the request and handle the response.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(com.android.volley.Request.Method.GET, testUrl+fname,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        // A null or zero-length result is skipped without notice, so the caller
                        // gets neither bytes nor an error for it.
                        if (response!=null) {
                            try {
                                LogClass.LogToView(new Object(){}, "file.length: "+response.length);
                                if(response.length>0) {
                                    flistener.onResponse(method_r_sq, "", response);
                                }

                                LogClass.LogToView(new Object(){}, "файл получен");
                            } catch (Exception e) {
                                LogClass.LogToView(new Object(){}, "UNABLE TO DOWNLOAD FILE");
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // Any Volley failure, an HTTP error status included, goes to flistener and onError
            // with the error's toString as the message.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                flistener.onEvent("error", "Запрос к серверу не был успешен: " + error);
                onError("error", "Запрос к серверу не был успешен: " + error);
            }
        }, null);

        // VolleyLog.DEBUG is a static flag, so setting it turns on Volley's verbose logging for
        // the whole process, not only for this request.
        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // Sent after queueing on the caller's thread. When the caller is on the main thread, this
        // event comes before the result, which Volley posts to that same thread.
        flistener.onEvent("start","Запрос отправлен");
    }

    //Типа другое скачивание
    public void downloadFile(String mthd, String docid) throws IOException {

        // Per-call client with OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        // Credentials are always sent here, whatever needauth says.
        String userCredentials = String.format("%s:%s", authlogin, authpass);
        String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

        MediaType mediaType = MediaType.parse("text/plain");

        // The only form field is 'documentId' with a lower-case d, unlike the 'DocumentId' field
        // that uploadFile and runMulipatFormRequest send.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("documentId",docid)
                .build();
        Request request = new Request.Builder()
                .url(testUrl+mthd)
                .method("POST", body)
                .addHeader("Authorization", basicAuth)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only printed; flistener and onError are not told.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                try (ResponseBody responseBody = response.body()) {
                    // The IOException thrown after notifying is caught by the catch at the end of
                    // this callback and only logged, so it does not leave the callback.
                    if (!response.isSuccessful()) {
                        LogClass.LogToView(new Object(){}, mthd+" :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        flistener.onEvent("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        onError("error","Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                        throw new IOException("Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message());
                    }

                    byte[] fbin = responseBody.bytes();

                    // Any 2xx body is delivered, even an empty one, so flistener may receive a
                    // zero-length array.
                    flistener.onResponse(mthd, "", fbin);

                    LogClass.LogToView(new Object(){}, "файл згружен");

                } catch (Exception e ) {
                    // Catches failures from reading the body or from flistener and only logs them;
                    // flistener hears nothing about them.
                    LogClass.LogToView(new Object() {}, "Exception "+ e);
                }
            }
        });
    }

    //вариант с volley
    public void runMulipatFormRequest(String methodname, File file, String docid){

        // Builds a Volley multipart POST to the base URL plus methodname. The anonymous subclass
        // below supplies the file bytes, the DocumentId field and the headers, and results go to
        // listener.
        MutipartRequest request = new MutipartRequest(com.android.volley.Request.Method.POST, testUrl+methodname,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        LogClass.LogToView(new Object() {}, "Response: " + response );
                        try {
                            // Decodes the body with the charset named in the response headers,
                            // falling back to UTF-8, and expects a JSON object. A parse failure,
                            // or an exception from the listener, is only logged.
                            String retString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                            //Тут на входе всегда json
                            JSONObject ooo = new JSONObject(retString);
                            listener.onResponse(methodname, "",  ooo);

                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Ошибка при разборе ответа: "+e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    // Error types are tested in order: timeout, no connection, authentication
                    // failure, then everything else.
                    listener.onEvent("error",methodname+" не вернул данные за отведенное время");
                    onError("error",methodname+" не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    // An authentication failure raises an error event first and then also tries to
                    // pass the server's JSON body on, so the listener can receive both an event
                    // and an 'error' result for one failure.
                    listener.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                    boolean success = false;
                    try {
                        // The body is decoded as UTF-8 whatever charset the server declared. A
                        // body that is not a JSON object throws, and the catch rethrows it
                        // unchecked on the main thread.
                        String body = error.networkResponse != null ? new String(error.networkResponse.data,"UTF-8") : "";
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(body);
                            if(listener!=null){
                                listener.onResponse(methodname, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }


                    // Without a parsed body, a status event follows. success stays false when the
                    // body was empty or the listener was null, and the listener check keeps a null
                    // listener from being called.
                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                } else {
                    // Any other error with a body, such as a 4xx or 5xx status other than an
                    // authentication failure, passes that body as a JSON object tagged 'error'.
                    // The status event below is sent only when nothing was passed on.
                    boolean success = false;
                    try {
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {

                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null){
                                listener.onResponse(methodname, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                        onError("error", "Ошибка сервера " + error.networkResponse.statusCode);
                    }
                }

            }
        }){
            //send file
            @Override
            protected Map<String, MutipartRequest.MultipartData> getByteData() throws AuthFailureError {
                // Get the file as a byte array
                Map<String, MutipartRequest.MultipartData> params = new HashMap<>();
                try {
                    // Reads the whole file into memory each time Volley asks for the body data. A
                    // read failure is wrapped in AuthFailureError, the only checked type this
                    // override may throw.
                    byte[] fileBytes = FileRead.getByteFileData(file);
                    // The file's own name is used both as the map key and as the part's file name.
                    params.put(file.getName(), new MutipartRequest.MultipartData(file.getName(), fileBytes));
                }catch (Exception e){
                    e.printStackTrace();
                    throw new AuthFailureError("Ошибка чтения файла: " + file.getName(), e);
                }

                return params;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Add any additional parameters
                Map<String, String> params = new HashMap<>();
                // Sent as a text form field next to the file.
                params.put("DocumentId", docid);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                // Content-Type is taken from the request's getBodyContentType rather than being
                // fixed here.
                headers.put("Content-Type", getBodyContentType());

                // Credentials go out only when needauth is true, and are encoded each time Volley
                // asks for headers, so the latest setLoginPass values are used.
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                // User headers are merged last and override any header above with the same name.
                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                }

                return headers;
            }
        };

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // listener must be set before calling, as this start event is sent without a null check
        // right after queueing.
        listener.onEvent("start","Запрос отправлен");
    }

    //типа обычный вызов в request GET
    //возврат обязан быть JsonArray
    public void runJsonArrayRequest(String method_r_sql, Map<String,String> params, int mthd){


        // Stays null when params is null or empty, and the request then carries no body.
        String requestBody = null;
        //Готовим параметры
        if(params!=null && params.size()>0) {
            // Each entry becomes a string-valued JSON member, so {id=5} is sent with 'id' as the
            // string '5', never the number 5. An entry that fails to be added is logged and
            // skipped.
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

                } catch (Exception e) {
                    LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
                }
            }
            requestBody = jsonObject.toString();
        }

        // A raw JsonRequest subclass: the JSON text above is the body, and parseNetworkResponse
        // below turns the reply into a JSONArray for listener2.
        JsonRequest request = new JsonRequest(mthd, testUrl+method_r_sql, requestBody,
            new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                LogClass.LogToView(new Object() {}, ":::::"+ method_r_sql + "::ОТВЕТ:" + response.toString());

                try {
                    // listener2 gets empty strings for both method name and tag. A JSONException
                    // it throws is rethrown unchecked on the main thread.
                    listener2.onResponse("", "", response);
                } catch (JSONException e) {
                        throw new RuntimeException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    // Only the last branch below looks at the response body; timeouts, connection
                    // failures and authentication failures are reported as plain events.
                    listener2.onEvent("error",method_r_sql + " не вернул данные за отведенное время");
                    onError("error",method_r_sql + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener2.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener2.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                } else {
                    boolean success = false;

                    // A JSON object error body is wrapped in a one-element array, so listener2
                    // still receives its usual type, with 'error' as the method name argument. A
                    // body that is not a JSON object makes the catch rethrow unchecked.
                    JSONArray answr = new JSONArray();

                    try {
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            answr.put(new JSONObject(new String(error.networkResponse.data,"UTF-8")));
                            if(listener2!=null){
                                listener2.onResponse("error", "", answr);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // With no body, an event carrying the status code, or the error's own text
                    // when there is no response, goes to listener2 and onError.
                    if (listener2 != null && !success) {
                        listener2.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                }
            }
        }){

            // Delegates to JsonRequest, which encodes the request body text as UTF-8 and returns
            // null when that text is null.
            @Override
            public byte[] getBody() {
                return super.getBody();
            }

            // Empty form map; JsonRequest builds the body from the JSON text, not from this map.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            // Headers are rebuilt each time Volley asks for them: a fixed User-Agent, a JSON
            // content type, Basic credentials when needauth is set, then the user headers, which
            // win on name clashes.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                headers.put("Content-Type", "application/json");
                //set your headers here
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                }

                return headers;
            }


            // Decodes with the response's declared charset or UTF-8 and requires a JSON array. A
            // JSON object reply becomes a ParseError with no network response, so the error
            // listener's last branch sends an event carrying the error's text. The cache headers
            // are parsed as well, so Volley may keep the reply in its disk cache.
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                } catch (Exception ej) {
                    LogClass.LogToView(new Object(){}, "parseNetworkResponse error: "+ej);
                }
                return null;
            }
        };

        // Process-wide debug logging flag, the same static setting as in the other Volley methods.
        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // listener2 must be set before calling, as this start event is sent without a null check.
        listener2.onEvent("start","Запрос отправлен");

    }

    //вариант обвёртки на okhttp
    public void runJsonArrayRequestWithJSONParams2(String mthd, JSONObject params, int typerequest){
        // Per-call OkHttp client with default timeouts; the request is sent as a POST whatever
        // typerequest holds.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // The body is the JSONObject's text, typed as JSON-patch content.
        MediaType mediaType = MediaType.parse("application/json-patch+json");
        RequestBody body = RequestBody.create(mediaType, params.toString());
        // The User-Agent and content type match those of the Volley JSON-patch requests.
        Request.Builder builder = new Request.Builder()
                .url(testUrl +mthd)
                .method("POST", body)
                .addHeader("User-Agent", "ADIS Mobile webclient")
                .addHeader("Content-Type", "application/json-patch+json");
        //для авторизации адиса
        if(needauth){
            // Here needauth is honoured, so credentials go out only when it is true.
            String userCredentials = String.format("%s:%s", authlogin, authpass);
            String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
            builder.addHeader("Authorization", basicAuth);
        }
        Request request = builder.build();
        // The reply is handled like downloadDraft's and goes to listener as a JSONObject;
        // listener2 is not called.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogClass.LogToView2(new Object(){}, "Error downloadDraft e: "+e);
                e.printStackTrace();
                listener.onEvent("error", mthd + " :: Запрос к серверу не был успешен: " + e.getMessage());
                onError("error", mthd + " :: Запрос к серверу не был успешен: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        String msg = "downloaddraft :: Запрос к серверу не был успешен: " +
                                response.code() + " " + response.message();
                        LogClass.LogToView(new Object(){}, msg);
                        listener.onEvent("error",msg);
                        onError("error",msg);
                        LogClass.LogToView2(new Object(){}, "Error downloadDraft !response.isSuccessful() e: "+msg);
                        throw new IOException(msg);
                    }
                    String responseBodyString = responseBody.string();

                    // A body of two characters or fewer, such as '[]', counts as absent and raises
                    // an error event instead of a result.
                    if(responseBodyString.length()>2) {
                        JSONObject answr = new JSONObject(responseBodyString);
                        if(response.code() == 200 && !responseBodyString.isEmpty()) {
                            // The result is reported under the same fixed script name as in
                            // downloadDraft, not under mthd.
                            listener.onResponse("download.php", "", answr);
                        }
                    }else{
                        listener.onEvent("error","отсутствует на сервере");
                        onError("error","отсутствует на сервере");
                    }

                    LogClass.LogToView(new Object(){}, "responseBody: " + responseBodyString);
                } catch (JSONException e) {
                    LogClass.LogToView2(new Object(){}, "Error downloadDraft onResponse e: "+e);
                    listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                    onError("error", "Ошибка при разборе ответа: " + e);
                }
            }
        });
    }


    //типа GET с параметрами json
    public void runJsonArrayRequestWithJSONParams(String mthd, JSONObject params, int typerequest){

        //Готовим параметры
        LogClass.LogToView2(new Object(){}, "paramsString="+params.toString());

        // Sends params as the JSON body with the caller's HTTP method. params must not be null,
        // because its text is taken both here and in the log line above.
        JsonRequest request = new JsonRequest(typerequest, testUrl+mthd,params.toString(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        LogClass.LogToView(new Object() {}, ":::::"+ mthd + "::ОТВЕТ:" + response.toString());

                        try {
                            // listener2 gets empty method name and tag on success.
                            listener2.onResponse("", "", response);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    listener2.onEvent("error",mthd + " не вернул данные за отведенное время");
                    onError("error",mthd + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener2.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener2.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                } else {
                    boolean success = false;
                    JSONArray answr = new JSONArray();

                    try {
                        // Unlike runJsonArrayRequest, the error body is not parsed. Its raw UTF-8
                        // text is stored under 'title', so a body 'Bad' reaches listener2 as a
                        // one-element array holding an object with title 'Bad'.
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            JSONObject ooo = new JSONObject();
                                ooo.put("title", new String(error.networkResponse.data, "UTF-8"));

                            answr.put(ooo);

                            if(listener2!=null){
                                listener2.onResponse("error", "", answr);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    if (listener2 != null && !success) {
                        listener2.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                }
            }
        }){

            @Override
            public byte[] getBody() {
                return super.getBody();
            }

            // Same header rules as the other Volley JSON requests, with the JSON-patch content
            // type.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                headers.put("Content-Type", "application/json-patch+json");
                //set your headers here
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                }

                return headers;
            }


            // The reply must be a JSON array; anything else becomes a ParseError, which reaches
            // the last error branch above.
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        listener2.onEvent("start","Запрос отправлен");

    }

    //типа GET с параметрами json
    public void runJsonRequestWithJSONParams(String mthd, JSONObject params, int typerequest){

        //Готовим параметры
        LogClass.LogToView2(new Object(){}, "paramsString="+params.toString());

        // Object-returning twin of runJsonArrayRequestWithJSONParams: same body and headers, but
        // results go to listener instead of listener2.
        JsonRequest request = new JsonRequest(typerequest, testUrl+mthd,params.toString(),
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogClass.LogToView(new Object() {}, ":::::"+ mthd + "::ОТВЕТ:" + response.toString());

                    try {
                        // Passes an empty method name on success, while the error path below
                        // passes mthd.
                        listener.onResponse("", "", response);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    listener.onEvent("error",mthd + " не вернул данные за отведенное время");
                    onError("error",mthd + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                } else {
                    boolean success = false;
                    // A JSON object error body is handed over tagged 'error'; a body that is not a
                    // JSON object is rethrown unchecked on the main thread.
                    try {
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null) {
                                listener.onResponse(mthd, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // When nothing was passed on, the event carries the status code or the error
                    // text from errorStatus.
                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                }
            }
        }){

            @Override
            public byte[] getBody() {
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                headers.put("Content-Type", "application/json-patch+json");
                //set your headers here
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                }

                return headers;
            }


            // A reply that is not a JSON object becomes a ParseError and lands in the last error
            // branch.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        listener.onEvent("start","Запрос отправлен");

    }

    //в целом дублирует runJsonRequest
    //но для возврата массива
    public void runJsonArrayRequestWithStringParams(String method_r_sql, Map<String,String> params, int typerequest){

        //Готовим параметры

        StringBuilder paramsString = new StringBuilder();

        // A null map gives no query string at all. An empty map gives a lone '?', and {a=1, b=2}
        // gives '?a=1&b=2' in HashMap iteration order, unencoded.
        if(params!=null) {
            paramsString.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    if (paramsString.length() == 1) {
                        //Если первый
                        paramsString.append(entry.getKey());
                        paramsString.append("=");
                        paramsString.append(entry.getValue());
                    } else {
                        paramsString.append("&");
                        paramsString.append(entry.getKey());
                        paramsString.append("=");
                        paramsString.append(entry.getValue());
                    }
                    LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

                } catch (Exception e) {
                    LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
                }
            }
        }
            LogClass.LogToView2(new Object(){}, "paramsString="+paramsString);

            // No request body; the parameters travel only in the URL.
            JsonRequest request = new JsonRequest(typerequest, testUrl+method_r_sql+paramsString, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            LogClass.LogToView(new Object() {}, ":::::"+ method_r_sql + "::ОТВЕТ:" + response.toString());

                            try {
                                // Results go to listener2 with empty name and tag.
                                listener2.onResponse("", "", response);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Handle API error here
                    if (error instanceof TimeoutError) {
                        listener2.onEvent("error",method_r_sql + " не вернул данные за отведенное время");
                        onError("error",method_r_sql + " не вернул данные за отведенное время");
                    } else if (error instanceof NoConnectionError) {
                        listener2.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                        onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                    } else if (error instanceof AuthFailureError) {
                        listener2.onEvent("error","Сервис не ноступен: AuthFailureError");
                        onError("error","Сервис не ноступен: AuthFailureError");
                    } else {
                        boolean success = false;

                        JSONArray answr = new JSONArray();

                        try {
                            // The raw error body text is wrapped as a title object inside a
                            // one-element array, as in runJsonArrayRequestWithJSONParams.
                            if (error.networkResponse != null && error.networkResponse.data.length > 0) {

                                JSONObject ooo = new JSONObject();
                                ooo.put("title", new String(error.networkResponse.data, "UTF-8"));

                                answr.put(ooo);

                                if(listener2!=null){
                                    listener2.onResponse("error", "", answr);
                                    success = true;
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        if (listener2 != null && !success) {
                            listener2.onEvent("error", "Ошибка сервера " + errorStatus(error));
                            onError("error", "Ошибка сервера " + errorStatus(error));
                        }
                    }
                }
            }){

                // Empty form map; with a null body text, JsonRequest sends no body and takes
                // nothing from this map.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                // Same header rules as the other Volley JSON requests: fixed User-Agent, JSON
                // content type, optional Basic credentials, then user headers.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> headers = new HashMap<>();
                    headers.put("User-Agent", "ADIS Mobile webclient");
                    headers.put("Content-Type", "application/json");
                    if(needauth){
                        String userCredentials = String.format("%s:%s", authlogin, authpass);
                        String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                        headers.put("Authorization", basicAuth);
                    }

                    if(usersheaders.size()>0){
                        headers.putAll(usersheaders);
                    }

                    return headers;
                }

                // The reply must be a JSON array, decoded with the declared charset or UTF-8;
                // anything else becomes a ParseError.
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    try {
                        String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    } catch (JSONException je) {
                        return Response.error(new ParseError(je));
                    }
                }
            };

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        listener2.onEvent("start","Запрос отправлен");

    }

//в целом дублирует runJsonRequest
    public void runJsonRequestWithStringParams(final String method_r_sql, Map<String,String> params, int typerequest){

        //Готовим параметры
        StringBuilder paramsString = new StringBuilder();
        // Same query builder as in getDocByDocWithStringParams. Here params must not be null, as
        // its entries are read without a check.
        paramsString.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                if(paramsString.length() == 1){
                    //Если первый
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }else{
                    paramsString.append("&");
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }
                LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

            } catch (Exception e) {
                LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
            }
        }
        LogClass.LogToView2(new Object(){}, "paramsString="+paramsString);

        // Logs the full request URL, query included.
        LogClass.LogToView2(new Object(){}, "method: "+testUrl+method_r_sql+paramsString);

        // JsonObjectRequest with a null body, so only the URL carries the parameters; results go
        // to listener.
        JsonObjectRequest request = new JsonObjectRequest(typerequest, testUrl+method_r_sql+paramsString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogClass.LogToView(new Object() {}, ":::::"+ method_r_sql + "::ОТВЕТ:" + response.toString());

                        try {
                            // Unlike the JSON-params variants, the method path is passed as the
                            // name on success.
                            listener.onResponse(method_r_sql, "", response);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    listener.onEvent("error",method_r_sql + " не вернул данные за отведенное время");
                    onError("error",method_r_sql + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                } else {
                    boolean success = false;
                    try {
                        // Failures in this block, including a missing response or a body that is
                        // not a JSON object, are only logged. success then stays false, so the
                        // status event below still fires.
                        if (error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null){
                                listener.onResponse(method_r_sql, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        LogClass.LogToView("onErrorResponse: "+e);
                    }

                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                }
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                headers.put("Content-Type", "application/json");
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                // User headers override the defaults, and each one is logged with its name and
                // value.
                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                    for (Map.Entry<String, String> entry : usersheaders.entrySet()) {
                        try {
                            LogClass.LogToView(new Object() {}, ":::key: " + entry.getKey() + "  :::value: " + entry.getValue());
                        }catch (Exception esd){
                            LogClass.LogToView(new Object() {}, "ошибка при создании json параметра: "+esd);
                        }
                    }
                }

                return headers;
            }

            // Logs the status and then delegates to JsonObjectRequest, which decodes the body with
            // the declared charset or UTF-8 and requires a JSON object.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response!=null){
                    LogClass.LogToView(":::::response "+response.toString());
                    String strng = String.valueOf(response.statusCode);
                    LogClass.LogToView(new Object() {},":::::response.statusCode = "+strng);
                }else{
                    LogClass.LogToView(":::::response is null");
                }

                return super.parseNetworkResponse(response);
            }
        };

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        listener.onEvent("start","Запрос отправлен");

    }


    /**
     * Sends a JSONObject body with the given HTTP method and reports to whichever of listener and
     * listener2 are set. Of the request methods here, it alone checks every listener call for
     * null; params must still be non-null for the log line below.
     */
    public void runJsonRequest(String method_r_sq, JSONObject params, int methods){
        LogClass.LogToView(new Object() {}, testUrl + method_r_sq + " params:" + params.toString());


        // The JSONObject is the request body; JsonObjectRequest would send no body for null, but
        // the log line above needs a non-null params.
        JsonObjectRequest request = new JsonObjectRequest(methods, testUrl + method_r_sq, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogClass.LogToView(new Object() {}, ":::::"+ method_r_sq + "::ОТВЕТ:" + response.toString());

                        try {
                            // Results go to listener only; listener2 receives events from this
                            // method but never a result.
                            if(listener!=null) {
                                listener.onResponse(method_r_sq, "", response);
                            }
                        } catch (JSONException e) {
                            LogClass.LogToView(new Object() {}, "JsonObjectRequest exeption="+e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    // Each error branch calls onError first and then every listener that is set.
                    onError("error",method_r_sq + " не вернул данные за отведенное время");
                    if(listener!=null) {
                        listener.onEvent("error",method_r_sq + " не вернул данные за отведенное время");
                    }
                    if(listener2!=null) {
                        listener2.onEvent("error",method_r_sq + " не вернул данные за отведенное время");
                    }
                } else if (error instanceof NoConnectionError) {
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                    if(listener!=null) {
                        listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    }
                    if(listener2!=null) {
                        listener2.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    }
                } else if (error instanceof AuthFailureError) {
                    onError("error","Сервис не ноступен: AuthFailureError");
                    if(listener!=null) {
                        listener.onEvent("error", "Сервис не ноступен: AuthFailureError");
                    }
                    if(listener2!=null) {
                        listener2.onEvent("error", "Сервис не ноступен: AuthFailureError");
                    }
                } else {
                    boolean success = false;
                    try {
                        // Checks response, data and length before parsing, so a failure without a
                        // body falls through to the status events. A body that is not JSON is
                        // logged here rather than rethrown.
                        if (error.networkResponse!=null && error.networkResponse.data!=null && error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null) {
                                listener.onResponse(method_r_sq, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        LogClass.LogToView2(new Object() {}, "onErrorResponse Exception: "+e);
                    }

                    // Status reporting needs a response. A failure of an unrecognised type that
                    // has no response reaches neither onError nor any listener, only the log.
                    if (error.networkResponse!=null) {
                        onError("error", "Ошибка сервера " + error.networkResponse.statusCode);
                    }
                    // When listener got the parsed body, neither listener gets a status event;
                    // otherwise both do, each when set.
                    if (listener != null && !success && error.networkResponse!=null) {
                        listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                    }
                    if (listener2 != null && !success && error.networkResponse!=null) {
                        listener2.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                    }
                }
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("User-Agent", "ADIS Mobile webclient");
                headers.put("Content-Type", "application/json");
                if(needauth){
                    String userCredentials = String.format("%s:%s", authlogin, authpass);
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                }

                if(usersheaders.size()>0){
                    headers.putAll(usersheaders);
                }

                return headers;
            }


            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if(response!=null){
                    String strng = String.valueOf(response.statusCode);
                    LogClass.LogToView(new Object() {}, ":::::response.statusCode = "+strng);
                }
                return super.parseNetworkResponse(response);
            }
        };

        LogClass.LogToView(new Object() {}, "::::: будем ждать: "+MY_SOCKET_TIMEOUT_MS);

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // The start event goes to each listener that is set, so a caller may set either one or
        // both.
        if(listener!=null) {
            listener.onEvent("start", "Запрос отправлен");
        }
        if(listener2!=null) {
            listener2.onEvent("start", "Запрос отправлен");
        }
    }


    //Вызов REST метода с параметрами
    //json если в ответ json то вызывем метод сразу
    public void runJsonRequest(String method_r_sq, Map<String,String> params, int methods){

        // Logs the target URL before the parameters are converted.
        LogClass.LogToView(new Object() {}, "запрос: " + testUrl +method_r_sq);


        //Готовим параметры
        JSONObject jsonObject =null;
        // Null params or an empty map leave jsonObject null, and JsonObjectRequest then sends no
        // body. Otherwise each entry becomes a string member, so {id=5} is sent with 'id' as the
        // string '5'.
        if(params!=null && params.size()>0) {
            jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

                } catch (Exception e) {
                    LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
                }
            }
        }

        JsonObjectRequest request = new JsonObjectRequest(methods, testUrl + method_r_sq, jsonObject,
        new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogClass.LogToView(new Object() {}, ":::::"+ method_r_sq + "::ОТВЕТ:" + response.toString());

                try {
                    // listener must be set; a JSONException from it is rethrown unchecked on the
                    // main thread.
                    listener.onResponse(method_r_sq, "", response);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            // Handle API error here
                if (error instanceof TimeoutError) {
                    listener.onEvent("error",method_r_sq + " не вернул данные за отведенное время");
                    onError("error",method_r_sq + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error","Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error","Сервис не ноступен: AuthFailureError");
                } else {
                    boolean success = false;
                    try {
                        // Same body check as the JSONObject overload, but here a body that is not
                        // a JSON object is rethrown unchecked instead of being logged.
                        if (error.networkResponse!=null && error.networkResponse.data!=null && error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null){
                                listener.onResponse(method_r_sq, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // When nothing was passed on, listener and onError get the status or the error
                    // text from errorStatus.
                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + errorStatus(error));
                        onError("error", "Ошибка сервера " + errorStatus(error));
                    }
                }
            }
            }){

                @Override
                protected Map<String, String> getParams() {
                    return new HashMap<>();
                }

                // Same header rules as the JSONObject overload: defaults first, Basic credentials
                // when needauth is set, user headers last.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> headers = new HashMap<>();
                    headers.put("User-Agent", "ADIS Mobile webclient");
                    headers.put("Content-Type", "application/json");
                    if(needauth){
                        String userCredentials = String.format("%s:%s", authlogin, authpass);
                        String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);
                        headers.put("Authorization", basicAuth);
                    }

                    if(usersheaders.size()>0){
                        headers.putAll(usersheaders);
                    }

                    return headers;
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    if(response!=null){
                        String strng = String.valueOf(response.statusCode);
                        LogClass.LogToView(new Object() {}, ":::::response.statusCode = "+strng);
                    }
                    return super.parseNetworkResponse(response);
                }
            };

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // listener must be set before calling, since this start event is sent without a null
        // check.
        listener.onEvent("start","Запрос отправлен");

    }


    /**
     * Sends params as text form fields with the HTTP method named by rType and passes a JSON
     * object reply to listener. rType must be a method that allows a body, such as POST or PUT,
     * because OkHttp's Request.Builder throws on the caller's thread when given a body for GET or
     * HEAD.
     */
    public void runJsonRequestWithMultipartFormData(String method_r_sql, Map<String,String> params, String rType){


            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

        // Every entry becomes one text field; params must not be null.
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            mb.addFormDataPart(entry.getKey(),entry.getValue());
        }

        RequestBody body = mb.build();
            Request request = new Request.Builder()
                    .url(testUrl + method_r_sql)
                    .method(rType, body)
                    .build();
        LogClass.LogToView(new Object() {}, "запрос: " + testUrl +method_r_sql);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure is only printed; the listener hears nothing.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {

                    try (ResponseBody responseBody = response.body()) {
                        // A non-2xx reply notifies listener and onError. The throw then lands in
                        // the catch below, where the isSuccessful check stops a second error for
                        // the same reply.
                        if (!response.isSuccessful()) {
                            LogClass.LogToView(new Object(){}, method_r_sql+" :: Запрос к серверу не был успешен: " +
                                    response.code() + " " + response.message());
                            listener.onEvent("error","Запрос к серверу не был успешен: " +
                                    response.code() + " " + response.message());
                            onError("error","Запрос к серверу не был успешен: " +
                                    response.code() + " " + response.message());
                            throw new IOException("Запрос к серверу не был успешен: " +
                                    response.code() + " " + response.message());
                        }

                        // Any 2xx body must be a JSON object; otherwise the catch reports a parse
                        // error.
                        JSONObject ooo = new JSONObject(responseBody.string());

                        listener.onResponse(method_r_sql, "", ooo );

                        LogClass.LogToView(new Object(){}, "запрос выполнен: " + response);
                    } catch (Exception e ) {
                        LogClass.LogToView(new Object() {}, "Exception "+ e);
                        // Only successful replies are reported from the catch, because failed ones
                        // were already reported before the throw.
                        if (response.isSuccessful()) {
                            listener.onEvent("error", "Ошибка при разборе ответа: " + e);
                            onError("error", "Ошибка при разборе ответа: " + e);
                        }
                    }
                }
            });

        // Sent after enqueue on the caller's thread while the result comes from an OkHttp thread,
        // so this start event is not certain to arrive before the result.
        listener.onEvent("start","Запрос отправлен");
    }

    /**
     * Sends params in the query string, reads the reply as text holding a JSON array, and passes
     * only its first element to listener.
     */
    public void runStringParamRequest(String method_r_sql, Map<String,String> params, int methods){

        //Готовим параметры
        StringBuilder paramsString = new StringBuilder();
        // Same query builder as the other string-parameter methods: '?a=1&b=2' for {a=1, b=2},
        // unencoded, with params required to be non-null.
        paramsString.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                if(paramsString.length() == 1){
                    //Если первый
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }else{
                    paramsString.append("&");
                    paramsString.append(entry.getKey());
                    paramsString.append("=");
                    paramsString.append(entry.getValue());
                }
                LogClass.LogToView(new Object(){}, ":::key: "+entry.getKey()+"  :::value: "+ entry.getValue());

            } catch (Exception e) {
                LogClass.LogToView(new Object(){}, "ошибка при создании json параметра: "+e);
            }
        }
        LogClass.LogToView2(new Object(){}, "paramsString="+paramsString);

        // StringRequest decodes with the declared charset, falling back to ISO-8859-1. No headers
        // are overridden, so needauth and usersheaders have no effect on this request.
        StringRequest request = new StringRequest(methods, testUrl+method_r_sql+paramsString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogClass.LogToView(new Object() {}, "Response: " + response );
                        try {
                            // A reply holding two objects delivers only the first. An empty array
                            // '[]' or a reply that is not an array throws and is only logged,
                            // while an empty reply gives listener a null object.
                            if(!response.isEmpty()) {
                                JSONArray array = new JSONArray(response);
                                listener.onResponse(method_r_sql, "",  array.getJSONObject(0));
                            }else{
                                listener.onResponse(method_r_sql, "",  null);
                            }
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Ошибка при разборе ответа: "+e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle API error here
                if (error instanceof TimeoutError) {
                    listener.onEvent("error",method_r_sql + " не вернул данные за отведенное время");
                    onError("error", method_r_sql + " не вернул данные за отведенное время");
                } else if (error instanceof NoConnectionError) {
                    listener.onEvent("error","Сервис не ноступен: "+error.getCause().getMessage());
                    onError("error", "Сервис не ноступен: "+error.getCause().getMessage());
                } else if (error instanceof AuthFailureError) {
                    listener.onEvent("error","Сервис не ноступен: AuthFailureError");
                    onError("error", "Сервис не ноступен: AuthFailureError");
                    // An authentication failure sends an error event and then also tries to pass a
                    // JSON object body tagged 'error'; a body that is not JSON is rethrown
                    // unchecked.
                    boolean success = false;
                    try {

                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            JSONObject ooo = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            if(listener!=null){
                                listener.onResponse(method_r_sql, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + error.networkResponse.statusCode);
                        onError("error", "Ошибка сервера " + error.networkResponse.statusCode);
                    }
                } else {
                    // Other errors never parse the body: its raw UTF-8 text is wrapped under
                    // 'title' and passed tagged 'error'.
                    boolean success = false;
                    try {
                        if (error.networkResponse != null && error.networkResponse.data.length > 0) {
                            //Тут json можно распарсить
                            JSONObject ooo = new JSONObject();
                                ooo.put("title", new String(error.networkResponse.data,"UTF-8"));

                            if(listener !=null){
                                listener.onResponse(method_r_sql, "error", ooo);
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // Without a body, only the listener gets the status event; this branch does
                    // not call onError.
                    if (listener != null && !success) {
                        listener.onEvent("error", "Ошибка сервера " + errorStatus(error));
                    }
                }

            }
        });

        VolleyLog.DEBUG = true;

        //Retry policy to handle time out
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        // listener must be set before calling, since this start event is sent without a null
        // check.
        listener.onEvent("start","Запрос отправлен");
    }



}
