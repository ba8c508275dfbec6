/*
 * Carries a merchant's name, code and selection flag, and passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order
 * (name, code, then selected as a byte), and Android rebuilds instances through CREATOR.
 */
package com.seldelin.hlga.mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantInfoBean implements Parcelable{

    private String merchantName;

    private String merchantCode;

    /**
     * Starts false and is kept through parcelling.
     */
    private boolean selected = false;

    public MerchantInfoBean(){


    }


    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(merchantName);
        parcel.writeString(merchantCode);
        // Written as a byte, 1 for true and 0 for false, to match readByte in the constructor.
        parcel.writeByte((byte) (selected?1:0));
    }

    protected MerchantInfoBean(Parcel parcel){
        merchantName = parcel.readString();
        merchantCode = parcel.readString();
        // Any nonzero byte reads back as true.
        selected = parcel.readByte()!=0;
    }

    public static final Creator<MerchantInfoBean> CREATOR = new Creator<MerchantInfoBean>() {
        @Override
        public MerchantInfoBean createFromParcel(Parcel parcel) {
            return new MerchantInfoBean(parcel);
        }

        @Override
        public MerchantInfoBean[] newArray(int i) {
            // Returns an array of nulls of the requested size.
            return new MerchantInfoBean[i];
        }
    };
}
