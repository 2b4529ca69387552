package com.valsaren.crazyballsandwheels;

import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherActivityHoldsTheGameCanvas() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RelativeLayout rl = activity.findViewById(R.id.rl);
		assertTrue(rl.getChildAt(0) instanceof GameCanvas);
	}
}
