package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class FieldVectorTest {

    private static Decimal[] values(int... v) {
        Decimal[] d = new Decimal[v.length];
        for (int i = 0; i < v.length; i++) {
            d[i] = new Decimal(BigDecimal.valueOf(v[i]));
        }
        return d;
    }

    // a vector of two arrays holds the first array's elements, then the second's, with or without its field given
    @Test
    void joinsTwoArrays() {
        FieldVector<Decimal> joined = new FieldVector<>(values(1), values(2, 3));
        assertEquals(3, joined.size());
        assertEquals(values(3)[0], joined.get(2));
        FieldVector<Decimal> withField = new FieldVector<>(FieldFactory.getInstance(), values(), values(4, 5));
        assertEquals(values(4)[0], withField.get(0));
        assertEquals(2, withField.size());
    }
}
