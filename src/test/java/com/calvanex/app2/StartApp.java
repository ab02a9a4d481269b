/*
 * Runs main with native graphics until its loading bar is hidden and the 4000 ms splash timer has
 * ticked. It prints each text view's text in drawing order, with line breaks turned to spaces,
 * then saves a drawing of the window as a PNG.
 */
package com.calvanex.app2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command's host: runs main against the movie server stand-in, prints what it shows, saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.mostCurrent != null && main.mostCurrent._loadingbar != null && !main.mostCurrent._loadingbar.getVisible());
		idleFor(4000);
		View root = activity.getWindow().getDecorView();
		for (String text : texts(root, new java.util.ArrayList<String>()))
			System.out.println("| " + text.replace("\n", " "));
		// Measuring and laying out at the window's exact size makes draw use the final positions.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/main.png");
	}
}
