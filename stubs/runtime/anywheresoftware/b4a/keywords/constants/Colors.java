// Stand-in for B4A's Colors keyword: the colour constants and makers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Yellow = 0xFFFFFF00,
			Gray = 0xFF888888, Transparent = 0;

	public static int ARGB(int alpha, int r, int g, int b) {
		return android.graphics.Color.argb(alpha, r, g, b);
	}

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
