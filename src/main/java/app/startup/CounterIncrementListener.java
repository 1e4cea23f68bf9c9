/*
 * Callback that bumps the count stored at usersPath. It reads the current value, counting null as
 * 0, and writes that value plus one back. Read errors are only logged.
 */
package app.startup;

import app.util.AppUtils;

import d.d.e.n.b_2;
import d.d.e.n.c_2;
import d.d.e.n.o;

public class CounterIncrementListener implements o {
    public final SetupManager setup;

    public CounterIncrementListener(SetupManager setup) {
        this.setup = setup;
    }

    @Override
    public void a(c_2 error) {
        AppUtils.logException(error.b());
    }

    @Override
    public void b(b_2 snapshot) {
        int value = snapshot.a() != null ? ((Long) snapshot.a()).intValue() : 0;
        value++;

        setup.database.d(setup.usersPath).f(value);
    }
}
