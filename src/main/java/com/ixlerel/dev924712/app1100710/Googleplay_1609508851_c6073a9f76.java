/*
 * Opens a store page named by a sublink string resource, choosing Amazon, another store or Google
 * Play by asking MarketLinks about the build. Each branch passes a deep link plus a web fallback
 * to MarketLinks.openLink.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1609508851_c6073a9f76 {
	public void runIntent(Context ctx) {
		String subLink = ctx.getApplicationContext().getResources().getString(R.string.Googleplay_1609508851_c6073a9f76_sublink);

		if (MarketLinks.isAmazonBuild()) {
			String appId = MarketLinks.extractAppId(subLink);
			// An empty app id means the sublink gave nothing usable, so a toast is shown instead.
			if (appId.length() > 0) {
				MarketLinks.openLink(ctx, "amzn://apps/" + appId, "http://www.amazon.com/gp/mas/dl/" + appId);
			} else {
				Toast.makeText(ctx, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		} else if (MarketLinks.isOtherStoreBuild()) {
			String otherStoreLink = MarketLinks.getOtherStoreLink(ctx, subLink);
			// A null or empty link opens nothing and shows no message.
			if (otherStoreLink != null && !otherStoreLink.equals("")) {
				MarketLinks.openLink(ctx, otherStoreLink, otherStoreLink);
			}
		} else {
			String deepLink = "market://" + subLink;
			String webLink = "http://play.google.com/store/";

			// Example: "details?id=x" gets "apps/" inserted between the store web base and the
			// sublink; a "dev?" sublink switches to the https apps base; any other sublink is
			// appended to the base unchanged.
			if (subLink.startsWith("details?") || subLink.startsWith("developer?")) {
				webLink += "apps/";
			} else if (subLink.startsWith("dev?")) {
				webLink = "https://play.google.com/store/apps/";
			}

			webLink += subLink;
			MarketLinks.openLink(ctx, deepLink, webLink);
		}
	}
}
