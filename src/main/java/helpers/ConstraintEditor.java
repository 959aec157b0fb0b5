package helpers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A ConstraintSet with an optional margin, as the card adapters use it: copy a layout's
 * constraints, connect or clear a side (with the margin when one is set), and apply them back.
 */
public final class ConstraintEditor {
    public static final Companion Companion = new Companion();

    private final ConstraintSet constraintSet = new ConstraintSet();
    private Integer margin;

    public static final class Companion {
        private Companion() {
        }
    }

    public void cloneFrom(ConstraintLayout layout) {
        constraintSet.clone(layout);
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public Number getMargin() {
        return margin;
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        if (margin != null) {
            constraintSet.connect(startId, startSide, endId, endSide, margin);
        } else {
            constraintSet.connect(startId, startSide, endId, endSide);
        }
    }

    public void connectWithMargin(int startId, int startSide, int endId, int endSide, int margin) {
        constraintSet.connect(startId, startSide, endId, endSide, margin);
    }

    public void clearConstraint(int viewId, int side) {
        constraintSet.clear(viewId, side);
    }

    public void applyTo(ConstraintLayout layout) {
        constraintSet.applyTo(layout);
    }
}
