/*
 * Marks text as an error by recoloring, underlining and fake-bolding it each time it is drawn. It
 * can travel through a Parcel, where its only state, the color, is written and read as a single
 * int.
 */
package com.soltavik.ide.editor.text.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Makes text show up as displaying an error
 */
public class ErrorSpan extends CharacterStyle implements Parcelable, UpdateAppearance {

    /**
     * Unparcels through createSpan and the private Parcel constructor; because Creator is used
     * raw, createFromParcel and newArray return Object and Object[].
     */
    public static final Creator<ErrorSpan> CREATOR = new Creator() {
        public ErrorSpan createSpan(Parcel source) {
            return new ErrorSpan(source);
        }

        public ErrorSpan[] newSpanArray(int size) {
            return new ErrorSpan[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return this.createSpan(source);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newSpanArray(size);
        }
    };
    private int color;
    protected UnsupportedOperationException pendingError;

    public ErrorSpan(int color) {
        this.color = color;
    }

    private ErrorSpan(Parcel source) {
        this.color = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads back exactly this one int.
        dest.writeInt(this.color);
    }
}
