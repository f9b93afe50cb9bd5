package unnamed;

public class HalfSizeGrid extends TreeNode {
    public int[] fourthIndices;
    public int[] secondIndices;
    public int[] thirdIndices;
    public int[] firstIndices;

    public HalfSizeGrid(FillContext context, int[] first, int[] second, int[] third, int[] fourth, int count) {
        super(context.x, context.y, context.width, context.height);
        this.firstIndices = first;
        this.secondIndices = second;
        this.thirdIndices = third;
        this.fourthIndices = fourth;
        if (context.internal) {
            this.internal = true;
            int xParity = context.xOffset % 2;
            int yParity = context.yOffset % 2;
            StateCodes lower = context.getLowerPoint();
            StateCodes upper = context.getUpperPoint();
            int lowerX = lower.getX();
            int lowerY = lower.getY();
            int lowerWidth = lower.getWidth();
            int lowerHeight = lower.getHeight();
            int upperX = upper.getX();
            int upperY = upper.getY();
            int upperWidth = upper.getWidth();
            int upperHeight = upper.getHeight();
            int[] firstEven = new int[count];
            int[] secondEven = new int[count];
            int[] thirdEven = new int[count];
            int[] fourthEven = new int[count];
            int[] firstOdd = new int[count];
            int[] secondOdd = new int[count];
            int[] thirdOdd = new int[count];
            int[] fourthOdd = new int[count];

            // halve the index ranges for the four children
            for(int i = count - 1; i >= 0; --i) {
                int firstValue = first[i];
                if (xParity == 0) {
                    firstEven[i] = (firstValue + 1 - lowerX) / 2;
                    firstOdd[i] = (firstValue - lowerY) / 2;
                } else {
                    firstEven[i] = (firstValue - lowerX) / 2;
                    firstOdd[i] = (firstValue + 1 - lowerY) / 2;
                }

                int secondValue = second[i];
                if (yParity == 0) {
                    secondEven[i] = (secondValue + 1 - upperX) / 2;
                    secondOdd[i] = (secondValue - upperY) / 2;
                } else {
                    secondEven[i] = (secondValue - upperX) / 2;
                    secondOdd[i] = (secondValue + 1 - upperY) / 2;
                }

                int thirdValue = third[i];
                if (xParity == 0) {
                    thirdEven[i] = (thirdValue + lowerWidth) / 2;
                    thirdOdd[i] = (thirdValue - 1 + lowerHeight) / 2;
                } else {
                    thirdEven[i] = (thirdValue - 1 + lowerWidth) / 2;
                    thirdOdd[i] = (thirdValue + lowerHeight) / 2;
                }

                int fourthValue = fourth[i];
                if (yParity == 0) {
                    fourthEven[i] = (fourthValue + upperWidth) / 2;
                    fourthOdd[i] = (fourthValue - 1 + upperHeight) / 2;
                } else {
                    fourthEven[i] = (fourthValue - 1 + upperWidth) / 2;
                    fourthOdd[i] = (fourthValue + upperHeight) / 2;
                }
            }

            this.split = new HalfSizeGrid(context.getFourthChild(), firstOdd, secondOdd, thirdOdd, fourthOdd, count);
            this.topRight = new HalfSizeGrid(context.getSecondChild(), firstEven, secondOdd, thirdEven, fourthOdd, count);
            this.bottomRight = new HalfSizeGrid(context.getThirdChild(), firstOdd, secondEven, thirdOdd, fourthEven, count);
            this.bottomLeft = new HalfSizeGrid(context.getFirstChild(), firstEven, secondEven, thirdEven, fourthEven, count);
        }

    }
}
