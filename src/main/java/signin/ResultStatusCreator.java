/*
 * Parcel creator for zai. It loops until the end offset from readHeader, taking field 1 as the
 * version and field 2 as a zat built by zat.CREATOR. Other ids are skipped, and a missing field
 * leaves 0 or null.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

import parcel.ParcelReader;

public final class ResultStatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int version = 0;
    zat resolveAccountResponse = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1: version = ParcelReader.readInt(parcel, header); break;
        case 2: resolveAccountResponse = ParcelReader.readParcelable(parcel, header, zat.CREATOR); break;
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zai(version, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every slot of the new array starts null.
    return new zai[size];
  }
}
