package com.ixretix.adis.templates.Adapters;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.templates.CallTemplate.CallTemplate;
import com.ixretix.adis.templates.CallTemplate.Section;
import com.ixretix.adis.templates.CallTemplate.Trigger;
import com.ixretix.adis.templates.RequiredFields.RequiredFields;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads call templates, or required fields, from JSON files in MyApplication.FOLDER_PATTERNS and
 * answers lookups by section name or by triggers.
 */
public class CallTemplateAdapter {
    ObjectMapper objectMapper;

    ArrayList < File > templateFiles = new ArrayList <>(); // фалы с шаблонами
    ArrayList < CallTemplate > allTemplates = new ArrayList <>(); // распарсеные шаблоны
    ArrayList < RequiredFields > allRequiredFields = new ArrayList <>(); // распарсеные обязательные поля

    /**
     * type 0 collects files whose name contains "template_", type 1 those containing
     * "requiredfields_", and any other type collects none. templateFiles is never cleared, so a
     * second call adds the same files again.
     */
    public void init(int type) {
        File[] files = MyApplication.FOLDER_PATTERNS.listFiles();
        LogClass.LogToView(new Object() { }, "размер списка = "+files.length);

        // чтение из списка файлов только нужные
        for (File file : files) {
            LogClass.LogToView2(new Object() { }, "file.isFile()= "+file.isFile());
            // Directories in the folder are skipped.
            if (file.isFile()) { // это файл
                LogClass.LogToView2(new Object() { }, "file.getName()= "+file.getName());

                // contains() matches the marker anywhere in the name, not only as a prefix.
                if (type==0 && file.getName().contains("template_"))
                    templateFiles.add(file); // берем шаблоны
                if (type==1 && file.getName().contains("requiredfields_"))
                    templateFiles.add(file); // берем обязательные поля
            }
        }

        objectMapper = new ObjectMapper();
        // Registers the Jackson modules found on the classpath before any file is parsed.
        objectMapper.findAndRegisterModules();

        readAllTemplates();
    }

    public ArrayList < CallTemplate > readTemplates() {
        return allTemplates;
    }

    public ArrayList < RequiredFields > readRequiredFields() {
        return allRequiredFields;
    }

    public int countTemplate() {
        return allTemplates.size();
    }

    /**
     * Rebuilds allTemplates from templateFiles in listing order, and allRequiredFields from those
     * whose name contains "requiredfields_". A file that fails to parse is logged and skipped, so
     * the result can be shorter than templateFiles.
     */
    public void readAllTemplates() {
        objectMapper = new ObjectMapper();
        objectMapper.findAndRegisterModules();

        // Cleared first so that repeated reads do not duplicate templates.
        allTemplates.clear();
        allRequiredFields.clear();

        LogClass.LogToView(new Object() { }, "в templateFiles файлов: "+templateFiles.size());

        for (File filetemplate : templateFiles) {
            String json_readFileData = FileUtils.readFileData(filetemplate);

            try {
                // parse from file
                if (filetemplate.getName().contains("requiredfields_")) {
                    allRequiredFields.add(objectMapper.readValue(json_readFileData, RequiredFields.class));
                    continue;
                }
                CallTemplate callTemplate = objectMapper.readValue(json_readFileData, CallTemplate.class);
                allTemplates.add(callTemplate);
            } catch (Exception e) {
                LogClass.LogToView(new Object(){}, "Ошибка при разборе json класс: " + e);
            }
        }
    }

    /**
     * Section names match case-insensitively. Each matching section gives its own item, so a
     * template with two such sections appears twice.
     */
    public ArrayList < ChoiceTemplateListItem > getAllTemplateBySection(String section_name) {
        ArrayList < ChoiceTemplateListItem > AllTemplateBySection = new ArrayList <>();

        for (CallTemplate callTemplate : allTemplates) {
            for (Section section : callTemplate.sections) {
                if (section.section_name.equalsIgnoreCase(section_name))
                    AllTemplateBySection.add(new ChoiceTemplateListItem(callTemplate.template_name, section));
            }
        }

        return AllTemplateBySection;
    }

    /**
     * Returns null when parsing fails. It uses the mapper that init or readAllTemplates created,
     * so one of them must run first.
     */
    public Section getSectionFromFile(File file) {
        Section section = null;
        String json_readFileData = FileUtils.readFileData(file);

        try {
            // parse from file
            section = objectMapper.readValue(json_readFileData, Section.class);
        } catch (Exception e) {
            LogClass.LogToView(new Object(){}, "Ошибка при разборе section в класс: " + e);
        }
        return section;
    }

    /**
     * Matches triggers named "диагноз" and their values case-insensitively. A template is added
     * once for each matching trigger, so it can appear more than once.
     */
    public ArrayList < CallTemplate > filterTemplateByDiagn(String diagnosis) {
        ArrayList < CallTemplate > FilteredTemplates = new ArrayList <> ();

        for (CallTemplate callTemplate : allTemplates) {
            for (Trigger trigger : callTemplate.triggers) {
                if (trigger.trigger_name.equalsIgnoreCase("диагноз") && trigger.trigger_value.equalsIgnoreCase(diagnosis)) {
                    FilteredTemplates.add(callTemplate);
                }
            }
        }
        return FilteredTemplates;
    }

    /**
     * Matching uses Trigger.equals through contains and containsAll. With given [A] and a template
     * holding [A, B], the sizes differ, so the template is added once, for A. A template that
     * matches several given triggers is added once per trigger.
     */
    public ArrayList < CallTemplate > filterTemplatesByTriggers (ArrayList < Trigger > triggers) {
        ArrayList < CallTemplate > FilteredTemplates = new ArrayList <> ();
        for (CallTemplate callTemplate : allTemplates) {
            // если в шаблоне одинаковое кол-во триггеров и все триггера шаблона есть в переданных триггерах - то берем его
            if (triggers.size() == callTemplate.triggers.size() && triggers.containsAll(callTemplate.triggers)) {
                FilteredTemplates.add(callTemplate);
            }
            else { // если в шаблоне разное кол-во - то ищем совпадения переданных триггеров (например только диагноз есть в шаблоне и мы каждый шаблон его берем)
                for (Trigger trigger : triggers) {
                    if (callTemplate.triggers.contains(trigger))
                        FilteredTemplates.add(callTemplate);
                }
            }
        }
        return FilteredTemplates;
    }
}
