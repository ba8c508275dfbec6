/*
 * Builds the JSON request strings for the API. Each builder puts the session id from ConfigStore
 * and the application and channel ids from UserStore beside its own fields, then serializes the
 * map with Gson. buildRequestBody, buildRequestMap and buildJson nest the caller's data as a JSON
 * string under a cmd number. buildSignedPayload instead adds a time-based keycode from md5Hex and
 * nests its map as an object.
 */
package app.net;

import com.google.gson.Gson;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.UserStore;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder2 {

	public static String md5Hex(String string) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
		}
		byte[] msg = messageDigest.digest();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < msg.length; ++i) {
			// Masking to 0..255 and padding keeps two hex digits per byte: byte 0x0A gives "a",
			// written as "0a", and byte -1 gives "ff". The 16-byte MD5 therefore yields 32
			// lowercase characters.
			if (Integer.toHexString(0xFF & msg[i]).length() == 1) {
				sb.append("0").append(Integer.toHexString(0xFF & msg[i]));
			} else {
				sb.append(Integer.toHexString(0xFF & msg[i]));
			}
		}
		return sb.toString();
	}

	public static String toJson(Map<String,Object> map) {
		return new Gson().toJson(map);
	}

	public static String buildRequestBody(int cmd, Object data) {
		Map<String, Object> map = new HashMap<>();
		map.put("sid", ConfigStore.getInstance().getString("userSID"));
		map.put("cmd", cmd);
		map.put("versions", "2.0.3");
		// data is serialized on its own and stored as a string, so the outer JSON carries it
		// escaped: a map {a=1} ends up as "data":"{\"a\":1}". Gson drops keys whose value is null,
		// such as a missing sid.
		map.put("data", new Gson().toJson(data));
		map.put("applicationId", UserStore.getApplicationId());
		map.put("channelId", UserStore.getChannelId());
		return new Gson().toJson(map);
	}

	public static String buildRequestMap(int cmd, Map<String, Object> data) {
		Map<String, Object> map = new HashMap<>();
		map.put("sid", ConfigStore.getInstance().getString("userSID"));
		map.put("cmd", cmd);
		map.put("versions", "2.0.3");
		map.put("data", new Gson().toJson(data));
		map.put("applicationId", UserStore.getApplicationId());
		map.put("channelId", UserStore.getChannelId());
		return new Gson().toJson(map);
	}

	// keycode is the MD5 of the 10-digit epoch seconds followed by a shared salt
	public static String buildSignedPayload(Map<String, Object> dur) {
		Map<String, Object> map = new HashMap<>();
		Calendar cal = Calendar.getInstance();
		String date = cal.getTimeInMillis()+"";
		// Current millis have 13 digits, so the first ten are the epoch seconds: 1234567890123
		// becomes 1234567890.
		date = date.substring(0, 10);
		String keyStr = date + "SIGNING_SALT_PLACEHOLDER";
		map.put("sid", ConfigStore.getInstance().getString("userSID"));
		map.put("date", date);
		map.put("keycode", md5Hex(keyStr));
		map.put("systemType", 1);
		map.put("applicationId", UserStore.getApplicationId());
		map.put("channelId", UserStore.getChannelId());
		map.put("results", dur);

		return new Gson().toJson(map);
	}

	public static String buildJson(int cmd, Map<String, Object> data) {
		return buildRequestMap(cmd, data);
	}
}
