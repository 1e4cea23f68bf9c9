/*
 * Holds three heights, for the top bar, button and progress bar, each read by Gson from the key of
 * the same name.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Display {
	@SerializedName("topBarHeight")
	public int topBarHeight;
	@SerializedName("buttonHeight")
	public int buttonHeight;
	@SerializedName("progressBarHeight")
	public int progressBarHeight;
}
