/*
 * Gathers the option lists for filtering: an AreaModel tree, brand and general FilterItemEntity
 * lists, a CategoryModel tree of merchant types, and metro-line and shopping lists of
 * FilterAreaEntity. Each list has a getter and setter that store and return the same reference, so
 * a caller can replace one list without touching the others. Any list that is not set stays null.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class FilterEntity {
    private List<AreaModel> areaList;
    private List<FilterItemEntity> brandList;
    private List<FilterItemEntity> items;
    private List<CategoryModel> merchantTypes;
    /**
     * metroLineList and shoppingList share the FilterAreaEntity type, so both carry the same name,
     * index and child-area shape.
     */
    private List<FilterAreaEntity> metroLineList;
    private List<FilterAreaEntity> shoppingList;

    public List<AreaModel> getAreaList() {
        return areaList;
    }

    public List<FilterItemEntity> getBrandList() {
        return brandList;
    }

    public List<FilterItemEntity> getItems() {
        return items;
    }

    public List<CategoryModel> getMerchantTypes() {
        return merchantTypes;
    }

    public List<FilterAreaEntity> getMetroLineList() {
        return metroLineList;
    }

    public List<FilterAreaEntity> getShoppingList() {
        return shoppingList;
    }

    public void setAreaList(List<AreaModel> areaList) {
        this.areaList = areaList;
    }

    public void setBrandList(List<FilterItemEntity> brandList) {
        this.brandList = brandList;
    }

    public void setItems(List<FilterItemEntity> items) {
        this.items = items;
    }

    public void setMerchantTypes(List<CategoryModel> merchantTypes) {
        this.merchantTypes = merchantTypes;
    }

    public void setMetroLineList(List<FilterAreaEntity> metroLineList) {
        this.metroLineList = metroLineList;
    }

    public void setShoppingList(List<FilterAreaEntity> shoppingList) {
        this.shoppingList = shoppingList;
    }
}
