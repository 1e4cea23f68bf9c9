/*
 * Gson-mapped screen layout: each named region is a Values rectangle under its JSON key, alongside
 * display heights and the Device. MainActivity runs a dimensions sync when device is null.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Dimensions {
	@SerializedName("time")
	public Values time;
	@SerializedName("badge")
	public Values badge;
	@SerializedName("clan")
	public Values clan;
	@SerializedName("member")
	public Values member;
	@SerializedName("bar1")
	public Values bar1;
	@SerializedName("bar2")
	public Values bar2;
	@SerializedName("cards")
	public Values cards;
	@SerializedName("display")
	public Display display;
	@SerializedName("device")
	public Device device;
}
