/*
 * Builds a zag from a Parcel. Field 1 is read as a list of strings and field 2 as a single string,
 * and other ids are skipped. Either field left out of the parcel reaches the zag constructor as
 * null.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class StringListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    ArrayList<String> list = null;
    String scope = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1: list = ParcelReader.createStringList(parcel, header); break;
        case 2: scope = ParcelReader.readString(parcel, header); break;
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zag(list, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zag[size];
  }
}
