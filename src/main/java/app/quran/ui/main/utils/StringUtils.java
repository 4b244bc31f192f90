package app.quran.ui.main.utils;

/**
 * Text helpers for Bangla screens.
 */
public class StringUtils {
    private static final char[] BANGLA_DIGITS =
            {'\u09e6', '\u09e7', '\u09e8', '\u09e9', '\u09ea', '\u09eb', '\u09ec', '\u09ed', '\u09ee', '\u09ef'};

    /** Replaces each ASCII digit 0-9 with its Bangla digit; other characters stay as they are. */
    public static String toBanglaDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? BANGLA_DIGITS[c - '0'] : c);
        }
        return builder.toString();
    }

    public static String toBanglaDigits(int number) {
        return toBanglaDigits(String.valueOf(number));
    }
}
