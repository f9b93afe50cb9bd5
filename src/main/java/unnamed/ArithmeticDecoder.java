/*
 * Adaptive binary arithmetic coder: each call codes a symbol against a per-context probability
 * state, narrowing the interval held in range and code. renormalize moves finished bytes into the
 * Texts output; a 0xFF byte is held in pendingFF, and the byte after it carries only 7 bits.
 * decodeSymbol, decodeAll and decodeRunLength share the same register and context state. flush
 * ends a segment according to terminationMode and returns its byte count, while restart also
 * clears the output and every context. In mode 2, remainingLength records register snapshots that
 * replayDecode later turns into byte lengths.
 */
package unnamed;

public class ArithmeticDecoder {
   public static final int INITIAL_BITS = 12;
   public static final int INITIAL_ZERO = 0;
   public static final int STATE_ONE = 1;
   /**
    * Equals the 96-entry size of the snapshot arrays that setMode allocates for mode 2.
    */
   public static final int SAVE_CAPACITY = 12 << 3;
   /**
    * Per-state amount taken from range for each coded symbol, indexed by the values held in
    * contextStates.
    */
   public static final int[] qeValues;
   /**
    * Next state after an MPS that triggers renormalization.
    */
   public static final int[] mpsNextStates;
   /**
    * Next state after every LPS.
    */
   public static final int[] lpsNextStates;
   /**
    * A nonzero entry flips the context's MPS when an LPS is coded in that state.
    */
   public static final int[] switchTable;
   public static final int MODE_SAVE = 2;
   /**
    * 0, 1 or 2 as checked by setMode; selects how remainingLength estimates lengths and whether
    * snapshots are kept.
    */
   public int mode;
   /**
    * Bits still to shift into code before renormalize must move a byte out; kept at 1 or more
    * between calls.
    */
   public int bitCount;
   /**
    * Low end of the coding interval; bit 27 is the carry into byteBuffer, and the bits from 19
    * upward (from 20 after a 0xFF) form the next byte.
    */
   public int code;
   /**
    * Interval width, kept at or above 0x8000 after each coded symbol.
    */
   public int range;
   /**
    * Byte waiting to be written; it can still gain a carry from bit 27 of code.
    */
   public int byteBuffer;
   /**
    * Bytes written to output so far; it is -1 until the first renormalize, whose byte is dropped
    * rather than written.
    */
   public int outputCount = -1;
   /**
    * True while a 0xFF byte has been produced but not yet written; it goes out just before the
    * next byte.
    */
   public boolean pendingFF;
   /**
    * Number of stored snapshots; restart and replayDecode set it back to 0.
    */
   public int savedCount;
   public int[] savedCodes;
   public int[] savedBitCounts;
   public int[] savedRanges;
   public int[] savedBytes;
   public boolean[] savedFlags;
   public Texts output;
   /**
    * Starting state per context, copied by initContexts and resetContext; it must hold at least as
    * many entries as there are contexts.
    */
   public int[] initialStates;
   /**
    * Current state per context, used as an index into the four static tables.
    */
   public int[] contextStates;
   /**
    * Current MPS symbol per context, 0 or 1.
    */
   public int[] contextMps;
   /**
    * Value from 0 to 3 set by setTerminationMode; selects how flush ends the segment.
    */
   public int terminationMode;
   public static final int TERM_FLUSH_ALL = 3;
   public static final int TERM_SHORT = 2;
   public static final int MODE_NORMAL = 1;
   public static final int MODE_BASIC = 0;
   

   /**
    * The five snapshot arrays are allocated only for mode 2, each with 96 entries, and they are
    * kept through later mode changes; any value outside 0 to 2 throws and leaves mode unchanged.
    */
   public void setMode(int newMode) {
      if(newMode != 0 && newMode != 1 && newMode != 2) {
         throw new IllegalArgumentException(EncodedStrings.decode("") + newMode);
      } else {
         if(newMode == 2) {
            if(this.savedCodes == null) {
               this.savedCodes = new int[12 << 3];
            }

            if(this.savedBitCounts == null) {
               this.savedBitCounts = new int[12 << 3];
            }

            if(this.savedRanges == null) {
               this.savedRanges = new int[12 << 3];
            }

            if(this.savedBytes == null) {
               this.savedBytes = new int[12 << 3];
            }

            if(this.savedFlags == null) {
               this.savedFlags = new boolean[12 << 3];
            }
         }

         this.mode = newMode;
      }
   }

   /**
    * Accepts 0 to 3; any other value throws before terminationMode changes.
    */
   public void setTerminationMode(int newMode) {
      if(newMode != 0 && newMode != 1 && newMode != 2 && newMode != 3) {
         throw new IllegalArgumentException(EvaluatedPoint.decode("") + newMode);
      } else {
         this.terminationMode = newMode;
      }
   }

   /**
    * Estimates the byte count after termination; in mode 2 it instead records a snapshot and
    * returns the bytes written so far for replayDecode to refine. Example in mode 0: bitCount 12
    * gives 27 - 12 = 15, which is at most 22, so 3 bytes are added; bitCount 4 gives 23, so 4 are
    * added.
    */
   public final int remainingLength() {
      switch(this.mode) {
      case 0:
         if(27 - this.bitCount <= 22) {
            return this.outputCount + (this.pendingFF?1:0) + 1 + 3;
         }

         return this.outputCount + (this.pendingFF?1:0) + 1 + 4;
      case 1:
         int limit = 23;
         // A buffered byte of 254 or 255 may become 0xFF and lose a bit to stuffing, so one fewer
         // bit fits.
         if(this.byteBuffer >= 254) {
            limit = 22;
         }

         if(11 - this.bitCount + 16 <= limit) {
            return this.outputCount + (this.pendingFF?1:0) + 1 + 3;
         }

         return this.outputCount + (this.pendingFF?1:0) + 1 + 4;
      case 2:
         this.saveState();
         return this.outputCount;
      default:
         throw new Error(EvaluatedPoint.decode(""));
      }
   }

   // Moves the finished byte out of the code register, with bit stuffing after 0xFF.
   private void renormalize() {
      // The first call only loads byteBuffer and sets outputCount to 0 in the else branch, so the
      // initial byte never reaches output.
      if(this.outputCount >= 0) {
         // After a 0xFF only 7 bits are taken, bits 20 to 26, so a later carry lands in bit 7 of
         // the new byte instead of overflowing the held 0xFF.
         if(this.byteBuffer == 255) {
            this.pendingFF = true;
            this.byteBuffer = this.code >>> 11 + 9;
            this.code &= (1 << 11 + 9) - 1;
            this.bitCount = 7;
         } else if(this.code < 1 << 27) {
            if(this.pendingFF) {
               this.output.write(255);
               this.pendingFF = false;
               ++this.outputCount;
            }

            this.output.write(this.byteBuffer);
            ++this.outputCount;
            this.byteBuffer = this.code >>> 11 + 8;
            this.code &= (1 << 11 + 8) - 1;
            this.bitCount = 8;
         } else {
            // Carry: add it to byteBuffer first. If that makes 0xFF, the carry bit is cleared
            // before the 7-bit extraction; otherwise the & 255 drops it from the 8-bit extraction.
            ++this.byteBuffer;
            if(this.byteBuffer == 255) {
               this.pendingFF = true;
               this.code &= (1 << 27) - 1;
               this.byteBuffer = this.code >>> 11 + 9;
               this.code &= (1 << 11 + 9) - 1;
               this.bitCount = 7;
            } else {
               if(this.pendingFF) {
                  this.output.write(255);
                  this.pendingFF = false;
                  ++this.outputCount;
               }

               this.output.write(this.byteBuffer);
               ++this.outputCount;
               this.byteBuffer = this.code >>> 11 + 8 & 255;
               this.code &= (1 << 11 + 8) - 1;
               this.bitCount = 8;
            }
         }
      } else {
         this.byteBuffer = this.code >>> 11 + 8;
         this.code &= (1 << 11 + 8) - 1;
         this.bitCount = 8;
         ++this.outputCount;
      }

   }

   /**
    * Returns one context to its starting state with MPS 0 and leaves the other contexts as they
    * are.
    */
   public final void resetContext(int context) {
      this.contextStates[context] = this.initialStates[context];
      this.contextMps[context] = 0;
   }

   /**
    * Resets every context; initialStates needs at least contextStates.length entries, or arraycopy
    * throws.
    */
   public final void initContexts() {
      System.arraycopy(this.initialStates, 0, this.contextStates, 0, this.contextStates.length);
      jj2000.j2k.util.COn.K(this.contextMps, 0);
   }

   public final int getContextCount() {
      return this.contextStates.length;
   }

   /**
    * Codes one symbol in the given context, updating code, range and that context's state, and
    * calls renormalize whenever bitCount runs out.
    */
   public final void decodeSymbol(int symbol, int context) {
      int state = this.contextStates[context];
      int qe = qeValues[state];
      // MPS path: the MPS keeps the upper part of the interval, so code moves up by qe.
      if(symbol == this.contextMps[context]) {
         this.range -= qe;
         // While range is still at least 0x8000, there is no renormalization and the state stays
         // the same.
         if(this.range >= 1 << 11 + 4) {
            this.code += qe;
         } else {
            // Conditional exchange: if the MPS part fell below qe, the MPS takes the qe-sized part
            // and code stays. Example: range 0x8000 and qe 0x5601 leave 0x29FF < qe, so range
            // becomes 0x5601, and one shift gives 0xAC02.
            if(this.range < qe) {
               this.range = qe;
            } else {
               this.code += qe;
            }

            // One shift always suffices here, because range at this point is at least 0x4000.
            this.contextStates[context] = mpsNextStates[state];
            this.range <<= 1;
            this.code <<= 1;
            --this.bitCount;
            // bitCount reaching 0 means the next byte is complete in code, so it moves to
            // byteBuffer and bitCount is refilled to 7 or 8.
            if(this.bitCount == 0) {
               this.renormalize();
            }
         }
      } else {
         // LPS path: the LPS normally gets the qe-sized part; if the remainder is smaller than qe,
         // the parts swap, code moves up by qe, and the LPS keeps the remainder.
         int newRange = this.range - qe;
         if(newRange < qe) {
            this.code += qe;
         } else {
            newRange = qe;
         }

         if(switchTable[state] != 0) {
            this.contextMps[context] = 1 - this.contextMps[context];
         }

         this.contextStates[context] = lpsNextStates[state];
         // Counts the doublings needed to bring range back to at least 0x8000. Example: 0x29FF
         // becomes 0x53FE and then 0xA7FC, so shift is 2.
         int shift = 0;

         do {
            newRange <<= 1;
            ++shift;
         } while(newRange < 1 << 11 + 4);

         // If the shift fits within the bits left before the next byte, code is shifted at once.
         // Otherwise it shifts to each byte boundary and calls renormalize, stopping once bitCount
         // exceeds the remaining shift, so bitCount never ends at 0.
         if(this.bitCount > shift) {
            this.code <<= shift;
            this.bitCount -= shift;
         } else {
            do {
               this.code <<= this.bitCount;
               shift -= this.bitCount;
               this.renormalize();
            } while(this.bitCount <= shift);

            this.code <<= shift;
            this.bitCount -= shift;
         }

         this.range = newRange;
      }

   }

   /**
    * Appends the register state to the five parallel snapshot arrays, growing each by 12 entries
    * when full; it expects the arrays that setMode(2) allocates.
    */
   private void saveState() {
      if(this.savedCount == this.savedCodes.length) {
         int[] oldInts = this.savedCodes;
         this.savedCodes = new int[this.savedCount + 12];
         System.arraycopy(oldInts, 0, this.savedCodes, 0, this.savedCount);
         oldInts = this.savedBitCounts;
         this.savedBitCounts = new int[this.savedCount + 12];
         System.arraycopy(oldInts, 0, this.savedBitCounts, 0, this.savedCount);
         oldInts = this.savedRanges;
         this.savedRanges = new int[this.savedCount + 12];
         System.arraycopy(oldInts, 0, this.savedRanges, 0, this.savedCount);
         oldInts = this.savedBytes;
         this.savedBytes = new int[this.savedCount + 12];
         System.arraycopy(oldInts, 0, this.savedBytes, 0, this.savedCount);
         boolean[] oldFlags = this.savedFlags;
         this.savedFlags = new boolean[this.savedCount + 12];
         System.arraycopy(oldFlags, 0, this.savedFlags, 0, this.savedCount);
      }

      this.savedCodes[this.savedCount] = this.code;
      this.savedBitCounts[this.savedCount] = this.bitCount;
      this.savedRanges[this.savedCount] = this.range;
      this.savedBytes[this.savedCount] = this.byteBuffer;
      this.savedFlags[this.savedCount] = this.pendingFF;
      ++this.savedCount;
   }

   /**
    * Starts a new codeword: clears output, the registers, the snapshot count and every context,
    * and sets outputCount to -1 so the first renormalize again discards its byte.
    */
   public final void restart() {
      this.output.reset();
      this.range = 1 << 11 + 4;
      this.code = 0;
      this.byteBuffer = 0;
      if(this.byteBuffer == 255) {
         this.bitCount = 13;
      } else {
         this.bitCount = 12;
      }

      this.initContexts();
      this.outputCount = -1;
      this.pendingFF = false;
      this.savedCount = 0;
   }

   /**
    * Codes count symbols, symbols[n] in context contexts[n], with the same steps as decodeSymbol.
    * range is kept in a local and stored back once at the end, which holds because renormalize
    * never reads range. Both arrays need at least count entries.
    */
   public final void decodeAll(int[] symbols, int[] contexts, int count) {
      int localRange = this.range;

      for(int n = 0; n < count; ++n) {
         int context = contexts[n];
         int state = this.contextStates[context];
         int qe = qeValues[state];
         if(symbols[n] == this.contextMps[context]) {
            localRange -= qe;
            if(localRange >= 1 << 11 + 4) {
               this.code += qe;
            } else {
               if(localRange < qe) {
                  localRange = qe;
               } else {
                  this.code += qe;
               }

               this.contextStates[context] = mpsNextStates[state];
               localRange <<= 1;
               this.code <<= 1;
               --this.bitCount;
               if(this.bitCount == 0) {
                  this.renormalize();
               }
            }
         } else {
            int newRange = localRange - qe;
            if(newRange < qe) {
               this.code += qe;
            } else {
               newRange = qe;
            }

            if(switchTable[state] != 0) {
               this.contextMps[context] = 1 - this.contextMps[context];
            }

            this.contextStates[context] = lpsNextStates[state];
            int shift = 0;

            do {
               ++shift;
               newRange <<= 1;
            } while(newRange < 1 << 11 + 4);

            if(this.bitCount > shift) {
               this.code <<= shift;
               this.bitCount -= shift;
            } else {
               do {
                  this.code <<= this.bitCount;
                  shift -= this.bitCount;
                  this.renormalize();
               } while(this.bitCount <= shift);

               this.code <<= shift;
               this.bitCount -= shift;
            }

            localRange = newRange;
         }
      }

      this.range = localRange;
   }

   /**
    * Ends the current segment as terminationMode selects, returns the number of bytes it wrote to
    * output, and resets the registers for the next segment; the contexts and the output itself are
    * kept.
    */
   public int flush() {
      switch(this.terminationMode) {
      case 0:
         // Mode 0: sets the low 16 bits of code to ones, and steps back by 0x8000 if that reaches
         // code + range, so the value stays inside the interval.
         int upper = this.code + this.range;
         this.code |= 0xffff;
         if(this.code >= upper) {
            this.code -= 1 << 12 + 3;
         }

         // Shifts out bytes until the 27 - bitCount bits in play are covered, counting 7 per byte
         // after a 0xFF and 8 otherwise. Example: bitCount 12 gives 15; one byte leaves 7 and a
         // second leaves -1.
         int bitsLeft = 27 - this.bitCount;

         do {
            this.code <<= this.bitCount;
            if(this.byteBuffer != 255) {
               bitsLeft -= 8;
            } else {
               bitsLeft -= 7;
            }

            this.renormalize();
         } while(bitsLeft > 0);

         // A negative bitsLeft is the number of unused low bits in the last byte, and they are
         // filled with ones; in the example above the low bit is set.
         this.byteBuffer |= (1 << -bitsLeft) - 1;
         // A final 0xFF is only marked pending, and the reset below clears pendingFF, so it is
         // never written.
         if(this.byteBuffer == 255) {
            this.pendingFF = true;
         } else {
            if(this.pendingFF) {
               this.output.write(255);
               this.pendingFF = false;
               ++this.outputCount;
            }

            this.output.write(this.byteBuffer);
            ++this.outputCount;
         }
         break;
      // Mode 1: tracks both interval ends as a byte plus the remaining bits, folding any carry in
      // bit 27 into the byte.
      case 1:
         int low = this.code;
         int high = this.code + this.range;
         int lowByte = this.byteBuffer;
         int highByte = lowByte;
         int lowBits = low << this.bitCount;
         int highBits = high << this.bitCount;
         if((lowBits & 0x8000000) != 0) {
            if(lowByte == 255) {
               this.pendingFF = true;
               lowByte = lowBits >>> 18 + 2;
               highByte = highBits >>> 18 + 2;
               lowBits = (lowBits & (1 << 18 + 2) - 1) << 7;
               highBits = (highBits & (1 << 18 + 2) - 1) << 7;
            } else {
               ++lowByte;
               lowBits &= 0xf7ffffff;
            }
         }

         if((highBits & 0x8000000) != 0) {
            ++highByte;
            highBits &= 0xf7ffffff;
         }

         // Emit bytes until the shortest code inside [low, high) is reached.
         while(true) {
            // After a 0xFF, the interval splits at a byte boundary when low is at most 127 and
            // high is above it; otherwise the pending 0xFF has to be written first.
            if(this.pendingFF) {
               if(lowByte <= 127 && highByte > 127) {
                  break;
               }

               this.output.write(255);
               ++this.outputCount;
               this.pendingFF = false;
            } else if(lowByte <= 255 && highByte > 255) {
               break;
            }

            // Emits the low byte and moves to the next 8 bits; high is kept relative to the
            // emitted byte, so highByte holds their difference shifted up.
            if(lowByte < 255) {
               // As in renormalize, the first byte is counted but not written.
               if(this.outputCount >= 0) {
                  this.output.write(lowByte);
               }

               ++this.outputCount;
               highByte = highByte - lowByte << 8 | highBits >>> 12 + 7 & 255;
               lowByte = lowBits >>> 12 + 7 & 255;
               lowBits = (lowBits & (1 << 12 + 7) - 1) << 8;
               highBits = (highBits & (1 << 12 + 7) - 1) << 8;
               continue;
            }

            // A low byte of 255 becomes the pending 0xFF, and the next byte takes only 7 bits.
            this.pendingFF = true;
            highByte = highByte - lowByte << 7 | highBits >> 18 + 2 & 127;
            lowByte = lowBits >> 18 + 2 & 127;
            lowBits = (lowBits & (1 << 18 + 2) - 1) << 7;
            highBits = (highBits & (1 << 18 + 2) - 1) << 7;
         }
         break;
      case 2:
      case 3:
         // Modes 2 and 3 shift out bytes until 12 - bitCount more bits have left code; mode 2 then
         // fills the last byte's unused low bits with ones, and mode 3 leaves them zero.
         int remaining = 11 - this.bitCount + 1;
         this.code <<= this.bitCount;

         while(remaining > 0) {
            this.renormalize();
            remaining -= this.bitCount;
            this.code <<= this.bitCount;
         }

         if(remaining < 0 && this.terminationMode == 2) {
            this.byteBuffer |= (1 << -remaining) - 1;
         }

         // Moves out the last byte; if it is 0xFF it is only left pending, and the reset below
         // drops it.
         this.renormalize();
         break;
      default:
         throw new Error(EncodedStrings.decode(""));
      }

      // Read before the reset, this counts every byte written since the segment began.
      int written = this.outputCount;
      this.range = 1 << 11 + 4;
      this.code = 0;
      this.byteBuffer = 0;
      this.bitCount = 12;
      this.pendingFF = false;
      this.outputCount = -1;
      return written;
   }

   /**
    * Outside mode 2, this only lowers earlier entries that exceed lengths[index], e.g. {5, 9, 7}
    * with index 2 becomes {5, 7, 7}. In mode 2, each of the savedCount snapshots is paired with an
    * entry just before index. Each entry gets a new length found by stepping through the written
    * bytes against that snapshot's interval, bounded below by the entry before them and above by
    * lengths[index]. The snapshots are then cleared.
    */
   public void replayDecode(int[] lengths, int index) {
      if(this.mode != 2) {
         if(index > 0 && lengths[index - 1] > lengths[index]) {
            int last = lengths[index];
            int pos = index - 1;

            do {
               lengths[pos--] = last;
            } while(pos >= 0 && lengths[pos] > last);
         }

      } else {
         // Snapshot k belongs to entry index - savedCount + k.
         int pos = index - this.savedCount;
         int minLength = 0;
         if(pos - 1 >= 0) {
            minLength = lengths[pos - 1];
         }

         int maxLength = lengths[index];
         int saved = 0;

         while(pos < index) {
            int low = this.savedCodes[saved];
            int high = this.savedCodes[saved] + this.savedRanges[saved];
            int lowByte = this.savedBytes[saved];
            int highByte = this.savedBytes[saved];
            int lowBits = low << this.savedBitCounts[saved];
            if((lowBits & 0x8000000) != 0) {
               ++lowByte;
               lowBits &= 0x7ffffff;
            }

            int highBits = high << this.savedBitCounts[saved];
            if((highBits & 0x8000000) != 0) {
               ++highByte;
               highBits &= 0x7ffffff;
            }

            boolean stuffed = this.savedFlags[saved];
            // A 0xFF pending at snapshot time counts as one more byte already written.
            int length = lengths[pos] + (stuffed?1:0);

            // Shortest prefix of the written bytes that still decodes inside the saved interval.
            while(true) {
               if(length >= maxLength) {
                  length = maxLength;
                  break;
               }

               if(stuffed) {
                  if(lowByte < 128 && highByte >= 128) {
                     --length;
                     break;
                  }
               } else if(lowByte < 256 && highByte >= 256) {
                  break;
               }

               int outByte = length >= minLength?this.output.byteAt(length):0;
               int lowRest = lowByte - outByte;
               int highRest = highByte - outByte;
               ++length;
               // After a written 0xFF the next byte carries only 7 bits, so the split test moves
               // to 128.
               if(outByte == 255) {
                  lowByte = lowRest << 7 | lowBits >> 18 + 2 & 127;
                  highByte = highRest << 7 | highBits >> 18 + 2 & 127;
                  lowBits = (lowBits & (1 << 18 + 2) - 1) << 7;
                  highBits = (highBits & (1 << 18 + 2) - 1) << 7;
                  stuffed = true;
               } else {
                  lowByte = lowRest << 8 | lowBits >> 12 + 7 & 255;
                  lowBits = (lowBits & (1 << 12 + 7) - 1) << 8;
                  highByte = highRest << 8 | highBits >> 12 + 7 & 255;
                  highBits = (highBits & (1 << 12 + 7) - 1) << 8;
                  stuffed = false;
               }
            }

            if(length < minLength) {
               length = minLength;
            }

            lengths[pos] = length;
            ++pos;
            ++saved;
         }

         this.savedCount = 0;
      }
   }

   /**
    * Codes count copies of symbol in one context, where count is one or more.
    */
   public final void decodeRunLength(int symbol, int context, int count) {
      int state = this.contextStates[context];
      int qe = qeValues[state];
      int run;
      // run MPS codings bring range just below 0x8000; with qe at most 0x4000 the result stays at
      // least qe, so no exchange is needed and one shift renormalizes. Example: range 0xA000 and
      // qe 0x1000 give run 3, ending at 0x7000.
      if(qe <= 1 << 14 && symbol == this.contextMps[context] && (run = (this.range - (1 << 11 + 4)) / qe + 1) > 1) {
         // Several MPS symbols fit without renormalization; code them in one step.
         do {
            // The rest fits in this run: it is subtracted at once, and range drops below 0x8000
            // only when count equals run.
            if(count <= run) {
               int step = count * qe;
               this.range -= step;
               this.code += step;
               if(this.range >= 1 << 11 + 4) {
                  // The state is stored even without renormalization, because earlier runs may
                  // have advanced it.
                  this.contextStates[context] = state;
                  return;
               }

               this.contextStates[context] = mpsNextStates[state];
               this.range <<= 1;
               this.code <<= 1;
               --this.bitCount;
               if(this.bitCount == 0) {
                  this.renormalize();
               }

               return;
            }

            // For a whole run, renormalize once, advance the state, and recompute run for the new
            // qe and range.
            int step = run * qe;
            this.code += step;
            this.range -= step;
            state = mpsNextStates[state];
            qe = qeValues[state];
            this.range <<= 1;
            this.code <<= 1;
            --this.bitCount;
            if(this.bitCount == 0) {
               this.renormalize();
            }

            count -= run;
            run = (this.range - (1 << 11 + 4)) / qe + 1;
         } while(count > 0);
      } else {
         // General path: one symbol per iteration as in decodeSymbol, with state and range in
         // locals stored back after the loop; MPS flips go to contextMps at once, so later
         // iterations compare against the updated MPS.
         int localRange = this.range;

         do {
            if(symbol == this.contextMps[context]) {
               localRange -= qe;
               if(localRange >= 1 << 11 + 4) {
                  this.code += qe;
               } else {
                  if(localRange < qe) {
                     localRange = qe;
                  } else {
                     this.code += qe;
                  }

                  state = mpsNextStates[state];
                  qe = qeValues[state];
                  localRange <<= 1;
                  this.code <<= 1;
                  --this.bitCount;
                  if(this.bitCount == 0) {
                     this.renormalize();
                  }
               }
            } else {
               localRange -= qe;
               if(localRange < qe) {
                  this.code += qe;
               } else {
                  localRange = qe;
               }

               if(switchTable[state] != 0) {
                  this.contextMps[context] = 1 - this.contextMps[context];
               }

               state = lpsNextStates[state];
               qe = qeValues[state];
               int shift = 0;

               do {
                  localRange <<= 1;
                  ++shift;
               } while(localRange < 1 << 11 + 4);

               if(this.bitCount > shift) {
                  this.code <<= shift;
                  this.bitCount -= shift;
               } else {
                  do {
                     this.code <<= this.bitCount;
                     shift -= this.bitCount;
                     this.renormalize();
                  } while(this.bitCount <= shift);

                  this.code <<= shift;
                  this.bitCount -= shift;
               }
            }
         } while(--count > 0);

         this.contextStates[context] = state;
         this.range = localRange;
      }
   }

   /**
    * Creates contextCount contexts from initialStates, with range 0x8000, code 0, and outputCount
    * -1 so the first byte is discarded; initialStates needs at least contextCount entries.
    */
   public ArithmeticDecoder(Texts output, int contextCount, int[] initialStates) {
      this.output = output;
      this.contextStates = new int[contextCount];
      this.contextMps = new int[contextCount];
      this.initialStates = initialStates;
      this.range = 1 << 11 + 4;
      this.code = 0;
      if(this.byteBuffer == 255) {
         this.bitCount = 13;
      } else {
         this.bitCount = 12;
      }

      this.initContexts();
      this.byteBuffer = 0;
   }

   static {
      // Four parallel 47-entry tables indexed by state; state 46 maps to itself in both next-state
      // tables, so a context that reaches it stays there.
      qeValues = new int[] {0x5601, 0x3401, 0x1801, 0x0ac1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801, 0x3801, 0x3001, 0x2401, 0x1c01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401, 0x3001, 0x2801, 0x2401, 0x2201, 0x1c01, 0x1801, 0x1601, 0x1401, 0x1201, 0x1101, 0x0ac1, 0x09c1, 0x08a1, 0x0521, 0x0441, 0x02a1, 0x0221, 0x0141, 0x0111, 0x0085, 0x0049, 0x0025, 0x0015, 0x0009, 0x0005, 0x0001, 0x5601};
      mpsNextStates = new int[] {1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 45, 46};
      lpsNextStates = new int[] {1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46};
      switchTable = new int[] {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   }
}
