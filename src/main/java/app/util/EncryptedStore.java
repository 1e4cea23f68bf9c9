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

import d.d.f.i_2;

import java.util.ArrayList;
import java.util.List;

public class EncryptedStore {
    public static Statics statics;

    public static EncryptedStore instance;
    public static Setting cachedSetting;

    public EncryptedStore(Context context) {
        cardsKey = context.getResources().getString(R.string.cards);
        modesKey = context.getResources().getString(R.string.modes);
        versionsKey = context.getResources().getString(R.string.versions);
        settingsKey = context.getResources().getString(R.string.settings);
        dimensionsKey = context.getResources().getString(R.string.dimensions);
        permissionsKey = context.getResources().getString(R.string.permissions);

        try {
            String masterKeyAlias = context.getString(R.string.app_name);

            b.t.a.b_2.a_2 masterKeySpec = new b.t.a.b_2.a_2(context);
            masterKeySpec.b(b.t.a.b_2.b_3.AES256_GCM);

            prefs = b.t.a.a_2.a(context, masterKeyAlias, masterKeySpec.a(),
                    b.t.a.a_2.c_2.AES256_SIV, b.t.a.a_2.d_2.AES256_GCM);
            editor = prefs.edit();
        } catch (Exception e) {
            String error = context.getString(R.string.error);
            ((ErrorHandler) context).reportError(e, error, false);
        }
    }

    public static EncryptedStore getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptedStore(context);
        }

        return instance;
    }

    public static Setting getSetting(Context context) {
        if (cachedSetting == null) {
            EncryptedStore encryptedStore = getInstance(context);
            String json = encryptedStore.prefs.getString(encryptedStore.settingsKey, null);

            if (json != null) {
                cachedSetting = new i_2().b(json, Setting.class);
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

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public List<Card> getCards() {
        String json = prefs.getString(cardsKey, null);

        if (json != null) {
            return new i_2().c(json, new d.d.f.y.a_2<List<Card>>() {
            }.b);
        } else {
            return new ArrayList<>();
        }
    }

    public Dimensions getDimensions() {
        String json = prefs.getString(dimensionsKey, null);

        if (json != null) {
            return new i_2().b(json, Dimensions.class);
        } else {
            return new Dimensions();
        }
    }

    public List<Mode> getModes() {
        String json = prefs.getString(modesKey, null);

        if (json != null) {
            return new i_2().c(json, new d.d.f.y.a_2<List<Mode>>() {
            }.b);
        } else {
            return new ArrayList<>();
        }
    }

    public void saveDimensions(Dimensions dimensions) {
        i_2 gson = new i_2();

        editor.putString(dimensionsKey, gson.g(dimensions)).apply();
    }

    public void saveSetting(Setting setting) {
        i_2 gson = new i_2();

        editor.putString(settingsKey, gson.g(setting)).apply();
    }
}
