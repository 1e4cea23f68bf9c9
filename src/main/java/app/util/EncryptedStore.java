/*
 * Keeps the app's stored data in encrypted SharedPreferences as JSON strings, converting with Gson
 * on each read and write. One instance is created on demand and held in a static field, and its
 * preference keys come from string resources. Settings are cached in a static field after the
 * first read, while cards, modes and dimensions are parsed afresh on every call. The static
 * statics field is read by AppUtils.createApiService and RsaCipher.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Card;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Mode;
import brackets.elixircounter.shared.objects.Setting;
import brackets.elixircounter.shared.objects.Statics;

import app.callback.ErrorHandler;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EncryptedStore {
    public static Statics statics;

    public static EncryptedStore instance;
    public static Setting cachedSetting;

    /**
     * The context must implement ErrorHandler for the failure path; key names are read first, so
     * they are set even when the encrypted store cannot open.
     */
    public EncryptedStore(Context context) {
        cardsKey = context.getResources().getString(R.string.cards);
        modesKey = context.getResources().getString(R.string.modes);
        versionsKey = context.getResources().getString(R.string.versions);
        settingsKey = context.getResources().getString(R.string.settings);
        dimensionsKey = context.getResources().getString(R.string.dimensions);
        permissionsKey = context.getResources().getString(R.string.permissions);

        try {
            // The app name string is used as the preferences file name; if creation throws, prefs
            // and editor stay null and the error is reported without informing the user.
            String masterKeyAlias = context.getString(R.string.app_name);

            MasterKey.Builder masterKeySpec = new MasterKey.Builder(context);
            masterKeySpec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

            prefs = EncryptedSharedPreferences.create(context, masterKeyAlias, masterKeySpec.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            editor = prefs.edit();
        } catch (Exception e) {
            String error = context.getString(R.string.error);
            ((ErrorHandler) context).reportError(e, error, false);
        }
    }

    /**
     * The first caller's context builds the instance; later calls reuse it whatever context they
     * pass.
     */
    public static EncryptedStore getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptedStore(context);
        }

        return instance;
    }

    /**
     * Reads the settings JSON only on the first call, starting from a new Setting when nothing is
     * stored; later calls return the same cached object.
     */
    public static Setting getSetting(Context context) {
        if (cachedSetting == null) {
            EncryptedStore encryptedStore = getInstance(context);
            String json = encryptedStore.prefs.getString(encryptedStore.settingsKey, null);

            if (json != null) {
                cachedSetting = new Gson().fromJson(json, Setting.class);
            } else {
                cachedSetting = new Setting();
            }
        }

        return cachedSetting;
    }

    public final String cardsKey;
    public final String modesKey;
    public final String versionsKey;
    public final String settingsKey;
    public final String dimensionsKey;
    public final String permissionsKey;

    /**
     * prefs and the single shared editor are assigned only when the encrypted store opens.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * A TypeToken carries the generic List<Card> type Gson needs, which a class literal cannot; a
     * missing entry yields a new empty list.
     */
    public List<Card> getCards() {
        String json = prefs.getString(cardsKey, null);

        if (json != null) {
            return new Gson().fromJson(json, new TypeToken<List<Card>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * With no stored JSON a default Dimensions is returned and nothing is written.
     */
    public Dimensions getDimensions() {
        String json = prefs.getString(dimensionsKey, null);

        if (json != null) {
            return new Gson().fromJson(json, Dimensions.class);
        } else {
            return new Dimensions();
        }
    }

    /**
     * Parsed afresh on each call, so each caller gets its own list.
     */
    public List<Mode> getModes() {
        String json = prefs.getString(modesKey, null);

        if (json != null) {
            return new Gson().fromJson(json, new TypeToken<List<Mode>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later read through prefs sees the new JSON.
     */
    public void saveDimensions(Dimensions dimensions) {
        Gson gson = new Gson();

        editor.putString(dimensionsKey, gson.toJson(dimensions)).apply();
    }

    /**
     * Stored with the same apply pattern, under the settings key that getSetting reads.
     */
    public void saveSetting(Setting setting) {
        Gson gson = new Gson();

        editor.putString(settingsKey, gson.toJson(setting)).apply();
    }
}
