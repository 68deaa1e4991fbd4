/*
 * Walks the pattern and the value string with two cursors, matching each literal pattern character
 * exactly and, for each '%' directive, reading digits from the value and passing the field to the
 * builder. The directives cover year, month, day, hour, minute, second with an optional fraction,
 * and an optional time zone. Once the pattern is used up, the whole value must have been read
 * before builder.complete() runs; otherwise IllegalArgumentException is thrown with the value as
 * its message.
 */
package ru.ZalteVio.time;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Parses a lexical date/time value against a pattern of literal characters
 * and '%' directives, storing the parsed fields into the builder.
 */
final class TimePatternParser {
    final TimeValueBuilder builder;
    private final String pattern;
    private final String text;
    private final int patternLength;
    private final int textLength;
    /**
     * formatPos indexes the pattern and valuePos the value; parsing only ever moves them forward.
     */
    private int formatPos;
    private int valuePos;

    TimePatternParser(TimeValueBuilder b, String p, String v) {
        builder = b;
        pattern = p;
        text = v;
        patternLength = p.length();
        textLength = v.length();
    }

    public void parse() throws IllegalArgumentException {
        while (formatPos < patternLength) {
            char c = pattern.charAt(formatPos++);
            if (c == '%') {
                // A '%' at the very end of the pattern makes charAt throw
                // StringIndexOutOfBoundsException.
                c = pattern.charAt(formatPos++);
                switch (c) {
                case 'Y':
                    parseYear(4);
                    break;
                case 'M':
                    builder.setMonth(parseNumber(2, 2));
                    break;
                case 'D':
                    builder.setDay(parseNumber(2, 2));
                    break;
                case 'h':
                    builder.setHour(parseNumber(2, 2), false);
                    break;
                case 'm':
                    builder.setMinute(parseNumber(2, 2));
                    break;
                case 's':
                    builder.setSecond(parseNumber(2, 2));
                    if (peek() == '.')
                        builder.setFractionalSecond(parseFraction());
                    break;
                case 'z':
                    // The zone is optional: if the next character is not 'Z', '+' or '-', nothing
                    // is consumed and no zone is set. For example, "+05:30" gives (5*60+30)*1 =
                    // 330 minutes, and "-01:00" gives -60.
                    char sign = peek();
                    switch (sign) {
                    case 'Z':
                        valuePos++;
                        builder.setTimezone(0);
                        break;
                    case '-':
                    case '+':
                        valuePos++;
                        {
                            int h = parseNumber(2, 2);
                            expect(':');
                            int m = parseNumber(2, 2);
                            builder.setTimezone((h*60+m) * (sign == '+'? 1: -1));
                        }
                    }
                    break;
                default:
                    throw new InternalError();
                }
            } else {
                expect(c);
            }
        }
        if (valuePos != textLength)
            throw new IllegalArgumentException(text);
        builder.complete();
    }

    /**
     * Reads at most max digits and requires at least min, so with (2, 2) the input "123" yields 12
     * and leaves "3" for the next step.
     */
    private int parseNumber(int min, int max) throws IllegalArgumentException {
        int startPos = valuePos;
        int v = 0;
        char c;
        while (TimeValueBuilder.isDigit(c = peek()) && ((valuePos-startPos)<max)) {
            valuePos++;
            v = v*10 + c - '0';
        }
        if (valuePos - startPos < min)
            throw new IllegalArgumentException(text);
        return v;
    }

    /**
     * @param minSign    "-" + significant digits.
     */
    private void parseYear(int minSign) throws IllegalArgumentException {
        int startPos = valuePos;
        boolean neg = peek() == '-';
        if (neg)
            valuePos++;
        int v = 0;
        char c;
        while (TimeValueBuilder.isDigit(c = peek())) {
            valuePos++;
            v = v*10 + c - '0';
        }
        // The count includes any leading '-', so "-0001" counts 5 and passes the minimum of 4.
        int sign = valuePos - startPos;
        if (sign < minSign)
            throw new IllegalArgumentException(text);
        // Up to six characters fit the int field. Longer years are parsed from the substring as a
        // BigInteger, which keeps the sign.
        if (sign < 7) {
            builder.year = neg? -v: v;
            builder.extendedYear = null;
        } else
            builder.setYear(new BigInteger(text.substring(startPos, valuePos)));
    }

    private char peek() throws IllegalArgumentException {
        return valuePos == textLength? '\uffff': text.charAt(valuePos);
    }

    private char next() throws IllegalArgumentException {
        if (valuePos == textLength)
            throw new IllegalArgumentException(text);
        return text.charAt(valuePos++);
    }

    private void expect(char c) throws IllegalArgumentException {
        if (next() != c)
            throw new IllegalArgumentException(text);
    }

    private BigDecimal parseFraction() throws IllegalArgumentException {
        // The substring includes the '.', so ".25" becomes 0.25. A bare "." makes BigDecimal throw
        // NumberFormatException, which is a subclass of IllegalArgumentException.
        int start = valuePos;
        expect('.');
        while (TimeValueBuilder.isDigit(peek()))
            valuePos++;
        return new BigDecimal(text.substring(start, valuePos));
    }
}
