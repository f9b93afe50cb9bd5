package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class CodeTypeTest {

    @Test
    void knownCodesShareOneInstanceUnknownCodesGetTheirOwn() {
        assertSame(CodeType.TWENTY_FOUR, CodeType.fromCode(24));
        assertSame(CodeType.BYTE_MAX, CodeType.fromCode(255));
        CodeType unknown = CodeType.fromCode(7);
        assertEquals(7, unknown.getCode());
        assertNotSame(unknown, CodeType.fromCode(7));
        assertEquals(unknown, CodeType.fromCode(7));
    }

    @Test
    void codeListsMatchOnlyASingleEqualCode() {
        assertSame(ChannelLayout.SINGLE, ChannelLayout.fromValues(new int[]{1}));
        // two codes are no known layout, even if the first one is
        assertNotSame(ChannelLayout.SINGLE, ChannelLayout.fromValues(new int[]{1, 2}));
        assertNotSame(ChannelLayout.NONE, ChannelLayout.fromValues(new int[0]));
    }
}
