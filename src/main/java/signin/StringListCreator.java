package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

/**
 * Rebuilds zag from field 1, a string list, and field 2, scope. Fields absent from the parcel stay
 * null.
 */
public final class StringListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = p2.a_2.r(parcel);
    ArrayList<String> list = null;
    String scope = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Only the header's low 16 bits, the field id, pick the case.
      switch ((char) header) {
        case 1: list = p2.a_2.g(parcel, header); break;
        case 2: scope = p2.a_2.e(parcel, header); break;
        default: p2.a_2.q(parcel, header);
      }
    }
    p2.a_2.j(parcel, end);
    return new zag(list, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zag[size];
  }
}
