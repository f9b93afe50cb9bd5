/*
 * Evaluates a one-dimensional cubic Bézier from start to end at t, with inner control values
 * placed relative to the span: start plus controlX times it, and end plus controlY times it.
 */
package unnamed;

public class CubicBezierPoint implements Interpolator 
{
    public float controlX, controlY;

    @Override
    public float apply(float start, float end, float t) {
        float tt = t * t;
        float u = 1.0F - t;
        float uu = u * u;
        return start * uu * u +
               3.0F * (controlX * (end - start) + start) * t * uu +
               3.0F * (controlY * (end - start) + end) * tt * u +
               end * tt * t;
    }

    public void setControl(float x, float y){
        controlX = x;
        controlY = y;
    }
    
    public CubicBezierPoint(float x, float y){
        controlX = x;
        controlY = y;
    }
}
