/*
 * Reads a zaa from a Parcel up to the end offset from readHeader. Field 1 is the version, field 2
 * the result code and field 3 an Intent built with Intent.CREATOR. Any field left out stays 0 or
 * null.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import parcel.ParcelReader;

public final class ResolveResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int version = 0;
    int resultCode = 0;
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Only the low 16 bits of the header select the field.
      switch ((char) header) {
        case 1: version = ParcelReader.readInt(parcel, header); break;
        case 2: resultCode = ParcelReader.readInt(parcel, header); break;
        case 3: intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR); break;
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zaa(version, resultCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zaa[size];
  }
}
