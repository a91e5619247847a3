package com.talvaza.allvideodownloader;

import android.graphics.drawable.ColorDrawable;

/**
 * Style for Snaptube_TemplateView. Only the background is held; it stays null unless the builder
 * was given one.
 */
public class TemplateStyle {
    private ColorDrawable background;

    public ColorDrawable getBackground() {
        return background;
    }

    public static class Builder {
        private TemplateStyle style;

        public Builder() {
            style = new TemplateStyle();
        }

        public Builder setBackground(ColorDrawable background) {
            style.background = background;
            return this;
        }

        public TemplateStyle build() {
            return style;
        }
    }
}
