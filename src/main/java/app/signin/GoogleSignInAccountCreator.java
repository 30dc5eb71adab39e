/*
 * Rebuilds a GoogleSignInAccount from a parcel laid out as a run of tagged fields.
 * ParcelReader.readHeader gives the end offset; each pass reads one header int, picks the field
 * from it and reads the value with the matching ParcelReader call, while unknown ids go to
 * skipField. Fields that never appear keep their defaults of 0 or null. After ensureAtEnd, the
 * twelve values go to the GoogleSignInAccount constructor, and newArray makes arrays of the same
 * type.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        ArrayList scopes = null;
        String familyName = null;
        String givenName = null;
        String obfuscatedId = null;
        String serverAuthCode = null;
        Uri photoUrl = null;
        String displayName = null;
        String email = null;
        long expirationTime = 0;
        String idToken = null;
        String id = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, e.g. a header
            // whose low bits are 4 sets email.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                // '\b', '\t', '\n' and '\f' are the chars 8, 9, 10 and 12, so the cases cover ids
                // 1 to 12 with no gap.
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    obfuscatedId = ParcelReader.readString(parcel, header);
                    break;
                case '\n':
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    givenName = ParcelReader.readString(parcel, header);
                    break;
                case '\f':
                    familyName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are passed to skipField with their header rather than ending the
                    // loop.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
