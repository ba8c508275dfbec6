/*
 * Holds one funding type's share of an order: its display name and type, the items and matching
 * entries under it, product-set codes, an otherAmount and a selected flag. It reuses
 * NewOrderInfo's nested DTOs, and NewOrderInfo.otherFunds holds a list of these, so one order info
 * can carry several groups of the same shape. Unlike NewOrderInfo, every field here has a setter,
 * so the caller can build or rewrite a group entirely.
 */
package com.seldelin.hlga.mvp.bean.pay.newpay;

import java.io.Serializable;
import java.util.List;

public class SingleFundGroup implements Serializable {
    private String accountFundingShowName;
    private String accountFundingType;
    /**
     * The list fields hold NewOrderInfo's Serializable DTOs, so this Serializable class serializes
     * as long as the lists themselves are serializable.
     */
    private List<NewOrderInfo.ItemProductMatchingDTO> generalProductMatching;
    private List<NewOrderInfo.ItemInfosDTO> itemInfos;
    private List<NewOrderInfo.ItemProductMatchingDTO> itemProductMatching;
    /**
     * otherAmount is a primitive int, 0 unless set, like the int otherAmount of
     * NewQuestCommonPayParam.
     */
    private int otherAmount;
    private List<NewOrderInfo.ProductSetCodeDTO> productSetCode;
    /**
     * selected starts false and is a separate flag from the select field on each
     * ItemProductMatchingDTO inside the lists.
     */
    private boolean selected;

    public String getAccountFundingShowName() {
        return accountFundingShowName;
    }

    public String getAccountFundingType() {
        return accountFundingType;
    }

    public List<NewOrderInfo.ItemProductMatchingDTO> getGeneralProductMatching() {
        return generalProductMatching;
    }

    public List<NewOrderInfo.ItemInfosDTO> getItemInfos() {
        return itemInfos;
    }

    public List<NewOrderInfo.ItemProductMatchingDTO> getItemProductMatching() {
        return itemProductMatching;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public List<NewOrderInfo.ProductSetCodeDTO> getProductSetCode() {
        return productSetCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccountFundingShowName(String accountFundingShowName) {
        this.accountFundingShowName = accountFundingShowName;
    }

    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setGeneralProductMatching(List<NewOrderInfo.ItemProductMatchingDTO> generalProductMatching) {
        this.generalProductMatching = generalProductMatching;
    }

    public void setItemInfos(List<NewOrderInfo.ItemInfosDTO> itemInfos) {
        this.itemInfos = itemInfos;
    }

    public void setItemProductMatching(List<NewOrderInfo.ItemProductMatchingDTO> itemProductMatching) {
        this.itemProductMatching = itemProductMatching;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setProductSetCode(List<NewOrderInfo.ProductSetCodeDTO> productSetCode) {
        this.productSetCode = productSetCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
