/*
 * Turns numbered binder transactions into calls on an auth service. s0 switches on the transaction
 * code and reads two things from the incoming parcel, first a request object and then a callbacks
 * binder. It then either hands both to a method of ei, or checks the request fields and builds a
 * backend call on the ng client held in the service's d_5 field. Each case handled in place wraps
 * the callbacks in an ai together with the static ei.f. Three of those cases also drive the oj
 * registry in the service's e field before the call. The class is abstract, and every case casts
 * this to ei, so it only works when the concrete subclass is an ei.
 */
package d.d.b.b.i.h;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

/**
 * Dispatches incoming IFirebaseAuthService binder transactions to the service implementation.
 */
public abstract class oi extends n2 implements pi {
    /**
     * The descriptor passed to n2 differs from the callbacks descriptor that s0 uses to resolve
     * incoming callback binders.
     */
    public oi() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Handles one transaction. The code picks the case, data is read in the order request then
     * callbacks binder, and replyContent receives only the no-exception header. Returns true for
     * the 32 handled codes and false for any other, such as 110, 118, 125 or 999. A null or empty
     * value caught by requireNonNull or checkNotEmpty inside a case throws out of this method
     * before the reply header is written.
     */
    @Override
    public final boolean s0(int code, Parcel data, Parcel replyContent, int flags) {
        // Shared by all cases that use it. It stays null when the incoming binder is null, and
        // most cases handled in place then throw in requireNonNull instead of calling out with no
        // callbacks.
        mi callbacks = null;
        switch (code) {
            // Code 101 does no checking here: the request and the possibly null callbacks go
            // straight to ei.K6.
            case 101:
                {
                    // The request must be read before the binder because a Parcel is consumed in
                    // the order the sender wrote it. Swapping the two reads would misparse both
                    // values.
                    yc request = m3.a(data, yc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // queryLocalInterface returns the attached local object only when the
                        // callbacks live in this process. If that object is an mi it is used
                        // directly; otherwise, as for a binder from another process, a ki is built
                        // around the raw binder. Every case repeats this same resolution.
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).K6(request, callbacks);
                    break;
                }
            // Code 102 validates the request here instead of delegating to an ei method.
            case 102:
                {
                    wd request = m3.a(data, wd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    // The cast throws ClassCastException if the concrete object is not an ei;
                    // every later case casts in the same way.
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    // checkNotEmpty throws on a null or empty d_5, so a request without it never
                    // reaches the client.
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    // Only d_5 and e of the request are copied into the rl that goes through
                    // client.a.b.
                    rl apiRequest = new rl(request.d_5, request.e);
                    ng client = service.d_5;
                    // ai pairs the callbacks with the static ei.f. Each case handled in place
                    // builds a fresh adapter per transaction, so no adapter is shared between
                    // calls.
                    ai adapter = new ai(callbacks, ei.f);
                    // The client null check comes after the request checks and the adapter
                    // construction, so a missing client only fails for requests that are otherwise
                    // valid.
                    Objects.requireNonNull(client);
                    // The vf listener receives both the client and the adapter, unlike the
                    // listeners built from the adapter alone in cases such as 109 and 119.
                    client.a.b(apiRequest, new vf(client, adapter));
                    break;
                }
            // Code 103 delegates to ei.i5 with no local checks.
            case 103:
                {
                    ud request = m3.a(data, ud.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).i5(request, callbacks);
                    break;
                }
            case 104:
                {
                    oe request = m3.a(data, oe.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    // Both fields are required: e as a non-empty string and d_5 as a non-null
                    // d.d.e.k.s. After copying, the same two tests run again on the local
                    // variables.
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(request.d_5, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.e;
                    d.d.e.k.s credential = request.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Objects.requireNonNull(credential, "null reference");
                    // This goes through client.e rather than a client.a method. The string
                    // argument is e, and an ig carries the client, the credential and the adapter.
                    client.e(first, new ig(client, credential, adapter));
                    break;
                }
            case 105:
                {
                    hc request = m3.a(data, hc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    // Both strings must be non-empty. After copying they are checked a second
                    // time, just before use.
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    // d_5 is the string passed to client.e and e rides inside the jg. Code 106
                    // follows exactly this shape with a kg instead.
                    client.e(first, new jg(client, second, adapter));
                    break;
                }
            case 106:
                {
                    jc request = m3.a(data, jc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    // Identical to 105 except that the work object is a kg.
                    client.e(first, new kg(client, second, adapter));
                    break;
                }
            case 107:
                {
                    qc request = m3.a(data, qc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    // f is not checked, so it may be null or empty when it becomes the third
                    // argument of gl.
                    String third = request.f;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    gl apiRequest = new gl(first, second, third);
                    // The we listener keeps the client as well as the adapter.
                    client.a.d(apiRequest, new we(client, adapter));
                    break;
                }
            // Code 108 delegates to ei.s1 with no local checks.
            case 108:
                {
                    yd request = m3.a(data, yd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).s1(request, callbacks);
                    break;
                }
            case 109:
                {
                    ad request = m3.a(data, ad.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    ng client = service.d_5;
                    String first = request.d_5;
                    // Only d_5 is required; e goes into the tj as it arrived.
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    tj apiRequest = new tj(first, second);
                    // df takes only the adapter and never sees the client.
                    client.a.i(apiRequest, new df(adapter));
                    break;
                }
            // Code 111 delegates to ei.j1 and code 112 to ei.T6, both without local checks.
            case 111:
                {
                    cd request = m3.a(data, cd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).j1(request, callbacks);
                    break;
                }
            case 112:
                {
                    ed request = m3.a(data, ed.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).T6(request, callbacks);
                    break;
                }
            case 113:
                {
                    ke request = m3.a(data, ke.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    // With one required string, the work object gets only the client and the
                    // adapter. Codes 115 and 117 follow the same path with bg and dg.
                    client.e(first, new pf(client, adapter));
                    break;
                }
            case 114:
                {
                    me_2 request = m3.a(data, me_2.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    // The field roles are reversed compared with 105: request.e is the string
                    // given to client.e and request.d_5 goes into the rf. Swapping these fields
                    // changes which value each side receives.
                    client.e(second, new rf(client, first, adapter));
                    break;
                }
            case 115:
                {
                    id request = m3.a(data, id.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    client.e(first, new bg(client, adapter));
                    break;
                }
            case 116:
                {
                    sd request = m3.a(data, sd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).u1(request, callbacks);
                    break;
                }
            case 117:
                {
                    sc request = m3.a(data, sc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    client.e(first, new dg(client, adapter));
                    break;
                }
            case 119:
                {
                    lc request = m3.a(data, lc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    // Declared locally instead of reusing the shared callbacks, with the same
                    // outcome for a null binder: the requireNonNull below throws.
                    mi resolvedCallbacks;
                    if (binder == null) {
                        resolvedCallbacks = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            resolvedCallbacks = (mi) localInterface;
                        } else {
                            resolvedCallbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(resolvedCallbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(resolvedCallbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    // The middle slot of yk is passed as null. Code 121 fills all three slots and
                    // requires the second one. Both codes call client.a.f, but this one uses the
                    // ff listener and 121 uses hf.
                    yk apiRequest = new yk(first, null, second);
                    client.a.f(apiRequest, new ff(adapter));
                    break;
                }
            case 120:
                {
                    fc request = m3.a(data, fc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    // el is built empty and then filled field by field: h receives the required
                    // d_5 and l the unchecked e. d_5 is tested for emptiness twice before this
                    // point.
                    el apiRequest = new el();
                    Preconditions.checkNotEmpty(first);
                    apiRequest.h = first;
                    apiRequest.l = second;
                    // lg is built from the adapter alone.
                    client.a.h(apiRequest, new lg(adapter));
                    break;
                }
            case 121:
                {
                    nc request = m3.a(data, nc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Preconditions.checkNotEmpty(request.e);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    String third = request.f;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    yk apiRequest = new yk(first, second, third);
                    client.a.f(apiRequest, new hf(adapter));
                    break;
                }
            case 122:
                {
                    od request = m3.a(data, od.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(callbacks, "null reference");
                    Objects.requireNonNull(request, "null reference");
                    // The outer request only carries the inner bl. Every value used below comes
                    // from that bl, and the same bl object, possibly with l changed, is what
                    // client.a.k receives.
                    bl innerRequest = request.d_5;
                    Objects.requireNonNull(innerRequest, "null reference");
                    String key = innerRequest.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    // When the registry's a() reports the key, the inner f flag decides what
                    // happens. If f is false, the adapter is handed to c() and the break leaves
                    // the switch, so no client call is made but the success reply is still
                    // written. If f is true, e(key) runs and processing continues as if a() had
                    // been false.
                    if (service.e.a(key)) {
                        if (!innerRequest.f) {
                            service.e.c(adapter, key);
                            break;
                        }
                        service.e.e(key);
                    }
                    long timeout = innerRequest.e;
                    boolean enabled = innerRequest.j;
                    // When ei.I0 accepts the timeout and the flag, the bl's l field is set to an
                    // rj made from the registry's d() before the request goes out. Otherwise l
                    // stays as it arrived.
                    if (ei.I0(timeout, enabled)) {
                        innerRequest.l = new rj(service.e.d());
                    }
                    // The adapter is registered under the key before the client call. The client's
                    // listener is an lj holding the registry, the adapter and the key, not the
                    // adapter alone.
                    service.e.b(key, adapter, timeout, enabled);
                    ng client = service.d_5;
                    oj registry = service.e;
                    lj listener = new lj(registry, adapter, key);
                    Objects.requireNonNull(client);
                    // This non-empty check on d_5 runs after the same value has already been
                    // passed as the key to a() and b().
                    Preconditions.checkNotEmpty(innerRequest.d_5);
                    // The lj is wrapped once more in an if_ before it reaches client.a.k.
                    client.a.k(innerRequest, new if_(listener));
                    break;
                }
            case 123:
                {
                    ce request = m3.a(data, ce.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).b2(request, callbacks);
                    break;
                }
            case 124:
                {
                    gd request = m3.a(data, gd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).v1(request, callbacks);
                    break;
                }
            case 126:
                {
                    kd request = m3.a(data, kd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    d.d.e.k.a_2 settings = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    // The 4 passed to lk is fixed for this code, whereas 128 takes its value from
                    // the settings' l field.
                    lk apiRequest = new lk(4);
                    Preconditions.checkNotEmpty(first);
                    apiRequest.g = first;
                    // settings is optional here. When it is null, h keeps whatever value lk's
                    // constructor gave it.
                    if (settings != null) {
                        apiRequest.h = settings;
                    }
                    // The fg listener is also used by 135, so both codes report through the same
                    // kind of listener.
                    client.a.j(apiRequest, new fg(adapter));
                    break;
                }
            case 127:
                {
                    qd request = m3.a(data, qd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    // d_5 goes to client.a.n with no emptiness check, unlike the other cases that
                    // forward a single string.
                    String first = request.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    // eg is built from the adapter alone.
                    client.a.n(first, new eg(adapter));
                    break;
                }
            case 128:
                {
                    md request = m3.a(data, md.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Preconditions.checkNotEmpty(request.d_5);
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    d.d.e.k.a_2 settings = request.e;
                    String third = request.f;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    Preconditions.checkNotEmpty(first);
                    // settings.l is read without a null check, so this code needs e present. Its l
                    // value selects lk's constructor argument.
                    lk apiRequest = new lk(settings.l);
                    Preconditions.checkNotEmpty(first);
                    // Unlike 126, the string goes into e rather than g, settings is always
                    // assigned, and the unchecked f is stored in i.
                    apiRequest.e = first;
                    apiRequest.h = settings;
                    apiRequest.i = third;
                    // ef receives only the adapter.
                    client.a.j(apiRequest, new ef(adapter));
                    break;
                }
            case 129:
                {
                    ae request = m3.a(data, ae.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).z2(request, callbacks);
                    break;
                }
            case 130:
                {
                    ee request = m3.a(data, ee.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    // The registry key is request.e, which is also the second argument to il.
                    String key = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    // Same registry branch as 122, driven by this request's h flag. A false h with
                    // a known key ends the case through c() without any client call.
                    if (service.e.a(key)) {
                        if (!request.h) {
                            service.e.c(adapter, key);
                            break;
                        }
                        service.e.e(key);
                    }
                    long timeout = request.g;
                    boolean enabled = request.l;
                    String first = request.d_5;
                    String second = request.e;
                    String third = request.f;
                    String fourth = request.k;
                    String fifth = request.j;
                    // Only the key field is required to be non-empty, and only on the path that
                    // gets past the registry check. d_5, f, k and j go into il as they arrived.
                    Preconditions.checkNotEmpty(second);
                    il apiRequest = new il(first, second, third, fourth, fifth);
                    // Here the rj made from the registry's d() goes into il's j field.
                    if (ei.I0(timeout, enabled)) {
                        apiRequest.j = new rj(service.e.d());
                    }
                    service.e.b(key, adapter, timeout, enabled);
                    ng client = service.d_5;
                    oj registry = service.e;
                    lj listener = new lj(registry, adapter, key);
                    Objects.requireNonNull(client);
                    // As in 122, the client hears back through an lj, here wrapped in uf.
                    client.a.p(apiRequest, new uf(listener));
                    break;
                }
            case 131:
                {
                    ie request = m3.a(data, ie.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.d_5;
                    String second = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    // Both strings are checked only after copying. first is the client.e argument
                    // and second rides inside the tf.
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    client.e(first, new tf(client, second, adapter));
                    break;
                }
            case 132:
                {
                    uc request = m3.a(data, uc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    ng client = service.d_5;
                    // first and lookupKey are both request.e. That one value becomes zj's first
                    // argument and is also the string handed to client.e, and it is never checked
                    // for emptiness.
                    String first = request.e;
                    d.d.e.k.n details = request.d_5;
                    // details is dereferenced directly, so request.d_5 must be present. Its e and
                    // d_5 must be non-empty, and they are checked in that order.
                    String second = details.d_5;
                    String third = details.e;
                    String fourth = request.f;
                    Preconditions.checkNotEmpty(third);
                    Preconditions.checkNotEmpty(second);
                    zj apiRequest = new zj(first, second, third, fourth);
                    String lookupKey = request.e;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    // The prebuilt zj travels inside the xf along with the client and the adapter.
                    client.e(lookupKey, new xf(client, apiRequest, adapter));
                    break;
                }
            case 133:
                {
                    ge request = m3.a(data, ge.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    // The key is the g field of the inner details, read straight from request.d_5.
                    // The same value later becomes the third argument of kl and is the only one
                    // required to be non-empty.
                    String key = request.d_5.g;
                    ai adapter = new ai(callbacks, ei.f);
                    // Same registry branch as 122 and 130, this time keyed on details.g and
                    // decided by request.h.
                    if (service.e.a(key)) {
                        if (!request.h) {
                            service.e.c(adapter, key);
                            break;
                        }
                        service.e.e(key);
                    }
                    long timeout = request.g;
                    boolean enabled = request.l;
                    String first = request.e;
                    d.d.e.k.o details = request.d_5;
                    String second = details.d_5;
                    String third = details.g;
                    String fourth = request.f;
                    String fifth = request.k;
                    String sixth = request.j;
                    Preconditions.checkNotEmpty(third);
                    kl apiRequest = new kl(first, second, third, fourth, fifth, sixth);
                    if (ei.I0(timeout, enabled)) {
                        // When ei.I0 agrees, the rj goes into kl's k field.
                        apiRequest.k = new rj(service.e.d());
                    }
                    service.e.b(key, adapter, timeout, enabled);
                    ng client = service.d_5;
                    oj registry = service.e;
                    lj listener = new lj(registry, adapter, key);
                    Objects.requireNonNull(client);
                    // zf wraps the lj that reports back to the registry.
                    client.a.s(apiRequest, new zf(listener));
                    break;
                }
            case 134:
                {
                    wc request = m3.a(data, wc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    mi resolvedCallbacks;
                    if (binder == null) {
                        resolvedCallbacks = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            resolvedCallbacks = (mi) localInterface;
                        } else {
                            resolvedCallbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(resolvedCallbacks, "null reference");
                    ng client = service.d_5;
                    String first = request.e;
                    d.d.e.k.n details = request.d_5;
                    String second = details.d_5;
                    String third = details.e;
                    Preconditions.checkNotEmpty(third);
                    Preconditions.checkNotEmpty(second);
                    // bk receives the unchecked request.e plus the two required details fields.
                    // The order in which they are checked differs from the order in which they are
                    // passed.
                    bk apiRequest = new bk(first, second, third);
                    ai adapter = new ai(resolvedCallbacks, ei.f);
                    Objects.requireNonNull(client);
                    // client.a.t receives null as its first argument. The yf listener receives
                    // both the client and the adapter.
                    client.a.t(null, apiRequest, new yf(client, adapter));
                    break;
                }
            case 135:
                {
                    qe request = m3.a(data, qe.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (localInterface instanceof mi) {
                            callbacks = (mi) localInterface;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    Objects.requireNonNull(request, "null reference");
                    // settings is required non-null here, unlike in 126.
                    d.d.e.k.a_2 settings = request.f;
                    String first = request.d_5;
                    String second = request.e;
                    Preconditions.checkNotEmpty(first);
                    Preconditions.checkNotEmpty(second);
                    Objects.requireNonNull(settings, "null reference");
                    // lk's three-argument constructor takes settings, then e, then d_5, which is
                    // the reverse of the order in which the strings were read.
                    lk apiRequest = new lk(settings, second, first);
                    ng client = service.d_5;
                    ai adapter = new ai(callbacks, ei.f);
                    Objects.requireNonNull(client);
                    client.a.j(apiRequest, new fg(adapter));
                    break;
                }
            // Unlisted codes return false without writing anything to replyContent.
            default:
                return false;
        }
        // Every handled case reaches this line, including the registry cases that leave the switch
        // early through break. No result data is written to the reply, only the success header.
        replyContent.writeNoException();
        return true;
    }
}
