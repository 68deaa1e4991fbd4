package com.ixretix.adis.templates;

import static org.junit.Assert.assertEquals;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.templates.Adapters.CallTemplateAdapter;
import com.ixretix.adis.templates.Adapters.ChoiceTemplateListItem;
import com.ixretix.adis.templates.Adapters.SectionParser;
import com.ixretix.adis.templates.CallTemplate.CallTemplate;
import com.ixretix.adis.templates.CallTemplate.Trigger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallTemplateAdapterTest {

    private static final String TEMPLATE = "{\"template_name\":\"ОКС\",\"author\":\"СМП\",\"ssmp\":\"1\","
            + "\"sections\":[{\"section_name\":\"Жалобы\",\"section_type\":\"list\",\"section_values\":["
            + "{\"group_title\":\"боль %%text%%\",\"text_value\":\"за грудиной\",\"selected\":true,\"type\":\"edit_text\",\"group_items\":[]},"
            + "{\"group_title\":\"характер\",\"text_value\":\"\",\"selected\":true,\"type\":\"multiple_choice\",\"group_items\":["
            + "{\"value\":\"давящая\",\"selected\":true},{\"value\":\"колющая\",\"selected\":false},{\"value\":\"жгучая\",\"selected\":true}]},"
            + "{\"group_title\":\"одышка\",\"text_value\":\"\",\"selected\":false,\"type\":\"single_choice\",\"group_items\":[{\"value\":\"да\",\"selected\":true}]}]}],"
            + "\"triggers\":[{\"trigger_name\":\"диагноз\",\"trigger_value\":\"I20.0\"}],"
            + "\"required_fields\":{\"tabs\":[{\"tab_name\":\"ЖАЛОБЫ\",\"blocks\":[{\"block_name\":\"боль\",\"fields\":[\"характер\"]}]}]}}";

    /** Tab 4 offers the templates of the main diagnosis and turns the chosen section into text. */
    @Test
    public void templateOfTheDiagnosisFillsComplaints() throws Exception {
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "template_oks.json").toPath(), TEMPLATE.getBytes(StandardCharsets.UTF_8));

        CallTemplateAdapter adapter = new CallTemplateAdapter();
        adapter.init(0);
        assertEquals(1, adapter.countTemplate());

        List<CallTemplate> forDiagnosis = adapter.filterTemplatesByTriggers(new ArrayList<>(Arrays.asList(new Trigger("диагноз", "I20.0"))));
        assertEquals(1, forDiagnosis.size());
        assertEquals(0, adapter.filterTemplatesByTriggers(new ArrayList<>(Arrays.asList(new Trigger("диагноз", "J06.9")))).size());

        List<ChoiceTemplateListItem> items = adapter.getAllTemplateBySection("жалобы");
        assertEquals("ОКС", items.get(0).getTitle());
        assertEquals("Боль за грудиной; характер: давящая, жгучая.", new SectionParser(items.get(0).getSection()).pars());
        assertEquals("характер", forDiagnosis.get(0).required_fields.getTabByName("жалобы").blocks.get(0).fields.get(0));
    }

    /** The required-fields files of the folder are read as required fields, not as templates. */
    @Test
    public void requiredFieldsFilesGiveTheRequiredFields() throws Exception {
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "template_oks.json").toPath(), TEMPLATE.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "requiredfields_1.json").toPath(),
                "{\"tabs\":[{\"tab_name\":\"ЖАЛОБЫ\",\"blocks\":[{\"block_name\":\"боль\",\"fields\":[\"характер\",\"локализация\"]}]}]}"
                        .getBytes(StandardCharsets.UTF_8));

        CallTemplateAdapter adapter = new CallTemplateAdapter();
        adapter.init(1);

        assertEquals(0, adapter.countTemplate());
        assertEquals(1, adapter.readRequiredFields().size());
        assertEquals(Arrays.asList("характер", "локализация"), adapter.readRequiredFields().get(0).getTabByName("жалобы").blocks.get(0).fields);
    }
}
