package citylistener;

import citymodel.CityItem;

/** Answers of the city picker; screens override the cases they handle. */
public interface CityPickerListener {
    void onPick(int position, CityItem city);

    default void onShow() {
    }

    /** Shown: a screen without a located city may start locating now. */
    default void onRequestLocation() {
    }

    /** The located-city row was tapped while no city is located. */
    default void onLocate() {
    }

    default void onRelocate() {
    }

    default void onCancel() {
    }
}
