package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.model.DialogArgument;
import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.tutorial.screens.TutorialActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;

import d.d.b.b.i.a.am2;
import d.d.e.k.u.j0;
import d.d.e.n.h_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds lets sign-in and the loads from the database and the API finish.
        Host.run(3000);
        return activity;
    }

    @Test
    public void firstStartSignsInLoadsEverythingAndOpensTheTutorial() throws Exception {
        MainActivity activity = launch();

        // A progress of 7 is the last step, shown as 100%.
        assertEquals(7f, activity.progress, 0);
        assertTrue(Host.screen(activity).contains("[100%]"));
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // On a first run there is no update offer, and the tutorial is told this is a new
        // instance.
        assertFalse(next.getBooleanExtra(DialogArgument.UPDATE.toString(), true));
        assertTrue(next.getBooleanExtra(DialogArgument.NEW_INSTANCE.toString(), false));

        EncryptedStore store = EncryptedStore.getInstance(activity);
        assertEquals(12, store.getCards().size());
        assertEquals("Normal", store.getModes().get(0).name);
        assertEquals(720, store.getDimensions().device.realWidth);
        assertTrue(store.getDimensions().cards.width > 0);
        assertEquals("badges", EncryptedStore.statics.model.name);
        String id = FirebaseAuth.getInstance().f.c1();
        // A new user starts with 5 tokens and is counted once among the users.
        assertEquals(5L, Host.read("tokens/" + id));
        assertEquals(1L, Host.read("users"));
    }

    @Test
    public void secondStartOfAKnownUserOpensTheHomeScreenWithTheUpdateOffer() throws Exception {
        // Setting an optional version in the database makes the next start offer the update.
        h_2.a().b().d("data/versions/app/optional").f(1.5);
        launch();
        // The second launch runs in the same state, so the user from the first launch is already
        // known.
        Activity second = launch();

        Intent next = shadowOf(second.getApplication()).getNextStartedActivity();
        assertEquals("brackets.elixircounter.home.screens.HomeActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(DialogArgument.UPDATE.toString(), false));
        // A known user is not counted again.
        assertEquals(1L, Host.read("users"));
    }

    @Test
    public void refusalsShowTheirDialogs() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, start-up stops at the connection dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(Host.screen(launch()).contains("No internet connection"));
        // The network is restored so the later launches get past the connection check.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // A mandatory version of 2.0 rejects this install; the 1.0 below lets it through to the
        // maintenance check.
        h_2.a().b().d("data/versions/app/mandatory").f(2.0);
        assertTrue(Host.screen(launch()).contains("no longer supported"));

        h_2.a().b().d("data/versions/app/mandatory").f(1.0);
        h_2.a().b().d("data/versions/app/maintenance").f(true);
        MainActivity activity = launch();
        assertTrue(Host.screen(activity).contains("under maintenance"));
        // The versions were read, but start-up stopped before its last step.
        assertNotNull(activity.remoteVersions);
        assertTrue(activity.progress < 7);
    }

    @Test
    public void aSignedInUserWithoutTokensIsAnUnknownInstall() throws Exception {
        // The signed-in user has no token entry, so the install is treated as unknown.
        FirebaseAuth.getInstance().f = new j0("unknown-user");
        MainActivity activity = launch();
        assertTrue(Host.screen(activity).contains("not recognised"));
        assertTrue(activity.progress < 7);
    }

    @Test
    public void databaseAndApiErrorsShowTheErrorDialogAndAreLogged() throws Exception {
        d.d.e.m.f.g.r crashes = d.d.e.c_2.d().d_5.a(d.d.e.m.e_2.class).a.f;
        // An API that answers the screen size with an HTTP error
        h_2.a().b().d("data/statics/api").f(standin.ApiServer.start().url + "missing/");
        MainActivity activity = launch();
        assertTrue(Host.screen(activity).contains("Something went wrong"));
        assertTrue(activity.progress < 7);
        // The API's HTTP error is reported wrapped, with the HttpException as its cause.
        assertTrue(crashes.recorded.get(crashes.recorded.size() - 1).getCause() instanceof retrofit2.HttpException);

        // Reads under data/versions are refused, so the database error itself is what gets
        // recorded.
        h_2.a().deny("data/versions");
        activity = launch();
        assertTrue(Host.screen(activity).contains("Something went wrong"));
        assertTrue(crashes.recorded.get(crashes.recorded.size() - 1) instanceof com.google.firebase.database.DatabaseException);
    }

    /** A device with Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int version) {
            // 0 is ConnectionResult.SUCCESS: Play services count as present and up to date.
            return 0;
        }
    }

    @Test
    @Config(shadows = PlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void withPlayServicesTheAdsAreInitialisedAndARunningOverlayIsStopped() throws Exception {
        // With the flag set, start-up stops the overlay. The flag is reset afterwards so it does
        // not leak into other tests.
        OverlayService.running = true;
        MainActivity activity = launch();
        OverlayService.running = false;
        assertTrue(am2.c().e);
        assertEquals(OverlayService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(Host.screen(activity).contains("Google Play services"));
    }
}
