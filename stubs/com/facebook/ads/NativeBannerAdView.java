/*
 * Stand-in for com.facebook.ads.NativeBannerAdView (Facebook Audience Network SDK, not served by
 * any package registry here). render draws a loaded native banner as a plain view of the type's
 * height: the title "Sponsored" over the placement id, in the attributes' colours.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (type.heightDp * context.getResources().getDisplayMetrics().density)));
        TextView title = new TextView(context);
        title.setText("Sponsored");
        title.setTextColor(attributes.titleTextColor);
        view.addView(title);
        TextView description = new TextView(context);
        description.setText(ad.getPlacementId());
        description.setTextColor(attributes.descriptionTextColor);
        view.addView(description);
        return view;
    }
}
