/*
 * Computes twelve offsets, the four corners for each of three base values, and returns them in a
 * fixed role order.
 */
package unnamed;

public class QuadrantLayout extends TransformStep
{
    @Override
    public void init() {
        // Each corner adds to its base: nothing for top left, the width for top right, the height
        // for bottom left and both for bottom right. With width 4, height 3 and secondBase 10,
        // secondTopRight is 14, secondBottomLeft is 13 and secondBottomRight is 17.
        final int w = getWidth();
        final int h = getHeight();
        final int wh = w + h;
        this.firstTopLeft = firstBase;
        this.secondTopRight = w + secondBase;
        this.secondBottomLeft = h + secondBase;
        this.thirdBottomRight = wh + thirdBase;
        this.firstTopRight = w + firstBase;
        this.firstBottomLeft = h + firstBase;
        this.firstBottomRight = wh + firstBase;
        this.secondTopLeft = secondBase;
        this.secondBottomRight = wh + secondBase;
        this.thirdBottomLeft = h + thirdBase;
        this.thirdTopRight = w + thirdBase;
        this.thirdTopLeft = thirdBase;
    }

    private int firstTopLeft, firstTopRight, firstBottomLeft, firstBottomRight;
    private int secondTopLeft, secondTopRight, secondBottomLeft, secondBottomRight;
    private int thirdTopLeft, thirdTopRight, thirdBottomLeft, thirdBottomRight;

    @Override
    protected int[] roleOffsets() {
        // first component measured top left, second on the other diagonal, third bottom right
        return new int[] {firstTopLeft, secondTopRight, secondBottomLeft, thirdBottomRight, firstTopRight,
                firstBottomLeft, firstBottomRight, secondTopLeft, secondBottomRight, thirdBottomLeft, thirdTopRight,
                thirdTopLeft};
    }
}
