// Stand-in for Wandoujia's account SDK (com.brarofen.account; not served; a plain stand-in).
package com.brarofen.account;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable creator of AccountCustomParams (the SDK's obfuscated name). */
final class i implements Parcelable.Creator<AccountCustomParams> {
    @Override
    public AccountCustomParams createFromParcel(Parcel parcel) {
        return new AccountCustomParams(parcel);
    }

    @Override
    public AccountCustomParams[] newArray(int size) {
        return new AccountCustomParams[size];
    }
}
