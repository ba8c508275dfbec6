/*
 * Read-only bundle of eight strings: agreement number, face id, key licence, open API app id, app
 * version and nonce, user id and user sign. There are no setters or constructor, so every field
 * stays null unless filled by reflection.
 */
package com.seldelin.hlga.mvp.bean;

public class IdentifyEntity {
    private String agreementNo;
    private String faceId;
    private String keyLicence;
    private String openApiAppId;
    private String openApiAppVersion;
    private String openApiNonce;
    private String userId;
    private String userSign;

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getKeyLicence() {
        return keyLicence;
    }

    public String getOpenApiAppId() {
        return openApiAppId;
    }

    public String getOpenApiAppVersion() {
        return openApiAppVersion;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSign() {
        return userSign;
    }
}
