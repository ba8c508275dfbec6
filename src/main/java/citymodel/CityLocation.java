package citymodel;

/** The located city shown at the top of the picker. */
public class CityLocation extends CityItem {
    public CityLocation(String name, String province, String code) {
        super(name, province, "", code);
    }
}
