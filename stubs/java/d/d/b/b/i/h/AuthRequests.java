package d.d.b.b.i.h;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Supplier;

/*
 * Stand-ins for the request parcelables that the auth service reads (see oi). Each keeps the
 * fields that oi reads, under their names, and crosses a parcel as its values in order.
 */
abstract class Req<A, B, C> implements Parcelable {
    public A d_5;
    public B e;
    public C f;
    public long g;
    public boolean h;
    public String j;
    public String k;
    public boolean l;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written bare, with no field id or length, so a reader must take them back
        // in exactly this order. The Firebase Auth request classes are SafeParcelables, which tag
        // each field and can skip fields they do not know.
        dest.writeValue(d_5);
        dest.writeValue(e);
        dest.writeValue(f);
        dest.writeLong(g);
        dest.writeInt(h ? 1 : 0);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeInt(l ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    static <T extends Req<?, ?, ?>> Parcelable.Creator<T> creator(Supplier<T> maker) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                T request = maker.get();
                Req<Object, Object, Object> fields = (Req<Object, Object, Object>) request;
                ClassLoader loader = Req.class.getClassLoader();
                fields.d_5 = in.readValue(loader);
                fields.e = in.readValue(loader);
                fields.f = in.readValue(loader);
                fields.g = in.readLong();
                fields.h = in.readInt() != 0;
                fields.j = in.readString();
                fields.k = in.readString();
                fields.l = in.readInt() != 0;
                return request;
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) new Req<?, ?, ?>[size];
            }
        };
    }
}

class yc extends Req<String, String, String> { static final Parcelable.Creator<yc> CREATOR = creator(yc::new); }
class wd extends Req<String, String, String> { static final Parcelable.Creator<wd> CREATOR = creator(wd::new); }
class ud extends Req<String, String, String> { static final Parcelable.Creator<ud> CREATOR = creator(ud::new); }
class oe extends Req<d.d.e.k.s, String, String> { static final Parcelable.Creator<oe> CREATOR = creator(oe::new); }
class hc extends Req<String, String, String> { static final Parcelable.Creator<hc> CREATOR = creator(hc::new); }
class jc extends Req<String, String, String> { static final Parcelable.Creator<jc> CREATOR = creator(jc::new); }
class qc extends Req<String, String, String> { static final Parcelable.Creator<qc> CREATOR = creator(qc::new); }
class yd extends Req<String, String, String> { static final Parcelable.Creator<yd> CREATOR = creator(yd::new); }
class ad extends Req<String, String, String> { static final Parcelable.Creator<ad> CREATOR = creator(ad::new); }
class cd extends Req<String, String, String> { static final Parcelable.Creator<cd> CREATOR = creator(cd::new); }
class ed extends Req<String, String, String> { static final Parcelable.Creator<ed> CREATOR = creator(ed::new); }
class ke extends Req<String, String, String> { static final Parcelable.Creator<ke> CREATOR = creator(ke::new); }
class me_2 extends Req<String, String, String> { static final Parcelable.Creator<me_2> CREATOR = creator(me_2::new); }
class id extends Req<String, String, String> { static final Parcelable.Creator<id> CREATOR = creator(id::new); }
class sd extends Req<String, String, String> { static final Parcelable.Creator<sd> CREATOR = creator(sd::new); }
class sc extends Req<String, String, String> { static final Parcelable.Creator<sc> CREATOR = creator(sc::new); }
class lc extends Req<String, String, String> { static final Parcelable.Creator<lc> CREATOR = creator(lc::new); }
class fc extends Req<String, String, String> { static final Parcelable.Creator<fc> CREATOR = creator(fc::new); }
class nc extends Req<String, String, String> { static final Parcelable.Creator<nc> CREATOR = creator(nc::new); }
class od extends Req<bl, String, String> { static final Parcelable.Creator<od> CREATOR = creator(od::new); }
class ce extends Req<String, String, String> { static final Parcelable.Creator<ce> CREATOR = creator(ce::new); }
class gd extends Req<String, String, String> { static final Parcelable.Creator<gd> CREATOR = creator(gd::new); }
class kd extends Req<String, d.d.e.k.a_2, String> { static final Parcelable.Creator<kd> CREATOR = creator(kd::new); }
class qd extends Req<String, String, String> { static final Parcelable.Creator<qd> CREATOR = creator(qd::new); }
class md extends Req<String, d.d.e.k.a_2, String> { static final Parcelable.Creator<md> CREATOR = creator(md::new); }
class ae extends Req<String, String, String> { static final Parcelable.Creator<ae> CREATOR = creator(ae::new); }
class ee extends Req<String, String, String> { static final Parcelable.Creator<ee> CREATOR = creator(ee::new); }
class ie extends Req<String, String, String> { static final Parcelable.Creator<ie> CREATOR = creator(ie::new); }
class uc extends Req<d.d.e.k.n, String, String> { static final Parcelable.Creator<uc> CREATOR = creator(uc::new); }
class ge extends Req<d.d.e.k.o, String, String> { static final Parcelable.Creator<ge> CREATOR = creator(ge::new); }
class wc extends Req<d.d.e.k.n, String, String> { static final Parcelable.Creator<wc> CREATOR = creator(wc::new); }
class qe extends Req<String, String, d.d.e.k.a_2> { static final Parcelable.Creator<qe> CREATOR = creator(qe::new); }

/** The phone verification request inside od. */
class bl implements java.io.Serializable {
    public String d_5;
    public long e;
    public boolean f;
    public boolean j;
    public rj l;
}

/** The app hash sent with a phone verification. */
class rj implements java.io.Serializable {
    public final String hash;

    rj(String hash) {
        this.hash = hash;
    }
}
