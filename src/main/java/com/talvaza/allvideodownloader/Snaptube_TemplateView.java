package com.talvaza.allvideodownloader;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad template used in the layouts. It shows the ad's headline in a single TextView child.
 */
public class Snaptube_TemplateView extends FrameLayout {
    private TextView headlineView;

    public Snaptube_TemplateView(Context context) {
        super(context);
        initView(context);
    }

    public Snaptube_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        headlineView = new TextView(context);
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A style without a background leaves the current one in place.
     */
    public void setStyles(TemplateStyle styles) {
        ColorDrawable background = styles.getBackground();
        if (background != null) {
            setBackground(background);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
