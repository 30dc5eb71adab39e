package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

/**
 * Rebuilds zai from field 1, version, and field 2, a zat. An absent version stays 0 and an absent
 * zat stays null.
 */
public final class ResultStatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = p2.a_2.r(parcel);
    int version = 0;
    zat resolveAccountResponse = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The cast keeps the header's low 16 bits as the field id.
      switch ((char) header) {
        case 1: version = p2.a_2.n(parcel, header); break;
        case 2: resolveAccountResponse = p2.a_2.d(parcel, header, zat.CREATOR); break;
        default: p2.a_2.q(parcel, header);
      }
    }
    p2.a_2.j(parcel, end);
    return new zai(version, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zai[size];
  }
}
