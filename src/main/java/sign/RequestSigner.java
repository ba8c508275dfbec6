/*
 * The caller passes its form fields and gets back a new map holding them plus the added fields and
 * sign. The input map is copied into the TreeMap, so it is not changed.
 */
package sign;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a form request: the given parameters plus tid, timestamp and nonce, and an HMAC-SHA256
 * (keyed by the token) over the method, the path and those parameters sorted by name.
 */
public class RequestSigner {

    public static Map<String, String> signParams(String tid, String token, HashMap<String, String> params,
                                                 String method, String path) {
        // TreeMap orders keys by their natural String order, so the signed text does not depend on
        // the input map's order. A tid, timestamp or nonce key in params is overwritten.
        TreeMap<String, String> signed = new TreeMap<>(params);
        signed.put("tid", tid == null ? "" : tid);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        signed.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        // Example: method POST, path /a and params {b=2, a=1} give
        // POST\n/a\na=1\nb=2\nnonce=…\ntid=…\ntimestamp=…. The sign is added afterwards, so it is
        // not part of its own input.
        StringBuilder sb = new StringBuilder(method).append('\n').append(path);
        for (Map.Entry<String, String> e : signed.entrySet()) {
            sb.append('\n').append(e.getKey()).append('=').append(e.getValue());
        }
        signed.put("sign", hmacSha256(token == null ? "" : token, sb.toString()));
        return signed;
    }

    private static String hmacSha256(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] k = key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(k, "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Turns the checked JCA exceptions into an unchecked one, so signParams needs no
            // throws clause.
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }
}
