// Stand-in for the CameraView library: com.google.android.cameraview.AspectRatio, an immutable
// ratio x:y kept in lowest terms.
package com.google.android.cameraview;

/**
 * Unlike the library, which reuses cached instances, of returns a new reduced ratio on each call,
 * so equal ratios are equal but not the same object.
 */
public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    public float toFloat() {
        return (float) x / y;
    }

    public AspectRatio inverse() {
        return new AspectRatio(y, x);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
