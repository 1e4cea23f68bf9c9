/*
 * Sends requests to ei through Binder transact and records every answer that comes back through
 * the mi callbacks as a string. A successful answer is stored as given, and a failure gets "failed
 * " in front. call() writes each parcel in the same order: the interface token, the request
 * through m3.b, then the callback binder. The tests check which codes are accepted, the exact
 * answer text, and the pending entries kept in service.e.
 */
package d.d.b.b.i.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {
    final ei service = new ei();
    final List<String> answers = new ArrayList<>();
    final mi.Stub callbacks = new mi.Stub() {
        @Override
        public void a(String answer) {
            answers.add(answer);
        }

        @Override
        public void b(String failure) {
            answers.add("failed " + failure);
        }
    };

    boolean call(int code, Parcelable request, Parcel reply) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
        m3.b(data, request);
        data.writeStrongBinder(callbacks);
        // The parcel is rewound to 0 so the service reads from the first value written, not from
        // the end.
        data.setDataPosition(0);
        return service.transact(code, data, reply, 0);
    }

    @Test
    public void transactionsReachTheServiceTheClientOrTheRegistry() throws Exception {
        Parcel reply = Parcel.obtain();
        assertTrue(call(101, new yc(), reply));
        reply.setDataPosition(0);
        // readException throws if the service wrote an exception into the reply, so passing it
        // means code 101 succeeded.
        reply.readException();
        assertEquals("yc", answers.get(0));

        wd signIn = new wd();
        signIn.d_5 = "token";
        signIn.e = "tenant";
        assertTrue(call(102, signIn, Parcel.obtain()));
        // The answer text is the answering class's simple name, a space and the request's
        // toString. For example, vf with rl("token", "tenant") gives "vf rl[token, tenant]".
        assertEquals("vf rl[token, tenant]", answers.get(1));

        od verify = new od();
        verify.d_5 = new bl();
        verify.d_5.d_5 = "+15550100";
        verify.d_5.e = 60;
        verify.d_5.j = true;
        verify.d_5.f = true;
        // A pending entry for the number is registered before the call; after the call with f
        // true, the number no longer counts as pending and one "if_ " answer arrives.
        service.e.b("+15550100", new ai(callbacks, ei.f), 60, true);
        assertTrue(call(122, verify, Parcel.obtain()));
        assertEquals(3, answers.size());
        assertTrue(answers.get(2).startsWith("if_ "));
        assertFalse(service.e.a("+15550100"));

        // With f false no answer is added, and the test expects two pending entries for the
        // number.
        verify.d_5.f = false;
        service.e.b("+15550100", new ai(callbacks, ei.f), 60, true);
        assertTrue(call(122, verify, Parcel.obtain()));
        assertEquals(3, answers.size());
        assertEquals(2, service.e.pending.get("+15550100").size());
    }

    @Test
    public void unknownCodesAndFailedChecksWriteNoReply() throws Exception {
        Parcel reply = Parcel.obtain();
        // An unknown code makes transact return false and leaves the reply empty.
        assertFalse(call(110, new yc(), reply));
        assertEquals(0, reply.dataSize());

        wd empty = new wd();
        empty.d_5 = "";
        // This parcel is built like call() but without the interface token, because it goes
        // straight to s0.
        Parcel data = Parcel.obtain();
        m3.b(data, empty);
        data.writeStrongBinder(callbacks);
        data.setDataPosition(0);
        try {
            service.s0(102, data, reply, 0);
        } catch (IllegalArgumentException expected) {
            assertEquals(0, reply.dataSize());
            assertTrue(answers.isEmpty());
            return;
        }
        // Reached only if s0 returns without throwing for an empty token.
        throw new AssertionError("an empty token passed the check");
    }
}
