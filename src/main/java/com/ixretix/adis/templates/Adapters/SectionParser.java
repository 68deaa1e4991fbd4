package com.ixretix.adis.templates.Adapters;

import com.ixretix.adis.templates.CallTemplate.GroupItem;
import com.ixretix.adis.templates.CallTemplate.Section;
import com.ixretix.adis.templates.CallTemplate.SectionValue;

import java.util.ArrayList;

/**
 * Парсер значений секций шаблона, для перевода в удобочитаемый вид.
 */
public class SectionParser {
    /**
     * Turns a section's selected values into one summary sentence.
     */
    Section section;

    public SectionParser(Section section) {
        this.section = section;
    }

    /**
     * Each selected value adds a part ending in "; ". The final "; " becomes "." and the first
     * character is uppercased. "Temp: %%text%%" with 37, plus "Skin" with pale and dry checked,
     * gives "Temp: 37; Skin: pale, dry."
     */
    public String pars() {
        String text_summary = "";

        String section_name = section.section_name;
        String section_type = section.section_type;
        ArrayList < SectionValue > section_values = section.section_values;

        StringBuilder sb_out = new StringBuilder();

        for (SectionValue section_value : section_values) {
            String text_value = section_value.text_value; // значение свободного поля
            String type = section_value.type;
            String group_title = section_value.group_title; // заголовок секции

            boolean selected_section_value = section_value.selected; // значение выбранной секции

            // An unselected value adds nothing, even if some of its items are checked.
            if (selected_section_value) { // если секция выбрана (CheckView)
                ArrayList < GroupItem > group_items = section_value.group_items; // список групп

                // парсить поле edit_text
                if (type.equalsIgnoreCase("edit_text")) {
                    if (group_title.contains("%%text%%")) { // дополняем заголовок секции через спецсимвол
                        sb_out.append(group_title.replace("%%text%%", text_value)+"; ");
                    } else { // дополняем заголовок секции через ":"
                        sb_out.append(group_title+": "+text_value+"; ");
                    }
                }


                // парсить поле single_choice
                if (type.equalsIgnoreCase("single_choice")) {
                    String txt = "";

                    // If several items are selected, the last one wins.
                    for (GroupItem group_item : group_items) { // найти выбранный RadioButton
                        if (group_item.selected) { // если этот вариант выбран
                            if (group_title.isBlank())
                                txt = group_item.value;
                            else
                                txt = group_title+" - "+group_item.value;
                        }
                    }

                    if (!txt.isBlank()) // если элемент был найден
                        sb_out.append(txt+"; ");
                }

                if (type.equalsIgnoreCase("multiple_choice")) { // парсить поле multiple_choice
                    StringBuilder sb_local = new StringBuilder();

                    if (!group_title.isBlank()) // добавить имя секции
                        sb_local.append(group_title+": ");

                    for (GroupItem group_item : group_items) { // поиск выбранных CheckBox item
                        if (group_item.selected) { // если этот вариант выбран
                            sb_local.append(group_item.value+", ");
                        }
                    }

                    // The regex is anchored at the end, so only the final ", " becomes "; ".
                    if (sb_local.toString().endsWith(", ")) // если хотя бы один вариант выбран
                        sb_out.append(sb_local.toString().replaceAll(", $", "; "));
                }
            }
        }

        // убираем "; " в конце строки и подставляем '.'
        text_summary = sb_out.toString().replaceAll("; $", ".");

        // переделываем первый символ в большой
        if (!text_summary.isBlank()) {
            // The isBlank guard keeps substring(0, 1) off an empty result.
            text_summary = text_summary.substring(0, 1).toUpperCase() + text_summary.substring(1);
        }

        return text_summary;
    }
}
