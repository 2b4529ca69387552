// Stand-in for the ad wrapper: no ad network here. It keeps what it is asked and shows nothing.
package utility;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdService {
	public RelativeLayout layout;
	public boolean topAd, bottomAd, running;

	public void addView(Activity activity, RelativeLayout layout, boolean topAd, boolean bottomAd,
			int topId, int bottomId, boolean testMode) {
		this.layout = layout;
		this.topAd = topAd;
		this.bottomAd = bottomAd;
	}

	public void isTopAdVisible(boolean visible) {
		topAd = visible;
	}

	public void isBottomAdVisible(boolean visible) {
		bottomAd = visible;
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}
}
