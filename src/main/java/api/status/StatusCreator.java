/*
 * Rebuilds a Status from a parcel. It reads the header to learn where the object ends, then
 * handles each tagged field by its id until that position, so fields may arrive in any order. Ids
 * 1 to 4 fill code, message, pending intent and connection result, and id 1000 fills version. Any
 * other id is skipped, and ensureAtEnd then checks that the read stopped exactly at the end.
 */
package api.status;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import parcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int code = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the tag pick the case; the full tag is passed on so the
            // reader can consume that field.
            switch ((char) readInt) {
                case 1:
                    code = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    message = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields never seen keep their defaults: 0 for code and version, null for the rest.
        return new Status(version, code, message, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
