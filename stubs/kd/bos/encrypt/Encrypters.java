/*
 * Stand-in for the host platform's field encryption: a reversible form, Base64 behind a marker
 * that tells it apart from plain Base64. It hides nothing; the host's own cipher is not rebuilt.
 */
package kd.bos.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Encrypters {

    private static final String MARK = "{enc}";

    public static String encode(String text) {
        return MARK + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        return new String(Base64.getDecoder().decode(text.substring(MARK.length())), StandardCharsets.UTF_8);
    }

    public static boolean isEncrypted(String text) {
        return text != null && text.startsWith(MARK);
    }
}
