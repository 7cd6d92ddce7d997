/*
 * Checks the shared RandomId.instance. A generated id has six characters, passes validate and
 * differs from a second one. validate accepts six letters and digits, and throws
 * IllegalArgumentException for any other length or for characters such as a dash or an accented
 * letter.
 */
package idgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RandomIdTest {
    @Test
    public void generatedIdsAreValidAndDiffer() {
        String id = RandomId.instance.generate();
        assertEquals(6, id.length());
        RandomId.instance.validate(id);
        assertNotEquals(id, RandomId.instance.generate());
    }

    @Test
    public void validateRejectsOtherLengthsAndCharacters() {
        RandomId.instance.validate("aZ09xY");
        for (String bad : new String[] {"", "abcde", "abcdefg", "abc-ef", "abcdé1"}) {
            assertThrows(IllegalArgumentException.class, () -> RandomId.instance.validate(bad));
        }
    }
}
