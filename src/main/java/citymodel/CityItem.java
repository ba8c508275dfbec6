/*
 * City entry for the picker, with no setters; of its four values only name, code and pinyin can be
 * read back.
 */
package citymodel;

/** One city of the picker's list. */
public class CityItem {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public CityItem(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * A null pinyin becomes an empty string, so the picker's filter can call toLowerCase without a
     * null check. CityLocation always passes an empty one.
     */
    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }
}
