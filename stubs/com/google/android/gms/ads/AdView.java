// Stand-in for the Google Mobile Ads banner view, whose SDK is not served here. It reaches no ad
// service: it shows a plain grey banner-sized placeholder and logs each banner request.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested");
    }
}
