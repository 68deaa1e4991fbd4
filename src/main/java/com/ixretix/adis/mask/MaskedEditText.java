/*
 * Implements an EditText that keeps what the user typed in a separate RawText buffer and always
 * shows it laid into a mask template: mask positions equal to charRepresentation take typed
 * characters, and every other mask character is a fixed literal. Each edit goes through the
 * TextWatcher callbacks in order: beforeTextChanged removes the affected raw range, onTextChanged
 * filters and inserts the added characters, and afterTextChanged rewrites the whole text with
 * makeMaskedText and puts the cursor back. The editingBefore, editingOnChanged and editingAfter
 * flags make each callback act only once per edit, in that order, and make the callbacks ignore
 * the view's own setText calls. cleanUp rebuilds the position maps whenever the mask or
 * placeholder changes, and onSelectionChanged keeps the cursor on fillable positions.
 */
package com.ixretix.adis.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.adis.R;

public class MaskedEditText extends EditText implements TextWatcher {
    /**
     * Always added to charsInMask, so when no allowed list is set, clear strips typed spaces as
     * well as the mask literals.
     */
    public static final String SPACE = " ";
    private String mask;
    /**
     * The placeholder character. The attribute constructor uses '#' when the attribute is absent.
     */
    private char charRepresentation;
    /**
     * Number of placeholders, computed in cleanUp. For the mask "(##)-#" it is 3.
     */
    protected int maxRawLength;
    // characters entered by the user, without the mask
    private RawText rawText;
    /**
     * Each distinct literal of the mask, plus a space.
     */
    private char[] charsInMask;
    //characters that are valid to enter; others should be filtered out
    private String allowedChars, deniedChars;

    // contains the positions of representation chars on mask
    private int[] rawToMask;
    /**
     * False while cleanUp rebuilds state, so onTextChanged and onSelectionChanged skip cursor
     * handling during the rebuild.
     */
    private boolean initialized;
    /**
     * Held here rather than registered, because the listener that cleanUp installs calls this one
     * first.
     */
    private OnFocusChangeListener focusChangeListener;

    /**
     * Mask index where afterTextChanged places the cursor.
     */
    private int selection;
    /**
     * Set when an edit starts past the last placeholder. onTextChanged then inserts nothing, but
     * afterTextChanged still re-renders the text.
     */
    private boolean ignore;
    /**
     * False means the next onSelectionChanged call must snap the selection. After the snap it is
     * true, so the snap does not repeat.
     */
    private boolean selectionChanged;
    private boolean editingBefore;
    private boolean editingOnChanged;
    private boolean editingAfter;

    /**
     * For each mask index, the raw index of that placeholder, or -1 for a literal. For "(##)-#" it
     * is [-1,0,1,-1,-1,2].
     */
    private int[] maskToRaw;

    /**
     * Index of the last placeholder in the mask. For "(##)-#" it is 5.
     */
    private int lastValidMaskPosition;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init registers the text watcher before cleanUp calls setText. The flags that cleanUp
        // raises keep the watcher from acting on that call.
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        // Attributes are read by index from the MaskedEditText styleable.
        mask = a.getString(3);
        allowedChars = a.getString(0);
        deniedChars = a.getString(2);
        String rep = a.getString(1);
        a.recycle();
        if (rep == null) {
          charRepresentation = '#';
        } else {
          charRepresentation = rep.charAt(0);
        }
        cleanUp();
        // Reports every editor action as handled, so the default IME action handling does not run.
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {
        // Only stores the listener. The wrapper that cleanUp installs through super calls it on
        // every focus change.
        focusChangeListener = l;
    }

    /**
     * Must run after mask and charRepresentation are set. It rebuilds the position maps, resets
     * the raw text and re-renders the field.
     */
    private void cleanUp() {
        initialized = false;
        generatePositionArrays();
        rawText = new RawText();
        selection = rawToMask[0];
        // All three flags are raised so the watcher callbacks fired by setText return at once and
        // leave rawText untouched.
        editingAfter = editingBefore = editingOnChanged = true;
        if (hasHint()) {
            setText(null);
        } else {
            // With no hint, the empty mask is shown with its placeholders blanked. "(##)-#"
            // becomes "(  )- ".
            setText(mask.replace(charRepresentation, ' '));
        }
        editingAfter = editingBefore = editingOnChanged = false;
        // previousValidPosition finds the last placeholder, and its raw index plus one is the
        // count. For "(##)-#": previousValidPosition(5)=5, maskToRaw[5]=2, so the result is 3.
        maxRawLength = maskToRaw[previousValidPosition(mask.length() - 1)] + 1;
        lastValidMaskPosition = findLastValidMaskPosition();
        initialized = true;
        // Installed through super so that the override above does not just store it.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
                // On focus, moves the cursor to just after the typed text, unless the field is
                // empty and showing its hint.
                if (hasFocus() && (rawText.length() > 0 || !hasHint())) {
                    selectionChanged = false;
                    setSelection(lastValidPosition());
                }
            }
        });
    }

    private int findLastValidMaskPosition() {
        // Scans from the end for the first index that maps to a raw position. It throws if no mask
        // index is a placeholder.
        for (int i = maskToRaw.length - 1; i >= 0; i--) {
            if (maskToRaw[i] != -1) return i;
        }
        throw new RuntimeException("Mask contains only the representation char");
    }

    private boolean hasHint() {
        return getHint() != null;
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setMask(final String mask) {
        this.mask = mask;
        cleanUp();
    }

    public String getMask() {
        return mask;
    }

    public void setCharRepresentation(char charRepresentation) {
        this.charRepresentation = charRepresentation;
        cleanUp();
    }

    public char getCharRepresentation() {
        return charRepresentation;
    }

    /**
     * Builds maskToRaw, rawToMask and charsInMask. For "(##)-#": rawToMask=[1,2,5] and charsInMask
     * holds '(', ')', '-' and ' '.
     */
    private void generatePositionArrays() {
        // Sized to the full mask because the placeholder count is only known after the loop. It is
        // then copied into a rawToMask of exactly that count.
        final int[] aux = new int[mask.length()];
        maskToRaw = new int[mask.length()];
        String charsInMaskAux = "";
        int charIndex = 0;
        for (int i = 0; i < mask.length(); i++) {
            char currentChar = mask.charAt(i);
            if (currentChar == charRepresentation) {
                aux[charIndex] = i;
                maskToRaw[i] = charIndex++;
            } else {
                String maskCharAsString = Character.toString(currentChar);
                if (!charsInMaskAux.contains(maskCharAsString)) {
                    charsInMaskAux += maskCharAsString;
                }
                maskToRaw[i] = -1;
            }
        }
        if (charsInMaskAux.indexOf(SPACE) < 0) {
            charsInMaskAux += SPACE;
        }

        charsInMask = charsInMaskAux.toCharArray();
        rawToMask = new int[charIndex];
        for (int i = 0; i < charIndex; i++) {
            rawToMask[i] = aux[i];
        }
    }

    private void init() {
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the first callback of an edit runs. Later calls return until afterTextChanged
        // clears the flag.
        if (editingBefore) return;

        editingBefore = true;
        int rangeStart = start;
        if (start > lastValidMaskPosition) {
            ignore = true;
        }
        int end;
        // A pure deletion. For "(##)-#", a backspace on '-' at index 4 walks back to index 2, so
        // the raw character before the literals is the one affected.
        if (after == 0) {
            rangeStart = erasingStart(start);
            end = start + count;
        } else {
            rangeStart = start;
            end = start + count;
        }

        final Range range = calculateRange(rangeStart, end);
        // A start of -1 means the span touched no placeholder, so nothing is removed.
        if (range.getStart() != -1) {
            rawText.subtractFromString(range);
        }

        // Any replaced or removed text pulls the cursor back to the nearest placeholder at or
        // before the edit.
        if (count > 0) selection = previousValidPosition(start);
    }

    /**
     * Evaluates which position should we start removing chars from, considering
     * that if the user removes only the mask, we should remove the char before the mask.
     *
     * @param start initial intended start position
     * @return evaluated start position
     */
    private int erasingStart(int start) {
        while (start > 0 && maskToRaw[start] == -1) {
            start--;
        }
        return start;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only after beforeTextChanged has run for this edit, and only once per edit.
        if (editingOnChanged || !editingBefore) return;

        // Set before the ignore check, so afterTextChanged still runs and re-renders an ignored
        // edit.
        editingOnChanged = true;

        if (ignore) return;

        if (count > 0) {
            // Inserted text is placed starting at the first placeholder at or after the insert
            // point. In "(##)-#", typing at index 0 maps to mask index 1, which is raw index 0.
            int end = nextValidPosition(start);
            final String addedString = s.subSequence(start, start + count).toString();
            int startingPosition = maskToRaw[end];
            String text = clear(addedString);
            int rangeStart = rawText.addToString(text, startingPosition, maxRawLength);
            if (initialized) {
                selection = startingPosition + rangeStart;
                // The cursor goes to the placeholder that follows the inserted characters. If raw
                // positions have run out, it goes one past the last placeholder.
                selection = nextValidPosition(selection < rawToMask.length ? rawToMask[selection] : lastValidMaskPosition + 1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, and only after both earlier callbacks. Its own setText re-enters the
        // watcher while the flags are still raised, so those nested calls return early.
        if (editingAfter || !editingBefore || !editingOnChanged) return;
        editingAfter = true;
        if (rawText.length() == 0 && hasHint()) {
            selection = 0;
            // With no typed characters and a hint, the field is emptied so the hint shows, and the
            // cursor goes to 0.
            setText(null);
        } else {
            setText(makeMaskedText());
        }
        // Cleared so that the onSelectionChanged triggered by setSelection snaps the cursor to a
        // valid position.
        selectionChanged = false;
        setSelection(selection);
        // Reset only after setText and setSelection, which keeps the nested watcher calls inert.
        editingBefore = editingOnChanged = editingAfter = false;
        ignore = false;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {

        if (initialized) {
            // The setSelection below calls this method again. Because selectionChanged is set to
            // true, that call takes the else branch instead of snapping again.
            if (!selectionChanged) {
                if (rawText.length() == 0 && hasHint()) {
                    selStart = selEnd = 0;
                } else {
                    selStart = fixSelection(selStart);
                    selEnd = fixSelection(selEnd);
                }
                setSelection(selStart, selEnd);
                selectionChanged = true;
            } else if (!hasHint() || rawText.length() != 0) {
                if (selStart > rawText.length() - 1) {
                    setSelection(fixSelection(selStart), fixSelection(selEnd));
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    private int fixSelection(final int selection) {
        // Positions past the end of the typed text clamp to lastValidPosition. Earlier positions
        // move forward to the next placeholder.
        int fixedSelection = selection;
        if (fixedSelection > lastValidPosition()) {
            fixedSelection = lastValidPosition();
        } else {
            fixedSelection = nextValidPosition(fixedSelection);
        }
        return fixedSelection;
    }

    private int nextValidPosition(int currentPosition) {
        // Walks forward over literals. For "(##)-#", 3 becomes 5, and any index past 5 returns 6.
        while (currentPosition < lastValidMaskPosition && maskToRaw[currentPosition] == -1) {
            currentPosition++;
        }
        if (currentPosition > lastValidMaskPosition) {
            return lastValidMaskPosition + 1;
        }
        return currentPosition;
    }

    private int previousValidPosition(int currentPosition) {

        // Walks back over literals. For "(##)-#", 4 becomes 2. If it runs off the start, it
        // returns the first placeholder: 0 gives 1.
        while (currentPosition >= 0 && maskToRaw[currentPosition] == -1) {
            currentPosition--;

            if (currentPosition < 0) {
                return nextValidPosition(0);
            }
        }
        return currentPosition;
    }

    private int lastValidPosition() {
        // For a full buffer, the result is one past the last filled placeholder. Otherwise it is
        // the placeholder for the next character. For "(##)-#", raw "12" gives 5 and raw "123"
        // gives 6.
        if (rawText.length() == maxRawLength) {
            return rawToMask[rawText.length() - 1] + 1;
        }
        return nextValidPosition(rawToMask[rawText.length()]);
    }

    private String makeMaskedText() {
        // Starts from the mask with placeholders blanked, then fills the slots in raw order and
        // blanks the unfilled ones. Raw "12" on "(##)-#" gives "(12)- ".
        final char[] maskArray = mask.replace(charRepresentation, ' ').toCharArray();
        for (int i = 0; i < rawToMask.length; i++) {
            if (i < rawText.length()) {
                maskArray[rawToMask[i]] = rawText.charAt(i);
            } else {
                maskArray[rawToMask[i]] = ' ';
            }
        }
        return new String(maskArray);
    }

    private Range calculateRange(int start, int end) {
        final Range range = new Range();
        // The range runs from the first to the last placeholder whose mask index lies in [start,
        // end], both ends included, given as raw indices.
        for (int i = start; i <= end && i < mask.length(); i++) {
            if (maskToRaw[i] != -1) {
                if (range.getStart() == -1) {
                    range.setStart(maskToRaw[i]);
                }
                range.setEnd(maskToRaw[i]);
            }
        }
        // An edit reaching the end of the mask extends the range to the current raw length.
        if (end == mask.length()) {
            range.setEnd(rawText.length());
        }
        // A multi-character span that covers only one placeholder also takes in the placeholder
        // before it.
        if (range.getStart() == range.getEnd() &&
                start < end) {
            final int newStart = previousValidPosition(range.getStart() - 1);
            if (newStart < range.getStart()) {
                range.setStart(newStart);
            }
        }
        return range;
    }

    private String clear(String s) {
        // Denied characters are removed first, then only allowed ones are kept. A null list skips
        // that filter. Without an allowed list, mask characters and spaces are dropped.
        if (allowedChars == null) {
            // Pasting formatted text such as "(12)-3" therefore contributes only "123".
            for (char c : charsInMask) {
                s = s.replace(Character.toString(c), "");
            }
        }
        if (deniedChars != null) {
            final char[] chars = deniedChars.toCharArray();
            for (char ch : chars) {
                s = s.replace(Character.toString(ch), "");
            }
        }
        if (allowedChars != null){
            final StringBuilder sb = new StringBuilder(s.length());
            for (char ch : s.toCharArray())
                if (allowedChars.contains(String.valueOf(ch)))
                    sb.append(ch);
            s = sb.toString();
        }
        return s;
    }
}
