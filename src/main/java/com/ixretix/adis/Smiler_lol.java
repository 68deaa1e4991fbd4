/*
 * Loads every image in the "emoj" assets folder as a Drawable keyed by a text tag, then replaces
 * each occurrence of a tag in a string with an inline image. The constructor builds the tag map
 * once. addSmiles scans a Spannable for every tag and attaches ImageSpans. setText and
 * getSmileText wrap a plain string, run addSmiles on it and hand back the styled result.
 */
package com.ixretix.adis;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Smiler_lol {

    /**
     * Maps a tag to its image. For example, "happy.png" is stored under "#HAPPY".
     */
    public final Map<String, Drawable> emoticons2 = new HashMap<>();
    String[] fileses = new String[]{};
    /**
     * Number of files listed in the folder, including any that later fail to decode.
     */
    public int count_emoj = 0;

    public Smiler_lol(final Context context) {

        String[] files = new String[]{};
        AssetManager assetManager = context.getAssets();

        // If listing fails, files stays an empty array and count_emoj becomes 0.
        try {
            files = assetManager.list("emoj");
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Ошибка при формировании списка: " + e );
        }

        fileses = files;
        count_emoj = files.length;

        if (files != null && files.length > 0) {
            for (String ptrn : files) {
                try (InputStream is = assetManager.open("emoj/" + ptrn)) {
                    Drawable d = Drawable.createFromStream(is, null);
                    // A file that fails to open or decode is logged and skipped, and the rest
                    // still load. replace removes every ".png" in the name, not only the
                    // extension.
                    addPattern2(emoticons2, getText(ptrn.replace(".png", "")), d);
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {}, "Ошибка при создании Drawable: из файла" + ex);
                }
            }
        }

    }

    static String getText(String name){

        // The "#" is added before upper-casing, so the whole tag comes out in capitals.
        String up = "#" + name;
        return up.toUpperCase();

    }

    private static void addPattern2(Map<String, Drawable> map, String smile, Drawable resource) {
        map.put(smile, resource);
    }

    public boolean addSmiles(Spannable spannable) {
        Matcher matcher;
        for (Map.Entry<String, Drawable> entry : emoticons2.entrySet()) {
            // Each tag is compiled as a regular expression, so any regex characters in a file name
            // change what matches. Matching is case-sensitive, so "#happy" in the text does not
            // match "#HAPPY". Every match gets its own ImageSpan, but all spans for one tag share
            // the same Drawable.
            Pattern pattern3 = Pattern.compile(entry.getKey());
            matcher = pattern3.matcher(spannable);

            while (matcher.find()) {

                LogClass.LogToView(new Object() {}, "============== попали: " + entry.getKey());
                LogClass.LogToView(new Object() {}, "============== попали: " + entry.getValue());

                Drawable resource = entry.getValue();

                // Bounds are set to the image's own size so the ImageSpan can measure it inside
                // the line.
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(resource);
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return false;
    }


    public void setText(TextView resource, String sender)
    {
        // A null view or null text leaves the view unchanged.
        if (resource == null || sender == null) {
            return;
        }

        Spannable sender_name = new SpannableString(sender);
        addSmiles(sender_name);
        resource.setText(sender_name);
    }

    public SpannableString getSmileText(String user)
    {
        Spannable spannableUser = new SpannableString(user);
        addSmiles(spannableUser);
        // The cast holds because the object was created as a SpannableString.
        return (SpannableString) spannableUser;
    }

}
