// Stand-in for Play Games leaderboards: no server here, each leaderboard's best score is kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		private static final Map<String, Long> best = new HashMap<String, Long>();

		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			best.merge(leaderboardId, score, Math::max);
		}

		// Asks to show the leaderboards; each leaderboard's best score rides along as an extra.
		public static synchronized Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
			for (Map.Entry<String, Long> entry : best.entrySet()) {
				intent.putExtra(entry.getKey(), (long) entry.getValue());
			}
			return intent;
		}
	}
}
