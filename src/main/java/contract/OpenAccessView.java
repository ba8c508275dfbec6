/*
 * showOpenAccessUrl forwards the string to onOpenAccessResult. showTip and onOpenAccessResult are
 * required.
 */
package contract;

public interface OpenAccessView extends CommonView {
    default void showOpenAccessUrl(String value) {
        onOpenAccessResult(value);
    }

    void showTip(String value);

    void onOpenAccessResult(String value);
}
