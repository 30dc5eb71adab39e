/*
 * Rebuilds a zak from a Parcel. readHeader gives the end offset, and each field's header is then
 * dispatched on its low 16 bits, which the char cast keeps. Field 1 is the version int, field 2 a
 * ConnectionResult and field 3 a zav, so any field left out stays 0 or null.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int version = 0;
    ConnectionResult connectionResult = null;
    zav resolveAccountResponse = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1: version = ParcelReader.readInt(parcel, header); break;
        case 2: connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR); break;
        case 3: resolveAccountResponse = ParcelReader.readParcelable(parcel, header, zav.CREATOR); break;
        // Ids not used here are handed to skipField, so the loop can move past them.
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zak(version, connectionResult, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zak[size];
  }
}
