/*
 * Shows a dialog listing a patient's past ECG recordings from a cardiology service, and opens
 * chosen recordings in EkgViewerActivity. Construction runs init, which builds the views and calls
 * load: load authorizes, keeps the returned token, requests the patient history, parses it into
 * historyCardiogramItems and only then builds the RecyclerView adapter. Row actions and the
 * compare button go to downloadAndOpenEkgList, which builds a queue. processNextInQueue and
 * fetchPeaksAndBounds then work through it one item at a time inside the network callbacks:
 * download the cardiogram if it is not cached, compute its peaks file if needed, then move to the
 * next index. Files written during the dialog's life are recorded in downloadedFiles and deleted
 * in dismiss.
 */
package com.ixretix.adis.services.cardiology;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.dialogs.ListDialogAdapter;
import com.ixretix.adis.services.cardiology.ecgviewer.EkgViewerActivity;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;
import com.ixretix.adis.services.cardiology.model.HistoryCardiogramItem;
import com.ixretix.adis.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDialogHisrtoryEKG extends Dialog implements View.OnClickListener {
	/**
	 * Callback to the caller. The type codes used here are -1 for clear, -2 for close, 1 for
	 * accepting a history row and 2 for viewing one; item is null for -1 and -2.
	 */
	public interface ListDialogHistoryEKGListener {
		void onReturn(HistoryCardiogramItem item, int type);
	}
	/**
	 * Set through setListDialogHistoryEKGListener after construction, because init resets it to
	 * null. Button and row callbacks call it directly.
	 */
	private ListDialogHistoryEKGListener listener;
	Button clear_btn;
	Button close_btn;
	public int screen_width, screen_height;
	RelativeLayout list_history_ekg_dialog_all;
	TextView list_dialog_history_ekg_title;
	EditText edText;
	TextView list_dialog_history_edit_text_title;
	TextView list_dialog_history_nodata;
	ProgressBar list_dialog_Progress;
	ImageButton list_dialog_history_ekg_compare_btn;
	int type = 0;
	RecyclerView list_dialog_history_recycle;
	/**
	 * Authorization token from load's Auth response. The history request and every later file
	 * download send it, so downloads only succeed once load has finished.
	 */
	String token;
	/**
	 * Patient identity (surname, name, patronymic, birthDate) built in init and sent as the
	 * patientHistory request body.
	 */
	JSONObject params;
	/**
	 * Replaced by the parsed server list in load; the adapter is built over that list. The
	 * selection counters walk it to find cardiograms whose isEnable flag is set.
	 */
	List<HistoryCardiogramItem> historyCardiogramItems = new ArrayList<>();
	ListViewRecycleHistoryEKGAdapter recycleAdapter;

	/**
	 * Paths of the main and peaks files this dialog itself wrote. Cached files that already
	 * existed are not added, so cleanup on dismiss leaves them in place.
	 */
	private final List<String> downloadedFiles = new ArrayList<>();
	ListDialogAdapter ad;
	String title, surname, name, patronymic,birthDate, ekgFolder;
	/**
	 * Upper bound of cardiograms for one comparison, copied from the service config once in init.
	 */
	int compareCount;
	String[] array;

	/// Конструктор без папки
	public ListDialogHisrtoryEKG(Context context, String title, String surname, String name, String patronymic, String birthDate) {
		super(context);
		this.title = title;
		this.type = type;
		this.surname = surname;
		this.name = name;
		this.patronymic = patronymic;
		this.birthDate = birthDate;
		// Without an explicit folder, downloaded and computed files go to the app's cache
		// directory.
		this.ekgFolder = context.getCacheDir().getAbsolutePath();
		init();
	}

	/// Конструктор с папкой для файлов кардиограмм
	public ListDialogHisrtoryEKG(Context context, String title, String surname, String name, String patronymic, String birthDate, String ekgFolder) {
		super(context);
		this.title = title;
		this.surname = surname;
		this.name = name;
		this.patronymic = patronymic;
		this.birthDate = birthDate;
		this.ekgFolder = ekgFolder;
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Window window = getWindow();
		if (window == null) return;
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Widens the dialog to the stored screen width each time it starts. The window attributes
		// are only reachable once the window exists, so this is done here rather than in init.
		layoutParams.width = LoadActiviti.screen_width;
		window.setAttributes(layoutParams);
	}

	public void setListDialogHistoryEKGListener(ListDialogHistoryEKGListener listener) {
		this.listener = listener;
	}

	void init() {
		compareCount = MyApplication.getDC().services.cardiology.compareCount;

		// Clears any listener, so a caller must set one after the constructor returns.
		listener = null;
		Typeface tfs = MyApplication.font;
		int curHeight = MyApplication.getHeight();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_history_ekg_dialog_layout);
		// Only the buttons or a row action close the dialog, so dismiss, and with it file cleanup,
		// runs through a known path.
		this.setCanceledOnTouchOutside(false);

		try {
			// JSONObject.put can throw JSONException; on failure params may be incomplete and the
			// history request is still sent with it.
			params = new JSONObject();
			params.put("surname", surname);
			params.put("name", name);
			params.put("patronymic", patronymic);
			params.put("birthDate", birthDate);
		} catch (Exception e) {
			LogClass.LogToView(new Object() {}, "Exception: " + e);
		}

		edText = (EditText) findViewById(R.id.list_dialog_history_edit_text);

		int edHeight = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height_plus);
		list_dialog_history_edit_text_title = (TextView) findViewById(R.id.list_dialog_history_edit_text_title);
		ResizeTvEv TvEv = new ResizeTvEv(list_dialog_history_edit_text_title, edText);
		TvEv.setHeight1(edHeight);

		list_dialog_Progress = (ProgressBar) findViewById(R.id.list_dialog_history_Progress);

		// The search field and its title stay hidden; the history list is the only content.
		list_dialog_history_edit_text_title.setVisibility(View.GONE);
		edText.setVisibility(View.GONE);

		list_dialog_history_ekg_compare_btn = (ImageButton) findViewById(R.id.list_dialog_history_ekg_compare_btn);
		list_dialog_history_ekg_compare_btn.setOnClickListener(this);

		list_dialog_history_nodata = (TextView) findViewById(R.id.list_dialog_history_nodata);
		list_dialog_history_nodata.setTypeface(MyApplication.font);

		close_btn = (Button) findViewById(R.id.list_dialog_history_ekg_close_btn);
		close_btn.setTypeface(tfs);

		clear_btn = (Button) findViewById(R.id.list_dialog_history_ekg_clear_btn);
		clear_btn.setTypeface(tfs);
		// Clear is hidden here, so the -1 result in onClick is only reachable if the button is
		// shown elsewhere.
		clear_btn.setVisibility(Button.GONE);
		close_btn.setOnClickListener(this);
		clear_btn.setOnClickListener(this);

		list_history_ekg_dialog_all = (RelativeLayout) findViewById(R.id.list_history_ekg_dialog_all);
		list_dialog_history_recycle = (RecyclerView) findViewById(R.id.list_dialog_history_recycle);

		list_dialog_history_ekg_title = (TextView) findViewById(R.id.list_dialog_history_ekg_title);
		list_dialog_history_ekg_title.setTypeface(MyApplication.font);
		// Text size scales with screen height: for a curHeight of 1200 the title gets 1200 * 27 /
		// 600 = 54 px.
		list_dialog_history_ekg_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (curHeight * 27 / 600));

		list_dialog_history_ekg_title.setText("" + title);
		// Установите фокус на кнопку
		close_btn.requestFocus();

		// Инициализация адаптера для отображения списка в виде ListView
		try {
			ad = new ListDialogAdapter(getContext(), array, curHeight);
		} catch (Exception ignored) {
			LogClass.LogToView(new Object() {}, "Ошибка при создании адаптера " + ignored.getMessage());
		}

		// Button text uses 35/600 of the height, so 1200 gives 70 px.
		clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (curHeight * 35 / 600));
		close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (curHeight * 35 / 600));
		// The request runs last, after every view it touches in its callbacks (progress, no-data
		// label, recycler) has been looked up.
		load();
	}

	@Override
	public void onClick(View v) {
		// Clear and close report to the listener and then dismiss. Compare keeps the dialog open
		// while files download.
		switch (v.getId()) {
			case R.id.list_dialog_history_ekg_clear_btn:
				listener.onReturn(null, -1);
				dismiss();
				break;
			case R.id.list_dialog_history_ekg_close_btn:
				listener.onReturn(null, -2);
				dismiss();
				break;
			case R.id.list_dialog_history_ekg_compare_btn:
				onCompareClicked();
				break;
			default:
				return;
		}
	}

	private void onCompareClicked() {
		// 1) собираем выбранные кардиограммы
		List<CardiogramItem> selected = new ArrayList<>();
		// Collects checked cardiograms across all calls, skipping calls without a cardiogram list
		// and entries without a cardiogram object.
		for (HistoryCardiogramItem item : historyCardiogramItems) {
			if (item.getCardiograms() == null) continue;
			for (CardiogramItem ci : item.getCardiograms()) {
				if (ci.getCardiogram() != null && ci.getCardiogram().isEnable()) {
					selected.add(ci);
				}
			}
		}

		// 2) проверки
		if (selected.size() < 2) {
			// A comparison needs between 2 and compareCount checked items. With compareCount 4,
			// selecting 1 or 5 shows a toast and nothing is downloaded.
			new ToastMessage(getContext(),
					"Выберите как минимум 2 кардиограммы для сравнения")
					.show();
			return;
		}
		if (selected.size() > compareCount) {
			new ToastMessage(getContext(),
					"Нельзя сравнивать более " + compareCount + " кардиограмм")
					.show();
			return;
		}

		// 3) пошаговая загрузка + просмотр в EkgViewer
		downloadAndOpenEkgList(selected);
	}

	@Override
	public void dismiss() {
		// Cleanup runs before the window closes on every dismiss path, including accept and the
		// buttons.
		cleanupDownloadedFiles();  // ← УДАЛЯЕМ СВОИ ФАЙЛЫ ПРИ ЗАКРЫТИИ
		super.dismiss();
	}

	void setRecycleAdapter(){
		list_dialog_history_recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		// The adapter gets the action callbacks and a predicate asked before another checkbox may
		// be marked. That predicate reads compareCount fresh from the config: with a limit of 4
		// and 4 already checked it returns false.
		recycleAdapter = new ListViewRecycleHistoryEKGAdapter(
				historyCardiogramItems,
				new ListViewRecycleHistoryEKGAdapter.onHistoryEkgActionListener() {
					@Override
					public void onAcceptClick(HistoryCardiogramItem item) {
						// Accept returns the whole call with type 1 and closes the dialog.
						listener.onReturn(item, 1);  // выбор
						dismiss();
					}

					@Override
					public void onViewClick(HistoryCardiogramItem item) {
						LogClass.LogToView(new Object() {}, "getYearNumber = " + item.getTransferCall().getYearNumber());
						// View returns type 2 but leaves the dialog open.
						listener.onReturn(item, 2);  // только просмотр
					}

					@Override
					public void onCompareCallClick(HistoryCardiogramItem item) {
						// Получаем список кардиограмм в выбранном вызове
						List<CardiogramItem> calls = item.getCardiograms();
						// A whole call is compared only if its cardiogram count fits compareCount.
						// There is no minimum here, so a call with one cardiogram opens a single
						// tab.
						if (calls.size() > compareCount) {
							new ToastMessage(getContext(),
									"В данном вызове больше " + compareCount +
											" кардиограмм. Сравнение ограничено максимум " + compareCount + ".")
									.show();
							return;
						}
						// Пошаговая загрузка + открытие вьювера
						downloadAndOpenEkgList(calls);
					}
					@Override
					public void onSingleCardiogramClick(CardiogramItem call) {
						// Одиночная кардиограмма — просто скачиваем, парсим и открываем
						downloadAndOpenEkgList(Collections.singletonList(call));
					}
				},
				() -> {
					// можно ли отметить ещё одну кардиограмму
					return getSelectedCount() < MyApplication.getDC().services.cardiology.compareCount;
				}
		);
		list_dialog_history_recycle.setAdapter(recycleAdapter);
	}

	private int getSelectedCount() {
		// Same count as in onCompareClicked; it returns 0 before the history has loaded.
		if (historyCardiogramItems == null) return 0;
		int count = 0;
		for (HistoryCardiogramItem item : historyCardiogramItems) {
			if (item.getCardiograms() == null) continue;
			for (CardiogramItem call : item.getCardiograms()) {
				if (call.getCardiogram() != null && call.getCardiogram().isEnable()) {
					count++;
				}
			}
		}
		return count;
	}

	void load() {
		// First step of a two-step chain: authorize, then request history with the token from this
		// response.
		Auth a = new Auth(MyApplication.getDC().services.cardiology.auth_address, false);
		a.setEvetsListener(new REST.RESTEventsListener() {
			@Override
			public void onEvent(String event, String value) {
				LogClass.LogToView(new Object() {}, "event = " + event + " :: value = " + value );
			}

			@Override
			public void onResponse(String event, String value, JSONObject jsonObject) throws JSONException {
				// An empty value marks a normal response; "error" is handled further down.
				if (value.isEmpty()){
					try{
						// Missing fields default to false, -1 and "", so an incomplete reply
						// simply fails the success check below.
						boolean success = jsonObject.has("success") && jsonObject.getBoolean("success");
						int errorCode = jsonObject.has("errorCode") && !jsonObject.isNull("errorCode") ? jsonObject.getInt("errorCode") : -1;
						String errorMessage = jsonObject.has("message") && !jsonObject.isNull("message") ? jsonObject.getString("message") : "";
						LogClass.LogToView(new Object() {}, "errorCode: " + errorCode + " || errorMessage: " + errorMessage);
						if (jsonObject.has("responseData")){
							JSONObject jObject = jsonObject.getJSONObject("responseData");
							// Both the success flag and errorCode 200 are required; otherwise no
							// token is kept and no history is requested.
							if (success && errorCode == 200){
								token = jObject.has("token") && !jObject.isNull("token") ? jObject.getString("token"): "";
								LogClass.LogToView(new Object() {}, "token = " + (token.isEmpty() ? "<empty>" : "<received>"));
								// The history call starts only from inside the auth callback, so
								// it always carries the token just received.
								CardioApi api = new CardioApi(MyApplication.getDC().services.cardiology.address,false);
								api.setAut_token(token);
								api.setEvetsListener(new REST.RESTEventsListener() {
									@Override
									public void onEvent(String s, String s1) {
										LogClass.LogToView(new Object() {}, "event = " + s + " :: value = " + s1 );
									}

									@Override
									public void onResponse(String s, String s1, JSONObject jsonObject) throws JSONException {
										LogClass.LogToView(new Object() {}, "methodName=" + s + " code=" + s1);
										// A blank code marks a normal response. getInt, getString
										// and getJSONArray throw on missing keys, and the catch
										// below then shows the no-data label.
										if (s1.isBlank()){
											try{
												int errorCode = jsonObject.getInt("errorCode");
												String errorMessage = jsonObject.getString("errorMessage");
												boolean success = jsonObject.getBoolean("success");
												JSONArray responseData = jsonObject.getJSONArray("responseData");
												ObjectMapper objectMapper = new ObjectMapper()
														.registerModule(new JavaTimeModule())
														.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
												// Jackson maps the responseData array onto model
												// objects; the JavaTimeModule handles java.time
												// fields. An empty array shows the no-data label but
												// still builds an empty adapter.
												historyCardiogramItems = objectMapper.readValue(responseData.toString(), new TypeReference<List<HistoryCardiogramItem>>() {});
												if (historyCardiogramItems.size() == 0){
													list_dialog_history_nodata.setVisibility(View.VISIBLE);
												}else {
													list_dialog_history_nodata.setVisibility(View.GONE);
												}
												LogClass.LogToView(new Object() {}, "Распарсили !!!");
												setRecycleAdapter();
											} catch (Exception e) {
												LogClass.LogToView(new Object() {}, "Exception: " + e);
												list_dialog_history_nodata.setVisibility(View.VISIBLE);
											}
										}
									}
								});
								api.patientHistory(params);
							}
						}
						LogClass.LogToView(new Object() {}, "success = " + success);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Auth errors toast the server message only when result is positive; a missing
				// result counts as -1 and stays silent.
				if (value.equals("error")){
					try {
						int result = jsonObject.has("result") && !jsonObject.isNull("result") ? jsonObject.getInt("result") : -1;
						String message = jsonObject.has("message") && !jsonObject.isNull("message") ? jsonObject.getString("message") : "";
						if (result > 0){
							new ToastMessage(getContext(), message).show();
						}
					}catch (JSONException e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
		// The password goes out as a SHA-256 hash together with the configured login.
		String hashPassword = StringTools.sha256(MyApplication.getDC().services.cardiology.auth_password);
		Map<String, String> params = new HashMap<>();
		params.put("username", MyApplication.getDC().services.cardiology.auth_login);
		params.put("passwordHash", hashPassword);
		a.Authorize(params);
	}

	// Вспомогательный метод для генерации безопасного имени файла
	private String getSafeFileName(String fileName) {
		// A null name maps to a fixed fallback, so every cardiogram without a name shares one
		// local file.
		if (fileName == null) return "ekg_unknown";
		// Replaces characters invalid in file names with underscores, for example "a/b:c" becomes
		// "a_b_c".
		return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	// Вспомогательный метод для получения локального пути файла
	private String getLocalFilePath(String fileName) {
		// With ekgFolder "/cache" and name "x/y" this gives "/cache/x_y.json"; getPeaksFilePath
		// gives "/cache/x_y_peaks.json".
		return ekgFolder + File.separator + getSafeFileName(fileName) + ".json";
	}
	/// Пошаговая загрузка списка кардиограмм и открытие EkgViewer
	private void downloadAndOpenEkgList(final List<CardiogramItem> calls) {
		// Shared entry for single, whole-call and selected comparisons.
		if (calls == null || calls.isEmpty()) {
			new ToastMessage(getContext(), "Не выбрано ни одной кардиограммы").show();
			return;
		}

		list_dialog_Progress.setVisibility(View.VISIBLE);
		final List<String> filesList = new ArrayList<>();
		final List<CardiogramItem> queue = new ArrayList<>();

		// Entries without a cardiogram object get no paths and no queue slot. If all are skipped,
		// the queue is empty and the chain ends at once: the progress bar hides and openEkgViewer
		// returns with nothing to show.
		for (CardiogramItem item : calls) {
			if (item.getCardiogram() != null) {
				String fileName = item.getCardiogram().getFileName();

				String localPath = getLocalFilePath(fileName);
				String peaksPath = getPeaksFilePath(fileName);

				// Paths are added in pairs in queue order (main file, then peaks), which is the
				// layout openEkgViewer counts tabs by. They are fixed up front, before any file
				// exists.
				filesList.add(localPath);
				filesList.add(peaksPath);

				queue.add(item);
			}
		}

		// Starts at index 0. Each later index runs only from the previous item's success callback,
		// so items are handled strictly one after another and any failure stops the chain.
		processNextInQueue(queue, 0, filesList);
	}
	// Вспомогательный метод для рекурсивной обработки очереди
	private void processNextInQueue(final List<CardiogramItem> queue, final int index, final List<String> finalFilesList) {
		// Past the last item every file of every pair is on disk, so the progress bar hides and
		// the viewer opens.
		if (index >= queue.size()) {
			list_dialog_Progress.setVisibility(View.GONE);
			openEkgViewer(finalFilesList);
			return;
		}

		final CardiogramItem currentItem = queue.get(index);
		final String fileName = currentItem.getCardiogram().getFileName();
		final String localPath = getLocalFilePath(fileName);
		// A main file that exists and is non-empty is reused and the download is skipped, so a
		// repeat view needs no network call.
		final File mainFile = new File(localPath);

		// Если основной файл уже загружен - переходим к расчету пиков
		if (mainFile.exists() && mainFile.length() > 0) {
			fetchPeaksAndBounds(queue, index, finalFilesList, currentItem, localPath);
			return;
		}

		// Если не загружен - скачиваем
		CardioApi api = new CardioApi(MyApplication.getDC().services.cardiology.address, false);
		// Uses the token from load; if the history request has not completed, the field may still
		// be unset.
		api.setAut_token(token);

		api.setEvetsListener(new REST.RESTEventsListener() {
			@Override
			public void onEvent(String s, String s1) {
				LogClass.LogToView(new Object() {}, "event = " + s + " :: value = " + s1);
				if ("error".equals(s)) {
					list_dialog_Progress.setVisibility(View.GONE);
					new ToastMessage(getContext(), "Ошибка сети при скачивании файла: " + fileName).show();
				}
			}

			@Override
			public void onResponse(String s, String code, JSONObject jsonObject) throws JSONException {
				// Success path: needs errorCode 200 and success true. The payload is base64 of
				// gzipped data, which the helper unpacks into localPath.
				if (code.isBlank()) {
					try {
						int errorCode = jsonObject.getInt("errorCode");
						boolean success = jsonObject.getBoolean("success");

						if (errorCode == 200 && success) {
							String base64Content = jsonObject.getString("responseData");
							// The helper returns an empty string when it succeeds; any other text
							// is its error message and stops the chain.
							String result = Utils.decodeBase64GzipAndSave(base64Content, localPath);

							if (result.isBlank()) {
								// Recorded only after a successful save, so dismiss deletes just
								// files this dialog created.
								downloadedFiles.add(localPath);
								// Загрузил основной -> теперь считаем пики
								fetchPeaksAndBounds(queue, index, finalFilesList, currentItem, localPath);
							} else {
								list_dialog_Progress.setVisibility(View.GONE);
								new ToastMessage(getContext(), "Ошибка при распаковке: " + result).show();
							}
						} else {
							list_dialog_Progress.setVisibility(View.GONE);
							String err = jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "Ошибка сервера";
							new ToastMessage(getContext(), err).show();
						}
					} catch (Exception e) {
						list_dialog_Progress.setVisibility(View.GONE);
						LogClass.LogToView(new Object() {}, "Exception при скачивании EKG: " + e);
					}
				}
				// A code of "error" shows the server's errorMessage. If that key is missing, the
				// raw JSON is shown instead.
				if (code.equals("error")) {
					try {
						String message = jsonObject.getString("errorMessage");
						new ToastMessage(getContext(), message).show();
						list_dialog_Progress.setVisibility(View.GONE);
					} catch (Exception e) {
						LogClass.LogToView("ошибка при разборе json: " + e);
						new ToastMessage(getContext(), jsonObject.toString()).show();
						list_dialog_Progress.setVisibility(View.GONE);
					}
				}
			}
		});

		Map<String, String> postParams = new HashMap<>();
		postParams.put("fileName", fileName);
		// The server looks up the file by the cardiogram's original name, not the sanitized local
		// one.
		api.fileByName(postParams);
	}

	// Вспомогательный метод для расчета пиков и границ
	private void fetchPeaksAndBounds(final List<CardiogramItem> queue, final int index, final List<String> finalFilesList,
									 final CardiogramItem item, final String mainLocalPath) {
		final String peaksPath = getPeaksFilePath(item.getCardiogram().getFileName());
		// A non-empty peaks file from an earlier run is reused and the chain moves on without
		// calling EkgNet.
		File peaksFile = new File(peaksPath);

		// Если peaks уже загружены - пропускаем
		if (peaksFile.exists() && peaksFile.length() > 0) {
			processNextInQueue(queue, index + 1, finalFilesList);
			return;
		}

		// Если нет - читаем файл кардиограммы
		try {
			// The whole main file is parsed as one JSON object and sent as-is to the peaks
			// service; a read or parse failure stops the chain with a toast.
			String jsonString = readFileToString(mainLocalPath);
			JSONObject jsonObject = new JSONObject(jsonString);

			EkgNet net = new EkgNet(MyApplication.getDC().services.cardiology.ecgNet.address, false);
			net.setEvetsListener(new REST.RESTEventsListener() {
				@Override
				public void onEvent(String s, String s1) {
					LogClass.LogToView(new Object() {}, "EkgNet event = " + s + " :: value = " + s1);
					if ("error".equals(s)) {
						list_dialog_Progress.setVisibility(View.GONE);
						new ToastMessage(getContext(), "Ошибка сети при расчете разметки").show();
					}
				}

				@Override
				public void onResponse(String s, String s1, JSONObject response) throws JSONException {
					try {
						int errorCode = response.getInt("errorCode");
						boolean success = response.getBoolean("success");

						if (errorCode == 200 && success) {
							String newPeaksJson = response.getString("responseData");
							// The responseData string is written unchanged as the peaks file that
							// the viewer reads as the pair's second path.
							saveStringToFile(newPeaksJson, peaksPath);
							downloadedFiles.add(peaksPath);

							// Only a saved peaks file advances the chain; an error response hides
							// progress and leaves the remaining items unprocessed.
							processNextInQueue(queue, index + 1, finalFilesList);
						} else {
							list_dialog_Progress.setVisibility(View.GONE);
							String err = response.has("errorMessage") ? response.getString("errorMessage") : "Ошибка сервиса разметки";
							new ToastMessage(getContext(), err).show();
						}
					} catch (Exception e) {
						list_dialog_Progress.setVisibility(View.GONE);
						LogClass.LogToView(new Object() {}, "Exception при обработке peaks: " + e);
					}
				}
			});
			net.getPeaksAndBounds(jsonObject);
		} catch (Exception e) {
			list_dialog_Progress.setVisibility(View.GONE);
			LogClass.LogToView(new Object() {}, "Ошибка чтения основного файла для EkgNet: " + e);
			new ToastMessage(getContext(), "Ошибка чтения файла кардиограммы").show();
		}
	}

	/**
	 * Downloads the queue one item at a time like processNextInQueue, but without computing peaks,
	 * then opens the viewer with the given path list.
	 */
	private void downloadNextInQueue(final List<CardiogramItem> queue, final int index, final List<String> finalFilesList) {
		if (index >= queue.size()) {
			list_dialog_Progress.setVisibility(View.GONE);
			openEkgViewer(finalFilesList);
			return;
		}

		CardiogramItem item = queue.get(index);
		final String fileName = item.getCardiogram().getFileName();
		final String localPath = getLocalFilePath(fileName);

		// создаём API для загрузки
		CardioApi api = new CardioApi(MyApplication.getDC().services.cardiology.address, false);
		api.setAut_token(token);
		api.setEvetsListener(new REST.RESTEventsListener() {
			@Override
			public void onEvent(String event, String value) {
				LogClass.LogToView(new Object() {}, "event = " + event + " :: value = " + value);
				if ("error".equals(event)) {
					list_dialog_Progress.setVisibility(View.GONE);
					new ToastMessage(getContext(), "Ошибка сети при скачивании файла: " + fileName).show();
				}
			}

			@Override
			public void onResponse(String event, String code, JSONObject jsonObject) throws JSONException {
				if (code.isBlank()) {
					try {
						int errorCode = jsonObject.getInt("errorCode");
						boolean success = jsonObject.getBoolean("success");
						if (errorCode == 200 && success) {
							String base64Content = jsonObject.getString("responseData");
							String result = Utils.decodeBase64GzipAndSave(base64Content, localPath);
							if (result.isBlank()) {
								downloadedFiles.add(localPath);
								// Advances the chain only after the file was saved and recorded
								// for cleanup.
								downloadNextInQueue(queue, index + 1, finalFilesList);
							} else {
								list_dialog_Progress.setVisibility(View.GONE);
								new ToastMessage(getContext(), "Ошибка при распаковке: " + result).show();
							}
						} else {
							list_dialog_Progress.setVisibility(View.GONE);
							String err = jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "Ошибка сервера";
							new ToastMessage(getContext(), err).show();
						}
					} catch (Exception e) {
						list_dialog_Progress.setVisibility(View.GONE);
						LogClass.LogToView(new Object() {}, "Exception при скачивании EKG: " + e);
					}
				}
			}
		});

		Map<String, String> postParams = new HashMap<>();
		postParams.put("fileName", fileName);
		api.fileByName(postParams);
	}

	/**
	 * Sends a cardiogram JSON to the EkgNet service; a failed or erroring response hides the
	 * progress bar and shows a toast.
	 */
	void getPeaksAndBounds(JSONObject jsonObject) {
		EkgNet net = new EkgNet(MyApplication.getDC().services.cardiology.ecgNet.address, false);
		net.setEvetsListener(new REST.RESTEventsListener() {
			@Override
			public void onEvent(String s, String s1) {
				LogClass.LogToView(new Object() {}, "event = " + s + " :: value = " + s1);
			}
			@Override
			public void onResponse(String s, String code, JSONObject jsonObject) throws JSONException {
				try{
					int errorCode = jsonObject.getInt("errorCode");
					boolean success = jsonObject.getBoolean("success");
					if (errorCode == 200 && success){
						String base64Content = jsonObject.getString("responseData");
					}else{
						list_dialog_Progress.setVisibility(View.GONE);
						String err = jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "Ошибка сервера";
						new ToastMessage(getContext(), err).show();
					}
				}catch (Exception e){
					list_dialog_Progress.setVisibility(View.GONE);
					LogClass.LogToView(new Object() {}, "Exception при скачивании EKG: " + e);
				}
			}
		});
		net.getPeaksAndBounds(jsonObject);
	}

	// открывает окно EkgViewerActivity, куда передаются собранные файлы
	private void openEkgViewer(final List<String> finalFilesList) {
		// Nothing opens for a null or empty list, as after a queue whose items all had no
		// cardiogram.
		if (finalFilesList == null || finalFilesList.isEmpty()) return;

		// Tabs are half the number of paths, one per main/peaks pair: three cardiograms give six
		// paths and three tabs. A single path still counts as one tab.
		String[] filesArray = finalFilesList.toArray(new String[0]);

		// Количество вкладок (структура [file1, peaks1, file2, peaks2...])
		int calculatedCount = Math.max(1, filesArray.length / 2);

		Intent intent = new Intent(getContext(), EkgViewerActivity.class);
		// Lets startActivity work even when the dialog's context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("titleText", "Кардиограмма");
		intent.putExtra("filesList", filesArray);
		intent.putExtra("tabsCount", calculatedCount);

		getContext().startActivity(intent);
	}

	private String getPeaksFilePath(String fileName) {
		// Same folder and sanitizing as the main file, with a distinct suffix so the two never
		// collide.
		return ekgFolder + File.separator + getSafeFileName(fileName) + "_peaks.json";
	}

	// Чтение и сохранение строк в файлы
	private String readFileToString(String path) throws Exception {
		File file = new File(path);
		try (FileInputStream fis = new FileInputStream(file)) {
			// Sizes the buffer from the file length, so the file is read in one piece as UTF-8.
			byte[] data = new byte[(int) file.length()];
			fis.read(data);
			return new String(data, StandardCharsets.UTF_8);
		}
	}

	private void saveStringToFile(String content, String path) throws Exception {
		File file = new File(path);
		File parent = file.getParentFile();
		// Creates missing folders first; an existing file at the path is overwritten.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(content.getBytes(StandardCharsets.UTF_8));
		}
	}

	private void cleanupDownloadedFiles() {
		// Each file is deleted separately, so one failure is logged and the rest are still tried.
		if (downloadedFiles.isEmpty()) return;
		for (String path : downloadedFiles) {
			try {
				File f = new File(path);
				if (f.exists()) {
					boolean deleted = f.delete();
					LogClass.LogToView(new Object() {}, "Удаление файла " + path + ": " + deleted);
				}
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "Ошибка при удалении файла " + path + ": " + e);
			}
		}
		// Emptying the list makes a second dismiss do nothing.
		downloadedFiles.clear();
	}
}
