package location;

/** The region of the last located position, as region codes (empty until a location arrives). */
public class LocationStore {
    public static String provinceId = "";
    public static String cityId = "";
    public static String adCode = "";
}
