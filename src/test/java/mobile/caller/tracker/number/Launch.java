/*
 * A utility run with Robolectric instead of an assertion test. It finds the launcher activity
 * through the package manager, builds it with the launcher intent, and prints and saves what it
 * shows. Native graphics mode is set so that drawing the decor view into a bitmap renders real
 * pixels.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, kept out of the test run: asks the package manager for the launcher activity,
 * starts it, prints the word of each home tile and writes a picture of the screen to
 * target/home.png. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) throws if the manifest declares no launcher activity; if there are several, the
		// first one returned is used.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		System.out.println("Started " + launcher.activityInfo.name);

		int[] tiles = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9 };
		for (int tile : tiles) {
			// This prints each tile's content description, so a tile without one prints null.
			System.out.println("Tile: " + activity.findViewById(tile).getContentDescription());
		}

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the window size after setup, and a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, so the target folder must already exist.
		// try-with-resources closes the file even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/home.png");
	}
}
