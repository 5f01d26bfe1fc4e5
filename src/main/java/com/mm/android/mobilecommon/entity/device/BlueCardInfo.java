/*
 * A Parcelable card record that Android can pass through Intents and Bundles. writeToParcel writes
 * four strings, and the Parcel constructor, called through CREATOR, reads them back in the same
 * order.
 */
package com.mm.android.mobilecommon.entity.device;

import android.os.Parcel;
import android.os.Parcelable;

public class BlueCardInfo implements Parcelable {
    private String cardNo;
    private String cardId;
    private String id;
    private String cardName;

    /**
     * Leaves all four fields null; Parcel.writeString and readString carry null through, so an
     * empty card still round-trips.
     */
    public BlueCardInfo() {
    }

    /**
     * The read order must match writeToParcel (cardNo, cardId, id, cardName). Changing the order
     * in only one place silently swaps values between fields.
     */
    protected BlueCardInfo(Parcel in) {
        cardNo = in.readString();
        cardId = in.readString();
        id = in.readString();
        cardName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNo);
        dest.writeString(cardId);
        dest.writeString(id);
        dest.writeString(cardName);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this through reflection, so it must stay public, static, final and named
     * CREATOR, or unparcelling fails.
     */
    public static final Creator<BlueCardInfo> CREATOR = new Creator<BlueCardInfo>() {
        @Override
        public BlueCardInfo createFromParcel(Parcel in) {
            return new BlueCardInfo(in);
        }

        @Override
        public BlueCardInfo[] newArray(int size) {
            // Returns an array of nulls that Android fills.
            return new BlueCardInfo[size];
        }
    };

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * No setter exists, so id is set only when the object is read from a Parcel.
     */
    public String getId() {
        return id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
