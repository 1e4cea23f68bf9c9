/*
 * One settings row: its key, label text, switch value and whether the row is enabled.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import app.model.SettingKey;

@Keep
public class Option {
	public SettingKey settingType;
	public String text;
	public boolean setting;
	public boolean enabled;
	
	/**
	 * Rows built this way start enabled.
	 */
	public Option(SettingKey settingType, String text, boolean setting) {
		this.settingType = settingType;
		this.text = text;
		this.setting = setting;
		this.enabled = true;
	}
	
	/**
	 * SettingsActivity uses this constructor for the invert row, passing its computed enabled
	 * state.
	 */
	public Option(SettingKey settingType, String text, boolean setting, boolean enabled) {
		this.settingType = settingType;
		this.text = text;
		this.setting = setting;
		this.enabled = enabled;
	}
	
	/**
	 * Leaves setting and enabled at the Java default of false; SettingsActivity uses it for rows
	 * without a switch.
	 */
	public Option(SettingKey settingType, String text) {
		this.settingType = settingType;
		this.text = text;
	}
}
