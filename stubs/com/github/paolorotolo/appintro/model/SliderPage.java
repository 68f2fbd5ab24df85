// Small stand-in for the intro-slides library's SliderPage: a plain holder for one slide's
// title, description, image drawable resource and background colour.
package com.github.paolorotolo.appintro.model;

public class SliderPage {
    private final CharSequence title;
    private final CharSequence description;
    private final int imageDrawable;
    private final int bgColor;

    public SliderPage(CharSequence title, CharSequence description, int imageDrawable, int bgColor) {
        this.title = title;
        this.description = description;
        this.imageDrawable = imageDrawable;
        this.bgColor = bgColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public int getBgColor() {
        return bgColor;
    }
}
