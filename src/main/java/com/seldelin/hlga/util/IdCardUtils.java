/*
 * Checks the format, then the month and day against that year's month lengths, then the weighted
 * check character.
 */
package com.seldelin.hlga.util;

/** Mainland resident identity numbers: 18 characters, a valid birth date and the ISO 7064 check digit. */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int month = Integer.parseInt(id.substring(10, 12)), day = Integer.parseInt(id.substring(12, 14));
        int year = Integer.parseInt(id.substring(6, 10));
        // Gregorian leap rule: 2000 counts as a leap year, 1900 does not.
        int[] monthDays = {31, (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if (month < 1 || month > 12 || day < 1 || day > monthDays[month - 1]) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // Each of the first 17 digits is multiplied by its weight and summed; the sum mod 11 picks
        // the check character, so a remainder of 2 means 'X', and toUpperCase lets a lower-case x
        // match.
        return Character.toUpperCase(id.charAt(17)) == CHECK[sum % 11];
    }
}
