package unnamed;

public class QuadrantLayout extends TransformStep
{
    @Override
    public void computeOffsets() {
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
}
