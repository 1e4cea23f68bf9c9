/*
 * Settings screen: a RecyclerView shows rows built from the stored Setting, six switches followed
 * by feedback, reset, version and id rows. onSettingChanged applies a switch change and its
 * dependent switches through applySetting. applySetting updates the Setting, saves it through
 * configStore and refreshes that row. onSettingChanged then calls updateInvertLayoutEnabled, so
 * the invert row follows the elixir switches. Rows are found by fixed position, so indexOfOption
 * must match the order of adds in populateOptions.
 */
package brackets.elixircounter.settings.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.list.OptionAdapter;
import app.callback.ErrorHandler;
import app.model.SettingKey;
import app.util.AppUtils;
import app.util.EncryptedStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Option;
import brackets.elixircounter.shared.objects.Setting;

import com.google.android.gms.ads.AdView;

import d.d.b.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity implements ErrorHandler {
	public EncryptedStore configStore;
	public OptionAdapter optionsAdapter;
	/**
	 * The single Setting edited here; every save writes this whole object.
	 */
	public Setting settings;
	
	public AdView adView;
	public List<Option> options;
	public RecyclerView recyclerView;
	
	public final void applySetting(SettingKey settingKey, boolean setting) {
		// Returning early on an unchanged value avoids extra saves and refreshes and lets the
		// cascades in onSettingChanged end. Only the six switch keys map to a row; any other key
		// gives -1, and options.get(-1) throws IndexOutOfBoundsException.
		if (options.get(indexOfOption(settingKey)).setting != setting) {
			switch (settingKey) {
				case ELIXIR_COUNTER_MODE:
					settings.elixirCounterMode = setting;
					break;
				case ALLOW_CYCLING_CARDS:
					settings.allowCyclingCards = setting;
					break;
				case SUPPORT_DIFFERENT_BATTLE_MODES:
					settings.supportDifferentBattleModes = setting;
					break;
				case ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON:
					settings.alwaysShowManualElixirButton = setting;
					break;
				case SHOW_CONFIDENCE:
					settings.showConfidence = setting;
					break;
				case INVERT_LAYOUT:
					settings.invertLayout = setting;
					break;
			}
			configStore.saveSetting(settings);
			// The row is updated after the save, so the list shows the stored value.
			options.get(indexOfOption(settingKey)).setting = setting;
			optionsAdapter.notifyItemChanged(indexOfOption(settingKey));
		}
	}
	
	// Invert layout is only available while one of the elixir features is on
	public final void updateInvertLayoutEnabled() {
		int index = indexOfOption(SettingKey.INVERT_LAYOUT);
		boolean isEnabled = settings.elixirCounterMode || settings.alwaysShowManualElixirButton || settings.showConfidence;
		// Nothing happens unless the enabled state actually changes, for example when the last of
		// the three elixir switches is turned off.
		if (options.get(index).enabled != isEnabled){
			if (!isEnabled){
				// Disabling also turns invert off in both the Setting and the row, so an inactive
				// row is never left on. Example: with counter mode on, manual button and
				// confidence off and invert on, turning counter mode off stores invertLayout
				// false.
				settings.invertLayout = false;
				options.get(index).setting = false;
			}
			// The save runs on both enable and disable, though only disabling changes the Setting.
			configStore.saveSetting(settings);
			options.get(index).enabled = isEnabled;
			optionsAdapter.notifyItemChanged(index);
		}
	}
	
	/**
	 * Positions 0 to 5 follow the add order in populateOptions, where the manual button row is 1
	 * and cycling is 2; changing one order requires changing the other.
	 */
	public final int indexOfOption(SettingKey settingKey) {
		switch (settingKey) {
			case ELIXIR_COUNTER_MODE :
				return 0;
			case ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON :
				return 1;
			case ALLOW_CYCLING_CARDS :
				return 2;
			case SUPPORT_DIFFERENT_BATTLE_MODES :
				return 3;
			case SHOW_CONFIDENCE :
				return 4;
			case INVERT_LAYOUT :
				return 5;
		}
		return -1;
	}
	
	public void onSettingChanged(SettingKey settingKey, boolean setting) {
		// Dependencies kept here: counter mode on requires cycling on, and manual button or battle
		// modes on require both counter mode and cycling on. Turning counter mode off clears
		// manual button and battle modes; turning cycling off clears those two and counter mode.
		switch (settingKey) {
			case ELIXIR_COUNTER_MODE:
				applySetting(SettingKey.ELIXIR_COUNTER_MODE, setting);
				if (setting) {
					applySetting(SettingKey.ALLOW_CYCLING_CARDS, true);
				} else {
					applySetting(SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, false);
					applySetting(SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, false);
				}
				// Called after the applySetting calls so that it reads the final values of the
				// three switches it depends on.
				updateInvertLayoutEnabled();
				break;
			case ALLOW_CYCLING_CARDS:
				applySetting(SettingKey.ALLOW_CYCLING_CARDS, setting);
				if (!setting){
					applySetting(SettingKey.ELIXIR_COUNTER_MODE, false);
					applySetting(SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, false);
					applySetting(SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, false);
				}
				updateInvertLayoutEnabled();
				break;
			case SUPPORT_DIFFERENT_BATTLE_MODES:
				// Example: from all off, enabling battle modes sets battle modes, then counter
				// mode, then cycling. updateInvertLayoutEnabled then enables the invert row
				// because counter mode is on.
				applySetting(SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, setting);
				if (setting) {
					applySetting(SettingKey.ELIXIR_COUNTER_MODE, true);
					applySetting(SettingKey.ALLOW_CYCLING_CARDS, true);
				}
				updateInvertLayoutEnabled();
				break;
			case ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON:
				applySetting(SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, setting);
				if (setting) {
					applySetting(SettingKey.ELIXIR_COUNTER_MODE, true);
					applySetting(SettingKey.ALLOW_CYCLING_CARDS, true);
				}
				updateInvertLayoutEnabled();
				break;
			case SHOW_CONFIDENCE:
				applySetting(SettingKey.SHOW_CONFIDENCE, setting);
				updateInvertLayoutEnabled();
				break;
			case INVERT_LAYOUT:
				// Invert does not affect its own enabled state, so updateInvertLayoutEnabled is
				// not called here.
				applySetting(SettingKey.INVERT_LAYOUT, setting);
				break;
		}
	}
	
	public final void populateOptions() {
		options = new ArrayList<>();
		options.add(new Option(SettingKey.ELIXIR_COUNTER_MODE, getString(R.string.elixir_counter_mode), settings.elixirCounterMode));
		options.add(new Option(SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, getString(R.string.always_show_manual_elixir_button), settings.alwaysShowManualElixirButton));
		options.add(new Option(SettingKey.ALLOW_CYCLING_CARDS, getString(R.string.allow_cycling_cards), settings.allowCyclingCards));
		options.add(new Option(SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, getString(R.string.support_different_battle_modes), settings.supportDifferentBattleModes));
		options.add(new Option(SettingKey.SHOW_CONFIDENCE, getString(R.string.show_confidence), settings.showConfidence));
		// The enabled argument uses the same rule as updateInvertLayoutEnabled, so the row starts
		// in the state that method would set.
		options.add(new Option(SettingKey.INVERT_LAYOUT, getString(R.string.invert_layout), settings.invertLayout, settings.elixirCounterMode || settings.alwaysShowManualElixirButton || settings.showConfidence));
		// The last four rows use the two-argument constructor, so their setting and enabled fields
		// stay false.
		options.add(new Option(SettingKey.SEND_A_FEEDBACK, getString(R.string.send_a_feedback)));
		options.add(new Option(SettingKey.RESET_SETTINGS, getString(R.string.reset)));
		options.add(new Option(SettingKey.VERSION, getString(R.string.version, String.valueOf(AppUtils.getAppVersion(this)))));
		// The id text comes from the shared EncryptedStore.statics, not from settings.
		options.add(new Option(SettingKey.ID, getString(R.string.id, EncryptedStore.statics.id)));
		optionsAdapter = new OptionAdapter(options);
		recyclerView.setAdapter(optionsAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
	}
	
	@Override
	public void reportError(Exception e, String errorText, boolean isFatal) {
		AppUtils.showError(this, e);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		configStore = EncryptedStore.getInstance(this);
		// settings must be loaded before populateOptions, which reads every switch value from it.
		settings = EncryptedStore.getSetting(this);
		recyclerView = findViewById(R.id.recyclerView);
		adView = findViewById(R.id.adView);
		recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));
		adView.a(new e_2(new e_2.a_2()));
		populateOptions();
	}
}
