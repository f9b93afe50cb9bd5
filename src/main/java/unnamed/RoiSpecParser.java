/*
 * Turns a whitespace-separated ROI specification string into BlockSpec entries and passes them to
 * K_6, or to h for each index flagged by a 't' token. Each type token, resolved by tokenToIndex,
 * opens a new BlockSpec, and up to five integers after it fill resolution, startComponent,
 * endLevel, startLevel and endComponent in that order. A null string, or one yielding no spec,
 * falls back to one default BlockSpec. After parsing, when K() returns null, the entries of F
 * decide between another default and K_6(K_4(0, 0)).
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;
import java.util.Vector;

import solvazo.settings.RenderPreset;

/**
 * Parses the ROI specifications given with the JPEG 2000 writer parameters.
 *
 * @see com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava#getROIs
 */
public class RoiSpecParser extends jj2000.j2k.nUl {

  /**
   * Constructs a RoiSpecParser object and parses the ROI specification string.
   *
   * @param params      the writer parameters, consulted for their ROIs
   * @param specsString the ROI specification string, may be null
   * @throws IllegalArgumentException if the specification is malformed
   */
  public RoiSpecParser(int num_comp, int tiles, int decLevels,
                       jj2000.j2k.IntegerSpec dwt, byte roiType,
                       J2KImageWriteParamJava params,
                       String specsString) {
    super(num_comp, tiles, roiType);

    // Save the full ROI spec
    j = specsString;

    String spec = specsString;
    // -1 is the result of tokenToIndex for an unknown token, so each resolution below is checked
    // against it.
    int type = -1;

    // Without a specification string a single default spec is set
    if (spec == null) {
      // params is dereferenced here, so it must be non-null even when specsString is null; whether
      // getROIs() is null picks which token is resolved.
      if (params.getROIs() == null) {
        type = tokenToIndex(RenderPreset.decodeText((Object) ""));
      } else {
        type = tokenToIndex(Texts.decode(""));
      }
      if (type == -1) {
        String message = new StringBuffer()
                .append(RenderPreset.decodeText((Object) ""))
                .append(spec)
                .append("")
                .toString();
        throw new IllegalArgumentException(message);
      }

      BlockSpec[] specs = new BlockSpec[1];
      // The default spec uses the same bounds as every later default: 0 and tiles, 0 and
      // dwt.getMax() + 1, and decLevels.
      specs[0] = new BlockSpec(type, 0, tiles,
              0, dwt.getMax() + 1,
              decLevels);

      K_6(specs);
      return;
    }

    StringTokenizer tok = new StringTokenizer(spec);

    int act = 0;           // 2 once a 't' token has been read
    boolean[] ct = null;   // Flags parsed from the last 't' token
    Object prevSpec = null;
    Object prevToken = null;
    int mode = 0;          // Non-zero while the values of a spec are read
    int cur = 0;           // Index of the value being read
    Vector Vr = new Vector();
    int i = 0;
    BlockSpec cr = null;   // Spec currently being filled

    while (tok.hasMoreTokens()) {
      String tn = tok.nextToken();

      // Only the first character is tested, so any token starting with 't' closes the current
      // group, and every other token is read as a number or a type token depending on mode.
      switch (tn.charAt(0)) {
        case 't':
          // Finish the specs collected so far before starting a new group
          if (Vr.size() > 0) {
            cr.endComponent = tiles;
            cr.endLevel = decLevels;
            cr.startLevel = dwt.getMax() + 1;

            BlockSpec[] bs5 = new BlockSpec[Vr.size()];
            Vr.copyInto(bs5);

            // act stays 0 until the first 't' token, so specs written before any 't' go to K_6;
            // after it they go to h for each true flag in ct, highest index first.
            if (act == 0) {
              K_6(bs5);
            } else if (act == 2) {
              for (i = ct.length - 1; i >= 0; i--) {
                if (ct[i]) {
                  h(i, bs5);
                }
              }
            }
          }
          Vr.removeAllElements();

          cur = -1;
          mode = 0;
          ct = K(tn, I);
          act = 2;
          continue;
        default:
          if (mode != 0) {
            int value;
            try {
              // A non-numeric token while values are expected, including a type token given before
              // five values are read, is rejected as malformed.
              value = new Integer(tn).intValue();
            } catch (NumberFormatException e) {
              throw new IllegalArgumentException(new StringBuffer()
                      .append(Texts.decode(""))
                      .append(spec)
                      .toString());
            }

            switch (cur) {
              case 0:
                // Resolution must lie in 0 to dwt.getMax() + 1 and startComponent in 0 to tiles;
                // out-of-range values throw rather than being clamped.
                if (value >= 0 && value <= dwt.getMax() + 1) {
                  cr.resolution = value;
                  break;
                }
                throw new IllegalArgumentException(
                        RenderPreset.decodeText((Object) ""));

              case 1:
                if (value >= 0 && value <= tiles) {
                  cr.startComponent = value;
                  break;
                }
                throw new IllegalArgumentException(Texts.decode(""));

              case 2:
                if (value < 0) {
                  throw new IllegalArgumentException(
                          RenderPreset.decodeText((Object) ""));
                }
                // Values above the limit are clamped, not rejected: with decLevels 5, an endLevel
                // of 9 becomes 5; only negatives throw.
                if (value > decLevels) {
                  value = decLevels;
                }
                cr.endLevel = value;
                break;

              case 3:
                if (value < 0) {
                  throw new IllegalArgumentException(Texts.decode(""));
                }
                if (value > dwt.getMax() + 1) {
                  value = dwt.getMax() + 1;
                }
                cr.startLevel = value;
                break;

              case 4:
                if (value < 0) {
                  throw new IllegalArgumentException(
                          RenderPreset.decodeText((Object) ""));
                }
                if (value > tiles) {
                  value = tiles;
                }
                cr.endComponent = value;
                break;

              default:
                break;
            }

            // Go to the next value, or start over after the last one
            if (cur < 4) {
              cur++;
              mode = 1;
              continue;
            }
            if (cur == 4) {
              cur = 0;
              mode = 0;
              continue;
            }
            throw new Error(new StringBuffer()
                    .append(Texts.decode(""))
                    .append(spec)
                    .toString());
          }
          // A type token starts a new BlockSpec with default bounds, so any of the five values
          // left unread keep those defaults.
          if (mode == 0) {
            type = tokenToIndex(tn);
            if (type == -1) {
              String message = new StringBuffer()
                      .append(RenderPreset.decodeText((Object) ""))
                      .append(tn)
                      .append("")
                      .toString();
              throw new IllegalArgumentException(message);
            }
            mode = 1;
            cur = 0;
            if (Vr.size() == 0) {
              cr = new BlockSpec(type, 0, tiles,
                      0, dwt.getMax() + 1,
                      decLevels);
            } else {
              cr = new BlockSpec(type, 0, tiles,
                      0, dwt.getMax() + 1,
                      decLevels);
            }
            // Specs accumulate in Vr until a 't' token or the end of input passes them on
            // together.
            Vr.addElement(cr);
          }
          continue;
      }
    }

    // Vr is empty here when no type token followed the last 't' token or none was given at all;
    // groups passed on at earlier 't' tokens are not counted.
    if (Vr.size() == 0) {
      // No spec was parsed, so a single default spec is set
      if (params.getROIs() == null) {
        type = tokenToIndex(Texts.decode(""));
      } else {
        type = tokenToIndex(RenderPreset.decodeText((Object) ""));
      }
      if (type == -1) {
        String message = new StringBuffer()
                .append(Texts.decode(""))
                .append(spec)
                .append("")
                .toString();
        throw new IllegalArgumentException(message);
      }

      BlockSpec[] specs = new BlockSpec[1];
      specs[0] = new BlockSpec(type, 0, tiles,
              0, dwt.getMax() + 1,
              decLevels);
      K_6(specs);
      return;
    }

    // The final group is passed on just as at a 't' token, since no closing token follows it.
    cr.endComponent = tiles;
    cr.endLevel = decLevels;
    cr.startLevel = dwt.getMax() + 1;

    BlockSpec[] bs5 = new BlockSpec[Vr.size()];
    Vr.copyInto(bs5);

    if (act == 0) {
      K_6(bs5);
    } else if (act == 2) {
      for (i = ct.length - 1; i >= 0; i--) {
        if (ct[i]) {
          h(i, bs5);
        }
      }
    }

    if (K() == null) {
      // Count the unset entries
      int numROI = 0;
      // Scans all num_comp by tiles entries of F, counting those still 0; with 2 components, 3
      // tiles and one 0 entry, numROI is 1 and a default spec is set.
      for (int y = num_comp - 1; y >= 0; y--) {
        for (int x = tiles - 1; x >= 0; x--) {
          if (F[y][x] == 0) {
            numROI++;
          }
        }
      }

      if (numROI != 0) {
        if (params.getROIs() == null) {
          type = tokenToIndex(RenderPreset.decodeText((Object) ""));
        } else {
          type = tokenToIndex(Texts.decode(""));
        }
        if (type == -1) {
          String message = new StringBuffer()
                  .append(RenderPreset.decodeText((Object) ""))
                  .append(spec)
                  .append("")
                  .toString();
          throw new IllegalArgumentException(message);
        }

        BlockSpec[] specs = new BlockSpec[1];
        specs[0] = new BlockSpec(type, 0, tiles,
                0, dwt.getMax() + 1,
                decLevels);
        K_6(specs);
      } else {
        // Every entry of F is nonzero here; the value at F[0][0] chooses which entries holding
        // that same value are reset to 0 and which slot is cleared.
        K_6(K_4(0, 0));

        switch (F[0][0]) {
          case 1:
            // Case 1 walks column 0 across all components, case 2 walks row 0 across all tiles,
            // and case 3 resets only F[0][0].
            for (i = num_comp - 1; i >= 0; i--) {
              if (F[i][0] == 1) F[i][0] = 0;
            }
            B[0] = null;
            break;
          case 2:
            for (i = tiles - 1; i >= 0; i--) {
              if (F[0][i] == 2)
                F[0][i] = 0;
            }
            L[0] = null;
            break;
          case 3:
            F[0][0] = 0;
            b.put(Texts.decode(""),
                    null);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Constructs a RoiSpecParser object; only ROI type 1 is accepted.
   *
   * @param roiType the type of ROI used
   */
  public RoiSpecParser(int numComp, int outFrnt, byte roiType) {
    super(numComp, outFrnt, roiType);

    // Any roiType other than 1 makes this constructor throw an Error, after super has already run.
    if (roiType != 1) {
      throw new Error(Texts.decode(""));
    }
  }

  /**
   * Maps a ROI type token to its index, or -1 if the token is unknown.
   */
  private int tokenToIndex(String tn) {
    // Tokens are tested in this order and the first equal one wins, giving 1, 0, 3, 4 or 2; a
    // token matching none gives -1, and tn must be non-null.
    if (tn.equals(RenderPreset.decodeText((Object) ""))) {
      return 1;
    } else if (tn.equals(Texts.decode(""))) {
      return 0;
    } else if (tn.equals(RenderPreset.decodeText((Object) ""))) {
      return 3;
    } else if (tn.equals(Texts.decode(""))) {
      return 4;
    } else if (tn.equals(RenderPreset.decodeText((Object) ""))) {
      return 2;
    }
    return -1;
  }
}
