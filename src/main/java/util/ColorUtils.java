/*
 * Blends packed ARGB int colors by linear interpolation of each channel.
 */
package util;

public class ColorUtils {

	/**
	 * Interpolates each ARGB channel from srcColor towards distColor by floatP.
	 */
	public static int blendColor(int srcColor, int distColor, float floatP) {

		int a1 = (srcColor >> 24) & 0xFF;
		int r1 = (srcColor >> 16) & 0xFF;
		int g1 = (srcColor >> 8) & 0xFF;
		int b1 = (srcColor) & 0xFF;

		int a2 = (distColor >> 24) & 0xFF;
		int r2 = (distColor >> 16) & 0xFF;
		int g2 = (distColor >> 8) & 0xFF;
		int b2 = (distColor) & 0xFF;

		// floatP 0 keeps srcColor and 1 gives distColor. Red 0 to 255 at 0.5 gives (int)127.5 =
		// 127. floatP is expected in 0..1; outside that range a channel can leave 0..255.
		int a = (int) (a1 + (a2 - a1) * floatP);
		int r = (int) (r1 + (r2 - r1) * floatP);
		int g = (int) (g1 + (g2 - g1) * floatP);
		int b = (int) (b1 + (b2 - b1) * floatP);

		return (a << 24 | r << 16 | g << 8 | b);
	}

}
