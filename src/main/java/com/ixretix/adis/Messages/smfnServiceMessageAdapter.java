/*
 * Binds integration service messages to chat-style rows in a RecyclerView. Each message becomes a
 * bubble, aligned left for Direction 0 and right otherwise, with a call number and time header, an
 * optional type heading and an optional rich-text body. onBindViewHolder picks the body from
 * SystemCode, Direction and MessageType and casts AdditionalData to the matching payload class. It
 * hands cardio and patient details to makeEKDData and makePatientData, which append labelled parts
 * through StringTools.boldLabel. The adapter works directly on the list it was given, so addItem,
 * removeItem, moveItem and setData change the caller's list and then send the matching notify
 * call. One selected row is tracked by position, and taps and long presses report the row's
 * current position and message to the optional listeners.
 */
package com.ixretix.adis.Messages;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioDataMy;
import com.ixretix.adis.Integration.Informator2.EnumConsultationStatus;
import com.ixretix.adis.Integration.Informator2.EnumHospitalStatus;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.StringTools;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public class smfnServiceMessageAdapter extends RecyclerView.Adapter<smfnServiceMessageAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, not a copy, so every mutator below changes
     * that list and each bind or click reads it live.
     */
    private ArrayList<IntegrationMessage> data;
    private OnItemClickListener listener;
    private OnLongItemClickListener longListener;
    /**
     * Position of the highlighted row, or -1 when no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * Pattern with seconds used only by makeEKDData for the acquisition time; onBindViewHolder
     * declares a local formatter of the same name that hides this one for the header times.
     */
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Called on tap with the position read from the holder at click time and the message currently
     * at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, IntegrationMessage obj);
    }

    public smfnServiceMessageAdapter(ArrayList<IntegrationMessage> data, OnItemClickListener listener, OnLongItemClickListener longListener) {
        this.data = data;
        this.listener = listener;
        this.longListener = longListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the layout's root parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.smfn_service_message_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegrationMessage item = data.get(position);
        // Hosp is null when the hospital was not picked from HospInformDialog's list, and so for the
        // answers to such a request; the "Стационар" labels below then show it empty.
        if (item.Hosp == null) item.Hosp = "";

        // This params object is edited in place and set back on the container in both Direction
        // branches.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_service_message_container.getLayoutParams();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm");
        String text = item.CallDateTime.format(formatter);
        // For DayNumber 12 and YearNumber 345 this shows "12/345  от  " followed by the call time
        // as day.month.year hours:minutes; the message time below uses the same local pattern.
        holder.servicemessage_callvalue.setText(item.DayNumber + "/" + item.YearNumber + "  от  " + text);
        holder.servicemessage_timevalue.setText(item.MessageDateTime.format(formatter));

        // Holders are recycled, so each branch removes the opposite alignment rule before adding
        // its own; without the removal, a row reused from the other direction would carry both
        // rules.
        if (item.Direction == 0) {
            holder.item_service_message_container.setBackgroundResource(R.drawable.left_bubble1);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            holder.item_service_message_container.setLayoutParams(params);
        } else {
            holder.item_service_message_container.setBackgroundResource(R.drawable.right_bubble1);
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            holder.item_service_message_container.setLayoutParams(params);
        }

        // System code 1: cardio service
        if (item.SystemCode == 1){
            // For the cardio service the heading is shown in every case; only the body's
            // visibility depends on content.
            holder.servicemessage_messagetype.setVisibility(View.VISIBLE);
            if (item.Direction == 0) {
                // AdditionalData must be CardioData for incoming and CardioDataMy for outgoing
                // cardio messages; any other payload class throws ClassCastException at these
                // casts.
                CardioData message = (CardioData) item.AdditionalData;
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

                // These are independent ifs, but a message has one type, so at most one runs; a
                // type outside 1 to 5 writes nothing into the builder and the body is hidden.
                if (message.MessageType == 1) {
                    holder.servicemessage_messagetype.setText("Текстовое сообщение");
                    StringTools.boldLabel(spannableBuilder, "Сообщение: ", message.MessageText, false);
                }

                if (message.MessageType == 2) {
                    holder.servicemessage_messagetype.setText("Кардиограмма доставлена на сервер");
                    // Type 2 passes false, so the specialist name is left out; types 3, 4 and 5
                    // pass true and include it.
                    makeEKDData(false, spannableBuilder, message);
                }

                if (message.MessageType == 3) {
                    holder.servicemessage_messagetype.setText("Кардиограмма доставлена на АРМ");
                    makeEKDData(true, spannableBuilder, message);
                }

                if (message.MessageType == 4) {
                    holder.servicemessage_messagetype.setText("Кардиограмма открыта для просмотра");
                    makeEKDData(true, spannableBuilder, message);
                }

                if (message.MessageType == 5){
                    holder.servicemessage_messagetype.setText("Заключение от специалиста");
                    makeEKDData(true, spannableBuilder, message);
                }

                // An empty builder means no label was written, and the body is hidden rather than
                // left showing text from a previously bound message.
                if (!spannableBuilder.toString().isEmpty()) {
                    holder.servicemessage_value.setText(spannableBuilder);
                    holder.servicemessage_value.setVisibility(View.VISIBLE);
                } else holder.servicemessage_value.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                CardioDataMy message = (CardioDataMy) item.AdditionalData;

                if (message.MessageType == 1) {
                    holder.servicemessage_messagetype.setText("Текстовое сообщение");
                    StringTools.boldLabel(spannableBuilder, "Сообщение: ", message.MessageText, false);
                }

                if (message.MessageType == 2) {
                    // Outgoing type 2 sets only the heading, so its body is always hidden.
                    holder.servicemessage_messagetype.setText("Запрос консультации специалиста");
                }

                if (!spannableBuilder.toString().isEmpty()) {
                    holder.servicemessage_value.setText(spannableBuilder);
                    holder.servicemessage_value.setVisibility(View.VISIBLE);
                } else holder.servicemessage_value.setVisibility(View.GONE);
            }
        }

        // System code 2: informator service
        if (item.SystemCode == 2){
            if (item.Direction == 0) {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                // Incoming informator messages must carry InformatorData; outgoing ones are cast
                // to InformatorDataMy below.
                InformatorData message = (InformatorData) item.AdditionalData;

                if (message.MessageType == 1) {
                    // Plain text gets an empty heading, which the visibility check after the type
                    // branches turns into a hidden heading.
                    holder.servicemessage_messagetype.setText("");
                    StringTools.boldLabel(spannableBuilder, "Сообщение: ", message.MessageText, false);
                }
                if (message.MessageType == 2) {
                    // The type 2 heading always comes from EnumConsultationStatus code 0, not from
                    // a value in the message.
                    String statusText = EnumConsultationStatus.getTextByCode(0);
                    holder.servicemessage_messagetype.setText(statusText);

                    // The hospital part is added only when HospitalizationPlaceOid is non-null and
                    // not blank, and its text is item.Hosp, not the oid; types 3000, 3, 4, 5 and 6
                    // use the same test.
                    if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) {
                        StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                    }
                }
                if (message.MessageType == 3000) {
                    holder.servicemessage_messagetype.setText("Нет активных клиентов");

                    if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) {
                        StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                    }
                }
                if (message.MessageType == 3) {
                    holder.servicemessage_messagetype.setText("Решение по консультации");
                    if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) {
                        String resultText = "";

                        // With a null DecisionId, resultText stays empty and only the hospital
                        // part is written.
                        if (message.DecisionId != null) resultText = EnumConsultationStatus.getTextByCode(message.DecisionId);

                        // The flag is true only when a "Результат" part follows: a DecisionId with
                        // non-blank text gives the hospital part with true, then the result with
                        // false.
                        StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, !resultText.isBlank());

                        if (!resultText.isBlank()) StringTools.boldLabel(spannableBuilder, "Результат: ", resultText, false);
                    }
                }
                if (message.MessageType == 4) {
                    // As with type 2, the heading comes from code 0, here of EnumHospitalStatus.
                    String statusText = EnumHospitalStatus.getTextByCode(0);
                    holder.servicemessage_messagetype.setText(statusText);

                    if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                }
                if (message.MessageType == 5) {
                    // With a null ReactionId, the type text is left empty and the body is not
                    // touched for this message.
                    holder.servicemessage_messagetype.setText("");
                    if (!(message.ReactionId == null)) {
                        // A non-null ReactionId replaces the empty heading set above with its
                        // EnumHospitalStatus text.
                        String responseText = EnumHospitalStatus.getTextByCode(message.ReactionId);
                        holder.servicemessage_messagetype.setText(responseText);

                        if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                    }
                }
                if (message.MessageType == 6) {
                    holder.servicemessage_messagetype.setText("Уведомление о госпитализации получено стационаром");
                    if (!(message.HospitalizationPlaceOid == null) && !(message.HospitalizationPlaceOid.isBlank())) StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                }

                if (!spannableBuilder.toString().isEmpty()) {
                    holder.servicemessage_value.setText(spannableBuilder);
                    holder.servicemessage_value.setVisibility(View.VISIBLE);
                } else holder.servicemessage_value.setVisibility(View.GONE);

                // Unlike the cardio branch, the heading is hidden whenever it ended up empty, for
                // example for type 1 or for type 5 with a null ReactionId.
                if (holder.servicemessage_messagetype.getText().toString().isEmpty()) holder.servicemessage_messagetype.setVisibility(View.GONE); else holder.servicemessage_messagetype.setVisibility(View.VISIBLE);

            } else {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                InformatorDataMy message = (InformatorDataMy) item.AdditionalData;

                if (message.MessageType == 1) {
                    holder.servicemessage_messagetype.setText("");
                    StringTools.boldLabel(spannableBuilder, "Сообщение: ", message.MessageText, false);
                }

                if (message.MessageType == 2) {
                    holder.servicemessage_messagetype.setText("Информирование о состоянии пациента");

                    // The hospital part's flag follows whether makePatientData will open with the
                    // consciousness part, using the same blank test.
                    boolean hasConsciousness = patientDataHasConsciousness(message);

                    StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, hasConsciousness);

                    // Appends the vitals and the yes/no sections after the hospital part in the
                    // same builder.
                    makePatientData(message, spannableBuilder);

                }

                if (message.MessageType == 3) {
                    // Written with flag false because nothing follows it in this type.
                    StringTools.boldLabel(spannableBuilder, "Стационар: ", item.Hosp, false);
                    holder.servicemessage_messagetype.setText("Запрос консультации");
                }

                if (!spannableBuilder.toString().isEmpty()) {
                    holder.servicemessage_value.setText(spannableBuilder);
                    holder.servicemessage_value.setVisibility(View.VISIBLE);
                } else holder.servicemessage_value.setVisibility(View.GONE);

                if (holder.servicemessage_messagetype.getText().toString().isEmpty()) holder.servicemessage_messagetype.setVisibility(View.GONE); else holder.servicemessage_messagetype.setVisibility(View.VISIBLE);

            }
        }

        // The listener reads the position at click time with getAdapterPosition, because the bound
        // position goes stale when addItem, removeItem or moveItem shift rows without a rebind;
        // clicks while the position is NO_POSITION are dropped.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos, data.get(pos));
                }
        });

        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (longListener != null && pos != RecyclerView.NO_POSITION) {
                longListener.onLongItemClick(pos, data.get(pos));
            }
            // Returning false reports the long press as not consumed by this listener.
            return false;
        });

        // Every bind sets the selected state explicitly, so a recycled row never keeps another
        // position's highlight.
        holder.itemView.setSelected(selectedPosition == position);
    }

    void makeEKDData(boolean need_specialist, SpannableStringBuilder spannableBuilder, CardioData message){
        // The flag on each part is true exactly when another part follows it here; serial "123",
        // manufacturer "M" and model "X" give "123 (M X)".
        StringTools.boldLabel(spannableBuilder, "Кардиограф: ", message.CardiographSerialNumber + " ("+ message.CardiographManufacturer + " " + message.CardiographModel + ")", true);
        if (need_specialist) {
            StringTools.boldLabel(spannableBuilder, "Время снятия: ", message.AcquisitionTime.format(formatter), true);
            StringTools.boldLabel(spannableBuilder, "Специалист: ", message.SenderName, false);
        }
        else StringTools.boldLabel(spannableBuilder, "Время снятия: ", message.AcquisitionTime.format(formatter), false);

        // Message type 5: specialist's conclusion
        if (message.MessageType == 5){
            // The part before it was written with flag false, so this newline separates the
            // conclusion from it.
            spannableBuilder.append("\n");
            StringTools.boldLabel(spannableBuilder, "Заключение: ", message.ConclusionText, false);
        }
    }

    /**
     * Writes optional vitals, skipping each field that is null, blank or not above zero, then
     * always writes the yes/no sections; consciousness and bloodPressure are tested with isBlank,
     * so they must be non-null.
     */
    void makePatientData(InformatorDataMy message, SpannableStringBuilder spannableBuilder){
        if (!message.PatientData.consciousness.isBlank()) StringTools.boldLabel(spannableBuilder, "Сознание: ", message.PatientData.consciousness + "; ", true);
        if (message.PatientData.startDisease != null) StringTools.boldLabel(spannableBuilder, "Время от начала заболевания: ", message.PatientData.startDisease  + "; ", true);
        if (!message.PatientData.bloodPressure.isBlank()) StringTools.boldLabel(spannableBuilder, "АД: ", message.PatientData.bloodPressure  + "; ", false);
        if (message.PatientData.heartRate != null) StringTools.boldLabel(spannableBuilder, "ЧСС: ", message.PatientData.heartRate  + "; ", false);
        if (message.PatientData.respirationRate != null) StringTools.boldLabel(spannableBuilder, "ЧД: ", message.PatientData.respirationRate  + "; ", false);
        // Temperature and glucometry are primitive-style checks: zero or a negative value counts
        // as not recorded and nothing is written.
        if (message.PatientData.temperature > 0) StringTools.boldLabel(spannableBuilder, "Температура: ", message.PatientData.temperature  + "; ", true);
        if (message.PatientData.spO2 != null) StringTools.boldLabel(spannableBuilder, "SpO2: ", message.PatientData.spO2  + "; ", false);
        if (message.PatientData.glucometry > 0) StringTools.boldLabel(spannableBuilder, "Глюкометрия: ", message.PatientData.glucometry  + "; ", false);
        if (message.PatientData.vAS != null) StringTools.boldLabel(spannableBuilder, "ВАШ: ", message.PatientData.vAS  + "; ", false);
        if (message.PatientData.lAMS != null) StringTools.boldLabel(spannableBuilder, "LAMS: ", message.PatientData.lAMS  + "; ", false);
        if (message.PatientData.mRS != null) StringTools.boldLabel(spannableBuilder, "mRS: ", message.PatientData.mRS  + "; ", true);

        // Whatever optional field came last, the yes/no sections begin after a line break: a
        // newline is appended unless the builder is empty or already ends with one.
        if (spannableBuilder.length() > 0 && spannableBuilder.charAt(spannableBuilder.length() - 1) != '\n') spannableBuilder.append("\n");

        // These four are written even when false, as "НЕТ; ".
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ БЕРЕМЕННОСТИ: ", (message.PatientData.pregnant ? "ДА" : "НЕТ").concat("; "), true);
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ СУДОРОГ: ", (message.PatientData.convulsions ? "ДА" : "НЕТ").concat("; "), true);
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ СТЕНОЗА ВДП: ", (message.PatientData.stenosis ? "ДА" : "НЕТ").concat("; "), true);
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ КИСЛОРОДНОЙ ПОДДЕРЖКИ: ", (message.PatientData.oxygenSupport ? "ДА" : "НЕТ").concat("; "), true);

        StringBuilder iFAstrBuilder = new StringBuilder();
        // With presence, tools ["A", "B"] and ALV set, the value is "ДА, A, B, ИВЛ; "; without
        // presence, tools and ALV are ignored and it is "НЕТ; ".
        if (message.PatientData.iFA.presence){
            iFAstrBuilder.append("ДА");
            if (message.PatientData.iFA.tool.size() > 0){
                for (String tool : message.PatientData.iFA.tool) {
                    iFAstrBuilder.append(", ").append(tool);
                }
            }
            if (message.PatientData.iFA.ALV) iFAstrBuilder.append(", ИВЛ");
        } else iFAstrBuilder.append("НЕТ");
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ ПРОТЕЗИРОВАНИЯ ВДП: ", iFAstrBuilder  + "; ", true);

        StringBuilder venousAstrBuilder = new StringBuilder();
        // With presence and methods ["A"] the value is "ДА, A; "; with presence and no methods it
        // is just "ДА; ".
        if (message.PatientData.venousAccess.presence){
            venousAstrBuilder.append("ДА");
            if (!message.PatientData.venousAccess.method.isEmpty()){
                for (String method : message.PatientData.venousAccess.method) {
                    venousAstrBuilder.append(", ").append(method);
                }
            }
        } else venousAstrBuilder.append("НЕТ");
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ ВЕНОЗНОГО ДОСТУПА: ", venousAstrBuilder  + "; ", true);

        StringBuilder bleedingAstrBuilder = new StringBuilder();
        if (message.PatientData.bleeding.presence){
            // With presence the bleeding type follows "ДА, ", for example "ДА, A; ".
            bleedingAstrBuilder.append("ДА").append(", ").append(message.PatientData.bleeding.type);
        } else bleedingAstrBuilder.append("НЕТ");
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ КРОВОТЕЧЕНИЯ: ", bleedingAstrBuilder  + "; ", true);

        StringBuilder tourniquetAstrBuilder = new StringBuilder();
        // The tourniquet sits inside bleeding but is checked whatever bleeding.presence is; a set
        // application time is shown as hours and minutes, and a null one is left out, giving just
        // "ДА; ".
        if (message.PatientData.bleeding.arterialTourniquet.presence){
            tourniquetAstrBuilder.append("ДА");
            if (!(message.PatientData.bleeding.arterialTourniquet.applicationTime == null)) tourniquetAstrBuilder.append(", ").append(message.PatientData.bleeding.arterialTourniquet.applicationTime.format(DateTimeFormatter.ofPattern("HH:mm")));
        } else tourniquetAstrBuilder.append("НЕТ");
        StringTools.boldLabel(spannableBuilder, "НАЛИЧИЕ АРТЕРИАЛЬНОГО ЖГУТА: ", tourniquetAstrBuilder  + "; ", true);
    }

    /**
     * Uses the same test as the first check in makePatientData, so the hospital part's flag agrees
     * with whether the consciousness part follows it.
     */
    boolean patientDataHasConsciousness(InformatorDataMy message){
        return !message.PatientData.consciousness.isBlank();
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so it reflects changes made through the mutators.
        return data.size();
    }

    /**
     * Looks each view up once per inflated row so binds reuse the references; the body starts
     * hidden until a bind writes one.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_service_message;
        RelativeLayout item_service_message_container;
        TextView servicemessage_callvalue;
        TextView servicemessage_timevalue;
        TextView servicemessage_value;
        TextView servicemessage_messagetype;

        ViewHolder(View itemView) {
            super(itemView);
            item_service_message = itemView.findViewById(R.id.item_service_message);
            item_service_message_container = itemView.findViewById(R.id.item_service_message_container);

            servicemessage_callvalue = itemView.findViewById(R.id.servicemessage_callvalue);
            servicemessage_timevalue = itemView.findViewById(R.id.servicemessage_timevalue);
            servicemessage_value = itemView.findViewById(R.id.servicemessage_value);
            servicemessage_messagetype = itemView.findViewById(R.id.servicemessage_messagetype);
            servicemessage_value.setVisibility(View.GONE);
        }
    }

    /**
     * Moving from 3 to 5 rebinds rows 3 and 5; selecting the already selected row rebinds it once;
     * moving from -1 to 2 rebinds only row 2.
     */
    public void setSelectedItem(int position) {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;

        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition);
        }
        if (selectedPosition != previousSelectedPosition) {
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * position must be between 0 and the list size inclusive; outside that range ArrayList.add
     * throws IndexOutOfBoundsException before any notify call.
     */
    public void addItem(IntegrationMessage item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Removes by index, so later rows shift up by one.
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The insert index counts positions after the removal: in [A, B, C, D], moving 0 to 2 gives
     * [B, C, A, D], so A ends at index 2, matching notifyItemMoved(0, 2).
     */
    public void moveItem(int fromPosition, int toPosition) {
        IntegrationMessage item = data.get(fromPosition);
        data.remove(fromPosition);
        data.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces the contents of the same list instance, so the reference shared with the caller
     * stays valid; notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(ArrayList<IntegrationMessage> newArray) {
        data.clear();
        data.addAll(newArray);
        notifyDataSetChanged();
    }

    /**
     * Called on long press with the position read at press time and the message at that position.
     */
    public interface OnLongItemClickListener {
        void onLongItemClick(int position, IntegrationMessage obj);
    }
}
