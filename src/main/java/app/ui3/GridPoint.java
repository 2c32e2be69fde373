/*
 * A mutable integer grid coordinate with value equality on its two public fields. equals and
 * hashCode both use only pointX and pointY, so points can be used as map keys as long as they are
 * not moved while stored. The thread, stream and error fields play no part in equality, hashing or
 * printing.
 */
package app.ui3;

import java.io.DataOutputStream;
import java.io.Serializable;
import java.math.RoundingMode;

public class GridPoint implements Serializable {

    protected Thread worker;
    protected DataOutputStream output;
    public NoSuchFieldError lastError;

    public int pointY;
    public int pointX;

    public GridPoint(int positionX, int positionY) {
        this.pointX = positionX;
        this.pointY = positionY;
    }

    private IllegalStateException createStateError() {
        return null;
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

    /**
     * Moving a point changes its hash code; re-insert it if it is held in a hash-based collection.
     */
    public void setLocation(int positionX, int positionY) {
        this.pointX = positionX;
        this.pointY = positionY;
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass is never equal to a plain GridPoint
        // even with the same coordinates.
        if (getClass() != another.getClass()) {
            return false;
        }
        if (pointX != ((GridPoint) another).pointX) {
            return false;
        }
        if (pointY != ((GridPoint) another).pointY) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = pointX;
        // For (2, 3) this gives 31 * 2 + 3 = 65; swapping to (3, 2) gives 95, so order matters.
        result = 31 * result + pointY;
        return result;
    }

    @Override
    public String toString() {
        return "Point(" + pointX + ", " + pointY + ")";
    }
}
