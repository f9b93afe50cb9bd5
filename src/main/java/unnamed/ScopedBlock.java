/*
 * Parses a delimited block from a ListCursor: an opening item tagged 0x01aa, any entries up to one
 * tagged 0x01ab, then that closing item. Inside the block, a position where a group starts is
 * parsed into a nested Group, with at most one allowed per block, and other entries are taken as
 * they come. write emits header, body and footer in order, letting nested containers write
 * themselves, and writes nothing when the body is empty.
 */
package unnamed;

import com.twelvemonkeys.lang.DateUtil;

import java.util.ArrayList;
import java.util.List;

public final class ScopedBlock extends Container3 {

  public ScopedBlock(final ListCursor s) {
    header = s.next();

    if (header.getTag() != B1_TAG) {
      throw new IllegalStateException(com.drew.lang.Con.K((Object) ""));
    }
    final List buf = new ArrayList();
    // The loop stops on the closing tag without consuming it, so the next() below returns the
    // footer.
    while ((s.currentType() != B2_TAG)) {
      if (Group.isGroupStart(s.currentType())) {
        // A second group start within the same block is rejected.
        if (markerBlock != null) {
          throw new IllegalStateException(DateUtil.K(""));
        }
        markerBlock = new Group(s);
        buf.add(markerBlock);
      }
      else {
        buf.add(s.next());
      }
    }
    body = buf;

    footer = s.next();
    if (footer.getTag() != B2_TAG) {
      throw new IllegalStateException(com.drew.lang.Con.K((Object) ""));
    }
  }

  @Override
  public void write(final NodeWriter writer) {
    // An empty body omits the whole block, header and footer included.
    if (body.isEmpty()) {
      return;
    }
    writer.write(header);
    for (int i = 0; i < body.size(); ++i) {
      final Element e = (Element) body.get(i);
      // Nested containers write their own contents, and every other entry is written as an Item.
      if (e instanceof Container3) {
        Container3 blk = (Container3) e;
        blk.write(writer);
      }
      else {
        writer.write((Item) e);
      }
    }
    writer.write(footer);
  }

  public static boolean isStartTag(final int tag) {
    return tag == B1_TAG;
  }

  public void add(final Element element) {
    // Appends to the parsed body, so a block that was empty is written once something is added.
    body.add(element);
  }

  private final Item header;
  private final List<Element> body;
  private final Item footer;
  private Group markerBlock;

  public final static short B1_TAG = 0x01aa;
  public final static short B2_TAG = 0x01ab;
}
