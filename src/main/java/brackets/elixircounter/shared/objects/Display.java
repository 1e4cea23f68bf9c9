package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import d.d.f.w.b_2;

@Keep
public class Display {
	@b_2("topBarHeight")
	public int topBarHeight;
	@b_2("buttonHeight")
	public int buttonHeight;
	@b_2("progressBarHeight")
	public int progressBarHeight;
}
