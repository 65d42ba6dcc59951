/*
 * Carries two flags and two strings across Android Parcels; the constructor reads them in the same
 * order that writeToParcel writes them: a, b, d, then c.
 */
package com.brarofen.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountCustomParams implements Parcelable {

  AccountCustomParams(Parcel parcel) {
    a = parcel.readByte() == 1;
    b = parcel.readByte() == 1;
    d = parcel.readString();
    c = parcel.readString();
  }

  private boolean a;

  private boolean b;

  private String d = "";

  private String c;


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Booleans travel as single bytes, 1 for true and 0 for false, and the reader treats any byte
    // other than 1 as false.
    parcel.writeByte((byte) (a ? 1 : 0));
    parcel.writeByte((byte) (b ? 1 : 0));
    parcel.writeString(d);
    parcel.writeString(c);
  }

  public static final Parcelable.Creator<AccountCustomParams> CREATOR = new i();

}
