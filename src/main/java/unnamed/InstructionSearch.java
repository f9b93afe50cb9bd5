/*
 * Chooses where a new element belongs in an instruction list, based on the element's exact class,
 * and inserts it there. insertInstruction asks indexForType, which dispatches to one finder per
 * supported class. Each finder scans backward, either from the end of the list or from the first
 * Descriptor2, and most return the index just after the element where the scan stops. The opcode
 * predicates decide what each scan accepts, skips or rejects, and the finders throw when the list
 * does not have the expected shape.
 */
package unnamed;

import java.util.List;

public final class InstructionSearch {
  /**
   * Requires an EndMarker as the last element, then walks back over elements that must all carry
   * line opcodes until it reaches a boundary. It returns the index right after that boundary, or 0
   * if it passes index 0 without finding one. Example: for [A, J, L1, L2, End], with J a
   * JumpTarget and L1, L2 line opcodes, it returns 2.
   */
  private static int findFrameStart(List<Element> instructionList) {
    int searchStartPosition = instructionList.size() - 1;
    if (!(instructionList.get(searchStartPosition) instanceof EndMarker))
      throw new IllegalStateException(ErrorText.unscramble(""));
    int searchStartIndex = instructionList.size() - 1;
    while (searchStartIndex > 0) {
      searchStartIndex--;
      Element location = instructionList.get(searchStartIndex);
      if (isBoundaryInsn(location)) {
        // The element after the boundary must also be an Item with a line opcode, so a boundary
        // followed by anything else is rejected.
        Item descriptorInsn = (Item)instructionList.get(1 + searchStartIndex);
        if (!isLineOpcode(descriptorInsn.getOpcode()))
          throw new IllegalStateException(ParenNumberFormat.unscramble("") + descriptorInsn.getClass().getName() + ErrorText.unscramble("") + location.getClass().getName() + ParenNumberFormat.unscramble(""));
        return 1 + searchStartIndex;
      }
      Item instruction = (Item)location;
      if (!isLineOpcode(instruction.getOpcode()))
        throw new IllegalStateException(ErrorText.unscramble("") + instruction.getClass().getName() + ParenNumberFormat.unscramble(""));
    }
    return 0;
  }

  private static boolean isLineOpcode(short opcode) {
    switch (opcode) {
      case 2152:
      case 2151:
      case 10:
      case 2146:
        return true;
    }
    return false;
  }

  /**
   * Skips the last element and scans backward, ignoring non-Item elements, for the nearest Item
   * with one of five opcodes; it throws if there is none.
   */
  private static int findJumpTargetStart(List<Element> instructionList) {
    int index = -2 + instructionList.size();
    while (index >= 0) {
      Object instruction = instructionList.get(index);
      if (instruction instanceof Item) {
        Item caseEntryInsn = (Item)instruction;
        switch (caseEntryInsn.getOpcode()) {
          case 65:
          case 160:
          case 29:
          case 574:
          case 153:
            return 1 + index;
        }
        index--;
      } else {
        index--;
      }
    }
    throw new RuntimeException(ParenNumberFormat.unscramble(""));
  }

  /**
   * Accepts the same opcodes as isPrimitiveOp plus 129 and 549.
   */
  private static boolean isConstantOpcode(Object instruction) {
    if (instruction instanceof Item) {
      Item loadStoreInstruction = (Item)instruction;
      switch (loadStoreInstruction.getOpcode()) {
        case 129:
        case 2057:
        case 13:
        case 43:
        case 42:
        case 523:
        case 130:
        case 94:
        case 12:
        case 17:
        case 95:
        case 549:
        case 14:
        case 15:
        case 34:
        case 16:
          return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Walks back from the first Descriptor2, passing labels and marker opcodes, and returns the
   * index after the nearest other element. Example: [X, Label, Descriptor2] returns 1, so the
   * insert lands before the label.
   */
  private static int findNonLabelBefore(List<Element> instructionList) {
    int searchStartIndex = findBoundary(instructionList);
    while (searchStartIndex > 0) {
      searchStartIndex--;
      Object caseValueInsn = instructionList.get(searchStartIndex);
      if (!isMarkerInsn(caseValueInsn))
        return 1 + searchStartIndex;
    }
    throw new IllegalStateException(ErrorText.unscramble(""));
  }

  private static boolean isMarkerInsn(Object instruction) {
    if (instruction instanceof LabelInsn) {
      return true;
    }
    if (instruction instanceof Item) {
      Item referenceInsn = (Item)instruction;
      switch (referenceInsn.getOpcode()) {
        case 85:
        case 144:
          return true;
      }
      return false;
    }
    return false;
  }
  private InstructionSearch() {
  }
  /**
   * Classes are compared with ==, so a subclass of a supported type is not matched and falls
   * through to the exception.
   */
  private static int indexForType(List<Element> instructionList, Class<? extends Element> clazz) {
    if (clazz == FrameStart.class)
      return findFrameStart(instructionList);
    if (clazz == JumpTarget.class)
      return findJumpTargetStart(instructionList);
    if (clazz == ItemList.class)
      return findFrameBoundary(instructionList);
    if (clazz == FourShortRecord.class)
      return findLastBoundary(instructionList);
    if (clazz == Group.class)
      return findBeforeBoundary(instructionList);
    if (clazz == TagContainer.class)
      return findNonLabelBefore(instructionList);
    throw new RuntimeException(ErrorText.unscramble("") + clazz.getName() + ParenNumberFormat.unscramble(""));
  }

  public static boolean isWideOpcode(int opcode) {
    switch (opcode) {
      case 638:
      case 545:
      case 513:
      case 517:
      case 253:
      case 6:
      case 516:
      case 515:
      case 520:
      case 1212:
      case 566:
        return true;
    }
    return false;
  }
  /**
   * Returns the index of the first Descriptor2 counted from the front. Several finders measure
   * from it, and a list without one throws.
   */
  private static int findBoundary(List<Element> instructionList) {
    int listLength = instructionList.size();
    int index = 0;
    while (index < listLength) {
      if (instructionList.get(index) instanceof Descriptor2) {
        return index;
      }
      index++;
    }
    throw new RuntimeException(ErrorText.unscramble(""));
  }

  private static boolean isPrimitiveOp(Element instruction) {
    if (instruction instanceof Item) {
      Item operationInsn = (Item)instruction;
      switch (operationInsn.getOpcode()) {
        case 2057:
        case 13:
        case 43:
        case 42:
        case 523:
        case 94:
        case 12:
        case 17:
        case 130:
        case 95:
        case 14:
        case 15:
        case 34:
        case 16:
          return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Scans back from the second-to-last element. A JumpTarget or a branch opcode ends the scan, a
   * FrameStart is skipped, and any other element must be an Item or the cast fails.
   */
  private static int findFrameBoundary(List<Element> instructionList) {
    int index = -2 + instructionList.size();
    while (index >= 0) {
      Object controlInsn = instructionList.get(index);
      if (controlInsn instanceof JumpTarget)
        return 1 + index;
      if (controlInsn instanceof FrameStart) {
        index--;
      } else {
        Item branchInstruction = (Item)controlInsn;
        switch (branchInstruction.getOpcode()) {
          case 65:
          case 160:
          case 29:
          case 239:
          case 574:
          case 351:
          case 153:
            return 1 + index;
        }
        index--;
      }
    }
    throw new RuntimeException(ErrorText.unscramble(""));
  }

  /**
   * Opcode 10 throws instead of returning. The listed opcodes are accepted, and any other opcode
   * is passed on to Group.isKnownOpcode.
   */
  public static boolean isValidOpcode(int opcode) {
    switch (opcode) {
      case 10:
        throw new RuntimeException(ErrorText.unscramble(""));
      case 176:
      case 574:
      case 236:
      case 438:
      case 61:
      case 93:
      case 237:
        return true;
      case 434:
        return true;
    }
    return Group.isKnownOpcode(opcode);
  }

  /**
   * Scanning starts two positions before the Descriptor2, so the element directly before it is
   * never tested, while index 0 is.
   */
  private static int findBeforeBoundary(List<Element> instructionList) {
    int boundary = findBoundary(instructionList);
    int index = boundary - 1;
    while (index > 0) {
      index--;
      Object baseInstruction = instructionList.get(index);
      if (isConstantOpcode(baseInstruction))
        return 1 + index;
    }
    throw new RuntimeException(ParenNumberFormat.unscramble(""));
  }

  /**
   * Any element that is not a JumpTarget or an ItemList is cast to Item, so callers may pass only
   * these three kinds.
   */
  private static boolean isBoundaryInsn(Element instruction) {
    if ((instruction instanceof JumpTarget) || (instruction instanceof ItemList))
      return true;
    short opcode = ((Item)instruction).getOpcode();
    switch (opcode) {
      case 29:
      case 440:
      case 65:
      case 160:
      case 574:
      case 239:
      case 351:
      case 2048:
      case 442:
      case 153:
        return true;
    }
    return false;
  }

  /**
   * The list must be mutable; elements at and after the insertion point shift one place to the
   * right.
   */
  public static void insertInstruction(List<Element> instructionList, Element insn) {
    int insertionPoint = indexForType(instructionList, insn.getClass());
    instructionList.add(insertionPoint, insn);
  }

  /**
   * Performs the same scan as findBeforeBoundary, but with the narrower isPrimitiveOp set.
   */
  private static int findLastBoundary(List<Element> instructionList) {
    int boundary = findBoundary(instructionList);
    int index = boundary - 1;
    while (index > 0) {
      index--;
      Element instruction = instructionList.get(index);
      if (isPrimitiveOp(instruction)) return 1 + index;
    }
    throw new RuntimeException(ParenNumberFormat.unscramble(""));
  }
}
