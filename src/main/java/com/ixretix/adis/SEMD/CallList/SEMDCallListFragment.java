/*
 * Shows a list of call cards fetched from a municipal web service, lets the user search it and
 * page through it, and opens an editing dialog for a tapped card. onCreateView builds the views
 * and reads the token, staffId and author workplace from the arguments. onResume then calls
 * loadCallCardList, which picks one of two loaders. The v1 loader gets every card as a JSON array.
 * The v5 loader gets one page, with callModels and pageCount, chosen by
 * callListParamsBase[0].pageIndex. Both loaders fill listCards and hand it to setListData. The
 * search box, paging buttons, filter dialog and card dialog all feed back into these loaders or
 * into searching.
 */
package com.ixretix.adis.SEMD.CallList;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallCard;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.RESTs.Helper;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.SEMDCallCardDialog;
import com.ixretix.adis.SEMD.SEMDCallListAdapter;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.EditIZMDialog;
import com.ixretix.adis.dialogs.SEMDFiltreDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SEMDCallListFragment extends Fragment {

    RecyclerView semd_call_list;
    TextView sclf_listempty;
    EditText sclf_search;
    TextView sclf_search_title;
    Button scl_filter;
    View.OnClickListener onItemClickListener;
    /**
     * Holds the cards from the latest successful response. searching filters from this list, and
     * setListData sorts it in place, so a later search sees the sorted order.
     */
    List<CallCard> listCards = new ArrayList<>();
    SEMDCallListAdapter sclAdapter;
    ProgressBar progress_semdfragment;
    List<EmployeeARM> reviewers_auth;
    File reviewersAuthFile;
    Workplace authorWorkplace;
    TextView sclf_pagecounter;
    Button sclf_page_before;
    Button sclf_page_above;
    Button sclf_page_start;
    Button sclf_page_end;
    Configuration.DopConf.SemdConf sc;
    /**
     * Empty until onCreateView reads the arguments; loadCallCardList2 sends no request while the
     * token is blank.
     */
    String token = "";
    String staffId;
    /**
     * pageCount comes from the v5 response. currentPage is zero-based but is shown one-based in
     * the counter.
     */
    int pageCount = 0;
    int currentPage = 0;
    int count_open = 0;
    /**
     * A one-element final array, so the anonymous filter listener can replace the params object.
     * Its pageIndex is sent with every v5 request.
     */
    final CallListParams[] callListParamsBase = {new CallListParams()};
    int height1;

    public SEMDCallListFragment() {
        reviewersAuthFile = new File(MyApplication.FOLDER_CALLS + "/reviewers_auth.json");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {
        }, "<<<===== \"onCreate\"======>>>");
        // Supplies the service address, credentials and GetCallList setting that both loaders
        // read.
        sc = MyApplication.getDC().semdConf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.edcl_semd_fragment, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Pixel height passed to ResizeTvEv for the search title and field.
        height1 = (int) getResources().getDimension(R.dimen.edcf_el_height);

        semd_call_list = v.findViewById(R.id.semd_call_list);

        // Starts with two default reviewers so the list exists even without a saved file.
        // loadReviewersAuth replaces the whole list when the file has content.
        reviewers_auth = new ArrayList<>(2);
        reviewers_auth.add(new EmployeeARM());
        reviewers_auth.add(new EmployeeARM());
        loadReviewersAuth();


        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A saved file can hold any number of reviewers, so both the size and each of the
                // first two staff ids are checked before a card can be opened.
                if (reviewers_auth.size() < 2 || reviewers_auth.get(0).getStaffId() == null || reviewers_auth.get(1).getStaffId() == null)
                {
                    viewMessage("Проверяющие не выбраны");
                    return;
                }
                // The row's tag must hold its ViewHolder. The adapter position indexes the
                // filtered list, so during a search it still maps to the card that was tapped.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();

                int position = viewHolder.getAdapterPosition();
                ArrayList<String> commands = new ArrayList<>();
                CallCard call = (CallCard) sclAdapter.getFilterList().get(position);
                call.setNumvNgod();
                call.setDprm();

                LogClass.LogToView2(new Object() {
                }, "Для ввода данных выбран вызов с годовым номером: " + call.getNgod());

                SEMDCallCardDialog inputDataDialog = new SEMDCallCardDialog(getActivity(), call, reviewers_auth, authorWorkplace, token, staffId);
                inputDataDialog.setSEMDCallCardDialogListener(new SEMDCallCardDialog.SEMDCallCardDialogListener() {
                    @Override
                    public void onResult(String session) {
                        loadCallCardList();
                    }
                });
                inputDataDialog.show();
                // Clearing the search fires the watcher with an empty string, which every card
                // contains, so the full list is shown again.
                sclf_search.setText("");
            }
        };

        progress_semdfragment = v.findViewById(R.id.progress_semdfragment);

        scl_filter = v.findViewById(R.id.scl_filter);
        scl_filter.setTypeface(MyApplication.font);
        scl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        sclf_listempty = v.findViewById(R.id.sclf_listempty);
        sclf_listempty.setTypeface(MyApplication.font);

        sclf_search = v.findViewById(R.id.sclf_search);
        sclf_search_title = v.findViewById(R.id.sclf_search_title);
        new ResizeTvEv(sclf_search_title, sclf_search).setHeight1(height1);

        sclf_pagecounter = v.findViewById(R.id.sclf_pagecounter);
        sclf_page_before = v.findViewById(R.id.sclf_page_before);
        sclf_page_above = v.findViewById(R.id.sclf_page_above);
        sclf_page_start = v.findViewById(R.id.sclf_page_start);
        sclf_page_end = v.findViewById(R.id.sclf_page_end);

        sclf_pagecounter.setTypeface(MyApplication.font);
        sclf_page_before.setTypeface(MyApplication.font);
        sclf_page_above.setTypeface(MyApplication.font);
        sclf_page_start.setTypeface(MyApplication.font);
        sclf_page_end.setTypeface(MyApplication.font);

        // The button labels go by the code, not the names: "above" shows "<" and steps back, while
        // "before" shows ">" and steps forward.
        sclf_page_above.setText("\u003C");
        sclf_page_before.setText("\u003E");
        sclf_page_start.setText("\u003C\u003C");
        sclf_page_end.setText("\u003E\u003E");

        sclf_page_above.setOnClickListener((v2) -> changePage(false));
        sclf_page_before.setOnClickListener((v2) -> changePage(true));
        sclf_page_start.setOnClickListener((v2) -> changePageToStratEnd(true));
        sclf_page_end.setOnClickListener((v2) -> changePageToStratEnd(false));
        // Tapping the counter opens a dialog for typing a page number.
        sclf_pagecounter.setOnClickListener((v2) -> setPage());

        semd_call_list.requestFocus();


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke re-filters locally with no request. On the v5 path this covers
                // only the cards of the current page.
                searching(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        sclf_search.addTextChangedListener(watcher);

        // These are read at the end of onCreateView. onResume runs after it, so the first load
        // already has the token.
        token = getArguments().getString("token");
        staffId = getArguments().getString("staffId");
        String authorWorkplaceString = getArguments().getString("authorWorkplaceString");
        Gson gson = new GsonBuilder().create();
        authorWorkplace = gson.fromJson(authorWorkplaceString, Workplace.class);

        return v;
    }

    /**
     * Keeps cards whose adisId or patinetName contains the text, ignoring case. For example, "12"
     * matches adisId "A-120". An empty string matches every card.
     */
    void searching(String filtreStr) {
        ArrayList<CallCard> filterList = new ArrayList<>();
        LogClass.LogToView2(new Object() {
        }, "очистили массив ищем совадения: " + filtreStr);

        for (CallCard callCard : listCards) {
            if (callCard.adisId.toLowerCase().contains(filtreStr.toLowerCase()) || callCard.patinetName.toLowerCase().contains(filtreStr.toLowerCase()))
                filterList.add(callCard);
        }

        if (filterList.isEmpty())
            sclf_listempty.setVisibility(View.VISIBLE);
        else
            sclf_listempty.setVisibility(View.INVISIBLE);

        // The adapter is null until the first response arrives, but the empty-list label is still
        // updated.
        if (sclAdapter != null)
            sclAdapter.filterList(filterList);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogClass.LogToView2(new Object() {
        }, "::: semd :::  onresume");
        // the token itself is not written to the log
        LogClass.LogToView2(new Object() {
        }, "::: semd :::  token === " + (token != null && !token.isEmpty() ? "<set>" : "<empty>") + "   //   staffId === " + staffId);
        // Every return to the fragment fetches the list again.
        loadCallCardList();
    }

    public void loadCallCardList() {
        // Uses v1 when GetCallList is empty or lacks "/api/v4", and v5 otherwise. The request URL
        // itself is always built from municipal_address.
        if (sc.GetCallList.isEmpty() || !sc.GetCallList.contains("/api/v4"))
            loadCallCardList1();
        else
            loadCallCardList2();
    }

    public void loadCallCardList1() {
        LogClass.LogToView2(new Object() {
        }, "::: semd :::  loadCallCardList ");
        progress_semdfragment.setVisibility(View.VISIBLE);
        Helper helper = new Helper(sc.municipal_address + "/api/v1/Helper/", sc.municipal_auth);
        helper.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        Map<String, String> headers = new HashMap<>();
        // The session token travels as a header on every list request.
        headers.put("token", token);
        helper.addHeaders(headers);

        helper.setEvetsListener2(new REST.RESTEventsListener2() {
            @Override
            public void onEvent(String event, String message) {
                LogClass.LogToView(new Object() {
                }, "event = " + event + " | value = " + message);
                if (event.equals("error"))
                    viewMessage(message);
            }

            @Override
            public void onResponse(String event, String message, JSONArray data) throws JSONException {
                // An empty event means success. An empty array leaves listCards and the shown rows
                // unchanged.
                if (event.isEmpty())
                    try {
                        if (data.length() > 0) {
                            Gson gson = new GsonBuilder().create();
                            listCards.clear();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject listObj = data.getJSONObject(i);
                                CallCard callCard = gson.fromJson(listObj.toString(), CallCard.class);
                                callCard.setDprm();
                                callCard.setNumvNgod();
                                listCards.add(callCard);
                            }
                            setListData();
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Exception при разборе: " + e);
                    }
                // The error details sit in the first array element. A toast appears only when
                // result is greater than zero, and a missing result stays -1, which shows nothing.
                if (event.equals("error")) {
                    try {
                        if (data.length() > 0) {
                            JSONObject obj = data.getJSONObject(0);
                            int result = -1;
                            if (obj.has("result") && !obj.isNull("result"))
                                result = obj.getInt("result");

                            String errorMessage = "";
                            if (obj.has("message") && !obj.isNull("message"))
                                errorMessage = obj.getString("message");

                            if (result > 0) {
                                viewMessage(errorMessage);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed error JSON is rethrown as an unchecked exception.
                        throw new RuntimeException(e);
                    }
                }
                LogClass.LogToView2(new Object() {
                }, "::: semd :::  в конце onResponse");
                // The progress bar is hidden on both the success and the error path of onResponse.
                progress_semdfragment.setVisibility(View.INVISIBLE);
            }
        });
        helper.GetCallList(null);
    }

    void openFilter() {
        // The dialog starts from the current params. On return the new params replace them, the
        // page resets to 0, and the v5 loader runs whatever GetCallList holds.
        SEMDFiltreDialog filtreDialog = new SEMDFiltreDialog(getContext(), callListParamsBase[0]);
        filtreDialog.setOnSEMDFiltreDialogListener(new SEMDFiltreDialog.SEMDFiltreDialogListener() {
            @Override
            public void onReturn(CallListParams params) {
                callListParamsBase[0] = params;
                callListParamsBase[0].pageIndex = 0;
                currentPage = 0;
                updatePageCountView();
                LogClass.LogToView(new Object() {
                }, "params: " + params.getJSONString());
                loadCallCardList2();
            }
        });
        filtreDialog.show();
    }

    public void loadCallCardList2() {
        LogClass.LogToView2(new Object() {
        }, "::: semd :::  loadCallCardList5 ");
        // With a blank token, only a toast is shown: no request, no progress bar, and the current
        // rows are kept.
        if (!token.isBlank()) {
            // Clears the visible rows while the new page loads.
            removeItems();
            progress_semdfragment.setVisibility(View.VISIBLE);
            Helper helper = new Helper(sc.municipal_address + "/api/v5/Helper/", sc.municipal_auth);
            helper.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
            Map<String, String> headers = new HashMap<>();
            headers.put("token", token);
            helper.addHeaders(headers);

            helper.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String message) {
                    LogClass.LogToView(new Object() {
                    }, "event = " + event + " | value = " + message);
                    if (event.equals("error")) {
                        // Unlike the v1 loader, this one also hides the progress bar on an error
                        // event.
                        progress_semdfragment.setVisibility(View.INVISIBLE);
                        viewMessage(message);
                    }
                }

                @Override
                public void onResponse(String event, String message, JSONObject data) throws JSONException {
                    if (event.isEmpty())
                        try {
                            // A non-empty object must carry both callModels and pageCount. If
                            // either is missing, the JSONException is caught below and only
                            // logged.
                            if (data.length() > 0) {
                                JSONArray callModels = data.getJSONArray("callModels");
                                // The counter is refreshed as soon as the new page count arrives.
                                pageCount = data.getInt("pageCount");
                                updatePageCountView();
                                Gson gson = new GsonBuilder().create();
                                listCards.clear();

                                for (int i = 0; i < callModels.length(); i++) {
                                    JSONObject listObj = callModels.getJSONObject(i);
                                    CallCard callCard = gson.fromJson(listObj.toString(), CallCard.class);
                                    callCard.setDprm();
                                    callCard.setNumvNgod();
                                    listCards.add(callCard);
                                }
                                setListData();
                            }
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {
                            }, "Exception при разборе: " + e);
                        }
                    if (event.equals("error")) {
                        try {
                            if (data.length() > 0) {
                                int result = -1;
                                // Here result and message sit on the response object itself, not
                                // inside an array.
                                if (data.has("result") && !data.isNull("result"))
                                    result = data.getInt("result");

                                String errorMessage = "";
                                if (data.has("message") && !data.isNull("message"))
                                    errorMessage = data.getString("message");
                                LogClass.LogToView(new Object() {
                                }, "result:  " + result);
                                if (result > 0) {
                                    viewMessage(errorMessage);
                                }
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    LogClass.LogToView2(new Object() {
                    }, "::: semd :::  в конце onResponse | code=" + event);
                    progress_semdfragment.setVisibility(View.INVISIBLE);
                }
            });
            // The request body is the params JSON, including pageIndex.
            helper.GetCallList5(callListParamsBase[0].getJSON());
        } else
            viewMessage("Отсутствует авторизация в подсистеме СЭМД");
    }

    void updatePageCountView() {
        // For example, currentPage 0 and pageCount 5 show "1/5". Before any v5 response the
        // counter reads "1/0".
        String text = (currentPage + 1) + "/" + pageCount;
        sclf_pagecounter.setText(text);
    }

    void setPage() {
        count_open = 1;
        // Pre-filled with the one-based current page, limited to the range 1 to pageCount.
        EditIZMDialog editIZMDialog = new EditIZMDialog(getActivity(), 10, String.valueOf(currentPage + 1), 1,
                "Введите номер страницы");
        editIZMDialog.setMinMax(1L, pageCount);
        EditIZMDialog.EditIZMDialogListener izmDialogListener = new EditIZMDialog.EditIZMDialogListener() {
            @Override
            public void onReturn(String var) {
                LogClass.LogToView(new Object() {
                }, "Результат ввода: " + var);
                if (!var.isBlank()) {
                    // The typed number becomes zero-based: entering 3 sets currentPage to 2. Blank
                    // input changes nothing, and the keyboard is closed either way.
                    currentPage = Integer.parseInt(var) - 1;
                    callListParamsBase[0].pageIndex = currentPage;
                    loadCallCardList2();
                }
                KeyBoard.closeKeyboard(getActivity());
            }
        };
        // The dialog is created in this call, so it is shown each time setPage runs.
        if (!editIZMDialog.isShowing()) {
            editIZMDialog.setEditIZMDialogListener(izmDialogListener);
            editIZMDialog.show();
        }
    }

    /**
     * Moves one page within 0 to pageCount-1. For example, with pageCount 3 and currentPage 2,
     * moving forward does nothing. The counter is refreshed even when no page changed.
     */
    void changePage(boolean isUp) {
        if (isUp) {
            if (currentPage + 1 < pageCount) {
                currentPage++;
                callListParamsBase[0].pageIndex = currentPage;
                loadCallCardList2();
            }
        } else {
            if (currentPage != 0) {
                currentPage--;
                callListParamsBase[0].pageIndex = currentPage;
                loadCallCardList2();
            }
        }
        updatePageCountView();
    }

    /**
     * The pageCount > 0 check keeps "end" from setting currentPage to -1 before any page count is
     * known.
     */
    void changePageToStratEnd(boolean isUp) {
        if (isUp) {
            if (currentPage != 0) {
                currentPage = 0;
                callListParamsBase[0].pageIndex = currentPage;
                loadCallCardList2();
            }
        } else {
            if (pageCount > 0 && currentPage != pageCount - 1) {
                currentPage = pageCount - 1;
                callListParamsBase[0].pageIndex = currentPage;
                loadCallCardList2();
            }
        }
        updatePageCountView();
    }

    /**
     * An empty file result keeps the two defaults. Otherwise the parsed JSON array replaces the
     * list, and its size may not be two, which is why the click handler checks it.
     */
    public void loadReviewersAuth() {
        String jsonString = FileUtils.readFileData(reviewersAuthFile);
        if (!jsonString.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            reviewers_auth = gson.fromJson(jsonString, new TypeToken<ArrayList<EmployeeARM>>() {
            }.getType());
        }
    }

    void setListData() {
        // Builds a new layout manager and adapter on every load, dropping the previous adapter.
        semd_call_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        sclAdapter = new SEMDCallListAdapter();
        semd_call_list.setAdapter(sclAdapter);
        sclAdapter.setOnItemClickListener(onItemClickListener);
        sclAdapter.clearItems();
        // newest calls first
        Collections.sort(listCards, new Comparator<CallCard>() {
            @Override
            public int compare(CallCard o1, CallCard o2) {
                return Long.compare(o2.getDprm_lon(), o1.getDprm_lon());
            }
        });
        Collection<CallCard> newItems = listCards;

        if (newItems.size() == 0)
            sclf_listempty.setVisibility(View.VISIBLE);
        else
            sclf_listempty.setVisibility(View.INVISIBLE);
        sclAdapter.setItems(newItems);
    }

    public void removeItems() {
        // Before the first response there is no adapter, so there is nothing to clear.
        if (sclAdapter != null)
            sclAdapter.clearItems();
    }

    void viewMessage(String text) {
        // Every user-facing message in this fragment goes through here as a ToastMessage.
        new ToastMessage(getContext(), text).show();
    }

}
