/*
 * Reads a rectangle from a DOM document using five XPath expressions compiled once for the class:
 * one tells whether bounds are present, and the other four give the left, top, right and bottom
 * edges as integers.
 */
package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

public final class DocumentBoundsReader extends BoundedShape
{
  private static final XPath xPath = XPathFactory.newInstance().newXPath();
  private static final XPathExpression boundsPresentExpr;
  private static final XPathExpression leftExpr;
  private static final XPathExpression topExpr;
  private static final XPathExpression rightExpr;
  private static final XPathExpression bottomExpr;
  /**
   * If compiling fails, the class cannot work, so the error is rethrown as an initializer error.
   */
  static
  {
    try
    {
      boundsPresentExpr = xPath.compile(Label.decodeText(""));
      leftExpr = xPath.compile(ObjectDecoder.decode((Object) ""));
      topExpr = xPath.compile(Label.decodeText(""));
      rightExpr = xPath.compile(ObjectDecoder.decode((Object) ""));
      bottomExpr = xPath.compile(Label.decodeText(""));
    }
    catch(final XPathExpressionException ex)
    {
      throw new ExceptionInInitializerError(ex);
    }
  }

  private final @Nonnull Document document;

  public DocumentBoundsReader(final @Nonnull Document doc)
  {
    this.document = doc;
  }

  @Override
  public @CheckForNull Rectangle bounds()
  {
    try
    {
      // Boolean.valueOf is true only for the text "true", ignoring case, so any other result,
      // including an empty one, makes this method return null.
      if(Boolean.valueOf(boundsPresentExpr.evaluate(document)))
      {
        final int l = Integer.valueOf(leftExpr.evaluate(document));
        final int t = Integer.valueOf(topExpr.evaluate(document));
        final int r = Integer.valueOf(rightExpr.evaluate(document));
        final int b = Integer.valueOf(bottomExpr.evaluate(document));
        final Rectangle bounds = new Rectangle(0, 0, 0, 0);
        bounds.x = l;
        bounds.y = t;
        // The +1 and -1 cancel, so the width is r - l. For example, left 10 and right 30 give a
        // width of 20, and the height follows the same rule.
        bounds.width  = (r - l + 1) - 1;
        bounds.height = (b - t + 1) - 1;
        return bounds;
      }
      else
      {
        return null;
      }
    }
    catch(final XPathExpressionException ex)
    {
      throw new RuntimeException(ex);
    }
  }
}
