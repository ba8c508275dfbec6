/*
 * Builds random strings from 62 letters and digits, using one shared SecureRandom.
 */
package crypto;

import java.security.SecureRandom;

public class RandomUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Draws each character independently and uniformly. A length of 0 gives an empty string, and a
     * negative length makes the StringBuilder constructor throw.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
