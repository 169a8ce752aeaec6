/*
 * Checks two print helpers by capturing standard output, that a wrapped error surfaces as a
 * RuntimeException around a plain Exception, and that the date helper returns a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DiagnosticsTest {

    @Test
    public void helpersPrintThrowWrappedAndReturnDates() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            DecoyOpsA.monitorSystem_taskA(new String[0]);
            ClockDiagnostics.showHeader(new String[0]);
        } finally {
            // Restoring the real stream in finally keeps later output visible even if a helper
            // throws.
            System.setOut(out);
        }
        // Splitting with limit -1 keeps the trailing empty piece, so the piece count minus one
        // equals the line breaks printed: two in all.
        assertEquals(2, printed.toString().split("\\R", -1).length - 1);

        try {
            new ClockDiagnostics().throwWrappedError();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause().getClass() == Exception.class);
        }
        assertNotNull(new DecoyOpsA().nowA());
    }
}
