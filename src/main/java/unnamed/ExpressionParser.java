/*
 * Parses an expression language from tokens supplied by ExpressionTokenManager into a tree of
 * nodes built on the shared NodeScope stack, with one method per grammar rule. parse(String) wraps
 * the text in a reader, calls parseInput, and turns any ParseError into a ProgramException. Each
 * rule peeks at the next token's kind through nextKind, which caches it in currentKind until
 * consumeToken advances tokenHead and clears the cache. Binary rules open their node after reading
 * the operator and close it over two stack entries, so operator chains group to the left. One
 * two-token lookahead tells a call apart from a bare name. A rule that fails to match stamps
 * errorStamps, so generateParseError can list the token kinds that were expected at the failing
 * position.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the state of one parse: the token chain, the lookahead cursor and the error-report
 * bookkeeping. An instance is reused for new input only through one of the reset methods, which
 * rewind the chain and clear the stamps and jump entries.
 */
public class ExpressionParser implements MenuPainterA, MenuPainterB {
   /**
    * Kind that consumeToken last expected and did not find; -1 means none. generateParseError
    * reads it once and sets it back to -1.
    */
   private int failTokenKind;
   /**
    * Link after tokenHead as nextKind found it before any fetch, so it is null right after
    * nextKind had to pull a new token.
    */
   public Token peekToken;
   /**
    * Length of the live prefix of choicePath; recordChoice either extends it by one or cuts it
    * back to a given depth.
    */
   private int savedChoiceCount;
   /**
    * Count of tokens matched so far; consumeToken and nextNode raise it. errorStamps and jump
    * generations are compared against it to tell whether they belong to the current position.
    */
   private int tokenSeqNo;
   /**
    * Cached kind of the token after tokenHead, or -1 when it must be peeked again. Every consume
    * resets it, so a switch never sees the kind of a token that has already been consumed.
    */
   private int currentKind;
   /**
    * One slot per choice point, 35 in all. A slot holds the tokenSeqNo at which that point last
    * found no matching alternative, and only slots equal to the current tokenSeqNo feed an error
    * report.
    */
   private final int[] errorStamps;
   /**
    * Scratch array for the sequence that is about to be stored in choiceList.
    */
   private int[] currentChoice;
   /**
    * When true, nodeAt counts from scanPos instead of from tokenHead.
    */
   public boolean lookingAhead;
   /**
    * Node stack shared by every rule. Each rule opens its node here and later closes it over the
    * children pushed since then.
    */
   public NodeScope nodeScope;
   /**
    * Last consumed token. The chain continues through next and holds tokens already fetched by
    * peeks or lookahead, so the token manager is never asked for the same token twice.
    */
   public Token tokenHead;
   /**
    * Furthest token the current scan has reached. Stepping past it costs one unit of scanDepth and
    * may pull a new token.
    */
   private Token lookaheadTail;
   private boolean unusedFlag;
   /**
    * Cursor of the lookahead scan, kept apart from tokenHead so a scan never consumes input.
    */
   private Token scanPos;
   /**
    * Records of past lookahead scans, with one chain per lookahead site. Only index 0 is used, by
    * isLookaheadMatch, and generateParseError replays the live entries.
    */
   private final JumpEntry[] jumpPool;
   public ExpressionTokenManager tokenSource;
   /**
    * Distinct token-kind sequences gathered for the next ParseError; each element is an int array.
    */
   private Vector choiceList;
   /**
    * True only while runLookaheadScan replays scans, which makes scanLookahead log every probe
    * through recordChoice.
    */
   private boolean scanning;
   /**
    * Successful consumes since jump entries were last pruned. Pruning runs on the 101st consume
    * after each reset of this counter.
    */
   private int cacheCount;
   public CharStream charStream;
   /**
    * Bit masks for token kinds 32 and up, one per choice point: bit b of entry i marks kind 32 + b
    * as expected at point i.
    */
   private static int[] followTable;
   /**
    * A single exception instance, rethrown by every scan that uses up its budget while still
    * matching, so reaching the limit allocates nothing.
    */
   private final LookaheadSignal failureSignal;
   /**
    * Token kinds along the current lookahead path, indexed by depth minus one. recordChoice
    * ignores depths of 100 or more, which keeps every index inside this array.
    */
   private int[] choicePath;
   /**
    * Tokens the current scan may still pull past lookaheadTail. When it reaches 0 on a matching
    * token at the tail, the scan stops through failureSignal.
    */
   private int scanDepth;
   /**
    * Bit masks for token kinds 0 to 31, one per choice point: bit b of entry i marks kind b.
    */
   private static int[] headerTable;

   public final void parseStatements() throws ParseError {
      // The node is kept only when a suffix follows. The closing condition nodeArity() > 1 leaves
      // a lone primary such as a number on the stack bare, while a primary followed by a kind-18
      // or kind-21 suffix becomes a SequenceNode holding both.
      SequenceNode node = new SequenceNode(22);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);

      try {
         // The primary comes first; suffixes are then read in a loop until a token other than 18
         // or 21 appears.
         this.parseStatement();

         while(true) {
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 18:
            case 21:
               this.parseCallOrStatement();
               break;
            default:
               // Marks slot 25 with the current position. If a failure happens before another
               // token is consumed, the kinds recorded for slot 25 in headerTable and followTable
               // join the error's expected set.
               this.errorStamps[25] = this.tokenSeqNo;
               return;
            }
         }
      } catch (Throwable error) {
         // On any failure the half-built node must leave the stack: clearNodeScope drops a scope
         // that is still open, and popNode handles a scope that was already closed. Setting
         // scopeOpen to false also stops the finally block from closing the node as well.
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(node);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         // The casts restore the static type so the throwable propagates unchanged. The body can
         // raise only unchecked throwables or ParseError, so these three cases cover everything
         // the catch can see.
         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         // Runs on both the success and the failure paths, but closes the node only while its
         // scope is still open.
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, this.nodeScope.nodeArity() > 1);
         }

      }
   }

   public final void parseSequence() throws ParseError {
      // The left operand comes first. Each loop pass then folds one more operand into a new node
      // whose left child is the whole tree parsed so far.
      this.parseOrRule();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         // Kinds 46 and 47 are both binary operators at this level; the inner switch reads the
         // cached kind again to pick the node type.
         case 46:
         case 47:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 46:
               this.consumeToken(46);
               AddExpr addNode = new AddExpr(14);
               boolean addOpen = true;
               this.nodeScope.openNodeScope(addNode);

               try {
                  this.parseOrRule();
               } catch (Throwable error) {
                  if (addOpen) {
                     this.nodeScope.clearNodeScope(addNode);
                     addOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (addOpen) {
                     // Arity 2 pops the left operand already on the stack and the right operand
                     // just parsed. For example, `a <46> b <47> c` becomes RangeNode(AddExpr(a,
                     // b), c).
                     this.nodeScope.closeNodeScope(addNode, 2);
                  }

               }
               // Goes back to the outer loop to look for another operator at this level.
               continue;
            case 47:
               this.consumeToken(47);
               // Same shape as the 46 branch, but builds a RangeNode. Kind 47 at the start of an
               // operand is read by parseUnary as a prefix instead, so `a 47 47 b` gives
               // RangeNode(a, CallNode(b)).
               RangeNode optionNode = new RangeNode(15);
               boolean optionOpen = true;
               this.nodeScope.openNodeScope(optionNode);

               try {
                  this.parseOrRule();
               } catch (Throwable error) {
                  if (optionOpen) {
                     this.nodeScope.clearNodeScope(optionNode);
                     optionOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (optionOpen) {
                     this.nodeScope.closeNodeScope(optionNode, 2);
                  }

               }
               continue;
            default:
               this.errorStamps[18] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }
         default:
            // Any other kind ends this level's chain. The stamp lets a failure on this same token
            // also list slot 17's kinds.
            this.errorStamps[17] = this.tokenSeqNo;
            return;
         }
      }
   }

   private static void initHeaderTable() {
      // Used only as bit sets by generateParseError. Entry i must line up with errorStamps slot i,
      // which is why the table holds exactly 35 values.
      headerTable = new int[]{14, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0, -33554432, 402653184, 100663296, Integer.MIN_VALUE, 1610612736, -33554432, 0, 0, 0, 0, 0, 0, 0, 644608, 2359296, 644608, 2359296, 524288, 0, 0, 16777216, 644608, 120320, 49152};
   }

   public final void parseRepeat() throws ParseError {
      // The condition operand; a kind-48 token after it starts the three-part form.
      this.parseMultiplicative();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 48:
            this.consumeToken(48);
            // The middle operand, which must be followed by kind 23. The node's scope opens only
            // after both the first and the middle operand are already on the stack.
            this.parseMultiplicative();
            this.consumeToken(23);
            RepeatNode node = new RepeatNode(5);
            boolean scopeOpen = true;
            // At close, arity 3 pops the first operand, the middle operand and the third one
            // parsed by the recursive call. For example, `a 48 b 23 c 48 d 23 e` nests to the
            // right as RepeatNode(a, b, RepeatNode(c, d, e)), because the recursive call takes the
            // second 48 itself.
            this.nodeScope.openNodeScope(node);

            try {
               this.parseRepeat();
            } catch (Throwable error) {
               if (scopeOpen) {
                  this.nodeScope.clearNodeScope(node);
                  scopeOpen = false;
               } else {
                  this.nodeScope.popNode();
               }

               if (error instanceof RuntimeException) {
                  throw (RuntimeException)error;
               } else if (error instanceof ParseError) {
                  throw (ParseError)error;
               } else {
                  throw (Error)error;
               }
            } finally {
               if (scopeOpen) {
                  this.nodeScope.closeNodeScope(node, 3);
               }

            }
            // The recursive call returns only on a kind other than 48 (or by throwing), so the
            // next pass here always leaves the loop.
            continue;
         default:
            this.errorStamps[2] = this.tokenSeqNo;
            return;
         }
      }
   }

   public final void parseAssignment() throws ParseError {
      // Leaf node named by the image of a kind-1 token; this is one of the three statement forms
      // that parseInput accepts.
      AssignmentNode node = new AssignmentNode(1);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         token = this.consumeToken(1);
         // The node is closed before setName, and scopeOpen is cleared so the finally block does
         // not close it a second time. If consumeToken throws, the finally block closes the node
         // instead, with no name.
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }
   }

   /**
    * Builds a parser on an existing token manager. charStream is not set on this path.
    */
   public ExpressionParser(ExpressionTokenManager tm) {
      this.nodeScope = new NodeScope();
      this.lookingAhead = false;
      this.errorStamps = new int[35];
      this.jumpPool = new JumpEntry[1];
      this.scanning = false;
      this.cacheCount = 0;
      // Created once and rethrown by every scan that reaches its limit.
      this.failureSignal = new LookaheadSignal((PlaceholderMarker)null);
      this.choiceList = new Vector();
      this.failTokenKind = -1;
      // 100 entries, matching recordChoice's depth limit.
      this.choicePath = new int[100];
      this.tokenSource = tm;
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.tokenSeqNo = 0;

      int i;
      // -1 never equals tokenSeqNo, which starts at 0 and only grows, so no slot counts as stamped
      // before parsing begins.
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      // One chain head per lookahead site.
      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   private final boolean scanLookahead(int expectedKind) {
      // At the tail the scan steps onto a token it has not seen in this scan, which costs one unit
      // of scanDepth. That token is fetched from the token manager only if the shared chain does
      // not hold it yet, and it stays linked for the real parse.
      if (this.scanPos == this.lookaheadTail) {
         --this.scanDepth;
         if (this.scanPos.next == null) {
            this.scanPos = this.scanPos.next = this.tokenSource.getNextToken();
            this.lookaheadTail = this.scanPos;
         } else {
            this.scanPos = this.scanPos.next;
            this.lookaheadTail = this.scanPos;
         }
      } else {
         // Behind the tail, for example after an optional part has been undone, stepping forward
         // costs nothing.
         this.scanPos = this.scanPos.next;
      }

      // Only during runLookaheadScan. depth is the distance from tokenHead to scanPos, with
      // tokenHead itself at 0, and each probe is logged at that depth.
      if (this.scanning) {
         int depth = 0;

         Token token;
         for(token = this.tokenHead; token != null && token != this.scanPos; ++depth) {
            token = token.next;
         }

         // A null token means scanPos cannot be reached from tokenHead, and the probe is not
         // logged.
         if (token != null) {
            this.recordChoice(expectedKind, depth);
         }
      }

      // Returns true on a mismatch, which callers treat as the path failing.
      if (this.scanPos.kind != expectedKind) {
         return true;
      } else if (this.scanDepth == 0 && this.scanPos == this.lookaheadTail) {
         throw this.failureSignal;
      } else {
         return false;
      }
   }

   public final void parseCallOrStatement() throws ParseError {
      // One suffix of a primary: kind 18 leads to parseArgument and kind 21 to parseList.
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      case 18:
         this.parseArgument();
         break;
      case 21:
         this.parseList();
         break;
      default:
         this.errorStamps[27] = this.tokenSeqNo;
         this.consumeToken(-1);
         throw new ParseError();
      }
   }

   private final void runLookaheadScan() {
      // With scanning on, each replay makes scanLookahead log its probes for the error report.
      this.scanning = true;

      for(int i = 0; i < this.jumpPool.length; ++i) {
         JumpEntry entry = this.jumpPool[i];

         do {
            // Only entries still live at this position are replayed. Each one restarts the scan
            // from its saved first token with its saved depth budget.
            if (entry.generation > this.tokenSeqNo) {
               this.scanDepth = entry.lookahead;
               this.lookaheadTail = this.scanPos = entry.firstToken;
               // Index 0 selects the only lookahead routine, the call-shape test.
               switch(i) {
               case 0:
                  this.lookaheadPassed();
                  break;
               }
            }

            entry = entry.next;
         } while(entry != null);
      }

      this.scanning = false;
   }

   public void reset(Reader stream) {
      // Rewinds onto a new reader, reusing the existing character stream and token manager.
      this.charStream.reInit(stream, 1, 1);
      this.tokenSource.reInit(this.charStream);
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.nodeScope.reset();
      // The stamps must be cleared because tokenSeqNo starts again at 0, and a stamp left from
      // earlier input could otherwise equal a new position and add stale kinds to an error.
      this.tokenSeqNo = 0;

      int i;
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   private final boolean lookaheadPassed() {
      // Returns lookaheadNotMatch's result unchanged, so true means the tokens ahead do not have
      // the call shape.
      return !(!this.lookaheadNotMatch());
   }

   public final void parseAssignmentRule() throws ParseError {
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      // Kind 19 here encloses a nested expression up to kind 20. It adds no node of its own, so
      // the inner expression's tree stands in its place.
      case 19:
         this.consumeToken(19);
         this.parseExpression();
         this.consumeToken(20);
         break;
      default:
         // Stamped before the lookahead, so a failure at this token also lists slot 28's kinds.
         this.errorStamps[28] = this.tokenSeqNo;
         // Both remaining forms begin with kind 53, so one token cannot decide between them. The
         // scan treats `53 19` or `53 54` as a call; a 53 followed by anything else, such as `53
         // 20`, is read as a definition.
         if (this.isLookaheadMatch(2)) {
            this.parseFunction();
         } else {
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 53:
               this.parseDefinition();
               return;
            default:
               this.errorStamps[29] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }
         }
      }

   }

   // Remembers the token kinds along a failed lookahead path for the error report.
   private void recordChoice(int choiceId, int depth) {
      // Depths of 100 or more would run past choicePath and are dropped.
      if (depth < 100) {
         // The current path grows by exactly one step, so the kind is appended.
         if (depth == this.savedChoiceCount + 1) {
            this.choicePath[this.savedChoiceCount++] = choiceId;
         } else if (this.savedChoiceCount != 0) {
            this.currentChoice = new int[this.savedChoiceCount];

            for(int i = 0; i < this.savedChoiceCount; ++i) {
               this.currentChoice[i] = this.choicePath[i];
            }

            boolean found = false;

            // A linear search for an equal sequence, so each path is listed only once. The loop's
            // update step resets found before each further candidate, and break leaves it true on
            // a hit.
            for(Enumeration choices = this.choiceList.elements(); choices.hasMoreElements(); found = false) {
               int[] choice = (int[])((int[])choices.nextElement());
               if (choice.length == this.currentChoice.length) {
                  found = true;

                  for(int i = 0; i < this.currentChoice.length; ++i) {
                     if (choice[i] != this.currentChoice[i]) {
                        found = false;
                        break;
                     }
                  }

                  if (found) {
                     break;
                  }
               }
            }

            if (!found) {
               this.choiceList.addElement(this.currentChoice);
            }

            // depth 0 only flushes the path, as generateParseError does at the end. Any other
            // depth cuts the path to that length and puts this kind in its last place.
            if (depth != 0) {
               this.savedChoiceCount = depth;
               this.choicePath[depth - 1] = choiceId;
            }
         }
      }

   }

   public final void parseAdditive() throws ParseError {
      // Operands at this level come from parseSequence. Kinds 25 to 32 form four operator pairs,
      // and each pair produces one node type.
      this.parseSequence();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 25:
            case 26:
               // Each pair's inner switch only chooses which of its two kinds to consume; both
               // kinds build the same node.
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 25:
                  this.consumeToken(25);
                  break;
               case 26:
                  this.consumeToken(26);
                  break;
               default:
                  this.errorStamps[13] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               // For example, `a 25 b 28 c` gives AndNode(OrNode(a, b), c), because each new node
               // takes the tree so far as its left child.
               OrNode lessNode = new OrNode(11);
               boolean lessOpen = true;
               this.nodeScope.openNodeScope(lessNode);

               try {
                  this.parseSequence();
               } catch (Throwable error) {
                  if (lessOpen) {
                     this.nodeScope.clearNodeScope(lessNode);
                     lessOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (lessOpen) {
                     this.nodeScope.closeNodeScope(lessNode, 2);
                  }

               }
               continue;
            case 27:
            case 28:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 27:
                  this.consumeToken(27);
                  break;
               case 28:
                  this.consumeToken(28);
                  break;
               default:
                  this.errorStamps[12] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               AndNode greaterNode = new AndNode(10);
               boolean greaterOpen = true;
               this.nodeScope.openNodeScope(greaterNode);

               try {
                  this.parseSequence();
               } catch (Throwable error) {
                  if (greaterOpen) {
                     this.nodeScope.clearNodeScope(greaterNode);
                     greaterOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (greaterOpen) {
                     this.nodeScope.closeNodeScope(greaterNode, 2);
                  }

               }
               continue;
            case 29:
            case 30:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 29:
                  this.consumeToken(29);
                  break;
               case 30:
                  this.consumeToken(30);
                  break;
               default:
                  this.errorStamps[15] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               // Kinds 29 and 30 build a GreaterEqualExpr over the tree so far and the next
               // parseSequence operand.
               GreaterEqualExpr lessEqualNode = new GreaterEqualExpr(13);
               boolean lessEqualOpen = true;
               this.nodeScope.openNodeScope(lessEqualNode);

               try {
                  this.parseSequence();
               } catch (Throwable error) {
                  if (lessEqualOpen) {
                     this.nodeScope.clearNodeScope(lessEqualNode);
                     lessEqualOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (lessEqualOpen) {
                     this.nodeScope.closeNodeScope(lessEqualNode, 2);
                  }

               }
               continue;
            case 31:
            case 32:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 31:
                  this.consumeToken(31);
                  break;
               case 32:
                  this.consumeToken(32);
                  break;
               default:
                  this.errorStamps[14] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               // Kinds 31 and 32 build a RelationNode in the same way.
               RelationNode greaterEqualNode = new RelationNode(12);
               boolean greaterEqualOpen = true;
               this.nodeScope.openNodeScope(greaterEqualNode);

               try {
                  this.parseSequence();
               } catch (Throwable error) {
                  if (greaterEqualOpen) {
                     this.nodeScope.clearNodeScope(greaterEqualNode);
                     greaterEqualOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (greaterEqualOpen) {
                     this.nodeScope.closeNodeScope(greaterEqualNode, 2);
                  }

               }
               continue;
            default:
               this.errorStamps[16] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }
         default:
            // Marks slot 11, so a failure on this token also lists this level's operator kinds.
            this.errorStamps[11] = this.tokenSeqNo;
            return;
         }
      }
   }

   public final void parseMultiplicative() throws ParseError {
      // Operands come from parseRelation. A run of kinds 41 and 42 folds to the left, so `a 41 b
      // 42 c` gives AdditiveNode(AdditiveNode(a, b), c).
      this.parseRelation();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 41:
         case 42:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 41:
               this.consumeToken(41);
               break;
            case 42:
               this.consumeToken(42);
               break;
            default:
               this.errorStamps[4] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }

            AdditiveNode node = new AdditiveNode(6);
            boolean scopeOpen = true;
            this.nodeScope.openNodeScope(node);

            try {
               this.parseRelation();
            } catch (Throwable error) {
               if (scopeOpen) {
                  this.nodeScope.clearNodeScope(node);
                  scopeOpen = false;
               } else {
                  this.nodeScope.popNode();
               }

               if (error instanceof RuntimeException) {
                  throw (RuntimeException)error;
               } else if (error instanceof ParseError) {
                  throw (ParseError)error;
               } else {
                  throw (Error)error;
               }
            } finally {
               if (scopeOpen) {
                  this.nodeScope.closeNodeScope(node, 2);
               }

            }
            continue;
         default:
            this.errorStamps[3] = this.tokenSeqNo;
            return;
         }
      }
   }

   public final Token nodeAt(int index) {
      // Counts from the scan cursor while lookingAhead is set, otherwise from the last consumed
      // token. Index 0 returns that starting token itself, and index 1 is the token nextKind would
      // peek at.
      Token token = this.lookingAhead ? this.scanPos : this.tokenHead;

      for(int i = 0; i < index; ++i) {
         if (token.next != null) {
            token = token.next;
         } else {
            // Missing tokens are fetched and linked, so later consumes reuse them instead of
            // reading past the chain.
            token = token.next = this.tokenSource.getNextToken();
         }
      }

      return token;
   }

   private static void initFollowTable() {
      // Entry i pairs with errorStamps slot i and with headerTable[i].
      followTable = new int[]{0, 0, 65536, 1536, 1536, 384, 384, 30, 6, 24, 30, 1, 0, 0, 1, 0, 1, 49152, 49152, 1974272, 393216, 1572864, 1974272, 96, 2132064, 0, 2097152, 0, 0, 2097152, 4194304, 0, 2132064, 0, 0};
   }

   public final void parseStatement() throws ParseError {
      // Kinds 9, 10, 12, 14, 15 and 16 start a term. Kinds 19 and 53 start a nested expression, a
      // call or a definition, all of which parseAssignmentRule handles.
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 16:
         this.parseTerm();
         break;
      case 19:
      case 53:
         this.parseAssignmentRule();
         break;
      default:
         this.errorStamps[26] = this.tokenSeqNo;
         this.consumeToken(-1);
         throw new ParseError();
      }

   }

   public final void parseGroup() throws ParseError {
      // Leaf node for a kind-16 token. Unlike parseIdentifier it keeps no image, so the node
      // carries only its type.
      GroupNode node = new GroupNode(32);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);

      // There is no catch here: on failure the finally block still closes the node, with no
      // children, before ParseError propagates.
      try {
         this.consumeToken(16);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   private final Token consumeToken(int expectedKind) throws ParseError {
      // Kept so a failed match can move tokenHead back. The fetched token stays linked in the
      // chain, and the next peek sees it again.
      Token previous = this.tokenHead;
      if (this.tokenHead.next != null) {
         this.tokenHead = this.tokenHead.next;
      } else {
         this.tokenHead = this.tokenHead.next = this.tokenSource.getNextToken();
      }

      // The cached peek belonged to the token just taken, so it must be dropped.
      this.currentKind = -1;
      if (this.tokenHead.kind == expectedKind) {
         // Only successful matches advance tokenSeqNo, which keeps errorStamps and jump
         // generations comparable to the current position.
         ++this.tokenSeqNo;
         // On every 101st success, entries whose generation is below tokenSeqNo lose their
         // firstToken, so old tokens are no longer kept reachable through jumpPool. Live entries
         // keep theirs for replay.
         if (++this.cacheCount > 100) {
            this.cacheCount = 0;

            for(int i = 0; i < this.jumpPool.length; ++i) {
               for(JumpEntry entry = this.jumpPool[i]; entry != null; entry = entry.next) {
                  if (entry.generation < this.tokenSeqNo) {
                     entry.firstToken = null;
                  }
               }
            }
         }

         return this.tokenHead;
      } else {
         this.tokenHead = previous;
         // generateParseError adds this kind to the expected set. With -1, which the error
         // branches pass, only the stamped choice points contribute kinds.
         this.failTokenKind = expectedKind;
         throw this.generateParseError();
      }
   }

   public final void parseAssignmentRuleNotation() {
      ;
   }

   public final void parseOr() throws ParseError {
      // Statement form started by kind 3: an expression ended by kind 17, wrapped in an EvalNode
      // whose children are whatever the expression left on the stack.
      EvalNode node = new EvalNode(2);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);

      try {
         this.consumeToken(3);
         this.parseExpression();
         this.consumeToken(17);
      } catch (Throwable error) {
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(node);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   public final void parseRelation() throws ParseError {
      // Operands come from parseEquality. Kinds 39 and 40 fold to the left into
      // MultiplicativeNode, so `a 39 b 40 c` gives MultiplicativeNode(MultiplicativeNode(a, b),
      // c).
      this.parseEquality();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 39:
         case 40:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 39:
               this.consumeToken(39);
               break;
            case 40:
               this.consumeToken(40);
               break;
            default:
               this.errorStamps[6] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }

            MultiplicativeNode node = new MultiplicativeNode(7);
            boolean scopeOpen = true;
            this.nodeScope.openNodeScope(node);

            try {
               this.parseEquality();
            } catch (Throwable error) {
               if (scopeOpen) {
                  this.nodeScope.clearNodeScope(node);
                  scopeOpen = false;
               } else {
                  this.nodeScope.popNode();
               }

               if (error instanceof RuntimeException) {
                  throw (RuntimeException)error;
               } else if (error instanceof ParseError) {
                  throw (ParseError)error;
               } else {
                  throw (Error)error;
               }
            } finally {
               if (scopeOpen) {
                  this.nodeScope.closeNodeScope(node, 2);
               }

            }
            continue;
         default:
            this.errorStamps[5] = this.tokenSeqNo;
            return;
         }
      }
   }

   public final void parseNumberOrString() throws ParseError {
      // Kind 14 yields a NumberNode and kind 15 a StringNode. Neither stores the token image,
      // unlike parseNumber and parseString, which copy it with setName.
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      case 14:
         NumberNode numberNode = new NumberNode(27);
         boolean numberOpen = true;
         this.nodeScope.openNodeScope(numberNode);

         try {
            this.consumeToken(14);
         } finally {
            if (numberOpen) {
               this.nodeScope.closeNodeScope(numberNode, true);
            }

         }
         break;
      case 15:
         StringNode stringNode = new StringNode(28);
         boolean stringOpen = true;
         this.nodeScope.openNodeScope(stringNode);

         try {
            this.consumeToken(15);
         } finally {
            if (stringOpen) {
               this.nodeScope.closeNodeScope(stringNode, true);
            }

         }
         break;
      default:
         this.errorStamps[34] = this.tokenSeqNo;
         this.consumeToken(-1);
         throw new ParseError();
      }

   }

   public void reset(InputStream stream) {
      // Same rewind as reset(Reader), but over a byte stream.
      this.charStream.reInit(stream, 1, 1);
      this.tokenSource.reInit(this.charStream);
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.nodeScope.reset();
      this.tokenSeqNo = 0;

      int i;
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   public final void parseString() throws ParseError {
      // The node is closed with no children and then named from the image of the kind-10 token.
      LiteralNode node = new LiteralNode(29);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         token = this.consumeToken(10);
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   // Checks whether the next tokens start a function call.
   private final boolean isLookaheadMatch(int requiredAhead) {
      // The budget is requiredAhead tokens, counted from the token after tokenHead.
      this.scanDepth = requiredAhead;
      // Both cursors start at tokenHead, so the first scanLookahead call steps onto the next
      // unconsumed token and spends one unit of budget.
      this.lookaheadTail = this.scanPos = this.tokenHead;

      try {
         // Returns true when the tokens match. Trace for `53 19` with budget 2: 53 matches with
         // one unit left; 54 mismatches and spends the last unit; the cursor goes back to 53; then
         // 19 matches at the tail with no budget left, which raises failureSignal.
         return !this.lookaheadPassed();
      } catch (LookaheadSignal signal) {
         // The signal means the scan matched as far as its budget allowed, which counts as a
         // match.
         return true;
      } finally {
         // Runs on every outcome, including an exit by exception, so this scan is recorded for
         // error reporting.
         this.addJump(0, requiredAhead);
      }
   }

   public final void parseUnary() throws ParseError {
      // Kinds that start a primary go through parseStatements, so suffixes can attach. The other
      // branches are prefix operators that recurse, so they stack: `43 37 x` gives
      // NotNode(NotExpression(x)).
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 16:
      case 19:
      case 53:
         this.parseStatements();
         break;
      case 37:
      case 38:
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 37:
            this.consumeToken(37);
            break;
         case 38:
            this.consumeToken(38);
            break;
         default:
            this.errorStamps[23] = this.tokenSeqNo;
            this.consumeToken(-1);
            throw new ParseError();
         }

         // The condition true at close takes every node pushed since the scope opened, which here
         // is the single tree left by the recursive call.
         NotExpression notExpression = new NotExpression(20);
         boolean notExpressionOpen = true;
         this.nodeScope.openNodeScope(notExpression);

         try {
            this.parseUnary();
         } catch (Throwable error) {
            if (notExpressionOpen) {
               this.nodeScope.clearNodeScope(notExpression);
               notExpressionOpen = false;
            } else {
               this.nodeScope.popNode();
            }

            if (error instanceof RuntimeException) {
               throw (RuntimeException)error;
            } else if (error instanceof ParseError) {
               throw (ParseError)error;
            } else {
               throw (Error)error;
            }
         } finally {
            if (notExpressionOpen) {
               this.nodeScope.closeNodeScope(notExpression, true);
            }

         }
         break;
      case 43:
         this.consumeToken(43);
         // Kind 43 wraps the following unary operand in a NotNode.
         NotNode notNode = new NotNode(21);
         boolean notNodeOpen = true;
         this.nodeScope.openNodeScope(notNode);

         try {
            this.parseUnary();
         } catch (Throwable error) {
            if (notNodeOpen) {
               this.nodeScope.clearNodeScope(notNode);
               notNodeOpen = false;
            } else {
               this.nodeScope.popNode();
            }

            if (error instanceof RuntimeException) {
               throw (RuntimeException)error;
            } else if (error instanceof ParseError) {
               throw (ParseError)error;
            } else {
               throw (Error)error;
            }
         } finally {
            if (notNodeOpen) {
               this.nodeScope.closeNodeScope(notNode, true);
            }

         }
         break;
      case 47:
         this.consumeToken(47);
         // Kind 47 in prefix position builds a CallNode; after an operand, parseSequence reads the
         // same kind as a binary operator.
         CallNode callNode = new CallNode(19);
         boolean callOpen = true;
         this.nodeScope.openNodeScope(callNode);

         try {
            this.parseUnary();
         } catch (Throwable error) {
            if (callOpen) {
               this.nodeScope.clearNodeScope(callNode);
               callOpen = false;
            } else {
               this.nodeScope.popNode();
            }

            if (error instanceof RuntimeException) {
               throw (RuntimeException)error;
            } else if (error instanceof ParseError) {
               throw (ParseError)error;
            } else {
               throw (Error)error;
            }
         } finally {
            if (callOpen) {
               this.nodeScope.closeNodeScope(callNode, true);
            }

         }
         break;
      default:
         this.errorStamps[24] = this.tokenSeqNo;
         this.consumeToken(-1);
         throw new ParseError();
      }

   }

   public final void parseTerm() throws ParseError {
      // Each primary kind maps to one leaf rule; kinds 14 and 15 share one method that picks the
      // node type.
      switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
      case 9:
         this.parseNumber();
         break;
      case 10:
         this.parseString();
         break;
      case 12:
         this.parseIdentifier();
         break;
      case 14:
      case 15:
         this.parseNumberOrString();
         break;
      case 16:
         this.parseGroup();
         break;
      default:
         this.errorStamps[33] = this.tokenSeqNo;
         this.consumeToken(-1);
         throw new ParseError();
      }

   }

   public final Token nextNode() {
      // Advances one token with no kind check and no error, but still counts it in tokenSeqNo and
      // drops the cached peek.
      if (this.tokenHead.next != null) {
         this.tokenHead = this.tokenHead.next;
      } else {
         this.tokenHead = this.tokenHead.next = this.tokenSource.getNextToken();
      }

      this.currentKind = -1;
      ++this.tokenSeqNo;
      return this.tokenHead;
   }

   public final void parseEquality() throws ParseError {
      // Operands come from parseAdditive. Kinds 33 and 34 build a PrefixNode and kinds 35 and 36 a
      // PostfixNode, both closed with arity 2 and folding to the left.
      this.parseAdditive();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 33:
         case 34:
         case 35:
         case 36:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 33:
            case 34:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 33:
                  this.consumeToken(33);
                  break;
               case 34:
                  this.consumeToken(34);
                  break;
               default:
                  this.errorStamps[8] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               PrefixNode prefixNode = new PrefixNode(8);
               boolean prefixOpen = true;
               this.nodeScope.openNodeScope(prefixNode);

               try {
                  this.parseAdditive();
               } catch (Throwable error) {
                  if (prefixOpen) {
                     this.nodeScope.clearNodeScope(prefixNode);
                     prefixOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (prefixOpen) {
                     this.nodeScope.closeNodeScope(prefixNode, 2);
                  }

               }
               continue;
            case 35:
            case 36:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 35:
                  this.consumeToken(35);
                  break;
               case 36:
                  this.consumeToken(36);
                  break;
               default:
                  this.errorStamps[9] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               // `a 33 b 35 c` gives PostfixNode(PrefixNode(a, b), c).
               PostfixNode postfixNode = new PostfixNode(9);
               boolean postfixOpen = true;
               this.nodeScope.openNodeScope(postfixNode);

               try {
                  this.parseAdditive();
               } catch (Throwable error) {
                  if (postfixOpen) {
                     this.nodeScope.clearNodeScope(postfixNode);
                     postfixOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (postfixOpen) {
                     this.nodeScope.closeNodeScope(postfixNode, 2);
                  }

               }
               continue;
            default:
               this.errorStamps[10] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }
         default:
            this.errorStamps[7] = this.tokenSeqNo;
            return;
         }
      }
   }

   public final void skipOptional() {
      ;
   }

   public final void parseDefinition() throws ParseError {
      // Leaf for a kind-53 token that does not have the call shape; its name comes from the token
      // image.
      ConditionNode node = new ConditionNode(25);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         token = this.consumeToken(53);
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   // Collects the token kinds that were expected at the current position.
   public ParseError generateParseError() {
      // Cleared first, so only sequences from this failure are reported.
      this.choiceList.removeAllElements();
      boolean[] expected = new boolean[59];

      int i;
      for(i = 0; i < 59; ++i) {
         expected[i] = false;
      }

      // The specific kind that consumeToken wanted. It is reset so a later error does not report
      // it again.
      if (this.failTokenKind >= 0) {
         expected[this.failTokenKind] = true;
         this.failTokenKind = -1;
      }

      int bit;
      // Each choice point stamped at the current position adds its two masks: bit b of
      // headerTable[i] sets kind b, and bit b of followTable[i] sets kind 32 + b. For example, bit
      // 3 set in followTable[i] adds kind 35.
      for(i = 0; i < 35; ++i) {
         if (this.errorStamps[i] == this.tokenSeqNo) {
            for(bit = 0; bit < 32; ++bit) {
               if ((headerTable[i] & 1 << bit) != 0) {
                  expected[bit] = true;
               }

               if ((followTable[i] & 1 << bit) != 0) {
                  expected[32 + bit] = true;
               }
            }
         }
      }

      // Each expected kind becomes a one-element sequence.
      for(i = 0; i < 59; ++i) {
         if (expected[i]) {
            this.currentChoice = new int[1];
            this.currentChoice[0] = i;
            this.choiceList.addElement(this.currentChoice);
         }
      }

      // The path starts empty; replayed lookaheads add longer sequences through recordChoice, and
      // recordChoice(0, 0) flushes the last path still being built.
      this.savedChoiceCount = 0;
      this.runLookaheadScan();
      this.recordChoice(0, 0);
      int[][] expectedSequences = new int[this.choiceList.size()][];

      for(bit = 0; bit < this.choiceList.size(); ++bit) {
         expectedSequences[bit] = (int[])((int[])this.choiceList.elementAt(bit));
      }

      // Receives tokenHead, the last matched token; the token that failed is its next.
      return new ParseError(this.tokenHead, expectedSequences, tokenNames);
   }

   public void reset(ExpressionTokenManager tm) {
      // Swaps in a new token manager without touching charStream.
      this.tokenSource = tm;
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.nodeScope.reset();
      this.tokenSeqNo = 0;

      int i;
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   public final RootNode parseInput() throws ParseError {
      // Root node with id 0. Its scope stays open for the whole input, so each statement node ends
      // up as one of its children.
      RootNode root = new RootNode(0);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(root);

      try {
         while(true) {
            // Kinds 1, 2 and 3 each start a statement, and input with no statements at all is
            // accepted.
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 1:
            case 2:
            case 3:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 1:
                  this.parseAssignment();
                  continue;
               case 2:
                  this.parseReturn();
                  continue;
               case 3:
                  this.parseOr();
                  continue;
               default:
                  this.errorStamps[1] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }
            default:
               this.errorStamps[0] = this.tokenSeqNo;
               // Any other kind must be kind 0; otherwise the parse fails here, reporting kind 0
               // together with the alternatives stamped in slot 0.
               this.consumeToken(0);
               // Closed inside the try, so the finally block sees scopeOpen as false and does not
               // close the root again.
               this.nodeScope.closeNodeScope(root, true);
               scopeOpen = false;
               return root;
            }
         }
      } catch (Throwable error) {
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(root);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(root, true);
         }

      }

   }

   private final int nextKind() {
      // Peeks without consuming: it reads the token after tokenHead, fetching and linking it first
      // if it is absent, and stores its kind in currentKind so later switches on the same token
      // reuse it.
      return (this.peekToken = this.tokenHead.next) == null ? (this.currentKind = (this.tokenHead.next = this.tokenSource.getNextToken()).kind) : (this.currentKind = this.peekToken.kind);
   }

   public final void parseFunction() throws ParseError {
      FunctionNode node = new FunctionNode(26);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token nameToken = null;
      Token suffixToken = null;

      try {
         // Kind 53 supplies the name; an optional kind-54 token may follow it.
         nameToken = this.consumeToken(53);
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 54:
            suffixToken = this.consumeToken(54);
            break;
         default:
            this.errorStamps[30] = this.tokenSeqNo;
         }

         // With a suffix, the name becomes the method name and the suffix image without its first
         // character becomes the qualifier; a suffix image `xg` gives qualifier `g`. Without a
         // suffix, the name itself is the qualifier.
         if (suffixToken != null) {
            node.setMethodName(nameToken.image);
            node.setQualifier(suffixToken.image.substring(1));
         } else {
            node.setQualifier(nameToken.image);
         }

         // Kind 19 opens the argument list, and kind 20 must close it.
         this.consumeToken(19);
         // The label lets the separator loop jump past the empty-list default. The list may be
         // empty, a single expression, or expressions separated by kind 24.
         arguments:
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         // These are the kinds that can start an expression: the primary kinds, 19, 53 and the
         // prefix operators 37, 38, 43 and 47.
         case 9:
         case 10:
         case 12:
         case 14:
         case 15:
         case 16:
         case 19:
         case 37:
         case 38:
         case 43:
         case 47:
         case 53:
            this.parseExpression();

            while(true) {
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 24:
                  this.consumeToken(24);
                  this.parseExpression();
                  continue;
               default:
                  this.errorStamps[31] = this.tokenSeqNo;
                  break arguments;
               }
            }
         default:
            this.errorStamps[32] = this.tokenSeqNo;
         }

         this.consumeToken(20);
      } catch (Throwable error) {
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(node);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         // The condition true gathers every argument expression left on the stack as a child of
         // the node.
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   public final void parseArgument() throws ParseError {
      // Suffix form: kind 18 followed by a kind-53 name. The node keeps that name and has no
      // children.
      ArgumentNode node = new ArgumentNode(23);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         this.consumeToken(18);
         token = this.consumeToken(53);
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   /**
    * Builds its own CharStream and an ExpressionTokenManager over the byte stream; the rest of the
    * setup matches the other constructors.
    */
   public ExpressionParser(InputStream stream) {
      this.nodeScope = new NodeScope();
      this.lookingAhead = false;
      this.errorStamps = new int[35];
      this.jumpPool = new JumpEntry[1];
      this.scanning = false;
      this.cacheCount = 0;
      this.failureSignal = new LookaheadSignal((PlaceholderMarker)null);
      this.choiceList = new Vector();
      this.failTokenKind = -1;
      this.choicePath = new int[100];
      this.charStream = new CharStream(stream, 1, 1);
      this.tokenSource = new ExpressionTokenManager(this.charStream);
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.tokenSeqNo = 0;

      int i;
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   public final void parseNumber() throws ParseError {
      // Leaf for a kind-9 token, named by its image.
      NumericValue node = new NumericValue(30);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         token = this.consumeToken(9);
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   public final void parseExpression() throws ParseError {
      // Top of the precedence chain, which runs parseRepeat, parseMultiplicative, parseRelation,
      // parseEquality, parseAdditive, parseSequence, parseOrRule and parseUnary, each level
      // binding more tightly than the one that calls it.
      this.parseRepeat();
   }

   public final void parseOrRule() throws ParseError {
      // The tightest binary level, over parseUnary operands: kind 45 builds a MapNode, kinds 49
      // and 50 a QuotientNode, and kinds 51 and 52 a RemainderNode, all folding to the left. For
      // example, `a 45 b 49 c` gives QuotientNode(MapNode(a, b), c).
      this.parseUnary();

      while(true) {
         switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
         case 45:
         case 49:
         case 50:
         case 51:
         case 52:
            switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
            case 45:
               this.consumeToken(45);
               MapNode productNode = new MapNode(16);
               boolean productOpen = true;
               this.nodeScope.openNodeScope(productNode);

               try {
                  this.parseUnary();
               } catch (Throwable error) {
                  if (productOpen) {
                     this.nodeScope.clearNodeScope(productNode);
                     productOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (productOpen) {
                     this.nodeScope.closeNodeScope(productNode, 2);
                  }

               }
               continue;
            case 49:
            case 50:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 49:
                  this.consumeToken(49);
                  break;
               case 50:
                  this.consumeToken(50);
                  break;
               default:
                  this.errorStamps[20] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               QuotientNode quotientNode = new QuotientNode(17);
               boolean quotientOpen = true;
               this.nodeScope.openNodeScope(quotientNode);

               try {
                  this.parseUnary();
               } catch (Throwable error) {
                  if (quotientOpen) {
                     this.nodeScope.clearNodeScope(quotientNode);
                     quotientOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (quotientOpen) {
                     this.nodeScope.closeNodeScope(quotientNode, 2);
                  }

               }
               continue;
            case 51:
            case 52:
               switch(this.currentKind == -1 ? this.nextKind() : this.currentKind) {
               case 51:
                  this.consumeToken(51);
                  break;
               case 52:
                  this.consumeToken(52);
                  break;
               default:
                  this.errorStamps[21] = this.tokenSeqNo;
                  this.consumeToken(-1);
                  throw new ParseError();
               }

               RemainderNode remainderNode = new RemainderNode(18);
               boolean remainderOpen = true;
               this.nodeScope.openNodeScope(remainderNode);

               try {
                  this.parseUnary();
               } catch (Throwable error) {
                  if (remainderOpen) {
                     this.nodeScope.clearNodeScope(remainderNode);
                     remainderOpen = false;
                  } else {
                     this.nodeScope.popNode();
                  }

                  if (error instanceof RuntimeException) {
                     throw (RuntimeException)error;
                  } else if (error instanceof ParseError) {
                     throw (ParseError)error;
                  } else {
                     throw (Error)error;
                  }
               } finally {
                  if (remainderOpen) {
                     this.nodeScope.closeNodeScope(remainderNode, 2);
                  }

               }
               continue;
            default:
               this.errorStamps[22] = this.tokenSeqNo;
               this.consumeToken(-1);
               throw new ParseError();
            }
         default:
            this.errorStamps[19] = this.tokenSeqNo;
            return;
         }
      }
   }

   // True when the tokens ahead do not form a name, an optional suffix and an opening token 19.
   private final boolean lookaheadNotMatch() {
      // Name kind 53 must come first, or the path fails at once.
      if (this.scanLookahead(53)) {
         return true;
      } else {
         // Saved so a missing 54 can be undone. The token the scan stepped onto stays as
         // lookaheadTail, so reading it again costs no budget.
         Token saved = this.scanPos;
         if (this.scanLookahead(54)) {
            this.scanPos = saved;
         }

         return this.scanLookahead(19) ? true : false;
      }
   }

   public final void parseList() throws ParseError {
      // Suffix form: an expression between kinds 21 and 22, wrapped in a BlockNode.
      BlockNode node = new BlockNode(24);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);

      try {
         this.consumeToken(21);
         this.parseExpression();
         this.consumeToken(22);
      } catch (Throwable error) {
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(node);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   public final void parseReturn() throws ParseError {
      // Same layout as parseOr, but started by kind 2 and wrapped in a ReturnNode; kind 17 must
      // end it.
      ReturnNode node = new ReturnNode(3);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);

      try {
         this.consumeToken(2);
         this.parseExpression();
         this.consumeToken(17);
      } catch (Throwable error) {
         if (scopeOpen) {
            this.nodeScope.clearNodeScope(node);
            scopeOpen = false;
         } else {
            this.nodeScope.popNode();
         }

         if (error instanceof RuntimeException) {
            throw (RuntimeException)error;
         } else if (error instanceof ParseError) {
            throw (ParseError)error;
         } else {
            throw (Error)error;
         }
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   /**
    * Same setup as the InputStream constructor, over a character reader; parse(String) uses this
    * one.
    */
   public ExpressionParser(Reader stream) {
      this.nodeScope = new NodeScope();
      this.lookingAhead = false;
      this.errorStamps = new int[35];
      this.jumpPool = new JumpEntry[1];
      this.scanning = false;
      this.cacheCount = 0;
      this.failureSignal = new LookaheadSignal((PlaceholderMarker)null);
      this.choiceList = new Vector();
      this.failTokenKind = -1;
      this.choicePath = new int[100];
      this.charStream = new CharStream(stream, 1, 1);
      this.tokenSource = new ExpressionTokenManager(this.charStream);
      this.tokenHead = new Token();
      this.currentKind = -1;
      this.tokenSeqNo = 0;

      int i;
      for(i = 0; i < 35; ++i) {
         this.errorStamps[i] = -1;
      }

      for(i = 0; i < this.jumpPool.length; ++i) {
         this.jumpPool[i] = new JumpEntry();
      }

   }

   public static Node parse(String expression) throws ProgramException {
      try {
         // A fresh parser is built for every call, so calls share no parser state.
         ExpressionParser parser = new ExpressionParser(new StringReader(expression));
         return parser.parseInput();
      } catch (ParseError error) {
         // Only the message is carried into ProgramException; the ParseError itself is not passed
         // along.
         throw new ProgramException(error.getMessage());
      }
   }

   public final void parseIdentifier() throws ParseError {
      // Leaf for a kind-12 token, named by its image.
      NameNode node = new NameNode(31);
      boolean scopeOpen = true;
      this.nodeScope.openNodeScope(node);
      Token token = null;

      try {
         token = this.consumeToken(12);
         this.nodeScope.closeNodeScope(node, true);
         scopeOpen = false;
         node.setName(token.image);
      } finally {
         if (scopeOpen) {
            this.nodeScope.closeNodeScope(node, true);
         }

      }

   }

   private final void addJump(int index, int depth) {
      JumpEntry entry;
      // Skips entries still live at this position and reuses the first stale one. If every entry
      // is live, a new entry is appended to the end of the chain.
      for(entry = this.jumpPool[index]; entry.generation > this.tokenSeqNo; entry = entry.next) {
         if (entry.next == null) {
            entry = entry.next = new JumpEntry();
            break;
         }
      }

      // The generation is the position just past the tokens this scan took. With tokenSeqNo 5,
      // depth 2 and scanDepth 0 left, it is 7, so the entry stays live until two more tokens are
      // consumed.
      entry.generation = this.tokenSeqNo + depth - this.scanDepth;
      // A replay starts from tokenHead as it was when the scan ran.
      entry.firstToken = this.tokenHead;
      entry.lookahead = depth;
   }

   static {
      // Both tables must exist before any generateParseError call, so they are filled when the
      // class loads.
      initHeaderTable();
      initFollowTable();
   }
}
