/*
 * Sets and reads the footer text through ModelTextProperty and the header comment through
 * TextProperty on one Group built over an empty list. Both start empty, the first set creates a
 * record in the group, and later sets change that same record instead of adding a new one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ModelTextPropertyTest {

   @Test
   void footerAndHeaderTextsLiveInTheirRecordsOfTheGroup() {
      Group group = new Group(new ListCursor(new ArrayList<Item>(), 0));
      ModelTextProperty footer = new ModelTextProperty(group);
      TextProperty header = new TextProperty(group);
      assertEquals("", footer.getText());
      assertEquals("", header.getComment());

      footer.setText("page");
      // The record is fetched after the first set and compared by identity after the second, so a
      // replaced record would fail the check.
      StringAttribute record = group.getAttribute();
      footer.setText("page 2");
      assertSame(record, group.getAttribute());
      assertEquals("page 2", footer.getText());

      header.setComment("title");
      CommentRecord comment = group.getCommentRecord();
      header.setComment("title 2");
      assertSame(comment, group.getCommentRecord());
      assertEquals("title 2", header.getComment());
   }
}
