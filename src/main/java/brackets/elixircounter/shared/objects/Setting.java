/*
 * Six switch flags, all false after construction. The dependencies between them are enforced by
 * SettingsActivity.onSettingChanged, not here.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Setting {
	public boolean elixirCounterMode;
	public boolean allowCyclingCards;
	public boolean supportDifferentBattleModes;
	public boolean alwaysShowManualElixirButton;
	public boolean showConfidence;
	public boolean invertLayout;
	
	public Setting() {
		elixirCounterMode = false;
		allowCyclingCards = false;
		supportDifferentBattleModes = false;
		alwaysShowManualElixirButton = false;
		showConfidence = false;
		invertLayout = false;
	}
}
