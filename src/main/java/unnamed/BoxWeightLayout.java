/*
 * Lays out a container's visible children in one row or one column, stretching each across the
 * full inner cross-axis length. layoutContainer settles main-axis sizes in three passes: first
 * preferred or fixed pixel sizes, then fractions of the space those leave, then an even split of
 * the rest among fill children. setConstraint turns numbers, strings, null and holder objects into
 * entries of one shared per-component table, and removeLayoutComponent drops them again. The
 * preferred, minimum and maximum sizes ignore those entries.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class BoxWeightLayout implements LayoutManager2 {
  /**
   * Matched by identity only, as is defaultConstraint, so another holder built from the same
   * argument never counts as fill.
   */
  private static final ObjectHolder fillConstraint = new ObjectHolder("");
  
  private static final ObjectHolder defaultConstraint = new ObjectHolder("");
  
  /**
   * Maps each component to its ObjectHolder; a component with no entry is sized like one holding
   * defaultConstraint.
   */
  private Hashtable constraints;
  
  private int gap;
  
  public static final int HORIZONTAL = 0;
  
  private int orientation;
  
  public static final int VERTICAL = 1;
  
  @Override
  public void removeLayoutComponent(Component cmp) {
    this.constraints.remove(cmp);
  }
  
  @Override
  public float getLayoutAlignmentY(Container target) {
    float allign = 0.5F;
    return allign;
  }
  
  @Override
  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    Dimension dim = parent.getSize();
    dim.width -= insets.left + insets.right;
    dim.height -= insets.top + insets.bottom;
    Component[] components = parent.getComponents();
    int[] sizes = new int[components.length];
    // Gaps are taken out for every child, visible or not: a width of 300 with four children and a
    // gap of 10 leaves 270.
    int fillSize = ((0 == this.orientation) ? dim.width : dim.height) - (components.length - 1) * this.gap;
    int remainingSize = fillSize;
    int componentCount = components.length;
    // Fixed sizes first: preferred size or an explicit pixel count
    for (int loopIndex = 0; loopIndex < componentCount; loopIndex++) {
      if (components[loopIndex].isVisible()) {
        ObjectHolder constraint = (ObjectHolder)this.constraints.get(components[loopIndex]);
        if (constraint == null || constraint == defaultConstraint) {
          sizes[loopIndex] = (0 == this.orientation) ? components[loopIndex].getPreferredSize().width : components[loopIndex].getPreferredSize().height;
          remainingSize -= sizes[loopIndex];
        } else if (constraint instanceof IntWrapper) {
          sizes[loopIndex] = ((IntWrapper)constraint).getInt();
          remainingSize -= sizes[loopIndex];
        } 
      } 
    } 
    // Percentages share what is left after the fixed sizes
    int percentableSize = remainingSize;
    int percentableCount = components.length;
    for (int percentIndex = 0; percentIndex < percentableCount; percentIndex++) {
      if (components[percentIndex].isVisible()) {
        ObjectHolder constraint = (ObjectHolder)this.constraints.get(components[percentIndex]);
        if (constraint instanceof FloatWrapper) {
          // The cast truncates toward zero, so 0.33 of 100 gives 33.
          sizes[percentIndex] = (int)(percentableSize * ((FloatWrapper)constraint).floatValue());
          remainingSize -= sizes[percentIndex];
        } 
      } 
    } 
    // Fill components split the rest evenly
    ArrayList<Integer> expandableIndices = new ArrayList<Integer>();
    int expandableCount = components.length;
    for (int expandIndex = 0; expandIndex < expandableCount; expandIndex++) {
      if (components[expandIndex].isVisible()) {
        ObjectHolder constraint = (ObjectHolder)this.constraints.get(components[expandIndex]);
        if (constraint == fillConstraint) {
          expandableIndices.add(Integer.valueOf(expandIndex));
          sizes[expandIndex] = 0;
        } 
      } 
    } 
    if (expandableIndices.size() > 0) {
      // Integer division drops the remainder, so 100 pixels over three fill children gives 33 each
      // and leaves one pixel unused. If the earlier passes used more than the space, remainingSize
      // is negative and so is each share.
      int extraSpace = remainingSize / expandableIndices.size();
      Iterator<Integer> indexIterator = expandableIndices.iterator();
      while (indexIterator.hasNext()) {
        int componentIndex = ((Integer)indexIterator.next()).intValue();
        sizes[componentIndex] = extraSpace;
      } 
    } 
    // Placement starts at the leading inset and advances only over visible children, each time by
    // the child's size plus one gap.
    int offset = (0 == this.orientation) ? insets.left : insets.top;
    int layoutCount = components.length;
    for (int layoutIndex = 0; layoutIndex < layoutCount; layoutIndex++) {
      if (components[layoutIndex].isVisible()) {
        if (0 == this.orientation) {
          components[layoutIndex].setBounds(offset, insets.top, sizes[layoutIndex], dim.height);
        } else {
          components[layoutIndex].setBounds(insets.left, offset, dim.width, sizes[layoutIndex]);
        } 
        offset += this.gap + sizes[layoutIndex];
      } 
    } 
  }
  
  @Override
  public void addLayoutComponent(String name, Component comp) {}
  
  @Override
  public void addLayoutComponent(Component comp, Object constraints) {
    setConstraint(comp, constraints);
  }
  
  @Override
  public void invalidateLayout(Container target) {}
  
  @Override
  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }
  
  /**
   * Horizontal, with no gap.
   */
  public BoxWeightLayout() {
    this(0, 0);
  }
  
  /**
   * Adds up the visible children's preferred main-axis sizes with one gap between each
   * neighbouring pair, takes the largest cross-axis size, then adds the insets; pixel and fraction
   * constraints play no part. Two visible 40 by 20 children in a row with gap 5 give 85 by 20
   * before insets.
   */
  @Override
  public Dimension preferredLayoutSize(Container parent) {
    Component[] components = parent.getComponents();
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    boolean firstComponent = true;
    int componentCount = components.length;
    for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
      if (components[componentIndex].isVisible()) {
        Dimension preferredSize = components[componentIndex].getPreferredSize();
        if (this.orientation == 0) {
          height = Math.max(height, preferredSize.height);
          width += preferredSize.width;
          if (firstComponent) {
            firstComponent = false;
          } else {
            width += this.gap;
          } 
        } else {
          height += preferredSize.height;
          width = Math.max(width, preferredSize.width);
          if (firstComponent) {
            firstComponent = false;
          } else {
            height += this.gap;
          } 
        } 
      } 
    } 
    return new Dimension(width + insets.right + insets.left, height + insets.top + insets.bottom);
  }
  
  public ObjectHolder getConstraints(Component component) {
    return (ObjectHolder)this.constraints.get(component);
  }
  
  /**
   * Both alignment methods report centred, 0.5.
   */
  @Override
  public float getLayoutAlignmentX(Container target) {
    float allign = 0.5F;
    return allign;
  }
  
  public int getOrientation() {
    return this.orientation;
  }
  
  /**
   * A Number becomes a pixel size through intValue, so 2.7 becomes 2. A null value selects the
   * default, and any other type that is neither a string nor a holder is rejected.
   */
  public void setConstraint(Component component, Object constraint) {
    if (constraint instanceof ObjectHolder) {
      this.constraints.put(component, constraint);
    } else if (constraint instanceof Number) {
      setConstraint(component, new IntWrapper(((Number)constraint).intValue()));
    } else if ("".equals(constraint)) {
      setConstraint(component, fillConstraint);
    } else if ("".equals(constraint)) {
      setConstraint(component, defaultConstraint);
    } else if (constraint instanceof String) {
      String strValue = (String)constraint;
      if (strValue.endsWith("")) {
        // The last character is dropped and the rest is read as a percentage, so 25 followed by
        // the suffix becomes 0.25. Anything outside 0 to 1 is rejected, and unparsable text throws
        // NumberFormatException.
        float flt = Float.valueOf(strValue.substring(0, strValue.length() - 1)).floatValue() / 100.0F;
        if (flt > 1.0F || flt < 0.0F)
          throw new IllegalArgumentException(RenderFrame.decode("")); 
        setConstraint(component, new FloatWrapper(flt));
      } else {
        setConstraint(component, new IntWrapper(Integer.valueOf(strValue)));
      } 
    } else if (constraint == null) {
      setConstraint(component, defaultConstraint);
    } else {
      throw new IllegalArgumentException(XMLSerializer.K((Object) ""));
    } 
  }
  
  @Override
  public Dimension maximumLayoutSize(Container target) {
    // Imposes no upper bound on the container's size.
    return new Dimension(2147483647, 2147483647);
  }
  
  public void setOrientation(int orientation) {
    // Only HORIZONTAL (0) and VERTICAL (1) are accepted, and the constructors call this too, so a
    // bad orientation fails construction.
    if (orientation != 0 && orientation != 1)
      throw new IllegalArgumentException(XMLSerializer.K((Object) "")); 
    this.orientation = orientation;
  }
  
  public int getGap() {
    return this.gap;
  }
  
  public BoxWeightLayout(int orientation, int gap) {
    setOrientation(orientation);
    this.gap = gap;
    this.constraints = new Hashtable<Object, Object>();
  }
  
  public void setGap(int gap) {
    this.gap = gap;
  }
}
