/*
 * Reads and writes VersionedParcel fields in an android Parcel, each field framed by a header of
 * two ints: its total size and its id. On write, p closes the previous field with a, remembers
 * where the new header starts and writes a 0 size placeholder plus the id; a later seeks back and
 * replaces the placeholder with the field's length. On read, i scans headers forward from position
 * inside the [startPosition, endPosition) window until it reaches the wanted id, leaving the
 * parcel at that field's data. b hands out a nested reader starting at the current data position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class VersionedParcelParcel
        extends VersionedParcel {

    /**
     * Id of the field being written, or -1 before the first p call, which makes a do nothing.
     */
    public int currentField = -1;
    /**
     * Id from the last header read by i; -1 until one is read.
     */
    public int fieldId = -1;
    public final int endPosition;

    public final String prefix;
    public final Parcel parcel;
    /**
     * Offset of the next unread header; it only grows, so a field already passed is not found
     * again by this instance.
     */
    public int position;
    public final int startPosition;
    /**
     * Maps each written field id to the offset of its size placeholder.
     */
    public final SparseIntArray offsets;

    public VersionedParcelParcel(final Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // three fresh p.a_2 instances.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new p.a_2<String, Method>(), new p.a_2<String, Method>(), new p.a_2<String, Class>());
    }

    public VersionedParcelParcel(final Parcel parcel, final int start, final int end, final String prefix, final p.a_2<String, Method> readCache, final p.a_2<String, Method> writeCache, final p.a_2<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        offsets = new SparseIntArray();
        position = 0;
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        position = start;
        this.prefix = prefix;
    }

    @Override
    public void a() {
        // Example: p(5) at offset 100 writes two ints and a value ends at 112; this seeks to 100,
        // writes 12, which includes the 8-byte header, and returns to 112.
        final int currentField = this.currentField;
        if (currentField >= 0) {
            final int value = offsets.get(currentField);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(value);
            parcel.writeInt(dataPosition - value);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel b() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        final int position = this.position;
        int endPosition;
        // With no header read yet the child gets this reader's whole end; after i matched a field,
        // position is that field's end, so the child stays inside it.
        if (position == startPosition) {
            endPosition = this.endPosition;
        } else {
            endPosition = position;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        // Each nesting level adds two spaces to the prefix.
        sb.append("  ");
        return new VersionedParcelParcel(parcel, dataPosition, endPosition, sb.toString(), a, b, c);
    }

    @Override
    public boolean f() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] g() {
        // -1 is what r writes for a null array, so it reads back as null; 0 gives an empty array.
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final byte[] array = new byte[length];
        parcel.readByteArray(array);
        return array;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Walks the field headers (size, id) until the requested field id is reached.
    @Override
    public boolean i(final int n) {
        boolean b;
        while (true) {
            b = true;
            if (position >= endPosition) {
                return fieldId == n && b;
            }
            if (fieldId == n) {
                break;
            }
            final String currentId = Integer.toString(fieldId);
            final String requestedId = Integer.toString(n);
            // Ids are compared as decimal strings, so the starting -1 sorts before any
            // non-negative id ("-1" against "5") and the first header gets read.
            if (currentId.compareTo(requestedId) > 0) {
                b = false;
                return b;
            }
            // Seeks to the header, reads size and id, and leaves the parcel at the field's data,
            // so a match is ready to read.
            parcel.setDataPosition(position);
            final int fieldSize = parcel.readInt();
            fieldId = parcel.readInt();
            position += fieldSize;
        }
        return b;
    }

    @Override
    public int j() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        // Loads Parcelable classes with this class's own class loader.
        return parcel.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    public String n() {
        return parcel.readString();
    }

    @Override
    public void p(final int currentField) {
        // Closes the previous field first, so its size is patched before this header is written.
        a();
        this.currentField = currentField;
        offsets.put(currentField, parcel.dataPosition());
        // Zero placeholder for the size, overwritten by a once the field ends.
        parcel.writeInt(0);
        parcel.writeInt(this.currentField);
    }

    @Override
    public void q(final boolean b) {
        parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public void r(final byte[] array) {
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            // -1 marks a null array, matching the check in g.
            parcel.writeInt(-1);
        }
    }

    @Override
    public void s(final CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void t(final int n) {
        parcel.writeInt(n);
    }

    @Override
    public void u(final Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(final String s) {
        parcel.writeString(s);
    }
}
