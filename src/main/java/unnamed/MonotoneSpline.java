package unnamed;

/**
 * Кусочно-линейная кривая по упорядоченным точкам с убывающими наклонами сегментов.
 *
 * При создании экземпляра из точек исключаются те, что нарушают убывание наклонов,
 * и вычисляются наклоны оставшихся сегментов.
 */
public class MonotoneSpline extends ByteBlock
{
    public int index;
    public int[] segmentStarts;
    public QuadTreeNode context;
    public int state;
    public double[] yValues;
    public int segmentCount;
    public boolean[] validity;
    public float[] slopes;
    public int pointCount;
    public int[] xValues;
    public MonotoneSpline()
    {
        this.index = 0;
        this.state = 0;
    }

    public String toString()
    {
        return new StringBuffer().append(super.toString()).append(Operation.xorReverse("")).append(segmentCount).append(StringDecoderC.decode("")).append(pointCount).append(Operation.xorReverse("")).append(StringDecoderC.decode("")).append(index).append(Operation.xorReverse("")).append(state).toString();
    }

    /**
     * Создает кривую и сразу вычисляет её сегменты.
     * @param clickY значения x узлов
     * @param minSegment значения y узлов
     * @param prevClickTime признаки узлов (может быть null)
     * @param newSegmentStart количество узлов
     * @param startX если true, последний узел всегда сохраняется
     */
    public MonotoneSpline(int x, int y, int clickX, byte[] clickCount, int[] clickY, double[] minSegment, boolean[] prevClickTime, int newSegmentStart, boolean startX)
    {
        super(x, y, clickX, clickCount);
        this.index = 0;
        this.state = 0;
        this.computeSegments(clickY, minSegment, prevClickTime, newSegmentStart, startX);
    }

    /**
     * Исключённые узлы помечаются отрицательным значением x.
     * @param x координаты узлов
     * @param y координаты узлов
     * @param skip признаки узлов (может быть null)
     * @param n количество координат
     * @param closed если true, последний узел всегда сохраняется
     */
    public void computeSegments(int[] x, double[] y, boolean[] skip, int n, boolean closed)
    {
        int first;
        for (first = 0; first < n && x[first] <= 0; ++first)
        {
        }
        int segmentCount = n - first;
        float slopePrev = 0.0F;
        restart:
        while (true)
        {
            int prev = -1;
            for (int k = first; k < n; ++k)
            {
                if (x[k] >= 0)
                {
                    int dx;
                    double dy;
                    if (prev >= 0)
                    {
                        dx = x[k] - x[prev];
                        dy = y[k] - y[prev];
                    }
                    else
                    {
                        dx = x[k];
                        dy = y[k];
                    }
                    if (!(dy < 0.0) && (dy != 0.0 || dx <= 0))
                    {
                        float slope = (float) (dy / dx);
                        if (prev >= 0 && (dx <= 0 || slope >= slopePrev))
                        {
                            // предыдущий узел нарушает убывание наклонов: исключить его и начать заново
                            x[prev] = -x[prev];
                            --segmentCount;
                            continue restart;
                        }
                        slopePrev = slope;
                        prev = k;
                    }
                    else
                    {
                        x[k] = -x[k];
                        --segmentCount;
                    }
                }
            }
            if (closed && (n > 0) && (x[n - 1] < 0))
            {
                x[n - 1] = -x[n - 1];
                ++segmentCount;
            }
            this.pointCount = n;
            this.segmentCount = segmentCount;
            xValues = new int[n];
            yValues = new double[n];
            slopes = new float[segmentCount];
            segmentStarts = new int[segmentCount];
            if (skip != null)
            {
                validity = new boolean[n];
                System.arraycopy(skip, 0, validity, 0, n);
            }
            else
                validity = null;
            System.arraycopy(x, 0, xValues, 0, n);
            int stack = -1; /* индекс предыдущего сохранённого узла */
            int k = 0;
            for (int i = first; i < n; ++i)
            {
                if (x[i] > 0)
                {
                    yValues[i] = y[i];
                    if (stack < 0)
                    	slopes[k] = (float) (y[i] / x[i]);
                    else
                    	slopes[k] = (float) ((y[i] - y[stack]) / (x[i] - x[stack]));
                    segmentStarts[k] = i;
                    ++k;
                    stack = i;
                }
                else
                {
                    yValues[i] = -1.0D;
                    xValues[i] = -xValues[i];
                }
            }
            return;
        }
    }

}
