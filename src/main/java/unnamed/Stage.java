/*
 * Deprecated stage contract: process a MatrixData with a flag, finish, and report whether it is
 * ready.
 */
package unnamed;

@Deprecated
public interface Stage {
  void process(MatrixData matrix, boolean flag) throws FormattedException3;
  
  void finish();
  
  boolean isReady();
}
