/*
 * Runs MainActivity's startup data loads and reports each finished step through
 * activity.updateProgress. The constructor reads the database node names from string resources,
 * choosing the tokens and users names by the elixir_counter_app_mode flag. syncDimensions sends
 * this device's screen size to the API as RSA-encrypted JSON and stores the decrypted Dimensions
 * reply. loadStatics reads the statics node into EncryptedStore.statics, which must already exist,
 * then starts a versions read, plus a token check for Google sign-ins.
 */
package app.startup;

import android.content.Context;

import brackets.elixircounter.R;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Device;
import brackets.elixircounter.shared.objects.Dimens1;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Statics;

import app.util.AppUtils;
import app.util.EncryptedStore;
import app.util.RsaCipher;

import d.d.e.n.b_2;
import d.d.e.n.c_2;
import d.d.e.n.e_2;
import d.d.e.n.h_2;
import d.d.e.n.l;
import d.d.e.n.o;
import d.d.e.n.s.y0.o.a_2;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import javax.crypto.Cipher;

public class SetupManager {
    /**
     * The flag is static, so it outlives any one SetupManager. AuthCompleteListener sets it true
     * and ValueCheckListener sets it false, each right before calling loadStatics.
     */
    public static boolean googleSignIn;

    public final String dataPath;
    public final String staticsPath;
    public final String versionsPath;
    public final String modesPath;
    public final String cardsPath;

    public final String tokensPath;
    public final String usersPath;

    public MainActivity activity;
    public e_2 database;
    public EncryptedStore appState;

    public SetupManager(MainActivity activity) {
        this.dataPath = activity.getResources().getString(R.string.data);
        this.staticsPath = activity.getResources().getString(R.string.statics);
        this.versionsPath = activity.getResources().getString(R.string.versions);
        this.modesPath = activity.getResources().getString(R.string.modes);
        this.cardsPath = activity.getResources().getString(R.string.cards);

        // Both fields follow the same flag, so the tokens and users names always come from the
        // same pair.
        this.tokensPath = activity.getResources().getBoolean(R.bool.elixir_counter_app_mode) ? activity.getResources().getString(R.string.tokens) : activity.getResources().getString(R.string.google_tokens);
        this.usersPath = activity.getResources().getBoolean(R.bool.elixir_counter_app_mode) ? activity.getResources().getString(R.string.users) : activity.getResources().getString(R.string.google_users);

        this.activity = activity;
        this.database = h_2.a().b();
        this.appState = EncryptedStore.getInstance(activity);
    }

    public void syncDimensions(Context context) {
        Device device = AppUtils.getDeviceInfo(context);
        // The same cipher instance encrypts the request and, inside the callback, decrypts the
        // reply.
        RsaCipher cipher = new RsaCipher(context);

        Dimens1 dimens = new Dimens1(device.realWidth, device.realHeight, device.cutout);
        String encrypted = cipher.crypt(new Gson().toJson(dimens), Cipher.ENCRYPT_MODE);

        Call<String> dimensCall = AppUtils.createApiService().sendDimensions(encrypted);

        dimensCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A reply outside the 2xx range is routed into onFailure as an HttpException, so
                // all errors share one path.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                String decrypted = cipher.crypt(response.body(), Cipher.DECRYPT_MODE);
                Dimensions dimensions = new Gson().fromJson(decrypted, Dimensions.class);

                // The device info gathered before the call is attached to the returned Dimensions
                // before it is saved.
                dimensions.device = device;
                appState.saveDimensions(dimensions);
                activity.updateProgress();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is wrapped in an Exception for AppUtils.showError.
                Exception exception = new Exception(t);
                activity.getString(R.string.error);
                AppUtils.showError(activity, exception);
            }
        });
    }

    public final void loadStatics() {
        o dataListener = new o() {
            @Override
            public void a(c_2 error) {
                activity.getString(R.string.error);
                AppUtils.showError(activity, error.b());
            }

            @Override
            public void b(b_2 snapshot) {
                Statics statics = a_2.b(snapshot.a.d_5.getValue(), Statics.class);

                // Only these fields are copied into the existing statics, so the id set by the
                // sign-in listener survives, and the id in the read object is not used.
                EncryptedStore.statics.defaultValue = statics.defaultValue;
                EncryptedStore.statics.rewardValue = statics.rewardValue;
                EncryptedStore.statics.increaseValue = statics.increaseValue;
                EncryptedStore.statics.decreaseValue = statics.decreaseValue;
                EncryptedStore.statics.limitValue = statics.limitValue;
                EncryptedStore.statics.domain = statics.domain;

                EncryptedStore.statics.sha256 = statics.sha256;
                EncryptedStore.statics.api = statics.api;
                EncryptedStore.statics.publicKey = statics.publicKey;
                EncryptedStore.statics.privateKey = statics.privateKey;

                // Only Google sign-ins run the token check; the versions read and the progress
                // step run either way.
                if (googleSignIn) {
                    UserCheckListener userListener = new UserCheckListener(SetupManager.this);
                    database.d(tokensPath).d(EncryptedStore.statics.id).b(userListener);
                }

                VersionsListener versionsListener = new VersionsListener(SetupManager.this);
                database.d(dataPath).d(versionsPath).b(versionsListener);

                // Progress advances as soon as the follow-up reads are started, not when they
                // finish.
                activity.updateProgress();
            }
        };

        // Reads the statics node once into dataListener
        l staticsQuery = database.d(dataPath).d(staticsPath);
        staticsQuery.b(dataListener);
    }
}
