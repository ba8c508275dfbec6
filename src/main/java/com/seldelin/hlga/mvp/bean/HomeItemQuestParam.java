/*
 * Write-only request parameter that callers build. Every field, here and in both nested types, has
 * a setter and none has a getter. The values can therefore be read only by code that reads private
 * fields by reflection, such as a serializer.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeItemQuestParam {
    private HomePageDTODTO homePageDTO;
    private MemberRightsPageDTO memberRightsPageDTO;
    private String params;
    private String redirectType;

    /**
     * Holds selectionCode and tag, and is attached through setHomePageDTO.
     */
    public static class HomePageDTODTO {
        private String selectionCode;
        private String tag;

        public void setSelectionCode(String selectionCode) {
            this.selectionCode = selectionCode;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class MemberRightsPageDTO {
        private String tag;

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public void setHomePageDTO(HomePageDTODTO homePageDTO) {
        this.homePageDTO = homePageDTO;
    }

    public void setMemberRightsPageDTO(MemberRightsPageDTO memberRightsPageDTO) {
        this.memberRightsPageDTO = memberRightsPageDTO;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }
}
