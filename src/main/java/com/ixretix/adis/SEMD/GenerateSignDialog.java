/*
 * Runs a dialog for one call that builds, shows and signs two documents: an XML document produced
 * by a remote generator from a local draft, and a PDF produced by a print server. The constructor
 * derives every local file path from the call folder, fills the call header, writes a merged
 * reviewers JSON and starts fetching the server's document list for the call. Button clicks go
 * through onClick to the generate, view and sign methods. Generation and signing send files or
 * signature data over REST and then reload the list, whose callback downloads files and calls
 * checkButtons to reset the panels. listDocuments is the shared state that every check and lookup
 * helper reads, and isSigned and uploadSignedPDF are the public entry points for registering a
 * finished signature.
 */
package com.ixretix.adis.SEMD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.License;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallList.CallListParams;
import com.ixretix.adis.SEMD.Case.Document;
import com.ixretix.adis.SEMD.RESTs.Case;
import com.ixretix.adis.SEMD.RESTs.Printserver;
import com.ixretix.adis.SEMD.RESTs.SEMDFileUploader;
import com.ixretix.adis.SEMD.RESTs.SEMDGenerator;
import com.ixretix.adis.SEMD.RESTs.Signature;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.Reviewers.ReviewerSEMD;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.FileRead;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.InfoMessageDialog;
import com.ixretix.adis.sign.SignActivity;
import com.ixretix.adis.viewers.WebBrowserActivity;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handler serves all six action buttons, while the close button has its own listener
 * that only dismisses.
 */
public class GenerateSignDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies the call numbers, year, case id and patient name used in file names, request bodies
     * and titles.
     */
    CallInfo callInfo;
    /**
     * Taken from EditDataCallForm2 in the constructor, so the SignActivity result goes to whoever
     * registered that launcher and not to this dialog.
     */
    private ActivityResultLauncher<Intent> launcher;

    RelativeLayout sgs_110_rl, pdf_110_rl;
    TextView sgs_110_title, sgs_110_callN_title, sgs_110_callN, sgs_110_date, sgs_110_date_title, sgs_110_name_title, sgs_110_name, pdf_110_title;
    Button sgs_dialog_close_btn, sgs_110_edit_btn, sgs_110_view_btn, sgs_110_sign_btn, pdf_110_edit_btn, pdf_110_view_btn, pdf_110_sign_btn;

    /**
     * Configuration cached once in the constructor; genPdf and signPdf read MyApplication.getDC()
     * again instead of this field.
     */
    Configuration.DopConf dc;
    /**
     * Local draft XML, named after the call folder, for example /calls/123/123.xml for folder
     * /calls/123; it is the input for both generators.
     */
    File draft;
    /**
     * Signature files sit next to their documents with MyApplication.SIGNATURE_SUFFIX appended;
     * isSigned reads their bytes as signatureData.
     */
    File semd_sig,pdf_sig;
    /**
     * reviewers_auth_f is one file shared by all calls under FOLDER_CALLS, while the others live
     * in this call's folder; reviewers.json is rewritten by genRevieversSemd and sent to the
     * generator.
     */
    File reviewers, reviewers_semd, reviewers_auth_f, partipians;
    File pdf_callfile;
    File semd_callfile;

    /**
     * Replaced as a whole by each successful list response; checkDocKind, checkDoctype,
     * getDokByKind and getDokByType only scan this list and never query the server.
     */
    List<com.ixretix.adis.SEMD.Case.Document> listDocuments = new ArrayList<>();

    /**
     * Set from the owner activity in the constructor; callbacks post their UI work to the main
     * thread through it.
     */
    Activity activity2;
    ProgressBar progress;
    /**
     * Filled by genRevieversSemd from the two employee lists below and then written out as JSON.
     */
    List<ReviewerSEMD> reviewerSEMDs = new ArrayList<>();
    List<EmployeeARM> reviewers_auth = new ArrayList<>();
    /**
     * Call participants loaded from partipians.json; getCallEmploye looks up the role-0 author
     * here.
     */
    List<EmployeeARM> reviewers_call = new ArrayList<>();
    /**
     * Only its SSMP_ID is used, as part of the call data given to each file upload.
     */
    License license;
    /**
     * Server-side names built in the constructor, for example NUMV 15 and NGOD 7 give Pdf_15_7.pdf
     * and Semd_15_7.xml.
     */
    String serverPdfName = "";
    String serverSemdName = "";

    /**
     * The call folder is the one root for all per-call paths; callInfo must be non-null because
     * its fields are read at once.
     */
    public GenerateSignDialog(@NonNull Context context, CallInfo callInfo, File callFile) {
        super(context);
        // Needed before getOwnerActivity below, otherwise activity2 would stay null and every
        // runOnUiThread call would fail.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setContentView(R.layout.semd_generate_sign_dialog);
        // A tap outside the dialog does not close it, so the user leaves only through the close
        // button.
        this.setCanceledOnTouchOutside(false);
        license = new License(null);

        this.callInfo = callInfo;

        // The PDF upload uses serverPdfName, but genSemd uploads under the local file name, so
        // serverSemdName is not sent anywhere in this class.
        serverPdfName = "Pdf_"+this.callInfo.NUMV+"_"+this.callInfo.NGOD+".pdf";
        serverSemdName = "Semd_"+this.callInfo.NUMV+"_"+this.callInfo.NGOD+".xml";

        sgs_110_rl = findViewById(R.id.sgs_110_rl);
        pdf_110_rl = findViewById(R.id.pdf_110_rl);

        // For folder /calls/123 this gives /calls/123/123.xml, and pdf_callfile becomes
        // /calls/123/123.pdf.
        draft = new File(callFile.getAbsolutePath() + "/" + callFile.getName() + ".xml");
        pdf_callfile = new File(callFile.getAbsolutePath() + "/" + callFile.getName() + ".pdf");
        pdf_sig = new File(pdf_callfile.getAbsolutePath() + MyApplication.SIGNATURE_SUFFIX);
        // Built from the same folder and name as semd_callfile, so it equals that file's path plus
        // the signature suffix, matching how pdf_sig is derived.
        semd_sig = new File(callFile.getAbsolutePath() + "/semd_" + callFile.getName() + ".xml" + MyApplication.SIGNATURE_SUFFIX); //semd_callfile+.sig
        semd_callfile = new File(callFile.getAbsolutePath() + "/semd_" + callFile.getName() + ".xml");

        partipians = new File(callFile.getAbsolutePath() + "/partipians.json");
        reviewers = new File(callFile.getAbsolutePath() + "/reviewers.txt");
        reviewers_semd = new File(callFile.getAbsolutePath() + "/reviewers.json");
        // Folder-independent, so every dialog reads the same authorised-employee list.
        reviewers_auth_f = new File(MyApplication.FOLDER_CALLS + "/reviewers_auth.json");

        // Must follow setOwnerActivity above; it returns null when the context was not an
        // Activity.
        activity2 = getOwnerActivity();
        launcher = EditDataCallForm2.getLauncher();
        dc = MyApplication.getDC();

        progress = findViewById(R.id.sgs_progress_wait);
        progress.setVisibility(View.INVISIBLE);

        // Button text is sized at 30 percent of this value in pixels, for example a height1 of 100
        // gives 30 px text.
        int screenHeight = MyApplication.height1;

        sgs_dialog_close_btn = findViewById(R.id.sgs_dialog_close_btn);
        sgs_dialog_close_btn.setTypeface(MyApplication.font);
        sgs_dialog_close_btn.setOnClickListener(view -> dismiss());

        sgs_110_edit_btn = findViewById(R.id.sgs_110_edit_btn);
        sgs_110_edit_btn.setTypeface(MyApplication.font);
        sgs_110_edit_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));
        sgs_110_view_btn = findViewById(R.id.sgs_110_view_btn);
        sgs_110_view_btn.setTypeface(MyApplication.font);
        sgs_110_view_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));
        sgs_110_sign_btn = findViewById(R.id.sgs_110_sign_btn);
        sgs_110_sign_btn.setTypeface(MyApplication.font);
        sgs_110_sign_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));

        pdf_110_edit_btn = findViewById(R.id.pdf_110_edit_btn);
        pdf_110_edit_btn.setTypeface(MyApplication.font);
        pdf_110_edit_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));
        pdf_110_view_btn = findViewById(R.id.pdf_110_view_btn);
        pdf_110_view_btn.setTypeface(MyApplication.font);
        pdf_110_view_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));
        pdf_110_sign_btn = findViewById(R.id.pdf_110_sign_btn);
        pdf_110_sign_btn.setTypeface(MyApplication.font);
        pdf_110_sign_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenHeight * 0.3));

        sgs_110_edit_btn.setOnClickListener(this);
        sgs_110_view_btn.setOnClickListener(this);
        sgs_110_sign_btn.setOnClickListener(this);

        pdf_110_edit_btn.setOnClickListener(this);
        pdf_110_view_btn.setOnClickListener(this);
        pdf_110_sign_btn.setOnClickListener(this);

        sgs_110_title = findViewById(R.id.sgs_110_title);
        sgs_110_title.setTypeface(MyApplication.font);
        // Without a unit argument setTextSize uses scaled pixels, unlike the pixel sizes set on
        // the buttons.
        sgs_110_title.setTextSize(25);

        pdf_110_title = findViewById(R.id.pdf_110_title);
        pdf_110_title.setTypeface(MyApplication.font);
        pdf_110_title.setTextSize(25);

        sgs_110_callN = findViewById(R.id.sgs_110_callN);
        sgs_110_callN_title = findViewById(R.id.sgs_110_callN_title);
        // ResizeTvEv sizes each title/value pair from the same screen height.
        new ResizeTvEv(sgs_110_callN_title, sgs_110_callN).setHeight1(screenHeight);
        sgs_110_date = findViewById(R.id.sgs_110_date);
        sgs_110_date_title = findViewById(R.id.sgs_110_date_title);
        new ResizeTvEv(sgs_110_date_title, sgs_110_date).setHeight1(screenHeight);
        sgs_110_name = findViewById(R.id.sgs_110_name);
        sgs_110_name_title = findViewById(R.id.sgs_110_name_title);
        new ResizeTvEv(sgs_110_name_title, sgs_110_name).setHeight1(screenHeight);

        sgs_110_callN.setText(callInfo.NUMV + "/" + callInfo.NGOD);
        // Date from DPRM formatted by the call's own helper, followed by the TPRM time as stored.
        sgs_110_date.setText(callInfo.adisDateToString(callInfo.DPRM) + " " + callInfo.TPRM);
        sgs_110_name.setText(callInfo.FAM + " " + callInfo.IMYA + " " + callInfo.OTCH);

        // The list request is asynchronous and its callback calls checkButtons later, while
        // genRevieversSemd runs at once so reviewers.json exists before any button can be pressed.
        loadDcocumentsList();
        genRevieversSemd();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getOwnerActivity();
    }

    /**
     * Stretches the dialog window to the screen size stored in LoadActiviti each time the dialog
     * starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        // getWindow can return null, in which case the default size stays.
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final int width = LoadActiviti.screen_width;
        final int height = LoadActiviti.screen_height;
        attributes.width = width;
        attributes.height = height;
        window.setAttributes(attributes);
    }

    /**
     * Merges authorised employees and call participants into ReviewerSEMD entries and writes them
     * to reviewers.json, authorised ones first and then call participants in file order.
     * serializeNulls keeps null fields as explicit JSON nulls in the output. Employees without a
     * selected participant are left out, so an empty or missing selection yields a shorter list
     * and possibly an empty JSON array.
     */
    void genRevieversSemd()  {
        Gson gson = new GsonBuilder().serializeNulls().create();

        String json_auth = FileUtils.readFileData(reviewers_auth_f);
        // An empty read leaves the list at its empty initial value, so the loop below adds nothing
        // for it.
        if (!json_auth.isEmpty()) {
            Type type = new TypeToken<ArrayList<EmployeeARM>>() {
            }.getType();
            reviewers_auth = gson.fromJson(json_auth, type);
        }
        String json_call = FileUtils.readFileData(partipians);
        if (!json_call.isEmpty()) {
            Type type = new TypeToken<ArrayList<EmployeeARM>>() {
            }.getType();
            reviewers_call = gson.fromJson(json_call, type);
        }

        // Entries with no selected participant are skipped.
        for (EmployeeARM e : reviewers_auth) {
            if (e.getSelectedParticipant() != null) {
                ReviewerSEMD r = new ReviewerSEMD();
                r.initFromParticipant(e.getSelectedParticipant(), e.getEmployeeRole());
                reviewerSEMDs.add(r);
            }
        }
        for (EmployeeARM e : reviewers_call) {
            if (e.getSelectedParticipant() != null) {
                ReviewerSEMD r = new ReviewerSEMD();
                r.initFromParticipant(e.getSelectedParticipant(), e.getEmployeeRole());

                // For role 0, which the signing code treats as the author, a missing card id is
                // filled with the staff number, for example a null card id and staff number 42
                // give card id 42.
                if (e.getEmployeeRole() == 0 && e.getSelectedParticipant().getCardId() == null) {
                    r.setCardId(e.getStaffNumber());
                }
                reviewerSEMDs.add(r);
            }
        }

        // Overwrites reviewers.json each time the dialog is built, so the generator always gets
        // the selection as it stood when the dialog opened.
        FileUtils.WriteFile(gson.toJson(reviewerSEMDs).getBytes(), reviewers_semd.getAbsolutePath());

    }

    /**
     * Sends the draft to the print server, saves the returned PDF bytes and uploads them, then
     * reloads the document list. While the request runs the progress bar shows and the PDF create
     * and sign buttons stop taking taps; each completion path restores them.
     */
    void genPdf(){
        // Returns without any message unless the print service type is exactly "rest" and an
        // address is set.
        if(MyApplication.getDC().printService.type.isEmpty() || !MyApplication.getDC().printService.type.equals("rest") || MyApplication.getDC().printService.address.isEmpty()){return;}


        LogClass.LogToView(new Object() {}, "нажата кнопка создать pdf");
        progress.setVisibility(View.VISIBLE);
        // Disabled before the request so repeated taps cannot start a second generation;
        // releasePdfButtons and the upload callback undo this.
        pdf_110_edit_btn.setClickable(false);
        pdf_110_sign_btn.setClickable(false);

        Printserver printserver = new Printserver(MyApplication.getDC().printService.address, false);
        printserver.setFileDownloadListener(new REST.FileDownloadListener() {
            @Override
            public void onResponse(String methodName, String error, byte[] data) {

                // An empty error string means the PDF bytes arrived; they are written to disk
                // before the upload starts, so the local file holds the new PDF even if the upload
                // fails.
                if (error.isEmpty()) {
                    try {
                        FileUtils.WriteFile(data, pdf_callfile.getAbsolutePath());

                        SEMDFileUploader semdFileUploader = new SEMDFileUploader();
                        // Identifies the upload target by station id, case id, year id, day id and
                        // call year.
                        semdFileUploader.setCallData(license.SSMP_ID, callInfo.caseId, callInfo.NGOD, callInfo.NUMV, callInfo.getYearDPRM());

                        semdFileUploader.setUploadListener(new SEMDFileUploader.UploadListener() {
                            @Override
                            public void upload(int event, String value) {
                                LogClass.LogToView(new Object() {
                                }, "upload file event. type = " + event + " value=" + value);

                                try {
                                    activity2.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.setVisibility(View.INVISIBLE);
                                            pdf_110_edit_btn.setClickable(true);
                                            pdf_110_sign_btn.setClickable(true);
                                            // When the server list has no document of kind "semd",
                                            // the case is marked as PDF only.
                                            if (!checkDocKind("semd")) {
                                                setCaseStatement(callInfo.caseId, "только PDF", false);
                                            }
                                            // Reloading makes checkButtons see the new PDF entry
                                            // and switch to the recreate and sign texts.
                                            loadDcocumentsList();
                                        }
                                    });
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                            }
                        });
                        // Same file name, kind and number as uploadSignedPDF uses, so both uploads
                        // target the same server document.
                        semdFileUploader.uploadFile(serverPdfName, pdf_callfile, "pdf", 2);

                    }catch(Exception e){
                        e.printStackTrace();
                        // A write or upload setup failure restores the buttons and shows a toast.
                        releasePdfButtons("Не удалось создать PDF");
                    }


                }

                // The exact value "error" restores the buttons without a toast.
                if (error.equals("error")) {
                    releasePdfButtons(null);
                }


            }

            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object() {}, "event = " + event + " | value = " + value);
                // Transport events reported as "error" also restore the buttons.
                if (event.equals("error")) {
                    releasePdfButtons(null);
                }
            }
        });
        // Checked after the listener is set; a missing draft restores the UI at once and no
        // request is sent.
        if (!draft.exists()) {
            ToastMessage toastMessage = new ToastMessage(getContext(), "На устройстве отсутствует черновик");
            toastMessage.show();
            progress.setVisibility(View.INVISIBLE);
            pdf_110_edit_btn.setClickable(true);
            pdf_110_sign_btn.setClickable(true);
        } else {
            printserver.CreatePdf(draft);
        }
    }

    /**
     * Restores the PDF buttons and hides progress on the main thread, because callers run inside
     * network callbacks; a null or empty message skips the toast.
     */
    private void releasePdfButtons(String message) {
        try {
            activity2.runOnUiThread(() -> {
                if (message != null && !message.isEmpty()) {
                    ToastMessage toastMessage = new ToastMessage(getContext(), message);
                    toastMessage.show();
                }
                progress.setVisibility(View.INVISIBLE);
                pdf_110_edit_btn.setClickable(true);
                pdf_110_sign_btn.setClickable(true);
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Passes the local PDF path to the browser activity; the file's presence is not checked here.
     */
    void viewPdf(){
        Intent intent =   new Intent(getContext(), WebBrowserActivity.class);
        intent.putExtra("titleText", "PDF по вызову №" + callInfo.NUMV + "/" + callInfo.NGOD + " от " + callInfo.getDate());
        intent.putExtra("pdffile", pdf_callfile.getAbsolutePath());
        getContext().startActivity(intent);
    }
    /**
     * Starts PDF signing only when a sign address is set, a role-0 author is selected,
     * reviewers.json and partipians.json exist and the PDF is on disk; then SignActivity gets the
     * path with type "pdf". Each failed check shows a toast, and the result comes back through the
     * launcher rather than this method.
     */
    void signPdf(){
        if(MyApplication.getDC().semdConf.sign_address.isEmpty()){return;}


        LogClass.LogToView(new Object() {}, "нажата кнопка подписать pdf");
        // getCallEmploye never returns null; with no role-0 entry it returns a fresh EmployeeARM,
        // and the selected participant is checked instead.
        if (getCallEmploye(0).getSelectedParticipant() == null) {
            LogClass.LogToView(new Object() {}, "В partipians нет автора");
            ToastMessage toastMessage = new ToastMessage(getContext(), "Не все участники выбраны");
            toastMessage.show();
        } else {
            if (!reviewers_semd.exists() || !partipians.exists()) {
                ToastMessage toastMessage = new ToastMessage(getContext(), "Не все участники выбраны");
                toastMessage.show();
                // Resets buttons and progress even though this method did not change them, so the
                // panel ends in its idle state.
                progress.setVisibility(View.INVISIBLE);
                pdf_110_edit_btn.setClickable(true);
                pdf_110_sign_btn.setClickable(true);
            }else{
                if (!pdf_callfile.exists()) {
                    ToastMessage toastMessage = new ToastMessage(getContext(), "PDF не создан");
                    toastMessage.show();
                    progress.setVisibility(View.INVISIBLE);
                    pdf_110_edit_btn.setClickable(true);
                    pdf_110_sign_btn.setClickable(true);
                } else {

                    Intent intent =   new Intent(getContext(), SignActivity.class);
                    intent.putExtra("file_name", pdf_callfile.getAbsolutePath());
                    intent.putExtra("type", "pdf");
                    launcher.launch(intent);
                }
            }
        }

    }

    /**
     * Uploads the local PDF again and, once the uploader reports back, reloads the list and
     * registers the author signature as type 2 with the given certificate bytes.
     */
    public void uploadSignedPDF(byte[] cert){
        LogClass.LogToView2(new Object() {}, ":::::uploadSignedPDF");

        SEMDFileUploader semdFileUploader = new SEMDFileUploader();
        semdFileUploader.setCallData(license.SSMP_ID, callInfo.caseId, callInfo.NGOD, callInfo.NUMV, callInfo.getYearDPRM());

        semdFileUploader.setUploadListener(new SEMDFileUploader.UploadListener() {
            @Override
            public void upload(int event, String value) {
                LogClass.LogToView(new Object() {
                }, "upload file event. type = " + event + " value=" + value);
                // The reload is asynchronous, so isSigned looks up the PDF in listDocuments as it
                // stood before this reload returns.
                loadDcocumentsList();
                isSigned(2, cert);
            }
        });
        semdFileUploader.uploadFile(serverPdfName, pdf_callfile, "pdf", 2);
    }
    /**
     * Sends the draft and reviewers.json to the generator; a returned Base64 entity is saved as
     * the XML document and uploaded with kind "semd". Errors in the response are shown as a toast
     * and, when present, as decoded text in an info dialog. Progress shows and the XML create and
     * sign buttons stop taking taps until a callback restores them.
     */
    void genSemd(){
        LogClass.LogToView(new Object() {}, "нажата кнопка создать сэмд");
        progress.setVisibility(View.VISIBLE);
        sgs_110_edit_btn.setClickable(false);
        sgs_110_sign_btn.setClickable(false);

        SEMDGenerator semdGenerator = new SEMDGenerator(dc.semdConf.semd_address, false);
        semdGenerator.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
            }

            @Override
            public void onResponse(String methodName, String error, JSONObject response) throws JSONException {
                String operationResult = "";
                String entity = "";
                JSONArray adisDraftValidation = null;


                // Each field is optional, so missing keys leave the empty or null defaults set
                // above.
                if (response.has("operationResult")) {
                    operationResult = response.getString("operationResult");
                }
                if (!response.isNull("adisDraftValidation")) {
                    adisDraftValidation = response.getJSONArray("adisDraftValidation");
                }
                JSONObject semdGeneration = null;
                if (!response.isNull("semdGeneration")) {
                    semdGeneration = response.getJSONObject("semdGeneration");
                }

                // The entity is read only when the semdGeneration object exists and its entity key
                // is present and non-null.
                if (semdGeneration != null && semdGeneration.has("entity") && !semdGeneration.isNull("entity")) {
                    entity = semdGeneration.getString("entity");
                }
                // Runs whatever the error string is, so a response that carries both an error and
                // an entity still saves and uploads the document.
                if(!entity.isEmpty()) {
                    // The entity is Base64 text decoded with the DEFAULT flag and written as raw
                    // bytes.
                    FileUtils.WriteFile(Base64.decode(entity, Base64.DEFAULT), semd_callfile.getAbsolutePath());

                    SEMDFileUploader semdFileUploader = new SEMDFileUploader();
                    semdFileUploader.setCallData(license.SSMP_ID, callInfo.caseId, callInfo.NGOD, callInfo.NUMV, callInfo.getYearDPRM());
                    // Copied into a local so the listener can use it after this method has
                    // returned.
                    String resultMessage = operationResult;
                    semdFileUploader.setUploadListener(new SEMDFileUploader.UploadListener() {
                        @Override
                        public void upload(int event, String value) {
                            LogClass.LogToView(new Object() {
                            }, "upload file event. type = " + event + " value=" + value);
                            try {
                                activity2.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The generator's operationResult is shown only after the
                                        // upload reports back.
                                        ToastMessage toastMessage = new ToastMessage(activity2.getApplicationContext(), resultMessage);
                                        toastMessage.show();
                                        progress.setVisibility(View.INVISIBLE);
                                        sgs_110_edit_btn.setClickable(true);
                                        sgs_110_sign_btn.setClickable(true);
                                        loadDcocumentsList();
                                    }
                                });
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                        }
                    });
                    // Uploaded under the local name, for example semd_123.xml, with kind "semd"
                    // and number 1; isSigned and checkButtons look the generated document up by
                    // type 1.
                    semdFileUploader.uploadFile(semd_callfile.getName(), semd_callfile, "semd", 1);
                }

                // On success only a log line is written here; the upload listener above restores
                // the buttons.
                if (error.isEmpty()) {
                    LogClass.LogToView(new Object() {}, "СЕМД СГЕНЕРИРОВАН");
                } else {
                    LogClass.LogToView(new Object() {}, "ЕСТЬ ОШИБКИ");
                    String message = "";
                    String errors = "";
                    if (response.has("message")) {
                        message = response.getString("message");
                    }
                    if (response.has("errors")) {
                        errors = response.getString("errors");
                    }
                    if (!errors.isEmpty()) {
                        // The errors field is Base64 without line wraps; the decoded bytes become
                        // text in the platform default charset.
                        byte[] data = Base64.decode(errors, Base64.NO_WRAP);
                        errors = new String(data);
                    }
                    LogClass.LogToView(new Object() {}, "errors: " + errors);

                    // Final copies for use inside the Runnable posted below.
                    String finalMessage = message;
                    String finalErrors = errors;
                    try {
                        activity2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!finalMessage.isEmpty()) {
                                    ToastMessage toastMessage = new ToastMessage(activity2.getApplicationContext(), finalMessage);
                                    toastMessage.show();
                                }
                                if (!finalErrors.isEmpty()) {
                                    // The full error text goes to an info dialog rather than a
                                    // toast.
                                    InfoMessageDialog infoMessageDialog = new InfoMessageDialog(getContext(), finalErrors);
                                    infoMessageDialog.show();
                                }
                                progress.setVisibility(View.INVISIBLE);
                                sgs_110_edit_btn.setClickable(true);
                                sgs_110_sign_btn.setClickable(true);

                            }
                        });

                    } catch (Exception e2) {
                        LogClass.LogToView2(new Object() {}, " ЕСТЬ ОШИБКИ    e2: " + e2);
                        e2.printStackTrace();
                    }
                }


            }
        });
        // Both JSON files are required because reviewers.json is sent and partipians.json supplies
        // the author; a missing one restores the UI without a request.
        if (!reviewers_semd.exists() || !partipians.exists()) {
            ToastMessage toastMessage = new ToastMessage(getContext(), "Не все участники выбраны");
            toastMessage.show();
            progress.setVisibility(View.INVISIBLE);
            sgs_110_edit_btn.setClickable(true);
            sgs_110_sign_btn.setClickable(true);
        } else {
            if (!draft.exists()) {
                ToastMessage toastMessage = new ToastMessage(getContext(), "На устройстве отсутствует черновик");
                toastMessage.show();
                progress.setVisibility(View.INVISIBLE);
                sgs_110_edit_btn.setClickable(true);
                sgs_110_sign_btn.setClickable(true);
            } else {
                // Multipart parts named "Draft" and "EmployeesJson" carrying the draft XML and the
                // reviewers JSON.
                REST.Files file = semdGenerator.getFile("Draft", draft, "text/xml");
                semdGenerator.addFileToList(file);
                REST.Files employeesJson = semdGenerator.getFile("EmployeesJson", reviewers_semd, "application/json");
                semdGenerator.addFileToList(employeesJson);


                semdGenerator.GenerateSEMDByEmployeesArray(true);
            }
        }

    }

    /**
     * Turns the saved XML document into HTML through the CDA.xsl asset and opens it in the browser
     * activity as an HTML string. If the transform throws, the failure is only logged and the
     * browser still opens with an empty string.
     */
    void viewSemd(){

        String path ="";
        try {
            path = genHTML(semd_callfile);
        }catch(Exception e){
            LogClass.LogToView2(new Object() {}, "genHTML Exception: " + e);

        }
        Intent intent = new Intent(getContext(), WebBrowserActivity.class);
        intent.putExtra("titleText", "СЭМД по вызову №" + callInfo.NUMV + "/" + callInfo.NGOD + " от "  + callInfo.getDate());
        intent.putExtra("htmlstring", path);
        getContext().startActivity(intent);

    }
    /**
     * Launches SignActivity for the saved XML document with type "semd" once a role-0 author is
     * selected. Unlike signPdf it does not check the participant files or the document file before
     * launching.
     */
    void signSemd(){

        Intent intent;
        LogClass.LogToView(new Object() {}, "нажата кнопка подписать сэмд");
        if (getCallEmploye(0).getSelectedParticipant() == null) {
            LogClass.LogToView(new Object() {}, "В partipians нет автора");
            ToastMessage toastMessage = new ToastMessage(getContext(), "Не все участники выбраны");
            toastMessage.show();
        } else {
            intent = new Intent(getContext(), SignActivity.class);
            intent.putExtra("file_name", semd_callfile.getAbsolutePath());
            intent.putExtra("type", "semd");
            launcher.launch(intent);
        }
    }

    /**
     * Downloads one server document by guid and overwrites the given local file with the bytes on
     * success; failures are only logged, and the file is left as it was.
     */
    void downloadFile(String guid, File file) {
        // All document, case and signature requests use the municipal address with basic login and
        // password from the SEMD config.
        com.ixretix.adis.SEMD.RESTs.Document document = new com.ixretix.adis.SEMD.RESTs.Document(dc.semdConf.municipal_address + "/api/v1/Document/", dc.semdConf.municipal_auth);
        document.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
        document.setFileDownloadListener(new REST.FileDownloadListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object() {}, "event=" + event + "  value=" + value);
            }

            @Override
            public void onResponse(String methodName, String error, byte[] data) {
                LogClass.LogToView2(new Object() {}, "methodName=" + methodName);
                if (error.isEmpty()) {
                    FileUtils.WriteFile(data, file.getAbsolutePath());

                }
            }
        });
        document.DownloadFile(guid);
    }


    /**
     * Requests the server's documents for this call and, on success, replaces listDocuments,
     * starts a download for each known kind into its local file and then resets the buttons. A
     * call that the server marks unsuccessful leaves the old list and buttons unchanged. It runs
     * on open and after every create, upload and signature.
     */
    void loadDcocumentsList() {
        com.ixretix.adis.SEMD.RESTs.Document document = new com.ixretix.adis.SEMD.RESTs.Document(dc.semdConf.municipal_address + "/api/v1/Document/", dc.semdConf.municipal_auth);
        document.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
        document.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object() {
                }, "event = " + event + " | value = " + value);
                // Transport errors are shown to the user as a toast with the event value.
                if (event.equals("error")) {
                    ToastMessage toastMessage = new ToastMessage(getContext(), value);
                    toastMessage.show();
                }
            }

            @Override
            public void onResponse(String methodName, String error, JSONObject response) throws JSONException {
                if (error.equals("error")) {
                    try {
                        int result = -1;
                        String message = "";
                        if (response.has("result") && !response.isNull("result")) {
                            result = response.getInt("result");
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }
                        // Only a positive result code leads to a toast; a missing code stays -1
                        // and shows nothing.
                        if (result > 0) {
                            ToastMessage toastMessage = new ToastMessage(getContext(), message);
                            toastMessage.show();
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                if (error.isEmpty()) {

                    try {

                        if (response.has("success") && response.getBoolean("success")) {

                            JSONArray content = response.getJSONArray("content");

                            Gson gson = new GsonBuilder().create();
                            Type type = new TypeToken<ArrayList<com.ixretix.adis.SEMD.Case.Document>>() {
                            }.getType();
                            // Gson maps each content entry to a document, keeping guid, kind, type
                            // and author signature id for the helpers below.
                            listDocuments = gson.fromJson(content.toString(), type);

                            for (com.ixretix.adis.SEMD.Case.Document d : listDocuments) {
                                // Kinds are matched ignoring case here, while checkDocKind and
                                // getDokByKind compare exactly.
                                if (d.getKind().equalsIgnoreCase("draft.xml")) {

                                    // A server draft replaces the local draft, so later
                                    // generations use the server copy.
                                    downloadFile(d.getGuid(), draft);
                                }
                                if (d.getKind().equalsIgnoreCase("pdf")) {

                                    downloadFile(d.getGuid(), pdf_callfile);
                                }
                                if (d.getKind().equalsIgnoreCase("semd")) {

                                    downloadFile(d.getGuid(), semd_callfile);
                                }
                                if (d.getKind().equalsIgnoreCase("partipians")) {

                                    downloadFile(d.getGuid(), partipians);
                                }
                                if (d.getKind().equalsIgnoreCase("reviewers")) {

                                    downloadFile(d.getGuid(), reviewers);
                                }

                            }
                            // Runs as soon as the downloads are started, not after they finish,
                            // since it only reads listDocuments.
                            checkButtons();
                            LogClass.LogToView(new Object() {
                            }, "Загрузили список документов");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
        JSONObject o = new JSONObject();
        try {
            // The station code is the first space-separated token, for example "12 North" gives
            // "12".
            if (callInfo.SMPB.contains(" ")) {
                o.put("smpCode", callInfo.SMPB.split(" ")[0]);
            } else {
                o.put("smpCode", callInfo.SMPB);
            }
            o.put("adisYearId", callInfo.NGOD);
            o.put("adisDayId", callInfo.NUMV);
            o.put("year", callInfo.getYearDPRM());
        }catch(Exception e){
            e.printStackTrace();
        }
        document.GetDocumentInfoListByAdisId(o);
    }


    /**
     * Returns the last participant whose role matches, for example two role-0 entries give the
     * second; with no match it returns a new EmployeeARM, so callers get an object rather than
     * null.
     */
    EmployeeARM getCallEmploye(int role) {
        EmployeeARM p = new EmployeeARM();
        for (EmployeeARM r : reviewers_call) {
            if (r.getEmployeeRole() == role) {
                p = r;
            }
        }
        return p;
    }

    /**
     * Without a certificate the request carries the placeholder text "certData" as certData.
     */
    public void isSigned(int signType){
        isSigned(signType,null);
    }

    /**
     * Registers the author's signature on the server document of the given type: 1 for the XML
     * document, 2 for the PDF. It locks all four action buttons, builds the author's identity from
     * the role-0 participant, reads the matching signature file and sends AddAuthorSignature. On
     * success it reloads the list, unlocks the buttons and updates case or document status.
     */
    public void isSigned(int signType, byte[] cert){

       LogClass.LogToView2(new Object() {}, ":::::isSigned");
        try{
            // Locking is posted to the main thread, while the request is built on the calling
            // thread.
            activity2.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        sgs_110_edit_btn.setClickable(false);
                        sgs_110_sign_btn.setClickable(false);
                        pdf_110_edit_btn.setClickable(false);
                        pdf_110_sign_btn.setClickable(false);
                        progress.setVisibility(View.VISIBLE);

                }
            });

            // Only logs; the lookups below then fail on the missing participant, and the outer
            // catch unlocks the buttons.
            if (getCallEmploye(0).getSelectedParticipant() == null) {
                LogClass.LogToView(new Object() {}, "В partipians нет автора");
            }

            JSONObject o = new JSONObject();
            // getDokByType returns null when listDocuments has no entry of that type, which also
            // ends in the outer catch.
            o.put("documentGuid", getDokByType(signType).getGuid());
            o.put("firstname", getCallEmploye(0).getSelectedParticipant().getEmployee().getName());
            o.put("surname", getCallEmploye(0).getSelectedParticipant().getEmployee().getSurname());
            o.put("patronymic", getCallEmploye(0).getSelectedParticipant().getEmployee().getThirdname());
            o.put("adisId", getCallEmploye(0).getStaffId());
            o.put("snils", getCallEmploye(0).getSelectedParticipant().getEmployeeId());
            o.put("organizationOid", getCallEmploye(0).getSelectedParticipant().getMedOrgOID());
            o.put("departmentOid", getCallEmploye(0).getSelectedParticipant().getStructGroupOID());
            // The specialization id is sent as a string, not a number.
            o.put("postId", String.valueOf(getCallEmploye(0).getSelectedParticipant().getSpecializationId()));
            o.put("idSpeciality", "не указано");
            // Type 1 reads the XML document's signature file and type 2 the PDF's; any other type
            // sends no signatureData.
            if(signType == 1){
                o.put("signatureData", Base64.encodeToString(FileRead.getByteFileData(semd_sig), Base64.NO_WRAP));
            }else if(signType == 2){
                o.put("signatureData", Base64.encodeToString(FileRead.getByteFileData(pdf_sig), Base64.NO_WRAP));
            }

            if(cert == null){
                o.put("certData", "certData");
            }else{
                // Certificate bytes are sent as Base64 without line wraps.
                o.put("certData", Base64.encodeToString(cert,Base64.NO_WRAP));
            }

            Signature signature = new Signature(dc.semdConf.municipal_address + "/", dc.semdConf.municipal_auth);
            signature.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
            signature.setEvetsListener(new REST.RESTEventsListener() {

                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView2(new Object() {}, "event = " + event + " | value = " + value);
                    // Transport errors unlock the four action buttons and show the value as a
                    // toast.
                    if (event.equals("error")) {
                        sgs_110_edit_btn.setClickable(true);
                        sgs_110_sign_btn.setClickable(true);
                        pdf_110_edit_btn.setClickable(true);
                        pdf_110_sign_btn.setClickable(true);

                        ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), value);
                        toastMessage.show();
                    }
                }

                @Override
                public void onResponse(String methodName, String error, JSONObject response) throws JSONException {
                    if (error.isEmpty()) {
                        try {
                            if (response.has("success") && response.getBoolean("success")) {

                                ToastMessage toastMessage = new ToastMessage(getContext(), "ФАЙЛ ПОДПИСАН");
                                toastMessage.show();

                                // Reloading lets checkButtons see the new author signature id and
                                // change the sign texts.
                                loadDcocumentsList();

                                sgs_110_edit_btn.setClickable(true);
                                sgs_110_sign_btn.setClickable(true);
                                pdf_110_edit_btn.setClickable(true);
                                pdf_110_sign_btn.setClickable(true);
                                progress.setVisibility(View.INVISIBLE);

                                // Signing the XML document moves the case to "в работе" and the
                                // document to "на утверждении"; both labels are mapped to status
                                // codes by CallListParams.
                                if(signType == 1) {
                                    setCaseStatement(callInfo.caseId, "в работе", false);
                                    com.ixretix.adis.SEMD.Case.Document d = getDokByType(1);
                                    setDocumentStatement(d.getGuid(), "на утверждении", false);
                                }
                                if(signType == 2){
                                   // Signing the PDF changes the case only when no XML document
                                   // exists, marking it as PDF only.
                                   if (!checkDocKind("semd")) {
                                        setCaseStatement(callInfo.caseId, "только PDF", false);
                                   }
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    // A server-reported failure unlocks the UI and shows the message only when the
                    // result code is positive.
                    if (error.equals("error")) {
                        int result = -1;
                        String message = "";
                        try {
                            sgs_110_edit_btn.setClickable(true);
                            sgs_110_sign_btn.setClickable(true);
                            pdf_110_edit_btn.setClickable(true);
                            pdf_110_sign_btn.setClickable(true);
                            progress.setVisibility(View.INVISIBLE);
                            if (response.has("result") && !response.isNull("result")) {
                                result = response.getInt("result");
                            }
                            if (response.has("message") && !response.isNull("message")) {
                                message = response.getString("message");
                            }
                            if (result > 0) {
                                ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), message);
                                toastMessage.show();
                            }
                        } catch (JSONException e) {
                            // If the error body cannot be parsed, the raw response text is shown
                            // instead.
                            try {
                                ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), response.toString());
                                toastMessage.show();
                            } catch (Exception e2) {
                                throw new RuntimeException(e2);
                            }
                        }
                    }
                }
            });
            signature.AddAuthorSignature(o);
        }catch(Exception e){
            e.printStackTrace();
            sgs_110_edit_btn.setClickable(true);
            sgs_110_sign_btn.setClickable(true);
            pdf_110_edit_btn.setClickable(true);
            pdf_110_sign_btn.setClickable(true);
            progress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends a case status change, mapping the label through CallListParams.getCaseStatus. On
     * success it re-enables the XML document buttons, hides progress and dismisses the dialog when
     * boolDismiss is set; every call in this class passes false.
     */
    void setCaseStatement(String caseGuid, String status,boolean boolDismiss) {
        LogClass.LogToView2(new Object() {
        }, "setCaseStatement = " + caseGuid);
        Case aCase = new Case( dc.semdConf.municipal_address + "/api/v1/Case/", dc.semdConf.municipal_auth);
        aCase.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
        JSONObject o = new JSONObject();
        try {
            o.put("guid", caseGuid);
            // A failure while filling the body is ignored and the request is still sent.
            o.put("status", CallListParams.getCaseStatus(status));
        } catch (Exception ignored) {
        }
        aCase.setEvetsListener(new REST.RESTEventsListener() {

            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object() {}, "event = " + event + " | value = " + value);
                if (event.equals("error")) {
                    ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), value);
                    toastMessage.show();
                }
            }

            @Override
            public void onResponse(String methodName, String error, JSONObject response) throws JSONException {
                if (error.isEmpty()) {

                    try {
                        boolean success = false;
                        String message = "";
                        if (response.has("success")) {
                            success = response.getBoolean("success");
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }
                        // The message is read but success alone decides what happens.
                        if (success) {
                            sgs_110_edit_btn.setClickable(true);
                            sgs_110_sign_btn.setClickable(true);
                            progress.setVisibility(View.INVISIBLE);
                            if(boolDismiss){
                                dismiss();
                            }

                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                if (error.equals("error")) {
                    try {
                        int result = -1;
                        String message = "";
                        if (response.has("result") && !response.isNull("result")) {
                            result = response.getInt("result");
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }
                        if (result > 0) {
                            ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), message);
                            toastMessage.show();
                        }
                    } catch (JSONException e2) {
                        // A parse failure of an error response is rethrown unchecked from the
                        // callback.
                        throw new RuntimeException(e2);
                    }
                }
            }

        });

        aCase.ChangeStatus(o);
    }

    /**
     * Sends a document status change, mapping the label through CallListParams.getDocStatus;
     * success is only logged, and failures show a toast when the result code is positive.
     */
    void setDocumentStatement(String guid, String status,boolean boolDismiss) {
        LogClass.LogToView2(new Object() {
        }, "setDocumentStatement = " + guid);
        com.ixretix.adis.SEMD.RESTs.Document m_document = new com.ixretix.adis.SEMD.RESTs.Document(dc.semdConf.municipal_address + "/api/v1/Document/", dc.semdConf.municipal_auth);
        m_document.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
        JSONObject o = new JSONObject();
        try {
            o.put("guid", guid);
            o.put("status", CallListParams.getDocStatus(status));
        } catch (Exception ignored) {
        }
        m_document.setEvetsListener(new REST.RESTEventsListener() {

            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object() {}, "event = " + event + " | value = " + value);
                if (event.equals("error")) {
                    ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), value);
                    toastMessage.show();
                }
            }

            @Override
            public void onResponse(String methodName, String error, JSONObject response) throws JSONException {
                if (error.isEmpty()) {

                    try {
                        boolean success = false;
                        String message = "";
                        if (response.has("success")) {
                            success = response.getBoolean("success");
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }
                        if (success) {
                            LogClass.LogToView(new Object() {}, "Всё ок!");
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                if (error.equals("error")) {
                    try {
                        int result = -1;
                        String message = "";
                        if (response.has("result") && !response.isNull("result")) {
                            result = response.getInt("result");
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }
                        if (result > 0) {
                            ToastMessage toastMessage = new ToastMessage(Realm.getApplicationContext(), message);
                            toastMessage.show();
                        }
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
                    }
                }
            }

        });
        m_document.ChangeDocumentStatus(o);
    }

    /**
     * Compiles the CDA.xsl asset into a Transformer, runs it over the whole file read into memory
     * and returns the HTML text, also printing it to standard output. The finally block closes the
     * stylesheet stream even when compiling throws.
     */
    String genHTML(File draft) throws IOException, TransformerException {
        String html;
        InputStream xsl_input = getContext().getAssets().open("CDA.xsl");
        Transformer transformer;
        try {
            transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl_input));
        } finally {
            xsl_input.close();
        }

        StringWriter writer = new StringWriter();

        byte[] bytes = FileRead.getByteFileData(draft);
        ByteArrayInputStream input = new ByteArrayInputStream(bytes);


        transformer.transform(new StreamSource(input), new StreamResult(writer));
        html = writer.toString();
        System.out.println(html);
        input.close();

        return html;
    }

    /**
     * Same transform, with the stylesheet chosen by annex: "115" picks CDA.xsl, any other value
     * all.xsl. annex must be non-null because equals is called on it.
     */
    String genHTML(File draft, String annex) throws IOException, TransformerException {

        String html;
        String xsl = "all.xsl";
        if (annex.equals("115")) {
            xsl = "CDA.xsl";
        }
        InputStream xsl_input = getContext().getAssets().open(xsl);
        Transformer transformer;
        try {
            transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl_input));
        } finally {
            xsl_input.close();
        }

        StringWriter writer = new StringWriter();

        byte[] bytes = FileRead.getByteFileData(draft);
        ByteArrayInputStream input = new ByteArrayInputStream(bytes);


        transformer.transform(new StreamSource(input), new StreamResult(writer));
        html = writer.toString();
        System.out.println(html);
        input.close();

        return html;
    }

    /**
     * Resets both panels from listDocuments: texts and enabled states follow whether each document
     * exists and whether it carries an author signature. The XML document panel starts hidden and
     * is shown only when a PDF exists and is either signed or unsigned with an XML document
     * present. For example a signed PDF with no XML document shows the panel with "СОЗДАТЬ
     * ДОКУМЕНТ" and a disabled sign button.
     */
    public void checkButtons() {

        LogClass.LogToView2(new Object() {}, "Заюзали checkButtons");

        sgs_110_rl.setVisibility(View.GONE);

        // The XML document is found by type 1, the PDF below by kind "pdf".
        if (checkDoctype(1)) { //есть СЭМД
            sgs_110_edit_btn.setText("ПЕРЕСОЗДАТЬ ДОКУМЕНТ");
            sgs_110_sign_btn.setEnabled(true);
            sgs_110_view_btn.setEnabled(true);

            // Cannot be null here, because checkDoctype(1) just found a type-1 entry.
            com.ixretix.adis.SEMD.Case.Document d = getDokByType(1);
            // нулевой идентификатор подписи автора - документ ещё не подписан
            if ( d.getAuthorSignId().contains("00000000")) {
                sgs_110_sign_btn.setText("ПОДПИСАТЬ ДОКУМЕНТ");
            } else {
                sgs_110_sign_btn.setText("ПЕРЕПОДПИСАТЬ ДОКУМЕНТ");

            }
        } else {
            //СЭМД не создан
            sgs_110_edit_btn.setText("СОЗДАТЬ ДОКУМЕНТ");
            sgs_110_sign_btn.setEnabled(false);
            sgs_110_view_btn.setEnabled(false);
        }
        if (checkDocKind("pdf")) { //pdf создан
            pdf_110_edit_btn.setText("ПЕРЕСОЗДАТЬ ДОКУМЕНТ");
            pdf_110_sign_btn.setEnabled(true);
            pdf_110_view_btn.setEnabled(true);

            // Non-null because checkDocKind("pdf") matched the same exact kind.
            com.ixretix.adis.SEMD.Case.Document pdf = getDokByKind("pdf");
            if (pdf.getAuthorSignId().contains("00000000")) {
                pdf_110_sign_btn.setText("ПОДПИСАТЬ ДОКУМЕНТ");
                pdf_110_sign_btn.setVisibility(View.VISIBLE);
                if (checkDoctype(1)){
                    sgs_110_rl.setVisibility(View.VISIBLE);
                }else{
                    sgs_110_rl.setVisibility(View.GONE);
                }

            } else {
                sgs_110_rl.setVisibility(View.VISIBLE);
                // INVISIBLE hides the sign button of a signed PDF but keeps its space in the
                // layout.
                pdf_110_sign_btn.setVisibility(View.INVISIBLE);

            }

        } else {
            // Without a PDF the XML document panel keeps the hidden state set at the top.
            pdf_110_edit_btn.setText("СОЗДАТЬ ДОКУМЕНТ");
            pdf_110_sign_btn.setEnabled(false);
            pdf_110_view_btn.setEnabled(false);
        }

    }

    /**
     * Exact, case-sensitive match on kind; an empty list gives false.
     */
    boolean checkDocKind(String t) {
        boolean is = false;
        for (com.ixretix.adis.SEMD.Case.Document d : listDocuments) {
            if (d.getKind().equals(t)) {
                is = true;
            }
        }
        return is;
    }
    /**
     * Returns the last document of that exact kind, or null when there is none.
     */
    com.ixretix.adis.SEMD.Case.Document getDokByKind(String kind) {
        com.ixretix.adis.SEMD.Case.Document document = null;
        for (com.ixretix.adis.SEMD.Case.Document d : listDocuments) {
            if (d.getKind().equals(kind)) {
                document = d;
            }
        }
        return document;
    }

    /**
     * Returns the last document of that numeric type, or null when there is none; isSigned and
     * checkButtons rely on type 1 being the XML document.
     */
    com.ixretix.adis.SEMD.Case.Document getDokByType(int t) {
        com.ixretix.adis.SEMD.Case.Document document = null;
        for (com.ixretix.adis.SEMD.Case.Document d : listDocuments) {
            if (d.getType() == t) {
                document = d;
            }
        }
        return document;
    }

    /**
     * True when any document of the type exists; an empty list gives false.
     */
    boolean checkDoctype(int t) {
        boolean is = false;
        for (com.ixretix.adis.SEMD.Case.Document d : listDocuments) {
            if (d.getType() == t) {
                is = true;
            }
        }
        return is;
    }


    /**
     * Matches the clicked view's id against each action button and runs the create, view or sign
     * method for that panel.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == sgs_110_edit_btn.getId()) {
            genSemd();
        }

        if (view.getId() == sgs_110_view_btn.getId()) {
            viewSemd();
        }

        if (view.getId() == sgs_110_sign_btn.getId()) {
            signSemd();
        }

        if (view.getId() == pdf_110_edit_btn.getId()) {
            genPdf();
        }
        if (view.getId() == pdf_110_view_btn.getId()) {
            viewPdf();
        }

        if (view.getId() == pdf_110_sign_btn.getId()) {
            signPdf();
        }

    }
}
