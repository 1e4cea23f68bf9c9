/*
 * Holds screen measurements: real and usable width and height, a cutout value, and density as dpi
 * and as a float. MainActivity treats a stored non-null Device as a sign that dimensions need no
 * sync.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Device {
	public int realWidth;
	public int realHeight;
	public int width;
	public int height;
	public int cutout;
	public int densityDpi;
	public float density;
	
	/**
	 * Copies all seven arguments into fields of the same names.
	 */
	public Device(int realWidth, int realHeight, int width, int height, int cutout, int densityDpi, float density) {
		this.realWidth = realWidth;
		this.realHeight = realHeight;
		this.width = width;
		this.height = height;
		this.cutout = cutout;
		this.densityDpi = densityDpi;
		this.density = density;
	}
}
