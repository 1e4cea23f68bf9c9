package d.d.b.b.c;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the Play services helpers that the code calls under one merged name: each method
 * hands on to basement's Preconditions, SafeParcelReader, SafeParcelWriter, Objects or to Log.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    public static String j(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String k(String string, Object message) {
        return Preconditions.checkNotEmpty(string, message);
    }

    public static <T> T n(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static boolean H(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static int z0(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void n2(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void l0(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    /** Writes the header of a field of a fixed size; its raw value follows. */
    public static void V1(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static int c0(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String z(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static float U(Parcel parcel, int header) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static void a0(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void G(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void e3(String message) {
        Log.w("Ads", message);
    }

    public static void S2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
