/*
 * Rebuilds a Scope from a parcel by walking the tagged entries between the header and the end
 * position it returns, keeping an int from field 1 and a string from field 2. Absent fields stay 0
 * and null, unknown ids are skipped, and a repeated field keeps its last value.
 */
package api.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the tag as the field id, while the whole
            // tag goes to the reader calls.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                code = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                text = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(code, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
