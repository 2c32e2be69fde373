/*
 * Holds independent boolean display flags plus the CalcType they apply to. Each setter only stores
 * its argument and returns the same instance, so calls chain, as in new
 * DisplayFlags().setVisible(true).setPinned(true). No setter touches another flag or checks its
 * input. Every flag starts false and the target starts null until set, so a fresh instance reports
 * nothing visible, locked or compact.
 */
package app.display;

import calc.mode.CalcType;

import java.io.StreamTokenizer;

/**
 * Fluent set of boolean display flags together with the calculator mode
 * they belong to.
 */
public class DisplayFlags {

    public Short code;

    private boolean visible;

    private boolean locked;

    private boolean animated;

    private boolean highlighted;

    private boolean muted;

    private boolean pinned;

    private CalcType target;

    private boolean compact;

    private Throwable failure;

    /**
     * Sets the calculator mode these flags belong to.
     *
     * @param target the mode type
     * @return this instance for chaining
     */
    public DisplayFlags setTarget(CalcType target) {
        // A null mode is stored as given, and getTarget then returns null.
        this.target = target;
        return this;
    }

    /**
     * Setting a flag twice keeps only the last value, and no other object is told of the change.
     */
    public DisplayFlags setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public DisplayFlags setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public DisplayFlags setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public boolean isAnimated() {
        return animated;
    }

    public DisplayFlags setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public DisplayFlags setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public boolean isMuted() {
        return muted;
    }

    public DisplayFlags setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public DisplayFlags setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public CalcType getTarget() {
        return target;
    }

    public boolean isCompact() {
        return compact;
    }

    public StreamTokenizer createTokenizer() {
        return null;
    }
}
