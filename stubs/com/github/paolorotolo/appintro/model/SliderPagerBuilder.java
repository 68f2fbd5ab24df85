// Small stand-in for the intro-slides library's SliderPagerBuilder: collects a slide's title,
// description, image drawable resource and background colour, and builds a SliderPage.
package com.github.paolorotolo.appintro.model;

public class SliderPagerBuilder {
    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int bgColor;

    public SliderPagerBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public SliderPagerBuilder description(CharSequence description) {
        this.description = description;
        return this;
    }

    public SliderPagerBuilder imageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
        return this;
    }

    public SliderPagerBuilder bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public SliderPage build() {
        return new SliderPage(title, description, imageDrawable, bgColor);
    }
}
