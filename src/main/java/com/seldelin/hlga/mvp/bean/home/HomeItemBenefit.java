/*
 * Pairs an active and an unactive HomeItemDat with a list of benefit type strings; all three are
 * only read through getters.
 */
package com.seldelin.hlga.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeItemBenefit implements Serializable {
    private HomeItemDat active;
    private List<String> benefitType;
    private HomeItemDat unactive;

    public HomeItemDat getActive() {
        return active;
    }

    public List<String> getBenefitType() {
        return benefitType;
    }

    public HomeItemDat getUnactive() {
        return unactive;
    }
}
