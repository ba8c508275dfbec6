/*
 * Advert screen contract. All twelve methods declared here have empty defaults, so an implementer
 * overrides only the ones it needs, including the progress hooks.
 */
package contract;

import com.seldelin.hlga.mvp.bean.Adv;
import java.util.List;

public interface AdvView extends CommonView {
    default void onAdvLoaded(List<Adv> value) {
    }

    default void onAdvPresented(Adv value) {
    }

    default void showAdvList(List<Adv> value) {
    }

    default void hideAdv() {
    }

    default void showAdv(Adv value) {
    }

    default void showAdvs(List<Adv> value) {
    }

    default void onAdvClick(Adv value) {
    }

    default void onAdvList(List<Adv> value) {
    }

    default void onAdv(Adv value) {
    }

    default void onAdvEmpty() {
    }

    default void hideProgress() {
    }

    default void showProgress(String value) {
    }
}
